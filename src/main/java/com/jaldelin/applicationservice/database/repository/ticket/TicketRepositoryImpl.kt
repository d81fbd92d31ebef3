/*
 * Stores and reads ticket assignments in the local database through the machine DAO, converting
 * between database entities and TicketAssignment models with the injected mappers. Most suspend
 * methods run their DAO calls on the IO dispatcher, while observe methods return LiveData mapped
 * from DAO streams. Rows joined with their parts become models through mapTicketInfo, which builds
 * part models and copies the ticket status onto each part. JSON columns such as raw JSON,
 * histories and volatile properties are written by serialising with Gson. clearTickets deletes
 * disabled tickets whose scheduled end is more than 8 hours in the past.
 */
package com.jaldelin.applicationservice.database.repository.ticket

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import com.google.gson.Gson
import com.jaldelin.applicationservice.database.DaoProvider
import com.jaldelin.applicationservice.database.mapping.EntityMapper
import com.jaldelin.applicationservice.database.entity.PartMapper
import com.jaldelin.applicationservice.database.entity2.MachineDao
import com.jaldelin.applicationservice.database.entity2.TicketDb
import com.jaldelin.applicationservice.database.entity2.TicketFormState
import com.jaldelin.applicationservice.database.rawjson.ticket.TicketRawJson
import com.jaldelin.applicationservice.database.repository.StorageHolder
import com.jaldelin.applicationservice.database.repository.ticket.assignment.TicketDay
import com.jaldelin.applicationservice.database.repository.ticket.assignment.TicketState
import com.jaldelin.applicationservice.database.repository.ticket.assignment.TicketStates
import app.core.util.DateUtilsKt.formatCalendar
import app.core.util.DateUtilsKt.getIsoDateFormat
import app.core.util.DateUtilsKt.getSecondsZoneFormat
import app.core.util.LiveDataUtilsKt.distinctListUntilChangedBy
import app.core.util.LiveDataUtilsKt.listsDiffer
import app.core.util.NumberUtils.toInt
import app.core.util.dispatch.DispatcherProvider
import app.ticket.DeviceHistoryEntry
import app.ticket.TicketAssignment
import app.ticket.TicketHistoryEntry
import java.util.Calendar
import kotlinx.coroutines.withContext

