/*
 * Holds the state of the ticket details screen on top of the shared view model's current ticket.
 * initialize selects the ticket. assignmentState maps each loaded ticket to a state and caches it
 * in the state field, which the publish helpers read. Two mediators combine sources:
 * courtesyCallData joins the ticket's visit outcome with the state to label the action button, and
 * timerData joins the event-log periods with the state to show elapsed time. The state-changing
 * actions run on scope and call the ticket service, then reselect the ticket on the main
 * dispatcher so the shared data is read again. release detaches every mediator source, and
 * initialize calls it before attaching new ones.
 */
package com.jaldelin.fieldserviceapp.home.ticketdetails

import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableLong
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import app.auth.SessionManager
import app.calendar.FileStorage
import app.mail.LogMailService
import app.ticket.TicketAssignment
import com.jaldelin.applicationservice.database.logmapping.LogEntryType.LogLevel
import com.jaldelin.applicationservice.database.repository.events.state.FullDurationData
import com.jaldelin.applicationservice.database.repository.events.state.VisitOutcome
import com.jaldelin.applicationservice.database.repository.ticket.assignment.TicketState
import com.jaldelin.applicationservice.sync.DevService
import com.jaldelin.applicationservice.sync.LogGroup
import com.jaldelin.applicationservice.sync.TicketApplicationService
import com.jaldelin.applicationservice.sync.VanStockService
import com.jaldelin.fieldserviceapp.R
import com.jaldelin.fieldserviceapp.base.tabs.TitleItem
import com.jaldelin.fieldserviceapp.custom.menu.SelectableMenuItem
import com.jaldelin.fieldserviceapp.injection2.BaseCoroutineViewModel
import com.jaldelin.fieldserviceapp.util.SingleLiveEvent
import com.jaldelin.fieldserviceapp.util.assignmentStateTextRes
import java.util.Calendar
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * View model of the ticket details screen: the ticket chosen through the "TicketId" argument, its
 * assignment state and the actions that move it on (start driving, arrive, report, pause).
 */
