/*
 * Keeps a local store of ticket assignments in step with a remote ticket API, and records the
 * related event logs. Incoming tickets go through requestTicketDataFromRemoteSource, which fetches
 * each one, saves the results after merging unseen-info counts with stored copies, and can raise a
 * notification. All guarded state changes pass through tryToChangeState. It checks the transition
 * table and the direction rule, persists the new state, sends a sync event log and records driving
 * or working start and end events. Outbound sync pushes pending entries and turns each reported
 * channel into a final state. Other helpers match the local tickets for a day against an incoming
 * list, disabling or deleting them.
 */
package com.jaldelin.applicationservice.sync

import android.util.Log
import androidx.lifecycle.LiveData
import app.ticket.DeviceHistoryEntry
import app.ticket.EventLog
import app.ticket.NewTicketsData
import app.ticket.TicketAssignment
import app.ticket.TicketHistoryEntry
import app.ticket.TicketComparisonKt.normalizeVersion
import app.http.client.TicketSyncApi
import app.core.util.DateUtilsKt.formatCalendar
import app.core.util.DateUtilsKt.getSecondsZoneFormat
import app.core.util.MiscUtilsKt
import app.log.target.LogTarget
import app.device.DeviceInfoProvider
import app.core.util.NumberUtils.toInt
import com.jaldelin.applicationservice.database.repository.events.state.DrivingEvent
import com.jaldelin.applicationservice.database.repository.events.state.FullDurationData
import com.jaldelin.applicationservice.database.repository.events.state.VisitOutcome
import com.jaldelin.applicationservice.database.logmapping.LogEntryType.LogLevel
import com.jaldelin.applicationservice.database.repository.buffering.item.TransmissionChannel
import com.jaldelin.applicationservice.database.repository.ticket.TicketRepository
import com.jaldelin.applicationservice.database.repository.ticket.assignment.TicketDay
import com.jaldelin.applicationservice.database.repository.ticket.assignment.TicketState
import com.jaldelin.applicationservice.database.repository.ticket.assignment.TicketStates
import com.jaldelin.applicationservice.sync.synchelper.InboundSyncOrderEnum
import com.jaldelin.applicationservice.sync.synchelper.OutboundSyncOrderEnum
import java.util.Calendar

/**
 * Supplies the sync order, log service and service name that SyncServiceBase declares as
 * overridable, and takes the log service as a constructor argument.
 */