class TicketRepositoryImpl(
    private val dbService: DaoProvider,
    private val ticketModelMapper: EntityMapper<TicketDb, TicketAssignment>,
    private val partModelMapper: PartMapper,
    private val gson: Gson,
    private val contextProvider: DispatcherProvider
) : StorageHolder(), TicketRepository {

    /**
     * State values of the finished states, passed as the state filter to the by-date, per-day,
     * range and all-tickets queries.
     */
    private val states = TicketStates.finishedStates.map { it.state }

    /**
     * A getter rather than a stored field, so each access asks the DaoProvider for the DAO again.
     */
    private val ticketDao: MachineDao
        get() = dbService.machineDao

    /**
     * Converts the states to their raw values and the dates to ISO strings, so the DAO query
     * compares plain values, then maps the matching enabled rows to models in one batch.
     */
    override suspend fun getTicketsByStates(
        states: List<TicketState>,
        dates: List<Calendar>
    ): List<TicketAssignment> = withContext(contextProvider.io) {
        val ticketStates = states.map { it.state }
        val stringDates = dates.map { formatCalendar(it, getIsoDateFormat()) }

        return@withContext ticketDao.getEnabledAssignmentsNotOnDates(ticketStates, stringDates)
            .let { ticketModelMapper.toModels(*it.toTypedArray()) }
    }

    /**
     * Serialises the whole raw JSON object with Gson and overwrites the stored column for the
     * given id.
     */
    override suspend fun updateRawJson(id: Long, rawJson: TicketRawJson) {
        withContext(contextProvider.io) {
            val json = gson.toJson(rawJson)
            ticketDao.updateRawJson(id, json)
        }
    }

    override suspend fun setRead(id: Long, confirmed: Boolean) {
        withContext(contextProvider.io) {
            ticketDao.updateIsConfirmed(id, confirmed)
        }
    }

    /**
     * The date is passed through as given and is not formatted here, so it must already match the
     * stored date format.
     */
    override suspend fun getTicketsByCarrier(date: String): List<TicketAssignment> = withContext(contextProvider.io) {
        ticketDao.getAssignmentsByDate(date, states).map { ticketModelMapper.toModel(it) }
    }

    override suspend fun getTicketsForDay(calendar: Calendar): TicketDay = withContext(contextProvider.io) {
        val dateString = formatCalendar(calendar, getIsoDateFormat())
        // Rows whose ticket entity is null are dropped by mapNotNull, so the TicketDay can hold
        // fewer entries than the query returned.
        val ticketInfos = ticketDao.getActiveAssignmentsWithPartsByDate(dateString, states, 12)
            .mapNotNull(::mapTicketInfo)

        return@withContext TicketDay(calendar, ticketInfos)
    }

    /**
     * Finds the assignment by id that is not on the given date, deletes that ticket row and
     * returns its date. It returns null when there is no such row or no ticket entity.
     */
    override suspend fun getTicketCode(id: Long, calendar: Calendar): String? = withContext(contextProvider.io) {
        val dateString = formatCalendar(calendar, getIsoDateFormat())
        val ticketInfo = ticketDao.getAssignmentNotOnDate(id, dateString) ?: return@withContext null
        val ticket = ticketInfo.ticket ?: return@withContext null
        ticketDao.delete(ticket)
        ticket.date
    }

    /**
     * Read-modify-write of the ticket history column. If the id is unknown, only an error is
     * logged and nothing is written.
     */
    override suspend fun updateStates(history: List<TicketHistoryEntry>, id: Long) {
        withContext(contextProvider.io) {
            when (val ticket = ticketDao.getAssignmentById(id)) {
                null -> Log.e(TAG, "Ticket $id is not in Database. Updating TicketHistory for ticket failed")
                else -> {
                    ticket.ticketHistory = gson.toJson(history)
                    ticketDao.update(ticket)
                }
            }
        }
    }

    /**
     * Unlike the other reads, this one runs on the caller's dispatcher rather than switching to
     * IO.
     */
    override suspend fun getTicketsByIds(ids: List<Long>): List<TicketAssignment> {
        return ticketDao.getAssignmentsByIds(ids).let { ticketModelMapper.toModels(*it.toTypedArray()) }
    }

    override suspend fun insertTickets(tickets: Array<TicketAssignment>) {
        withContext(contextProvider.io) {
            val ticketsDbs = ticketModelMapper.toEntities(*tickets)
            ticketDao.saveAssignments(*ticketsDbs.toTypedArray())
        }
    }

    /**
     * Writes the disabled flag as an int and then stamps the completion time with the current
     * time. These are two separate DAO updates.
     */
    override suspend fun setSynced(id: Long, disabled: Boolean) {
        withContext(contextProvider.io) {
            val currentTime = formatCalendar(Calendar.getInstance(), getSecondsZoneFormat())
            ticketDao.updateDisabled(id, toInt(disabled))
            ticketDao.updateDateOfCompletion(currentTime, id)
        }
    }

    override suspend fun setDepartureTime(id: Long, eventId: Long?) {
        withContext(contextProvider.io) {
            ticketDao.updateEventId(id, eventId)
        }
    }

    override suspend fun updateValues(id: Long, properties: Map<String, *>) {
        withContext(contextProvider.io) {
            val json = gson.toJson(properties)
            ticketDao.updateVolatileProperties(id, json)
        }
    }

    /**
     * Returns the first enabled assignment in a suspended state, or null if there is none.
     */
    override suspend fun getNextTicket(): TicketAssignment? {
        val nextTicket = getTicketByStateNotObserved(TicketStates.suspendedStates)

        return nextTicket
    }

    /**
     * Same lookup as getNextTicket, but for the active states.
     */
    override suspend fun getCurrentTicket(): TicketAssignment? {
        val currentTicket = getTicketByStateNotObserved(TicketStates.activeStates)

        return currentTicket
    }

    override suspend fun setStateCode(id: Long, partsCount: Int) {
        withContext(contextProvider.io) {
            ticketDao.updatePartsCount(id, partsCount)
        }
    }

    /**
     * The state is always written. Only the Transmitting state also records the current time as
     * the completion date.
     */
    override suspend fun updateTicketState(id: Long, ticketState: TicketState) {
        withContext(contextProvider.io) {
            ticketDao.updateAssignmentState(id, ticketState.state)
            if (ticketState == TicketState.Transmitting) {
                val currentTime = formatCalendar(Calendar.getInstance(), getSecondsZoneFormat())
                ticketDao.updateDateOfCompletion(currentTime, id)
            }
        }
    }

    /**
     * Row lists are passed on only when the comparison lambda reports a change in either the
     * ticket entity or any item compared with !=. Each list that passes is then mapped, and rows
     * without a ticket are dropped.
     */
    override fun getAllTickets(): LiveData<List<TicketAssignment>> = distinctListUntilChangedBy(ticketDao.observeActiveAssignmentsWithParts(states, 12))
        { a, b -> a?.ticket != b?.ticket || listsDiffer(a?.tickets, b?.tickets) { x, y -> x != y } }
        .map { it.mapNotNull(::mapTicketInfo) }

    /**
     * An empty id list returns before any dispatcher switch or DAO call.
     */
    override suspend fun resetUnseenInfoCounts(ids: List<Long>) {
        if (ids.isEmpty()) return

        withContext(contextProvider.io) {
            ticketDao.resetUnseenInfoCount(ids)
        }
    }

    /**
     * Mirrors updateStates, but writes the device history column. An unknown id only logs an
     * error.
     */
    override suspend fun insertStates(history: List<DeviceHistoryEntry>, id: Long) {
        withContext(contextProvider.io) {
            when (val ticket = ticketDao.getAssignmentById(id)) {
                null -> Log.e(TAG, "Ticket $id is not in Database. Updating DeviceHistory for ticket failed")
                else -> {
                    val json = gson.toJson(history)
                    ticket.deviceHistory = json
                    ticketDao.update(ticket)
                }
            }
        }
    }

    override fun observeTicketsByRange(startDate: String, endDate: String): LiveData<List<TicketAssignment>> {
        return ticketDao.observeAssignmentsWithPartsBetween(startDate, endDate, states).map {
            it.mapNotNull(::mapTicketInfo)
        }
    }

    /**
     * Shared by getNextTicket and getCurrentTicket. The DAO returns at most one enabled row for
     * the given state values, and null stays null.
     */
    private suspend fun getTicketByStateNotObserved(states: List<TicketState>): TicketAssignment? = withContext(contextProvider.io) {
        val stateValues = states.map { it.state }
        val activeTickets = ticketDao.getFirstEnabledAssignment(stateValues)
        activeTickets?.let(ticketModelMapper::toModel)
    }

    /**
     * Parts whose part entity is null are skipped. Each remaining part is built from its available
     * carriers and the carrier in use.
     */
    private fun mapTicketInfo(ticketInfo: TicketFormState): TicketAssignment? {
        val mappedParts = ticketInfo.tickets.mapNotNull {
            val part = it.part ?: return@mapNotNull null

            val carriers = it.availableCarriers
            val usedCarrier = it.carrierDb

            partModelMapper.buildDomain(part, carriers, usedCarrier)
        }

        // A row without a ticket entity yields null, and the list-returning callers drop it
        // through mapNotNull.
        return ticketInfo.ticket?.let { ticketDb ->
            val ticket = ticketModelMapper.toModel(ticketDb)
            //Set the status for all parts
            mappedParts.forEach { part -> part.statusCategory = ticket.status2 }
            ticket.usedItems = mappedParts

            ticket
        }
    }

    /**
     * The flag is stored as an int through toInt, in the same way as in setSynced.
     */
    override suspend fun setDeleted(id: Long, ready: Boolean) {
        withContext(contextProvider.io) {
            ticketDao.updateDataIsReady(id, toInt(ready))
        }
    }

    override suspend fun deleteTicket(ticket: TicketAssignment) {
        withContext(contextProvider.io) {
            // Looks the entity up again by ticketId, so a ticket already gone from the database is
            // skipped without error.
            val ticketDatabase = ticketDao.getAssignmentById(ticket.ticketId) ?: return@withContext
            ticketDao.delete(ticketDatabase)
        }
    }

    override suspend fun setCarrier(id: Long, href: String) {
        withContext(contextProvider.io) {
            ticketDao.updateTicketHref(id, href)
        }
    }

    override suspend fun getTicketById(id: Long): TicketAssignment? = withContext(contextProvider.io) {
        val ticketInfos = ticketDao.getAssignmentWithParts(id)
        val mappedTicket = ticketInfos?.let { mapTicketInfo(it) }

        return@withContext mappedTicket
    }

    /**
     * Uses the active states, not the finished-states field, and emits null while no enabled
     * active assignment exists.
     */
    override fun observeTicket(): LiveData<TicketAssignment?> {
        val states = TicketStates.activeStates.map { it.state }

        return ticketDao.observeFirstEnabledAssignment(states).map { it?.let(ticketModelMapper::toModel) }
    }

    /**
     * The sequence is lazy, so each disabled row is mapped, checked and deleted before the next
     * one is processed. Staleness is judged on scheduledEnd, and a null end counts as stale.
     */
    override suspend fun clearTickets() {
        withContext(contextProvider.io) {
            ticketDao.getDisabledAssignmentsWithParts()
                //Map ticket info data to result
                .asSequence()
                .mapNotNull(::mapTicketInfo)
                //Filter stale tickets
                .filter { it.scheduledEnd.isStale }.forEach {
                    //Remove stale tickets from the local database
                    deleteTicket(it)
                }
        }
    }

    /**
     * Like getTicketsByCarrier, but observed as LiveData. The date string is passed through
     * unformatted.
     */
    override fun observeTicketsByCarrier(date: String): LiveData<List<TicketAssignment>> {
        return ticketDao.observeAssignmentsWithPartsByDate(date, states).map {
            it.mapNotNull(::mapTicketInfo)
        }
    }

    /**
     * Stores the given code in the reschedule-request-sent column for the id.
     */
    override suspend fun setStatusCode(id: Long, statusCode: Int) {
        withContext(contextProvider.io) {
            ticketDao.updateRescheduleRequestSent(id, statusCode)
        }
    }

    /**
     * Returns whether this calendar, shifted forward by 8 hours, lies in the past. A null calendar counts as stale.
     */
    private val Calendar?.isStale: Boolean
        get() = this?.let {
            //Add 8 hours before comparing with the current time
            add(Calendar.MILLISECOND, 8 * 60 * 60 * 1000)
            // Example: a scheduled end of 06:00 becomes 14:00 after the shift, so at 15:00 the
            // ticket is stale and at 13:00 it is not.
            val now = Calendar.getInstance()

            // after is strict, so a shifted time exactly equal to now does not count as stale.
            now.after(this)
        } ?: true

    companion object {
        /**
         * Log tag taken from the fully qualified class name and used by the missing-ticket error
         * logs.
         */
        private val TAG = TicketRepositoryImpl::class.java.name
    }
}
