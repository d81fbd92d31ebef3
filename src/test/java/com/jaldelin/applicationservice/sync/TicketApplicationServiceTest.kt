/*
 * Exercises TicketApplicationService over real ticket and event repositories that share one
 * DaoProviderImpl, with the server API replaced by an object whose fetch and save calls throw. A
 * state change is checked in three places: the stored ticket, the visits in the event repository
 * and the state logs handed to the event-log client. The second test covers tickets missing from
 * the server's day list: they are disabled, then deleted once they reappear so a fresh copy can be
 * stored.
 */
package com.jaldelin.applicationservice.sync

import android.app.Application
import android.os.Looper
import androidx.lifecycle.LiveData
import app.core.util.dispatch.AppDispatchers
import app.device.SystemDeviceInfo
import app.http.client.LocationApi
import app.http.client.TicketSyncApi
import app.map.LocationProvider
import app.secure.AesCipher
import app.secure.EncryptedPreferences
import app.ticket.EventLog
import app.ticket.TicketAssignment
import com.google.android.gms.maps.model.LatLng
import com.google.gson.Gson
import com.jaldelin.applicationservice.database.DaoProviderImpl
import com.jaldelin.applicationservice.database.entity.PartMapper
import com.jaldelin.applicationservice.database.entity2.TicketDbMapper
import com.jaldelin.applicationservice.database.events.EventsRepository
import com.jaldelin.applicationservice.database.mapping.event.EventMapper
import com.jaldelin.applicationservice.database.repository.events.state.DrivingEvent
import com.jaldelin.applicationservice.database.repository.ticket.TicketRepositoryImpl
import com.jaldelin.applicationservice.database.repository.ticket.assignment.TicketState
import java.util.Calendar
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The ticket service's rules over the real ticket and event databases (no server call is part of these jobs). */
@RunWith(RobolectricTestRunner::class)
class TicketApplicationServiceTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private val dispatchers = AppDispatchers()
    private val gson = Gson()
    /**
     * Tickets and events share this provider, so both repositories work on the same stores.
     */
    private val daoProvider = DaoProviderImpl(EncryptedPreferences(app, "UpnetixSecurePrefs", AesCipher()), app, dispatchers)
    private val tickets = TicketRepositoryImpl(daoProvider, TicketDbMapper(gson), PartMapper(gson), gson, dispatchers)
    private val events = EventsRepository(daoProvider, EventMapper(gson), dispatchers)
    /**
     * Filled by eventLogClient with one "ticketId reason" string per saveLocation call.
     */
    private val stateLogs = mutableListOf<String>()
    private val logService = testLogService(app, gson, dispatchers, TestSession())

    /** The state logs the service hands to the event-log client (which queues them for the next round). */
    private val eventLogClient = object : LocationApi {
        override suspend fun clearLocations() = Unit
        override suspend fun flushLocations() = Unit
        override suspend fun saveLocation(eventLog: EventLog, ticketId: Long, status: Int, timestamp: Long, latLng: LatLng) {
            stateLogs.add("$ticketId ${eventLog.reason}")
        }
    }
    /**
     * Every fetch or save throws, so a test path that calls the server fails. syncEntries alone
     * returns quietly.
     */
    private val noServer = object : TicketSyncApi {
        override suspend fun getAllEntries(userId: String) = throw UnsupportedOperationException()
        override suspend fun getEntriesByTicket(ticketId: String) = throw UnsupportedOperationException()
        override suspend fun getItems(ticketId: String) = throw UnsupportedOperationException()
        override suspend fun saveEntry(ticketAssignment: TicketAssignment) = throw UnsupportedOperationException()
        override suspend fun saveRecord(ticketAssignment: TicketAssignment) = throw UnsupportedOperationException()
        override suspend fun getTicketRawJson(ticketBase: app.ticket.TicketBase) = throw UnsupportedOperationException()
        override suspend fun syncEntries(onEntry: (suspend (Long, com.jaldelin.applicationservice.database.repository.buffering.item.TransmissionChannel, Unit?) -> Unit)?) = Unit
    }
    /**
     * The event-log service is built over the same event repository the tests read visits from.
     */
    private val service = TicketApplicationService(tickets,
        EventLogApplicationService(events, eventLogClient, LocationProvider(app, dispatchers), logService),
        noServer, SystemDeviceInfo(), logService)

    /**
     * observeForever activates the LiveData. Then up to 200 rounds run pending main-looper tasks
     * and return the first non-null value, or wait 10 ms. That is about 2 seconds in all before it
     * fails.
     */
    private fun <T> LiveData<T>.await(): T {
        observeForever { }
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            value?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("no value")
    }

    /**
     * A fixed date, 6 May 2024 at 9:00. Seconds and milliseconds come from the current time, since
     * the calendar is not cleared.
     */
    private fun day() = Calendar.getInstance().apply { set(2024, Calendar.MAY, 6, 9, 0) }
    /**
     * modifiedAt and status2 are set after construction, and the second constructor argument is
     * fixed at 1.
     */
    private fun ticket(id: Long, state: TicketState) = TicketAssignment(id, 1, day()).apply { modifiedAt = day(); status2 = state }

    @Test
    fun startingTheDriveStoresTheStateTheDrivingStartAndSendsTheStateLog() = runBlocking {
        tickets.insertTickets(arrayOf(ticket(7, TicketState.Read)))

        // With Read passed in, the stored Read ticket moves to DEPARTURE and the call returns
        // true.
        assertEquals(true, service.changeTicketState(service.loadTicketById(7)!!, TicketState.Read, false))
        assertEquals(TicketState.DEPARTURE, service.loadTicketById(7)!!.status2)
        // The move records one DrivingStart visit for ticket 7.
        assertEquals(listOf(DrivingEvent.DrivingStart.state), events.observeVisits(7).await().map { it.entityType })
        // One state log, built from the ticket id and the reason.
        assertEquals(listOf("7 DEPARTURE"), stateLogs)

        // a jump the transition map does not allow (DEPARTURE -> REPORT) changes nothing
        assertFalse(service.changeTicketState(service.loadTicketById(7)!!, TicketState.ONSITE, false))
        assertEquals(TicketState.DEPARTURE, service.loadTicketById(7)!!.status2)
        // The refused change sends no state log either.
        assertEquals(1, stateLogs.size)
    }

    @Test
    fun ticketsNoLongerSentAreDisabledAndDeletedForReloadWhenTheyComeBack() = runBlocking {
        // One unread, one read and one finished ticket, all on the same day.
        tickets.insertTickets(arrayOf(ticket(1, TicketState.Unread), ticket(2, TicketState.Read), ticket(3, TicketState.DONE)))

        // the server's list for the day holds ticket 1 only; the finished ticket 3 is left alone
        assertEquals(listOf(2L), service.disableRemovedTickets(listOf(ticket(1, TicketState.Unread)), day()).map { it.ticketId })
        // Disabling shows as isClosed on the stored ticket.
        assertEquals(true, service.loadTicketById(2)!!.isClosed())
        assertFalse(service.loadTicketById(1)!!.isClosed())

        // ticket 2 comes back: the disabled copy is removed so the fresh one is stored
        service.deletePreviouslyDisabledTicketsForReloading(listOf(ticket(2, TicketState.Unread)), day())
        // The disabled copy is gone, so the next store of ticket 2 starts fresh.
        assertNull(service.loadTicketById(2))
        // Ticket 1 was not disabled and is not in the new list, so it stays as it was.
        assertEquals(TicketState.Unread, service.loadTicketById(1)!!.status2)
    }
}
