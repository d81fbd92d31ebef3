/*
 * Tests several repositories against the app's databases, all reached through one DaoProviderImpl
 * built on encrypted preferences, plus two repositories that are built from the Application
 * directly. Each test creates its repository over the shared daoProvider, dispatchers and gson,
 * writes through it, and checks what the read methods return. Tests run under Robolectric inside
 * runBlocking, some of them on dispatchers.io. LiveData results are read with await, which drives
 * the main looper until a value appears. Notes refer to their ticket, so the notes test stores
 * tickets first through the ticket repository.
 */
package com.jaldelin.applicationservice.database.repository

import android.app.Application
import app.part.model.EngineerStatus
import app.part.model.Part2
import app.ticket.TicketAssignment
import com.google.gson.JsonObject
import com.jaldelin.applicationservice.database.entity.PartMapper
import com.jaldelin.applicationservice.database.entity2.TicketDbMapper
import com.jaldelin.applicationservice.database.repository.parts.PartsRepository
import com.jaldelin.applicationservice.database.repository.ticket.TicketRepositoryImpl
import android.os.Looper
import androidx.lifecycle.LiveData
import app.core.util.DateRange
import app.core.util.FileType
import app.core.util.LimitedDataRequest
import app.core.util.dispatch.AppDispatchers
import app.secure.AesCipher
import app.secure.EncryptedPreferences
import app.ticket.Note
import app.ticket.NotificationData
import app.ticket.ProjectTicket
import app.ticket.ProjectTicket2
import app.ticket.UploadStatus
import com.google.gson.Gson
import com.jaldelin.applicationservice.database.DaoProviderImpl
import com.jaldelin.applicationservice.database.assignment.TicketFormMapper
import com.jaldelin.applicationservice.database.dao.TicketFormRepository
import com.jaldelin.applicationservice.database.buffering.BufferingRepository
import com.jaldelin.applicationservice.database.entity2.PendingTicketDbMapper
import com.jaldelin.applicationservice.database.flags.NotificationMapper
import com.jaldelin.applicationservice.database.jobs.NoteRepository
import com.jaldelin.applicationservice.database.logmapping.BufferedLogRepository
import com.jaldelin.applicationservice.database.logmapping.LogEntryType.LogLevel
import com.jaldelin.applicationservice.database.logs.BufferedLog
import com.jaldelin.applicationservice.database.mapping.logs.LogMapper
import com.jaldelin.applicationservice.database.note.local.NoteDbMapper
import com.jaldelin.applicationservice.database.notifications.NotificationRepositoryImpl
import com.jaldelin.applicationservice.database.repository.parts.CarriersRepositoryImpl
import com.jaldelin.applicationservice.domain.part.configuration.Carrier
import com.jaldelin.applicationservice.database.repository.ticket.PendingTicketRepositoryImpl
import com.jaldelin.applicationservice.database.repository.ticket.assignment.TicketState
import java.util.Calendar
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The repositories over the app's real databases, built with the arguments the DI module gives them.
 */
