/*
 * Pulls ticket assignments for one or more days from the calendar API and reconciles them with the
 * local ticket store. syncInbound starts one parallel sync per date, plus one for each distinct
 * modifiedAt of undelivered past tickets, and waits for all of them. Each sync fetches events for
 * the engineer, logs them, then runs handleTicketsFromBackend. That step deletes stale tickets,
 * adds or updates changed ones, disables removed ones and loads missing data for open pending
 * tickets. The concurrent syncs share the ticketsChanged flag, which syncInbound persists as
 * "changedTicketUpdates" and resets only after every sync has finished.
 */
package com.jaldelin.applicationservice.sync

import app.core.util.MiscUtilsKt
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.auth.SessionManager
import app.core.util.DateUtilsKt.clearTime
import app.core.util.DateUtilsKt.formatCalendar
import app.core.util.DateUtilsKt.getSecondsZoneFormat
import app.device.DeviceInfoProvider
import app.http.client.CalendarEventApi
import app.log.target.LogTarget
import app.ticket.NewTicketsData
import app.ticket.TicketAssignment
import app.ticket.TicketComparisonKt.isTicketOutdated
import app.ticket.TicketComparisonKt.isUpdateAvailable
import com.jaldelin.applicationservice.database.logmapping.LogEntryType
import com.jaldelin.applicationservice.database.repository.ticket.assignment.TicketState
import com.jaldelin.applicationservice.sync.synchelper.InboundSyncOrderEnum
import com.jaldelin.applicationservice.sync.synchelper.OutboundSyncOrderEnum
import com.jaldelin.applicationservice.sync.synchelper.SyncDateTimeProvider
import app.core.data.prefs.SharedPreferencesStore
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import java.util.Calendar

/**
 * Acts as one SyncServiceBase participant whose inbound and outbound position is given by the
 * DayApplicationService enum entries; all ticket persistence is delegated to ticketService.
 */