class TicketDetailsViewModel @Inject constructor(
    private val sharedViewModel: TicketDetailsSharedViewModel,
    private val ticketService: TicketApplicationService,
    private val vanStockService: VanStockService,
    private val sessionManager: SessionManager,
    private val fileStorage: FileStorage,
    private val logMailService: LogMailService,
    private val devService: DevService,
    private val appContext: Application
) : BaseCoroutineViewModel() {

    /**
     * Why a state change was held back; the screen asks the user and calls changeAssignmentState
     * again with the matching flag set.
     */
    enum class TicketCondition {
        /**
         * Another ticket than this one is the active ticket. No flag skips this check.
         */
        ActiveTicketCondition,
        /**
         * The appointment start does not fall on today's date. No flag skips this check either.
         */
        CurrentDateCondition,
        /**
         * The ticket is overdue and dummyConfirmed was false.
         */
        DummyAppointmentCondition,
        /**
         * At least one used item has no received state and partsConfirmed was false.
         */
        AllPartsConfirmedCondition
    }

    /**
     * stringIdPrefix is a string resource id chosen by timerPrefix. timeText is an hours:minutes
     * text from elapsedText, or empty when the period never started.
     */
    class TimerInfo(val stringIdPrefix: Int, val timeText: String)

    class CourtesyCallInfo(val ticketState: TicketState, val visitOutcome: VisitOutcome)

    /**
     * Stays 0 until initialize, and a missing TicketId argument also leaves it 0. onCalendarResult
     * reselects the ticket by this value.
     */
    val ticketId = ObservableLong(0)
    val dataLoaded = ObservableBoolean(false)

    /**
     * True while the van stock is available; on site the action button then searches the van
     * stock for parts.
     */
    val unconfirmedParts = ObservableBoolean(false)
    val enabled = ObservableBoolean(true)
    val state = ObservableField<TicketState>()
    val flag: ObservableBoolean get() = unconfirmedParts

    /**
     * Start of the ticket's driving or working period while driving or on site, 0 otherwise.
     */
    val time = ObservableLong(0)

    /**
     * Null until the shared view model has loaded a ticket. Every action below returns at once
     * while it is null.
     */
    val assignment: LiveData<TicketAssignment?> get() = sharedViewModel.currentTicket
    val ticket: LiveData<TicketAssignment?> get() = assignment

    /**
     * A null ticket maps to Preview. Setting state here matters: publishTimer and
     * publishCourtesyCall read state, not this LiveData's value. The lambda runs before the
     * mediators receive the new value, so they see the fresh state. It only runs while something
     * observes assignmentState, which the two mediators do while they are active.
     */
    val assignmentState: LiveData<TicketState> = sharedViewModel.currentTicket.map { ticket ->
        val newState = ticket?.status2 ?: TicketState.Preview
        state.set(newState)
        newState
    }

    /**
     * Whether the van stock is synchronized and can be searched.
     */
    val unconfirmedPartsLiveData: LiveData<Boolean> = vanStockService.getVanStockStatus()

    /**
     * The action button is enabled while the ticket lies at the active ticket's place.
     */
    val actionEnabled: LiveData<Boolean> =
        sharedViewModel.currentTicket.map { sharedViewModel.ticketFitsCriteria }

    private val ticketConditionEvent = SingleLiveEvent<TicketCondition>()
    val ticketCondition: LiveData<TicketCondition> get() = ticketConditionEvent

    private val reportReadyEvent = SingleLiveEvent<Boolean>()
    val reportReady: LiveData<Boolean> get() = reportReadyEvent

    private val selectedTabData = MutableLiveData<Int>()
    val selectedTab: LiveData<Int> get() = selectedTabData

    private val courtesyCallData = MediatorLiveData<CourtesyCallInfo>()
    val courtesyCallInfo: LiveData<CourtesyCallInfo> get() = courtesyCallData
    /**
     * Kept so that release can remove this exact source. observeTicketStatus supplies a new
     * LiveData on every initialize.
     */
    private var courtesyCallOutcome: LiveData<VisitOutcome>? = null

    /**
     * Label of the second action button: the courtesy call's outcome while one is asked for,
     * otherwise the assignment state.
     */
    val title: LiveData<String> = courtesyCallData.map { info -> actionTitle(info) }

    /** The ticket's driving and working periods, driving first, from its events. */
    private var periods: LiveData<List<FullDurationData>>? = null
    /**
     * Emits whenever the periods or the state change. It holds no value until one of them first
     * emits.
     */
    private val timerData = MediatorLiveData<TimerInfo>()
    val timerInfo: LiveData<TimerInfo> get() = timerData

    /**
     * A missing ticket or schedule summary gives an empty text under the same time label.
     */
    val secondaryTimerInfo: LiveData<TimerInfo> = sharedViewModel.currentTicket.map { ticket ->
        TimerInfo(R.string.ticketDetailsOverviewFragment_time, ticket?.getScheduleSummary().orEmpty())
    }

    /**
     * A missing bundle or key gives id 0, which is still passed to selectTicket and to the
     * observers.
     */
    override fun initialize(arguments: Bundle?) {
        val id = arguments?.getLong("TicketId") ?: 0L
        ticketId.set(id)
        sharedViewModel.selectTicket(id)
        observeCourtesyCall(id)
        super.initialize(arguments)
    }

    /**
     * release runs first because MediatorLiveData rejects adding the same source again with a
     * different observer. That would happen for assignmentState on a second initialize, and the
     * old ticket's sources would otherwise keep feeding the mediators.
     */
    private fun observeCourtesyCall(id: Long) {
        release()
        val outcome = ticketService.observeTicketStatus(id)
        courtesyCallOutcome = outcome
        courtesyCallData.addSource(outcome) { publishCourtesyCall() }
        courtesyCallData.addSource(assignmentState) { publishCourtesyCall() }
        periods = ticketService.observeEventLogs(id).also { timerData.addSource(it) { publishTimer() } }
        timerData.addSource(assignmentState) { publishTimer() }
    }

    /**
     * Picks period 0 (driving) in DEPARTURE or DepartureSuspended, otherwise period 1 (working); a
     * shorter list gives null. Example: state ONSITE with periods [driving, working] uses working,
     * so time is that period's firstStarted millis and the label says working. In OnHold, period 1
     * still feeds the text, but time is 0 because OnHold is not a timed state.
     */
    private fun publishTimer() {
        val current = state.get()
        val period = periods?.value?.getOrNull(if (current in DRIVING_STATES) 0 else 1)
        time.set(if (current in TIMED_STATES) period?.firstStarted?.timeInMillis ?: 0L else 0L)
        timerData.value = TimerInfo(timerPrefix(current), elapsedText(period))
    }

    /**
     * A missing state falls back to Preview and a missing outcome to Undefined, so the title can
     * be built before both sources have emitted.
     */
    private fun publishCourtesyCall() {
        courtesyCallData.value = CourtesyCallInfo(
            state.get() ?: TicketState.Preview,
            courtesyCallOutcome?.value ?: VisitOutcome.Undefined
        )
    }

    fun getSubtitle(): String? = sharedViewModel.getCurrentTicketTitle()

    fun getDeviceType(): String? = assignment.value?.deviceType

    fun createTitleItem(type: TicketTab, title: String): TitleItem =
        sharedViewModel.getOrCreateHomeItem(type, title)

    fun onTabSelected(tab: TicketTab) {
        // Opening the Info tab marks its notifications as seen.
        if (tab == TicketTab.Info) {
            sharedViewModel.clearInfoNotifications()
        }
    }

    /**
     * Equal indexes are skipped so observers are not told again about the tab already selected.
     */
    fun selectTab(index: Int) {
        if (selectedTabData.value != index) {
            selectedTabData.value = index
        }
    }

    /**
     * Null and blank phone numbers are dropped. With no ticket the list is empty, so hasPhoneItems
     * is false.
     */
    fun getPhoneItems(): List<SelectableMenuItem> {
        val ticket = assignment.value ?: return emptyList()
        return listOfNotNull(ticket.getPhone1(), ticket.getPhone2())
            .filter { it.isNotBlank() }
            .map { SelectableMenuItem(it, true, false) }
    }

    fun hasPhoneItems(): Boolean = getPhoneItems().isNotEmpty()

    /**
     * With no ticket loaded, or a ticket without used items, the parts count as confirmed.
     */
    fun areAllPartsConfirmed(): Boolean = assignment.value?.let { areAllPartsConfirmed(it) } ?: true

    private fun areAllPartsConfirmed(ticket: TicketAssignment): Boolean =
        ticket.usedItems.all { it.receivedState != null }

    /**
     * Moves the ticket on from its current state. dummyConfirmed skips the dummy appointment
     * question and partsConfirmed the unconfirmed parts question.
     */
    fun changeAssignmentState(dummyConfirmed: Boolean, partsConfirmed: Boolean) {
        val ticket = assignment.value ?: return
        scope.launch {
            val activeTicket = ticketService.loadActiveTicket()
            // Only the first failing condition is posted, and the state is left unchanged. For
            // example, another active ticket together with unconfirmed parts gives
            // ActiveTicketCondition, and setting partsConfirmed cannot get past that check.
            val condition = when {
                activeTicket != null && activeTicket.ticketId != ticket.ticketId -> TicketCondition.ActiveTicketCondition
                !isToday(ticket.appointmentStart) -> TicketCondition.CurrentDateCondition
                !dummyConfirmed && ticket.isOverdue() -> TicketCondition.DummyAppointmentCondition
                !partsConfirmed && !areAllPartsConfirmed(ticket) -> TicketCondition.AllPartsConfirmedCondition
                else -> null
            }
            if (condition != null) {
                // postValue works from whatever thread the coroutine runs on.
                ticketConditionEvent.postValue(condition)
                return@launch
            }
            // The third argument is true only when the ticket is not overdue. proceedFromDeparture
            // and goToReport always pass true.
            ticketService.changeTicketState(ticket, ticket.status2, !ticket.isOverdue())
            // Reselecting on the main dispatcher makes the shared ticket be read again, so the
            // LiveData chain above emits the new state.
            withContext(contextProvider.main) { sharedViewModel.selectTicket(ticket.ticketId) }
        }
    }

    /**
     * A null date counts as today. Year and day of year are compared, each in its own Calendar's
     * time zone. For example, Dec 31 and Jan 1 differ in year, so they are never the same day.
     */
    private fun isToday(calendar: Calendar?): Boolean {
        calendar ?: return true
        val now = Calendar.getInstance()
        return now.get(Calendar.YEAR) == calendar.get(Calendar.YEAR) &&
                now.get(Calendar.DAY_OF_YEAR) == calendar.get(Calendar.DAY_OF_YEAR)
    }

    /**
     * Unlike changeAssignmentState, this checks no condition before changing the state.
     */
    fun proceedFromDeparture() {
        val ticket = assignment.value ?: return
        scope.launch {
            ticketService.changeTicketState(ticket, ticket.status2, true)
            withContext(contextProvider.main) { sharedViewModel.selectTicket(ticket.ticketId) }
        }
    }

    /**
     * A ticket already in REPORT needs no state change. Otherwise the report event fires only when
     * changeTicketState returns true. The ticket is reselected in both cases.
     */
    fun goToReport() {
        val ticket = assignment.value ?: return
        scope.launch {
            if (ticket.status2 == TicketState.REPORT ||
                ticketService.changeTicketState(ticket, ticket.status2, true)
            ) {
                reportReadyEvent.postValue(true)
            }
            withContext(contextProvider.main) { sharedViewModel.selectTicket(ticket.ticketId) }
        }
    }

    /**
     * suspendDeparture is called whatever the current state is, and the ticket is reselected
     * afterwards.
     */
    fun pause() {
        val ticket = assignment.value ?: return
        scope.launch {
            ticketService.suspendDeparture(ticket)
            withContext(contextProvider.main) { sharedViewModel.selectTicket(ticket.ticketId) }
        }
    }

    /**
     * The debug log is written at once on the calling thread, while the event log is sent in the
     * coroutine. The ticket is not reselected here; the title follows the outcome that
     * observeTicketStatus emits.
     */
    fun setCourtesyCallOutcome(outcome: VisitOutcome) {
        val ticket = assignment.value ?: return
        logService.writeLog(
            LogLevel.Debug, LogGroup.Domain, TicketDetailsViewModel::class.java.simpleName,
            "courtesy call of ticket ${ticket.ticketId}: ${outcome.name}"
        )
        scope.launch {
            ticketService.sendCourtesyCallEventLog(ticket, outcome)
        }
    }

    /**
     * The calendar screen may have changed the appointment; the ticket is read again.
     */
    fun onCalendarResult() {
        sharedViewModel.selectTicket(ticketId.get())
    }

    /**
     * With no ticket or no e-mail address nothing happens. FLAG_ACTIVITY_NEW_TASK lets a
     * non-activity context start the activity. The resolveActivity check skips the start when no
     * app handles mailto, which would otherwise throw.
     */
    fun sendEmail(context: Context) {
        val address = assignment.value?.getEmail() ?: return
        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:$address"))
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        if (intent.resolveActivity(context.packageManager) != null) {
            context.startActivity(intent)
        }
    }

    /**
     * Removing a source that was never added does nothing, so this works before any initialize.
     * The mediators keep their last values but receive no further updates.
     */
    fun release() {
        courtesyCallOutcome?.let { courtesyCallData.removeSource(it) }
        courtesyCallData.removeSource(assignmentState)
        courtesyCallOutcome = null
        periods?.let { timerData.removeSource(it) }
        timerData.removeSource(assignmentState)
        periods = null
    }

    /**
     * Example: Unread with VisitConfirmed shows the confirmed text. ONSITE with VisitConfirmed
     * ignores the outcome and shows the state text, because ONSITE is not a courtesy call state.
     */
    private fun actionTitle(info: CourtesyCallInfo): String {
        val outcomeRes = when (info.visitOutcome) {
            VisitOutcome.VisitConfirmed -> R.string.courtesy_call_visit_confirmed
            VisitOutcome.VisitRejected -> R.string.courtesy_call_visit_rejected
            VisitOutcome.CustomerNotReached -> R.string.courtesy_call_customer_not_reached
            else -> null
        }
        if (outcomeRes != null && info.ticketState in COURTESY_CALL_STATES) {
            return appContext.getString(outcomeRes)
        }
        // A state without a label (Read) names the courtesy call the button opens.
        val stateRes = assignmentStateTextRes(info.ticketState)
        return appContext.getString(if (stateRes == R.string.empty && info.ticketState in COURTESY_CALL_STATES) R.string.courtesy_call_action else stateRes)
    }

    /**
     * Null and every state not listed, such as Preview or REPORT, use the new-state label.
     */
    private fun timerPrefix(state: TicketState?): Int = when (state) {
        TicketState.DEPARTURE, TicketState.DepartureSuspended -> R.string.ticket_assignment_state_driving
        TicketState.ONSITE, TicketState.OnSiteSuspended -> R.string.ticket_assignment_state_working
        TicketState.OnHold -> R.string.ticket_assignment_state_paused
        else -> R.string.ticket_assignment_state_new
    }

    /** The period's closed parts and its running part up to now. */
    private fun elapsedText(period: FullDurationData?): String {
        // Example: a duration of 5,400,000 ms with no pending start gives 90 minutes, "01:30"; a
        // pending start five minutes ago adds 300,000 ms, giving "01:35". Hours are not capped at
        // 24, so 1,500 minutes gives "25:00". A negative sum is clamped to "00:00".
        period?.firstStarted ?: return ""
        val running = period.pendingFrom?.let { System.currentTimeMillis() - it.timeInMillis } ?: 0L
        val minutes = TimeUnit.MILLISECONDS.toMinutes((period.duration + running).coerceAtLeast(0))
        return String.format("%02d:%02d", minutes / 60, minutes % 60)
    }

    /**
     * DRIVING_STATES chooses the period, TIMED_STATES decides whether time is set, and
     * COURTESY_CALL_STATES decides when the outcome label and the courtesy call label may appear.
     */
    companion object {
        private val DRIVING_STATES = setOf(TicketState.DEPARTURE, TicketState.DepartureSuspended)
        private val TIMED_STATES = setOf(
            TicketState.DEPARTURE, TicketState.DepartureSuspended,
            TicketState.ONSITE, TicketState.OnSiteSuspended
        )
        private val COURTESY_CALL_STATES = setOf(
            TicketState.Unread, TicketState.Read, TicketState.OnHold,
            TicketState.DEPARTURE, TicketState.DepartureSuspended
        )
    }
}