class TicketApplicationService(
    private val ticketRepository: TicketRepository,
    private val eventLogService: EventLogApplicationService,
    private val ticketClient: TicketSyncApi,
    private val systemInfoService: DeviceInfoProvider,
    logService: LogApplicationService
) : SyncServiceBase() {
    companion object {
        private val TAG = TicketApplicationService::class.java.simpleName
    }

    /**
     * The constructor parameter shares its name with the overridden logService property, so it is
     * kept in a separate field that the override's getter returns.
     */
    private val injectedLogService: LogApplicationService = logService

    override val inboundSyncOrder: InboundSyncOrderEnum = InboundSyncOrderEnum.TicketApplicationService
    override val outboundSyncOrder: OutboundSyncOrderEnum = OutboundSyncOrderEnum.TicketApplicationService

    /**
     * The getter calls the repository on every read of the property.
     */
    val ticketLiveData: LiveData<TicketAssignment?>
        get() = ticketRepository.observeTicket()

    suspend fun loadActiveTicket(): TicketAssignment? {
        return ticketRepository.getCurrentTicket()
    }

    override val logService: LogApplicationService
        get() = injectedLogService

    override val serviceName: String = "Ticketing"

    val allTicketsLiveData: LiveData<List<TicketAssignment>>
        get() = ticketRepository.getAllTickets()

    fun observeTicketsByDate(date: String): LiveData<List<TicketAssignment>> {
        return ticketRepository.observeTicketsByCarrier(date)
    }

    suspend fun loadTicketsByDate(date: String): List<TicketAssignment> {
        return ticketRepository.getTicketsByCarrier(date)
    }

    fun observeTicketsInRange(startDate: String, endDate: String): LiveData<List<TicketAssignment>> {
        return ticketRepository.observeTicketsByRange(startDate, endDate)
    }

    /**
     * Unseen counts are worked out before the insert because they are compared against the stored
     * copies, which the insert would replace.
     */
    suspend fun addOrUpdateTickets(vararg tickets: TicketAssignment) {
        updateUnSeenInfoCountForTicket(*tickets)

        ticketRepository.insertTickets(tickets)
    }

    /**
     * Loads the stored copies of all incoming tickets with a single id query, then sets each
     * incoming ticket's workflowStep in place. A ticket with no stored copy counts as having zero
     * infos and zero unseen, so a new ticket with 4 infos gets 4.
     */
    private suspend fun updateUnSeenInfoCountForTicket(vararg tickets: TicketAssignment) {
        val ids: MutableList<Long> = ArrayList(tickets.size)

        for (ticket in tickets) {
            ids.add(ticket.ticketId)
        }

        // An id that is not yet in the repository simply has no match in this list.
        val ticketsInDb = ticketRepository.getTicketsByIds(ids)

        for (ticket in tickets) {
            val newInfoCount = ticket.buildTimeline()?.ticketInfos?.size ?: 0
            val currentInfoCount = ticketsInDb.find {
                it.ticketId == ticket.ticketId
            }?.buildTimeline()?.ticketInfos?.size ?: 0
            val currentUnSeenCount = ticketsInDb.find { it.ticketId == ticket.ticketId }?.workflowStep ?: 0

            // Example: the stored copy has 3 infos and workflowStep 2, the incoming one has 5, so
            // 5 - 3 + 2 = 4. When the info count did not grow, the stored unseen count is kept.
            ticket.workflowStep = if (newInfoCount > currentInfoCount) newInfoCount - currentInfoCount + currentUnSeenCount else currentUnSeenCount
        }
    }

    /**
     * The LongArray is converted to a list for the repository call.
     */
    suspend fun resetUnseenInfoCounts(ids: LongArray) {
        ticketRepository.resetUnseenInfoCounts(ids.toList())
    }

    suspend fun clearTickets() {
        ticketRepository.clearTickets()
    }

    /**
     * Passes each assignment's id with the calendar to getTicketCode. A non-null result is logged
     * as the date of a deleted ticket, and an empty list returns before any repository call.
     */
    internal suspend fun deleteOldTicketsFromLocalDatabase(currentAssignments: List<TicketAssignment>, calendar: Calendar) {
        if (currentAssignments.isEmpty()) {
            return
        }

        for (currentAssignment in currentAssignments) {
            val deletedTicketDate: String? = ticketRepository.getTicketCode(currentAssignment.ticketId, calendar)

            if (deletedTicketDate != null) {
                logService.writeLog(
                    LogLevel.Debug,
                    LogGroup.Data,
                    TAG,
                    "Deleted ticket for date $deletedTicketDate with id ${currentAssignment.ticketId}",
                    logDestination = LogTarget.ALL
                )
            }
        }
    }

    /**
     * Called from syncOutbound for each transmitted entry, and returns silently for an unknown id.
     * Any channel not listed maps to TransmittedViaEmail. The transition table lists DONE,
     * TransmittedViaEmail and NoPermission as targets only under Transmitting, so this succeeds
     * only from that state.
     */
    private suspend fun updateTicketState(ticketId: Long, channel: TransmissionChannel) {
        val ticket = ticketRepository.getTicketById(ticketId) ?: return

        val newState: TicketState = when (channel) {
            TransmissionChannel.TransmittedViaHttp -> TicketState.DONE
            TransmissionChannel.TransmittedViaEmail -> TicketState.TransmittedViaEmail
            TransmissionChannel.NoPermissions -> TicketState.NoPermission
            else -> TicketState.TransmittedViaEmail
        }

        if (!tryToChangeState(ticket = ticket, newState = newState)) {
            logService.writeLog(LogLevel.Error, LogGroup.Health, TAG, "SetAssignmentToDone: Changing state for Ticket $ticketId to DONE failed.")
        }
    }

    suspend fun markTicketAsRead(ticketId: Long) {
        ticketRepository.setStatusCode(ticketId, toInt(true))
    }

    suspend fun clearEventLog() {
        eventLogService.syncLogs()
    }

    suspend fun loadSuspendedTicket(): TicketAssignment? {
        return ticketRepository.getNextTicket()
    }

    suspend fun loadTicketById(ticketId: Long): TicketAssignment? {
        return ticketRepository.getTicketById(ticketId)
    }

    /**
     * Fetches device history using the ticket's footer and keeps only entries not already on the
     * ticket. It adds them in memory and then writes the whole infoEntries list. A failing fetch
     * propagates to the caller. A failing write is only logged, and the in-memory ticket keeps the
     * added entries.
     */
    internal suspend fun loadMissingDeviceHistory(ticket: TicketAssignment) {
        val footer = ticket.footer
        if (footer.isNullOrEmpty()) {
            return
        }

        val requestData: MutableList<DeviceHistoryEntry> = ArrayList()

        val data = ticketClient.getAllEntries(footer)

        for (deviceHistoryEntry in data) {
            // This is equality on the whole entry, whereas loadMissingTicketHistory matches on ids
            // only.
            val alreadyAdded = ticket.infoEntries.any { !(it != deviceHistoryEntry) }

            if (alreadyAdded) {
                continue
            }

            requestData.add(deviceHistoryEntry)
        }

        // Nothing is written or logged when every fetched entry was already present.
        if (requestData.isEmpty()) {
            return
        }

        ticket.addInfoEntries(requestData)

        try {
            ticketRepository.insertStates(ticket.infoEntries, ticket.ticketId)
            logService.writeLog(
                LogLevel.Info, LogGroup.Data, TAG,
                "DeviceHistory sync process (ticket: ${ticket.ticketId}): done (added: ${requestData.size})",
                logDestination = LogTarget.ALL
            )
        } catch (ex: Exception) {
            logService.logException(
                LogGroup.Health,
                TAG,
                ex,
                "DeviceHistory sync process (ticket: ${ticket.ticketId}): failed"
            )
        }

    }

    /**
     * Works like loadMissingDeviceHistory, with the subtitle as the query key. Duplicates are
     * found by comparing a comment's entryId with the fetched entry's id, and the full comment
     * list is persisted through updateStates.
     */
    internal suspend fun loadMissingTicketHistory(ticket: TicketAssignment) {
        val subtitle = ticket.subtitle
        if (subtitle.isNullOrEmpty()) {
            return
        }

        val requestData: MutableList<TicketHistoryEntry> = ArrayList()
        val data = ticketClient.getEntriesByTicket(subtitle)
        for (ticketHistoryEntry in data) {
            val alreadyAdded = ticket.comments.any { !(it.entryId != ticketHistoryEntry.id) }
            if (alreadyAdded)
                continue
            requestData.add(ticketHistoryEntry)
        }
        if (requestData.isEmpty()) {
            return
        }
        ticket.addComments(requestData)
        try {
            ticketRepository.updateStates(ticket.comments, ticket.ticketId)
            logService.writeLog(
                LogLevel.Info, LogGroup.Data, TAG,
                "TicketHistory sync process (ticket: ${ticket.ticketId}): done (added: ${requestData.size})",
                logDestination = LogTarget.ALL
            )
        } catch (ex: Exception) {
            logService.logException(
                LogGroup.Health,
                TAG,
                ex,
                "TicketHistory sync process (ticket: ${ticket.ticketId}): failed"
            )
        }
    }

    /**
     * A null calendar falls back to the device's current calendar.
     */
    suspend fun loadTicketSummary(calendar: Calendar? = null): TicketDay {
        return ticketRepository.getTicketsForDay(calendar ?: systemInfoService.calendar)
    }

    fun observeEventLogs(ticketId: Long): LiveData<List<FullDurationData>> {
        return eventLogService.getDurations(ticketId)
    }

    /**
     * Stores the number of items fetched for the ticket's remark through setStateCode. Only a null
     * remark skips the call, so an empty remark is still queried. A fetch failure propagates,
     * while a write failure is only logged.
     */
    internal suspend fun getPartsCount(ticket: TicketAssignment) {
        val assignmentRemark = ticket.remark ?: return
        val entries = ticketClient.getItems(assignmentRemark)
        val partsCount = entries.size
        try {
            ticketRepository.setStateCode(ticket.ticketId, partsCount)
            logService.writeLog(
                LogLevel.Info, LogGroup.Data, TAG,
                "Parts Count sync process (ticket: ${ticket.ticketId}): done (count: ${partsCount})",
                logDestination = LogTarget.ALL
            )
        } catch (ex: Exception) {
            logService.logException(
                LogGroup.Health,
                TAG,
                ex,
                "Parts Count sync process (ticket: ${ticket.ticketId}): failed"
            )
        }
    }

    /**
     * Ticket entries are pushed first, and each result's id and channel update the local state
     * (the third callback argument is unused). After that, the event-log service runs its own
     * outbound sync.
     */
    override suspend fun syncOutbound() {
        ticketClient.syncEntries() { ticketId, state, _ ->
            updateTicketState(ticketId, state)
        }
        eventLogService.syncOutbound()
    }

    suspend fun submitTicket(ticket: TicketAssignment) {
        ticketClient.saveRecord(ticket)
    }

    fun observeTicketStatus(ticketId: Long): LiveData<VisitOutcome> {
        return eventLogService.getCourtesyCallResult(ticketId)
    }

    /**
     * The fetched tickets are saved whether or not a callback is given. A notification is built
     * only when a callback exists, at least one ticket came back, and at least one of them has an
     * appointment.
     */
    suspend fun requestTicketDataFromRemoteSource(
        currentAssignments: List<TicketAssignment>,
        notify: ((NewTicketsData) -> Unit)? = null
    ): Boolean {
        val loadedAssignments = getTicketsData(currentAssignments)

        saveTicketsLocally(loadedAssignments)

        if (notify != null) {
            Log.d(TAG, "making notifications for " + loadedAssignments.size + " tickets")
            if (loadedAssignments.isNotEmpty()) {
                val notification = buildNotification(loadedAssignments)
                if (notification != null) {
                    notify(notification)
                }
            }
        }

        // True only when every requested ticket came back. For example, if 5 are requested and one
        // fetch throws or returns null, 4 are loaded and the result is false.
        return currentAssignments.size == loadedAssignments.size
    }

    // Collects the ids of all scheduled tickets, dated by the first scheduled one
    private fun buildNotification(tickets: List<TicketAssignment>): NewTicketsData? {
        val scheduledTickets = tickets.filter { it.appointment != null }
        if (scheduledTickets.isEmpty()) {
            return null
        }
        // Tickets with a null cni are left out of the id list but still count as scheduled, so the
        // date can come from such a ticket.
        val ids = scheduledTickets.mapNotNull { it.cni }
        val schedule = scheduledTickets.first().appointment!!
        return NewTicketsData(ids, schedule.effectiveEndOrNow)
    }

    /**
     * An empty list logs a count of zero and skips the insert. Otherwise the tickets are merged
     * and inserted, and their ids, joined by commas, are added to the log message.
     */
    suspend fun saveTicketsLocally(tickets: List<TicketAssignment>) {
        var message = "Extracted and saved information for " + tickets.size + " tickets"

        val sb = StringBuilder(message)
        if (tickets.isEmpty()) {
            logService.writeLog(LogLevel.Debug, LogGroup.Data, TAG, sb.toString(), logDestination = LogTarget.ALL)
            return
        }
        addOrUpdateTickets(*tickets.toTypedArray())
        val ticketIdsToLog = tickets.map { it.ticketId }
        sb.append(MiscUtilsKt.joinList(String, ticketIdsToLog, ',', 0, ticketIdsToLog.size))
        message = sb.toString()

        logService.writeLog(LogLevel.Debug, LogGroup.Data, TAG, message, logDestination = LogTarget.ALL)
    }

    /**
     * Logs the call, records a local Calling event carrying the result, then queues a CALL sync
     * log. The intervention id is taken from the first intervention and the appointment id from
     * its first appointment, with 0 when either is missing.
     */
    suspend fun sendCourtesyCallEventLog(ticketAssignment: TicketAssignment, result: VisitOutcome) {
        logService.writeLog(
            LogLevel.Info, LogGroup.Domain, TAG,
            "CustomerCall: ${ticketAssignment.ticketId}, Result: ${result.name}"
        );

        eventLogService.addEventLog(ticketAssignment.ticketId, Calendar.getInstance(), DrivingEvent.Calling, result)

        eventLogService.sendSyncRequest(
            EventLog("CALL", formatCalendar(systemInfoService.calendar, getSecondsZoneFormat()), result.name),
            ticketAssignment.ticketId,
            ticketAssignment.rawTicket?.interventions?.firstOrNull()?.id ?: 0,
            ticketAssignment.rawTicket?.interventions?.firstOrNull()?.appointments?.firstOrNull()?.id ?: 0
        )
    }

    suspend fun setTicketDisabled(ticket: TicketAssignment, disabled: Boolean) {
        ticketRepository.setDeleted(ticket.ticketId, disabled)
    }

    /**
     * The target is derived from the status passed in, not from the ticket's stored status2, and
     * the change is still checked against status2. The result is false when the change is
     * rejected.
     */
    suspend fun changeTicketState(ticket: TicketAssignment, status: TicketState, isPlanned: Boolean): Boolean {
        return tryToChangeState(ticket, getNextState(status, isPlanned))
    }

    /**
     * Working states advance by one, or by two when planned. Suspended states step back one
     * numeric value to the state they resume, and OnHold resumes driving. Example: a working state
     * with value n and isPlanned true targets n + 2.
     */
    private fun getNextState(ticketState: TicketState, isPlanned: Boolean): TicketState {
        var value: Int = ticketState.state
        value = when {
            TicketStates.workingStates.contains(ticketState) -> {
                if (isPlanned) value + 2 else value + 1
            }

            // Example: a suspended state whose value is n targets the state with value n - 1.
            TicketStates.suspendedStates.contains(ticketState) -> {
                value -= 1
                value
            }

            ticketState == TicketState.OnHold -> TicketState.DEPARTURE.state

            else -> {
                value + 1
            }
        }
        // A value with no matching state makes fromState throw, and the input state is returned
        // unchanged. canChangeState then rejects it as a same-state change, so changeTicketState
        // returns false.
        return try {
            TicketState.fromState(value)
        } catch (ex: Exception) {
            ticketState
        }
    }

    /**
     * A request for the current state is always refused, even though the table lists each state as
     * its own target. A current state with no key in the table, such as NoPermission, allows
     * nothing. Otherwise the target must be listed and must also pass isTransitionAllowed.
     */
    private fun canChangeState(ticket: TicketAssignment, newState: TicketState): Boolean {
        if (ticket.status2 == newState) {
            return false
        }

        val allowedTransitions = getTransitionMap()[ticket.status2]
        return allowedTransitions != null && allowedTransitions.contains(newState) && isTransitionAllowed(
            ticket,
            newState
        )
    }

    /**
     * Being listed in the transition table is not enough. The move must go forward by TicketState
     * comparison, or go from a suspended state to the state exactly one value below it, or go from
     * OnHold to DEPARTURE.
     */
    private fun isTransitionAllowed(
        ticket: TicketAssignment,
        newStatus: TicketState
    ): Boolean {
        return newStatus > ticket.status2 ||
                (TicketStates.suspendedStates.contains(ticket.status2) && ticket.status2.state - newStatus.state == 1) ||
                ticket.status2 == TicketState.OnHold && newStatus == TicketState.DEPARTURE
    }

    /**
     * Steps run in a fixed order: validate, log, persist, send the sync log, then record events.
     * currentState is read before the write so that the sync log and the end events refer to the
     * state being left. Example: DEPARTURE to ONSITE records DrivingEnd and then WorkingStart.
     * ONSITE to OnSiteSuspended records nothing. OnSiteSuspended to ONSITE records only
     * WorkingStart.
     */
    private suspend fun tryToChangeState(
        ticket: TicketAssignment,
        newState: TicketState
    ): Boolean {
        val currentState = ticket.status2

        if (!canChangeState(ticket, newState)) {
            return false
        }

        logService.writeLog(
            LogLevel.Info,
            LogGroup.Domain,
            TAG,
            "Ticket ${ticket.ticketId}: Changed state to ${newState.name}."
        )

        ticketRepository.updateTicketState(ticket.ticketId, newState)

        // Ids come from the first intervention and its first appointment, with 0 when absent.
        val intId = ticket.rawTicket?.interventions?.firstOrNull()?.id ?: 0
        val appointmentId = ticket.rawTicket?.interventions?.firstOrNull()?.appointments?.firstOrNull()?.id ?: 0

        sendStateLog(ticket.ticketId, intId, appointmentId, newState, currentState)

        if (currentState == TicketState.DEPARTURE) {
            eventLogService.addEventLog(ticket.ticketId, Calendar.getInstance(), DrivingEvent.DrivingEnd, null)
        } else if (currentState == TicketState.ONSITE && newState != TicketState.OnSiteSuspended) {
            eventLogService.addEventLog(ticket.ticketId, Calendar.getInstance(), DrivingEvent.WorkingEnd, null)
        }
        when (newState) {
            TicketState.DEPARTURE -> {
                eventLogService.addEventLog(ticket.ticketId, Calendar.getInstance(), DrivingEvent.DrivingStart, null)
            }

            TicketState.ONSITE -> {
                eventLogService.addEventLog(ticket.ticketId, Calendar.getInstance(), DrivingEvent.WorkingStart, null)
            }

            else -> {
                // no others
            }
        }

        return true
    }

    /**
     * Refuses any state other than DEPARTURE before attempting the move to OnHold.
     */
    suspend fun suspendDeparture(ticket: TicketAssignment): Boolean {
        if (ticket.status2 != TicketState.DEPARTURE) {
            return false
        }

        return tryToChangeState(ticket, TicketState.OnHold)
    }

    suspend fun updateTicketAppointment(ticketId: Long, appointmentId: Long?) {
        ticketRepository.setDepartureTime(ticketId, appointmentId)
    }

    suspend fun updateTicketRead(ticketId: Long, read: Boolean) {
        ticketRepository.setRead(ticketId, read)
    }

    /**
     * When the ticket has no raw data, the elvis return inside the argument list leaves the method
     * without calling the repository.
     */
    suspend fun saveTicketRawJson(ticket: TicketAssignment) {
        ticketRepository.updateRawJson(
            ticket.ticketId,
            ticket.rawTicket ?: return
        )
    }

    /**
     * Sets Unread directly through the repository, so neither the transition checks nor the sync
     * log are applied. It also resets the carrier from the normalized ticket number and clears the
     * ticket's events.
     */
    suspend fun resetTicketLocally(ticketId: Long) {
        val ticket = ticketRepository.getTicketById(ticketId) ?: return

        ticketRepository.updateTicketState(ticket.ticketId, TicketState.Unread)
        ticketRepository.setCarrier(ticketId, normalizeVersion(ticket.ticketNr))
        eventLogService.clearEvents(ticket.ticketId)
    }

    suspend fun updateTicketValues(ticketId: Long, values: Map<String, Any>) {
        ticketRepository.updateValues(ticketId, values)
    }

    /**
     * A sync request is sent only when the new state is an open state and the previous state is
     * not a blocked one. Its timestamp comes from the device calendar, formatted with seconds and
     * zone.
     */
    private suspend fun sendStateLog(
        ticketId: Long,
        intId: Int,
        appointmentId: Long,
        newState: TicketState,
        currentState: TicketState
    ) {
        if (TicketStates.openStates.contains(newState) && !TicketStates.blockedStates.contains(currentState)) {
            eventLogService.sendSyncRequest(
                EventLog(
                    newState.name,
                    formatCalendar(systemInfoService.calendar, getSecondsZoneFormat()),
                    null
                ),
                ticketId,
                intId,
                appointmentId,
            )
        }
    }

    /**
     * Looks at the day's local tickets and skips those at or past Transmitting (OnHold excepted)
     * as well as closed ones. The rest that are missing from the incoming list are marked through
     * setSynced(true) and returned.
     */
    internal suspend fun disableRemovedTickets(tickets: List<TicketAssignment>, date: Calendar): List<TicketAssignment> {
        val outboundList = ticketRepository.getTicketsForDay(date).sortedTickets
        val disableList: MutableList<TicketAssignment> = ArrayList()
        for (outbound in outboundList) {
            // don't disable done tickets
            if (outbound.status2 >= TicketState.Transmitting && outbound.status2 != TicketState.OnHold) {
                continue
            }
            if (outbound.isClosed()) {
                continue
            }
            if (tickets.none { it.ticketId == outbound.ticketId }) {
                disableList.add(outbound)
            }
        }
        logService.writeLog(
            LogLevel.Trace, LogGroup.Trace, TAG, "Local assignments to disable  " +
                    disableList.size, logDestination = LogTarget.ALL
        )
        for (toDisable in disableList) {
            ticketRepository.setSynced(toDisable.ticketId, true)
            logService.writeLog(
                LogLevel.Trace, LogGroup.Trace, TAG, "Local assignment " + toDisable.ticketId + " " +
                        "disabled", logDestination = LogTarget.ALL
            )
        }
        return disableList
    }

    /**
     * Disabled tickets for the day that appear again in the incoming list are passed to
     * deleteTicket.
     */
    internal suspend fun deletePreviouslyDisabledTicketsForReloading(tickets: List<TicketAssignment>, date: Calendar) {
        val outboundList = ticketRepository.getTicketsForDay(date).sortedTickets
        val deleteList: MutableList<TicketAssignment> = ArrayList()
        for (outbound in outboundList) {
            // Only closed tickets are considered. Each one whose id reappears in the incoming list
            // is deleted from the repository, and an empty match list returns without logging.
            if (!outbound.isClosed()) {
                continue
            }
            val matchingTicket = tickets.any { it.ticketId == outbound.ticketId }
            if (matchingTicket) {
                deleteList.add(outbound)
            }
        }
        if (deleteList.isEmpty()) {
            return
        }
        for (ticket in deleteList) {
            logService.writeLog(
                LogLevel.Debug,
                LogGroup.Data,
                TAG,
                "Removing disabled assignment ${ticket.ticketId}",
                logDestination = LogTarget.ALL
            )

            ticketRepository.deleteTicket(ticket)
        }
    }

    /**
     * Loads tickets in visible states for the given days and keeps those modified before the last
     * calendar in the list, so the caller's ordering decides the cutoff. An empty list makes
     * last() throw once any ticket is returned.
     */
    suspend fun findNotDeliveredTicketsFromPast(days: List<Calendar>): List<TicketAssignment> {
        val twoWeeksList = days

        val twoWeeksTickets = ticketRepository.getTicketsByStates(
            TicketStates.visibleStates,
            twoWeeksList
        )

        val previousTickets: MutableList<TicketAssignment> = ArrayList()
        for (ticket in twoWeeksTickets) {
            val match = ticket.modifiedAt.before(twoWeeksList.last())

            if (!match) {
                continue
            }
            previousTickets.add(ticket)
        }

        return previousTickets
    }

    /**
     * Fetches each ticket on its own. Null results are dropped, and a failure is logged without
     * stopping the loop, so the result can be shorter than the input.
     */
    private suspend fun getTicketsData(loadedAssignments: List<TicketAssignment>): List<TicketAssignment> {
        val result: MutableList<TicketAssignment> = mutableListOf()

        for (ticket in loadedAssignments) {
            try {
                val data = ticketClient.saveEntry(ticket)
                if (data != null) {
                    result.add(data)
                }
            } catch (ex: Exception) {
                logService.logException(
                    LogGroup.Health,
                    TAG,
                    ex,
                    "Failed to get information about ticket ${ticket.ticketId}"
                )
            }
        }

        return result
    }

    // Allowed target states for each current state
    private fun getTransitionMap(): Map<TicketState, List<TicketState>> {
        // The map is rebuilt on every call. DONE and TransmittedViaEmail list only themselves,
        // which canChangeState refuses, so no change out of them is accepted.
        return mapOf(
            TicketState.Preview to listOf(TicketState.Preview, TicketState.Unread),
            TicketState.Unread to listOf(TicketState.Unread, TicketState.Read),
            TicketState.Read to listOf(TicketState.Read, TicketState.DEPARTURE, TicketState.Unread),
            TicketState.DEPARTURE to listOf(TicketState.DEPARTURE, TicketState.ONSITE, TicketState.DepartureSuspended, TicketState.OnHold),
            TicketState.DepartureSuspended to listOf(TicketState.DepartureSuspended, TicketState.DEPARTURE),
            TicketState.OnHold to listOf(TicketState.OnHold, TicketState.DEPARTURE),
            TicketState.ONSITE to listOf(TicketState.ONSITE, TicketState.REPORT, TicketState.OnSiteSuspended),
            TicketState.OnSiteSuspended to listOf(TicketState.OnSiteSuspended, TicketState.ONSITE),
            TicketState.REPORT to listOf(TicketState.REPORT, TicketState.Transmitting, TicketState.ReportSuspended),
            TicketState.ReportSuspended to listOf(TicketState.ReportSuspended, TicketState.REPORT),
            TicketState.Transmitting to listOf(TicketState.DONE, TicketState.Transmitting, TicketState.TransmittedViaEmail, TicketState.NoPermission),
            TicketState.DONE to listOf(TicketState.DONE),
            TicketState.TransmittedViaEmail to listOf(TicketState.TransmittedViaEmail)
        )
    }
}