class DayApplicationService(
        private val dayClient: CalendarEventApi,
        private val templateApplicationService: TemplateApplicationService,
        private val ticketService: TicketApplicationService,
        private val authService: SessionManager,
        private val timelogService: TicketTimelogService,
        private val ticketNoteService: TicketNoteService,
        private val attachmentService: AttachmentService,
        private val syncDateTimeProvider: SyncDateTimeProvider,
        private val systemInfoService: DeviceInfoProvider,
        logService: LogApplicationService,
        private val devService: DevService,
        private val sharedPreferences: SharedPreferencesStore) : SyncServiceBase()
{
    companion object
    {
        private val TAG = DayApplicationService::class.java.simpleName
    }

    override val serviceName: String = "DayApplication Service"
    override val inboundSyncOrder: InboundSyncOrderEnum = InboundSyncOrderEnum.DayApplicationService
    override val outboundSyncOrder: OutboundSyncOrderEnum = OutboundSyncOrderEnum.DayApplicationService
    /**
     * Set to true when tickets are disabled or a VIP or escalation difference is found; any of the
     * parallel syncs can set it, and it is cleared only at the end of syncInbound.
     */
    private var ticketsChanged = false
    override val logService: LogApplicationService = logService

    /**
     * Reads ticketService's LiveData on every access instead of holding its own copy.
     */
    val ticketsLiveData: LiveData<List<TicketAssignment>>
        get() = ticketService.allTicketsLiveData

    /**
     * Wird benötigt um nur "updatable tickets" zu erhalten.
     * Übernimmt für passende Tickets die lokalen Zustandsfelder in das Ticket vom Backend.
     */
    private fun mergeTicketUpdates(serverTickets: List<TicketAssignment>,
                                   localTickets: List<TicketAssignment>,
                                   predicate: (newT: TicketAssignment, localT: TicketAssignment) -> Boolean)
            : List<TicketAssignment>
    {
        // For each server ticket, the first local ticket with the same id that the predicate
        // accepts supplies its local state, which is written into the server object itself.
        // Example: server [A, B], local [B] with the predicate true gives [B] carrying B's local
        // status2, sortKey and flags. The result keeps the server order.
        val updates = mutableListOf<TicketAssignment>()

        for (ticketNew in serverTickets)
        {
            // Local duplicates of an id are ignored after the first one the predicate accepts; a
            // ticket with a matching id that the predicate rejects leaves the server ticket out of
            // the result.
            val updatableData = localTickets.find { ticketLoc -> ticketLoc.ticketId == ticketNew.ticketId && predicate(ticketNew, ticketLoc) }

            if (updatableData != null)
            {
                ticketNew.status2 = updatableData.status2
                ticketNew.setEscalated(updatableData.isEscalated)
                ticketNew.sortKey = updatableData.sortKey
                ticketNew.setClosed(updatableData.isClosed())
                ticketNew.rawTicket = updatableData.rawTicket
                ticketNew.setChanged(updatableData.isChanged())

                updates.add(ticketNew)
            }
        }

        return updates
    }

    private suspend fun handleTicketsFromBackend(tickets: List<TicketAssignment>,
                                                 date: Calendar,
                                                 newAssignmentCallback: ((newTicketsData: NewTicketsData) -> Unit)?)
    {
        // Both deletions run before updateTickets, so the comparison that follows sees local state
        // that no longer holds old or previously disabled entries for this date.
        ticketService.deleteOldTicketsFromLocalDatabase(tickets, date)
        ticketService.deletePreviouslyDisabledTicketsForReloading(tickets, date)

        // Vergleich mit lokaler Datenbank
        updateTickets(tickets, date, newAssignmentCallback)

        //Tickets deaktivieren
        val solvedTickets = ticketService.disableRemovedTickets(tickets, date)

        // The flag is only ever raised here, never lowered, so an earlier change from another
        // date's sync is kept.
        if (solvedTickets.isNotEmpty()) {
            ticketsChanged = true
        }

        ticketService.clearTickets()

        loadTicketPartsCount(tickets)

        // The summary is reloaded after all updates so that the pending list reflects this sync;
        // only pending tickets that are not closed get their missing data loaded, one after
        // another.
        val ticketDay = ticketService.loadTicketSummary(date)
        val disabledTicketsOfDay = ticketDay.pendingTickets.filter { x -> !x.isClosed() }

        for (disabledTicket in disabledTicketsOfDay) {
            loadMissingTicketData(disabledTicket)
        }
    }

    private suspend fun loadMissingTicketData(disabledTicket: TicketAssignment)
    {
        // completed is stored as false while loading runs and set back to true afterwards, even if
        // loading failed, because every failure below is caught and logged.
        if (disabledTicket.completed)
        {
            disabledTicket.completed = false
            ticketService.setTicketDisabled(disabledTicket, disabledTicket.completed)
        }

        // Schlägt das Laden der Data providers oder des Report templates fehl, wird der Rest übersprungen
        var loadingPart = "Data providers"
        try
        {
            templateApplicationService.loadMissingDataProviders(disabledTicket.dataProviders, disabledTicket.ticketId)

            loadingPart = "Report template"
            templateApplicationService.loadMissingReportTemplate(disabledTicket.customer, disabledTicket.subject, disabledTicket.ticketId)

            try
            {
                loadingPart = "DeviceHistory"
                ticketService.loadMissingDeviceHistory(disabledTicket)
            }
            catch (ex7: Exception)
            {
                logLoadFailure(loadingPart, ex7)
            }

            try
            {
                loadingPart = "TicketHistory"
                ticketService.loadMissingTicketHistory(disabledTicket)
            }
            catch (ex8: Exception)
            {
                logLoadFailure(loadingPart, ex8)
            }
            try {
                loadingPart = "TicketTextNotes"
                ticketNoteService.loadMissingTextNotes(disabledTicket.ticketId)
            }
            catch (ex9: Exception)
            {
                logLoadFailure(loadingPart, ex9)
            }
            try {
                loadingPart = "TicketAttachments"
                attachmentService.loadAttachmentsForTicket(disabledTicket.ticketId, disabledTicket.projectIdText)
            }
            catch (ex10: Exception)
            {
                logLoadFailure(loadingPart, ex10)
            }
        }
        catch (ex5: Exception)
        {
            logLoadFailure(loadingPart, ex5)
        }

        if (!disabledTicket.completed)
        {
            disabledTicket.completed = true
            ticketService.setTicketDisabled(disabledTicket, disabledTicket.completed)
        }

        // The timelog is uploaded only for tickets that are not marked changed.
        if (disabledTicket.isChanged()) return
        timelogService.uploadTimelog(disabledTicket.ticketId)
    }

    /**
     * Parts counts are requested one ticket at a time; a failure is logged as "PartTicketCount"
     * and the loop goes on with the next ticket.
     */
    private suspend fun loadTicketPartsCount(tickets: List<TicketAssignment>)
    {
        for (ticket in tickets)
        {
            try
            {
                try
                {
                    ticketService.getPartsCount(ticket)
                }
                catch (ex11: Exception)
                {
                    logLoadFailure("PartTicketCount", ex11)
                }
            }
            catch (ex12: Exception)
            {
                logLoadFailure("PartTicketCount", ex12)
            }
        }
    }

    private suspend fun logAssignments(date: Calendar, tickets: List<TicketAssignment>)
    {
        for (ticketAssignment in tickets)
        {
            // One Trace entry per ticket, each carrying the ticket's lastModified time and the
            // total count of tickets received.
            val traceMessage = "GetAssignmentsFromServer: found id " + ticketAssignment.ticketId + " (LastModified: " + formatCalendar(ticketAssignment.lastModified, getSecondsZoneFormat()) + " of " + tickets.size + " total)"
            logService.writeLog(LogEntryType.LogLevel.Trace, LogGroup.Trace, TAG, traceMessage)
        }

         val ticketDay = ticketService.loadTicketSummary(date)
         // Each id is wrapped in brackets, for example ids 5 and 7 give "[5]" and "[7]", joined by
         // whatever MiscUtilsKt.empty(String) returns; that same value is logged when there are no
         // tickets.
         val localIds =  if (ticketDay.sortedTickets.any()) ticketDay.sortedTickets.joinToString(MiscUtilsKt.empty(String)) { "[${it.ticketId}]" } else MiscUtilsKt.empty(String)
         val serverIds = if (tickets.any()) tickets.joinToString(MiscUtilsKt.empty(String)) { "[${it.ticketId}]" } else MiscUtilsKt.empty(String)
         val infoMessage  = "SyncInbound: date " + formatCalendar(date, getSecondsZoneFormat()) + " on Server = " + serverIds + ", locally found = " + localIds
         logService.writeLog(LogEntryType.LogLevel.Info, LogGroup.Data, TAG, infoMessage)
    }

    /**
     * All data-loading failures go to the Health group through logException, with the step name in
     * the message.
     */
    private fun logLoadFailure(service: String, exception: Exception)
    {
        val message = "LoadMissingTicketData: Loading $service failed."
        logService.logException(LogGroup.Health, TAG, exception, message)
    }

    private suspend fun notifyForTicketChangeIfIsNeeded(tickets: List<TicketAssignment>, date: Calendar)
    {
        // Once the flag is set, no further comparison is done. Otherwise the given tickets are
        // matched by id against a freshly loaded pending list, and the first difference in isVip
        // or hasEscalation() raises the flag and ends the loop.
        if (ticketsChanged)
        {
            return
        }

        val ticketDay = ticketService.loadTicketSummary(date)
        val oldTickets = ticketDay.pendingTickets
        for (ticketAssignment in tickets)
        {
            val updatedTicket = oldTickets.firstOrNull { it.ticketId == ticketAssignment.ticketId }
            if (updatedTicket != null && (updatedTicket.isVip != ticketAssignment.isVip
                ||  updatedTicket.hasEscalation() != ticketAssignment.hasEscalation())) {
                ticketsChanged = true
                break
            }
        }
    }

    /**
     * Returns true only when handleTicketsFromBackend finishes. A failed fetch or failed
     * assignment logging returns false right away, and a failure while handling leaves result at
     * false.
     */
    private suspend fun sync(date: Calendar, newAssignmentCallback: ((newTicketsData: NewTicketsData) -> Unit)?): Boolean
    {
        val ticketsFromBackend: List<TicketAssignment>
        var result = false

        try {
            logService.writeLog(LogEntryType.LogLevel.Trace, LogGroup.Trace, TAG, "SyncInbound: started for " + formatCalendar(date, getSecondsZoneFormat()))
            // An empty test engineer id counts as unset, so the session's engineer id is used. If both
            // are null, the !! throws, and the catch below returns false.
            val testEngineerId = devService.testEngineerId.ifEmpty {null}
            val engineerId = (testEngineerId ?: authService.engineerId)!!
            ticketsFromBackend = dayClient.getCalendarEvents(date, engineerId)
        } catch (ex1: Exception) {
            logService.logException(LogGroup.Health, TAG, ex1, "SyncInbound: ApiRequestFailedException for $serviceName")
            return  false
        }

        try {
            // The safe cast with mapNotNull keeps only elements that are TicketAssignment
            // instances before logging.
            logAssignments(date, ticketsFromBackend.mapNotNull { it as? TicketAssignment })
        } catch (ex3: Exception) {
            logService.logException(LogGroup.Health, TAG, ex3, "SyncInbound: ApiRequestFailedException for $serviceName")
            return false
        }

        try {
            handleTicketsFromBackend(ticketsFromBackend, date, newAssignmentCallback)
            logService.writeLog(LogEntryType.LogLevel.Trace, LogGroup.Trace, TAG, "SyncInbound: Syncing done")
            result = true
        } catch (ex: Exception) {
            // Handling failures go only to the Android log, not to logService.
            Log.e(TAG, ex.message, ex)
        }

        return result
    }

    /**
     * Hier wird of verglichen ob neue Tickets hinzugefügt werden sollen.
     *
     * @return Anzahl der neu hinzugefügten Tickets
     */
    private suspend fun updateMissingTickets(ticketsLocal: List<TicketAssignment>,
                                             ticketsFromBackend: List<TicketAssignment>,
                                             newAssignmentCallback: ((newTicketsData: NewTicketsData) -> Unit)?): Int
    {
        // Any server ticket whose id appears in no local ticket counts as missing. Example: local
        // ids [1, 2] and server ids [2, 3] give [3], which is marked Unread, requested remotely
        // with the callback, and the method returns 1.
        val missingTickets = mutableListOf<TicketAssignment>()

        for (ticketFromBackend in ticketsFromBackend)
        {
            var found = false
            for (ticketLocal in ticketsLocal)
            {
                if (ticketFromBackend.ticketId == ticketLocal.ticketId)
                {
                    found = true
                    break
                }
            }
            if (!found)
            {
                missingTickets.add(ticketFromBackend)
            }
        }
        for (newTicket in missingTickets)
        {
            newTicket.status2 = TicketState.Unread
        }

        if (missingTickets.isNotEmpty())
        {
            ticketService.requestTicketDataFromRemoteSource(missingTickets, newAssignmentCallback)
        }

        return missingTickets.size
    }

    private suspend fun updateTickets(tickets: List<TicketAssignment>,
                                      date: Calendar,
                                      newAssignmentCallback: ((newTicketsData: NewTicketsData) -> Unit)?)
    {
        val ticketDay = ticketService.loadTicketSummary(date)
        val oldTickets = ticketDay.sortedTickets

        // The count of added tickets accumulates in the "ticketUpdates" preference, with a missing
        // value treated as 0; a stored 4 plus 2 new tickets gives 6.
        val newTicketsValue = updateMissingTickets(oldTickets, tickets, newAssignmentCallback)
        if (newTicketsValue > 0) {
            val currentValue = sharedPreferences.get("ticketUpdates")
            val oldValue = currentValue ?: 0
            sharedPreferences.put("ticketUpdates", oldValue + newTicketsValue)
        }

        // Both checks run over the same pending tickets, so one ticket that passes both predicates
        // is counted twice in updatedData.
        val newTicketsOnJsonChange =updateTicketsOnJsonChange(ticketDay.pendingTickets, tickets)
        val updatedTicketsOnUrl = updateTicketsOnUrlChange(ticketDay.pendingTickets, tickets)
        val updatedData = newTicketsValue + newTicketsOnJsonChange + updatedTicketsOnUrl

        // With nothing added or updated, the change check below is skipped and only a trace entry
        // is written.
        if (updatedData <= 0)
        {
            logService.writeLog(LogEntryType.LogLevel.Trace, LogGroup.Trace, TAG, "updateTickets: no new Assignments to load", logDestination = LogTarget.ALL)
            return
        }

        notifyForTicketChangeIfIsNeeded(ticketDay.pendingTickets, date)

        val message = "updateTickets $updatedData updatable tickets (Added $newTicketsValue and updated ${newTicketsOnJsonChange + updatedTicketsOnUrl})"
        logService.writeLog(LogEntryType.LogLevel.Trace, LogGroup.Trace, TAG, message, logDestination = LogTarget.ALL)
    }

    private suspend fun updateTicketsOnJsonChange(tickets: List<TicketAssignment>, ticketsFromBackend: List<TicketAssignment>): Int
    {
        // Tickets whose ticketNr comparison reports an available update get their full data
        // requested again from the remote source.
        val updatableTickets = mergeTicketUpdates(ticketsFromBackend, tickets)
        { serverTicket: TicketAssignment, localTicket: TicketAssignment ->
            isUpdateAvailable(serverTicket.ticketNr, localTicket.ticketNr)
        }
        if (updatableTickets.isNotEmpty())
        {
            ticketService.requestTicketDataFromRemoteSource(updatableTickets)
        }
        return updatableTickets.size
    }

    private suspend fun updateTicketsOnUrlChange(tickets: List<TicketAssignment>, ticketsFromBackend: List<TicketAssignment>): Int
    {
        // Tickets judged outdated by isTicketOutdated are only saved locally with the merged local
        // state; no remote request is made for them.
        val updatableTickets = mergeTicketUpdates(ticketsFromBackend, tickets)
        { serverTicket: TicketAssignment, localTicket: TicketAssignment ->
            isTicketOutdated(serverTicket, localTicket)
        }
        if (updatableTickets.isNotEmpty())
        {
            ticketService.saveTicketsLocally(updatableTickets)
        }
        return updatableTickets.size
    }

    override suspend fun syncInbound(date: Calendar?, newAssignmentCallback: ((newTicketsData: NewTicketsData) -> Unit)?) {
        coroutineScope {
            val asyncJobs = mutableListOf<Deferred<Boolean>>()
            // The full timestamp goes to buildSyncDates before clearTime changes now, so the
            // provider sees the current time while the day comparison below uses the cleared
            // value.
            val now = systemInfoService.getCalendar()

            val syncDates = if (date == null) {
                syncDateTimeProvider.buildSyncDates(now.timeInMillis)
            } else {
                listOf(date)
            }

            clearTime(now)

            for (syncDate in syncDates) {
                val currentCoroutine = async {
                    // Dates before the cleared now get no callback, so new-assignment
                    // notifications are passed only for the current day and later ones.
                    val callback = if (syncDate.before(now)) {
                        null
                    } else {
                        newAssignmentCallback
                    }
                    sync(syncDate, callback)
                }

                asyncJobs.add(currentCoroutine)
            }

            // Dates from undelivered past tickets are synced as well, without a callback; such a
            // date can also appear in syncDates, and then it is synced twice.
            val notDeliveredTickets = ticketService.findNotDeliveredTicketsFromPast(syncDates)
            val modifiedDates = notDeliveredTickets.map { ticket -> ticket.modifiedAt }.distinct()

            for (modifiedDate in modifiedDates) {
                val currentCoroutine = async {
                    sync(modifiedDate, null)
                }
                asyncJobs.add(currentCoroutine)
            }

            // awaitAll waits for every date. Each sync catches its own failures and returns false,
            // so one failed day does not cancel the others.
            val results = asyncJobs.awaitAll()

            // syncResult is set to true when at least one date's sync returned false.
            if (results.contains(false))
            {
                syncResult.value = true
            }

            // The flag is read only after all syncs are done. It is saved as
            // "changedTicketUpdates" and then cleared, so the next syncInbound starts without it.
            if (ticketsChanged)
            {
                sharedPreferences.putBoolean("changedTicketUpdates", true)
                ticketsChanged = false
            }
        }
    }

    /**
     * Holds no value until syncInbound writes one.
     */
    val syncResult: MutableLiveData<Boolean> = MutableLiveData()
}