@RunWith(RobolectricTestRunner::class)
class RepositoriesTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private val dispatchers = AppDispatchers()
    private val gson = Gson()
    /**
     * Every repository below except the buffering and log ones reads through this provider, so the
     * ticket, note, part and notification tests share its databases.
     */
    private val daoProvider = DaoProviderImpl(EncryptedPreferences(app, "UpnetixSecurePrefs", AesCipher()), app, dispatchers)

    /**
     * Registers an empty forever-observer so the LiveData becomes active and starts loading. It
     * then runs up to 200 rounds of idling the main looper and sleeping 10 ms, which is about 2
     * seconds, before failing. The first non-null value is returned, so a LiveData that only ever
     * holds null always ends in the AssertionError. The observer is never removed.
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
     * This is a field because storeTicket and the ticket test both use the same instance.
     */
    private val tickets = TicketRepositoryImpl(daoProvider, TicketDbMapper(gson), PartMapper(gson), gson, dispatchers)

    /** Notes refer to their ticket. */
    private suspend fun storeTicket(id: Long) = tickets.insertTickets(arrayOf(TicketAssignment(id, 1, Calendar.getInstance())))

    /**
     * The name is built from the id, so every note made with a null id gets the same name. The
     * timestamp, upload status and engineer are fixed, so tests differ only in id, ticket, file
     * type and content.
     */
    private fun note(id: Long?, ticketId: Long, type: FileType, content: String) =
        Note(id, "note$id", content, 1000L, UploadStatus.NEW, type, ticketId, "engineer", null)

    // The sync reads a ticket's file notes off the main thread (getChildJobs itself stays on the caller's thread).
    @Test
    fun notesOfATicketSplitIntoTextAndFileNotes() = runBlocking(dispatchers.io) {
        // Ticket 8 exists so the test can show that queries for ticket 7 leave out another
        // ticket's notes.
        val notes = NoteRepository(daoProvider, NoteDbMapper(), dispatchers)
        storeTicket(7)
        storeTicket(8)
        notes.insertJob(note(null, 7, FileType.NON_FILE, "replaced fan"))
        notes.insertJob(note(null, 7, FileType.IMAGE_JPEG, "/files/fan.jpg"))
        notes.insertJob(note(null, 8, FileType.NON_FILE, "other ticket"))

        // The assertions require getJobsSince to return only the NON_FILE notes of the ticket and
        // getChildJobs only its file notes, each filtered by ticket id.
        assertEquals(listOf("replaced fan"), notes.getJobsSince(7).map { it.content })
        assertEquals(listOf("/files/fan.jpg"), notes.getChildJobs(7).map { it.content })

        val stored = notes.getJobsSince(7).single()
        notes.updateJob(note(stored.id, 7, FileType.NON_FILE, "replaced fan and belt"))
        // The note without an id must leave the stored note unchanged, and the next assertion
        // checks that the earlier update is still what getJob returns.
        notes.updateJob(note(null, 7, FileType.NON_FILE, "no id: ignored"))
        assertEquals("replaced fan and belt", notes.getJob(stored.id!!).content)

        notes.deleteJob(notes.getJob(stored.id!!))
        // getAllJobs is not filtered by ticket. The expected list puts the remaining notes in the
        // order they were inserted.
        assertEquals(listOf("/files/fan.jpg", "other ticket"), notes.getAllJobs().map { it.content })
    }

    @Test
    fun ticketsFromASyncMakeTheDayAndTheWeeksArchive() = runBlocking {
        // Every ticket is fixed at 9:00 on a given day, so the day and range queries depend only
        // on the day of the month.
        fun day(dayOfMonth: Int) = Calendar.getInstance().apply { set(2024, Calendar.MAY, dayOfMonth, 9, 0) }
        fun ticket(id: Long, dayOfMonth: Int, state: TicketState) =
            TicketAssignment(id, 1, day(dayOfMonth)).apply { modifiedAt = day(dayOfMonth); status2 = state }
        // Tickets 1, 2 and 5 fall on day 6, ticket 3 on day 8 and ticket 4 on day 13. Tickets 2, 3
        // and 4 are DONE, and tickets 1 and 5 are Unread.
        tickets.insertTickets(arrayOf(ticket(1, 6, TicketState.Unread), ticket(2, 6, TicketState.DONE),
            ticket(3, 8, TicketState.DONE), ticket(4, 13, TicketState.DONE), ticket(5, 6, TicketState.Unread)))
        // the next sync brings ticket 1 again, now read
        tickets.insertTickets(arrayOf(ticket(1, 6, TicketState.Read)))
        // The assertion below expects setSynced(…, true) to make isClosed report true for ticket 5
        // while the ticket stays in the day's list.
        tickets.setSynced(5, true)   // no longer assigned: disabled

        // the day holds its open tickets, the disabled one flagged; one finished long ago is gone
        assertEquals(listOf(1L to false, 5L to true), tickets.getTicketsForDay(day(6)).sortedTickets.map { it.ticketId to it.isClosed() })
        // Inserting ticket 1 again replaced the stored row, so its state is Read and not Unread.
        assertEquals(TicketState.Read, tickets.getTicketById(1)!!.status2)
        // the archive of the week of 6 May holds its finished tickets
        assertEquals(listOf(2L, 3L), tickets.observeTicketsByRange("2024-05-06", "2024-05-12").await().map { it.ticketId }.sorted())
    }

    @Test
    fun partsKeepTheirStateAndOneIsConfirmed() = runBlocking {
        val parts = PartsRepository(daoProvider, PartMapper(gson), dispatchers)
        // Parts are built from raw JSON, so position, assignment and article name come from
        // properties, while localStatus is set on the object afterwards.
        fun part(position: Long, status: EngineerStatus) = Part2(JsonObject().apply {
            addProperty("posIdent", position); addProperty("assignmentId", 7); addProperty("articleName", "part $position")
        }).apply { localStatus = status }
        parts.saveParts(listOf(part(1, EngineerStatus.SentToEngineer), part(2, EngineerStatus.ReceivedByEngineer),
            part(3, EngineerStatus.NotReceivedByEngineer), part(4, EngineerStatus.ReturnedByEngineer)))
        // Sorting by positionIdent gives a fixed order to compare against, because the read order
        // of getItems is not relied on.
        assertEquals(listOf(EngineerStatus.SentToEngineer, EngineerStatus.ReceivedByEngineer, EngineerStatus.NotReceivedByEngineer,
            EngineerStatus.ReturnedByEngineer), parts.getItems().sortedBy { it.positionIdent }.map { it.localStatus })

        // getPart looks a part up by assignment id first and position second, which matches the
        // JSON properties 7 and 1.
        val inDelivery = parts.getPart(7, 1)!!.apply { localStatus = EngineerStatus.ReceivedByEngineer; receivedFlag = true; userConfirmed = true }
        parts.savePart(inDelivery)
        val confirmed = parts.getPart(7, 1)!!
        assertEquals(listOf(EngineerStatus.ReceivedByEngineer, true, true, "part 1"),
            listOf(confirmed.localStatus, confirmed.receivedFlag, confirmed.userConfirmed, confirmed.articleName))
        // Saving a part that is already stored replaces it, so the count stays at the four parts
        // saved before.
        assertEquals(4, parts.getItems().size)

        parts.deleteParts(listOf(confirmed))
        assertNull(parts.getPart(7, 1))
    }

    @Test
    fun pendingTicketsAreSavedChangedAndDeleted() = runBlocking {
        val pending = PendingTicketRepositoryImpl(daoProvider, dispatchers, PendingTicketDbMapper(gson))
        val kiosk = ProjectTicket2(5, 2, Calendar.getInstance(), "Kiosk").apply { customer = "ACME"; completed = true }
        // saveTicket returns the ticket as stored, and the assertion checks that project, customer
        // and completed survive the mapping. The !! makes a null return fail the test.
        val saved = pending.saveTicket(kiosk)!!
        assertEquals(listOf("Kiosk", "ACME", true), listOf(saved.project, saved.customer, saved.completed))
        pending.saveTicket(ProjectTicket2(6, 1, Calendar.getInstance(), "Printer"))

        // updateState changes only the state of the ticket with that id, and getTicket reads it
        // back.
        pending.updateState(5, TicketState.Transmitting)
        assertEquals(TicketState.Transmitting, pending.getTicket(5)!!.status2)
        // observeTickets is expected to list pending tickets in ascending id order.
        assertEquals(listOf(5L, 6L), pending.observeTickets().await().map { it.ticketId })

        pending.deleteTicket(6)
        pending.deleteTicket(99)   // unknown id: nothing happens
        assertNull(pending.getTicket(6))
        assertEquals(listOf(5L), pending.observeTickets().await().map { it.ticketId })
    }

    @Test
    fun ticketFormsPerProjectAreStoredAndMarkedSynchronized() = runBlocking {
        // Forms are keyed by their project name, as findByKey("Kiosk") shows.
        val forms = TicketFormRepository(daoProvider, dispatchers, TicketFormMapper(gson))
        fun form(project: String, customer: String) = ProjectTicket(project, Calendar.getInstance()).apply { this.customer = customer }
        forms.insertAll(arrayOf(form("Kiosk", "ACME"), form("Printer", "Globex")))
        forms.insertAll(arrayOf(form("Kiosk", "ACME Retail")))   // a newer form replaces the stored one

        // The assertions show that updateSyncState sets the form's completed flag, and only for
        // the named project.
        forms.updateSyncState("Kiosk", true)
        val kiosk = forms.findByKey("Kiosk")!!
        assertEquals(listOf("ACME Retail", true), listOf(kiosk.customer, kiosk.completed))
        assertEquals(false, forms.findByKey("Printer")!!.completed)

        // Deletion is given a form with the same project and customer as the stored one, and
        // afterwards only the Kiosk form remains.
        forms.deleteAll(arrayOf(form("Printer", "Globex")))
        assertEquals(listOf("Kiosk"), forms.loadAll().map { it.project })
    }

    // saveCarriers and deleteCarriers stay on the caller's thread: the parts sync calls them off the main thread.
    @Test
    fun carriersAreSavedAndDeleted() = runBlocking(dispatchers.io) {
        val carriers = CarriersRepositoryImpl(daoProvider, dispatchers)
        // The carrier id also serves as the integer argument, so each carrier differs only in id
        // and name.
        fun carrier(id: Long, name: String) = Carrier(id, name, true, false, true, "2024-01-01", id.toInt(), emptyList())
        carriers.saveCarriers(listOf(carrier(1, "Parcel"), carrier(2, "Courier")))
        // Saving a carrier with an existing id replaces the stored name instead of adding a second
        // entry.
        carriers.saveCarriers(listOf(carrier(2, "Courier, renamed")))
        carriers.deleteCarriers(listOf(carrier(1, "Parcel")))
        assertEquals(listOf("Courier, renamed"), carriers.getCarriers().map { it.name })
    }

    /**
     * This is a queue payload. getQueueAsBufferingItems turns stored items back into Report
     * through the class passed in, and countItems counts them by the class's name.
     */
    data class Report(val ticketId: Long, val text: String)

    @Test
    fun bufferingQueueKeepsOrderAndRemovesWhatWasSent() = runBlocking {
        /**
         * The queue is built from the Application and gson, not from daoProvider.
         */
        val queue = BufferingRepository(app, gson, dispatchers)
        for (id in 1L..3L) queue.wrapItem(Report(id, "report $id"))
        queue.enqueue(Report(4, "report 4"))          // queued behind the others
        /**
         * wrapItem and enqueue both add to the same queue. Item 4 comes last, so the queue keeps
         * insertion order.
         */
        val waiting = queue.getQueueAsBufferingItems(Report::class.java)
        assertEquals(listOf(1L, 2L, 3L, 4L), waiting.map { it.content.ticketId })

        queue.removeItem(waiting[1])                  // sent: the stored item goes
        queue.removeItem(item = Report(4, "report 4")) // removed by its content
        /**
         * The counter belongs to the stored item. Reading the queue again shows 1 for item 1 and 0
         * for item 3, which was never rejected.
         */
        queue.incrementBadRequestCounter(waiting[0])  // rejected by the server: stays, counted
        val left = queue.getQueueAsBufferingItems(Report::class.java)
        assertEquals(listOf(1L, 3L), left.map { it.content.ticketId })
        assertEquals(listOf(1, 0), left.map { it.badRequestCounter })
        assertEquals(2, queue.countItems(arrayOf(Report::class.java.name)))

        queue.enqueueAll(left)
        assertEquals(0, queue.countItems(arrayOf(Report::class.java.name)))
    }

    @Test
    fun notificationsReadUnreadAndRemoved() = runBlocking {
        val notifications = NotificationRepositoryImpl(daoProvider, NotificationMapper(), dispatchers)
        fun notification(id: Long, text: String) =
            NotificationData(id, "2024-05-01", "2024-05-31", "n$id", text, "info", "office", true, false, false, false)
        // Each notification carries its own id, and these ids are the keys the read, delete and
        // later insert calls use.
        notifications.insertNotifications(arrayOf(notification(1, "first"), notification(2, "second"), notification(3, "third")))

        notifications.markNotificationAsRead(1)
        notifications.deleteNotification(3)
        // a second save of a stored notification updates it instead of failing
        notifications.insertNotifications(arrayOf(notification(2, "second, changed")))

        val stored = notifications.getNotifications().associateBy { it.notificationId }
        // Notification 3 is still returned by getNotifications after deleteNotification(3), and
        // the asserts expect it to be unread.
        assertEquals(listOf(true, false, false), listOf(1L, 2L, 3L).map { stored.getValue(it).isRead })
        assertEquals("second, changed", stored.getValue(2).displayText)
        // observeNotifications leaves out notification 3 and returns 1 and 2 in id order.
        // deleteNotification therefore hides a notification from this stream but not from
        // getNotifications.
        assertEquals(listOf(1L, 2L), notifications.observeNotifications().await().map { it.notificationId })

        notifications.deleteNotifications(listOf(1L, 2L))
        // deleteNotifications removes 1 and 2 from getNotifications, leaving only notification 3,
        // which was hidden earlier.
        assertEquals(listOf(3L), notifications.getNotifications().map { it.notificationId })
    }

    @Test
    fun logEntriesFilteredByLevelAndDate() = runBlocking {
        // The log repository is built from the Application, like the buffering queue, and not from
        // daoProvider.
        val logs = BufferedLogRepository(app, LogMapper(gson), dispatchers)
        val today = Calendar.getInstance()
        val yesterday = (today.clone() as Calendar).apply { add(Calendar.DAY_OF_MONTH, -1) }
        fun log(level: LogLevel, at: Calendar, tag: String) =
            BufferedLog(null, "date", level.value, tag, "{}", at.timeInMillis, 0)
        logs.enqueueLog(log(LogLevel.Error, yesterday, "old error"))
        logs.enqueueLog(log(LogLevel.Error, today, "error"))
        logs.enqueueLog(log(LogLevel.Info, today, "info"))

        // The window runs from one hour before to one hour after now, which takes in both of
        // today's entries and leaves out yesterday's.
        val start = (today.clone() as Calendar).apply { add(Calendar.HOUR_OF_DAY, -1) }
        val end = (today.clone() as Calendar).apply { add(Calendar.HOUR_OF_DAY, 1) }
        val lastHours = DateRange(start, end)
        val page = LimitedDataRequest(10, 0)

        // With a window, only today's error matches. Without one, yesterday's error is included as
        // well, and the newer entry comes first.
        assertEquals(listOf("error"), logs.getLogsForType(LogLevel.Error, page, lastHours).map { it.tag })
        assertEquals(listOf("error", "old error"), logs.getLogsForType(LogLevel.Error, page, null).map { it.tag })
        assertEquals(listOf("info", "error"), logs.getAllLogs(page, lastHours).map { it.tag })
        // The four counts are Error at any time 2, any level in the window 2, Error in the window
        // 1, and all entries 3, so a null level or null range means no filter on that side.
        assertEquals(listOf(2, 2, 1, 3), listOf(
            logs.getLogsCount(LogLevel.Error, null), logs.getLogsCount(null, lastHours),
            logs.getLogsCount(LogLevel.Error, lastHours), logs.getLogsCount(null, null)))
    }
}
