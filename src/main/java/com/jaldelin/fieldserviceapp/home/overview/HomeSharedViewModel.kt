/*
 * Builds the home screen's per-day ticket groups (DayAssignmentSummary) from the ticket service's
 * live ticket list, filtered by a persisted hide flag and given per-date selection state.
 * setSelectedDate runs initTicketContainersData, which nests three keyed sources on a
 * KeyedMediatorLiveData so a change to dateStates, hideTicketsState or the ticket list recomputes
 * the groups on coroutineScope and posts them to containersLiveData. Each pass also writes the
 * summed workflowStep of all tickets into the Info TitleItem created through getOrCreateSection.
 * clearInfoNotifications reads the last posted groups and asks the ticket service to reset counts.
 */
package com.jaldelin.fieldserviceapp.home.overview

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.core.util.KeyedMediatorLiveData
import app.core.util.Stage
import app.core.util.DateUtilsKt.isSameDay
import app.core.util.dispatch.DispatcherProvider
import app.ticket.TicketAssignment
import com.jaldelin.applicationservice.database.repository.ticket.assignment.TicketStates
import com.jaldelin.applicationservice.sync.LogApplicationService
import com.jaldelin.applicationservice.sync.TicketApplicationService
import com.jaldelin.fieldserviceapp.base.tabs.TitleItem
import com.jaldelin.fieldserviceapp.home.tickets.DayAssignmentSummary
import app.core.data.prefs.SharedPreferencesStore
import java.util.Calendar
import java.util.HashMap
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus

class HomeSharedViewModel @Inject constructor(
    private val ticketService: TicketApplicationService,
    private val prefsService: SharedPreferencesStore,
    private val contextProvider: DispatcherProvider,
    private val logService: LogApplicationService
) {
    private val sections: MutableMap<HomeTab, TitleItem> = mutableMapOf()

    /**
     * Built once on first use; work launched here reports failures to the log service's exception
     * handler.
     */
    val coroutineScope            by lazy {
        contextProvider.scope + logService.exceptionHandler
    }

    private var selectedDate: Calendar? = null

    /**
     * Persisted as a string: a missing key or any text other than "true" (case-insensitive) reads
     * as false.
     */
    private val hideTicketsState: MutableLiveData<Boolean> = MutableLiveData<Boolean>().apply {
        value = prefsService.getString(HIDE_TICKETS_KEY)?.toBoolean() ?: false
    }

    val isTicketsHidden: Boolean
        get() = hideTicketsState.value ?: false

    fun setHideTickets(hide: Boolean) {
        prefsService.putString(HIDE_TICKETS_KEY, hide.toString())
        // postValue lets this run off the main thread, but isTicketsHidden may return the old
        // value until the post is delivered.
        hideTicketsState.postValue(hide)
    }

    fun setSelectedDate(date: Calendar?) {
        selectedDate = date
        // Containers are produced only after this has run, since nothing else in this class calls
        // initTicketContainersData.
        initTicketContainersData()
    }

    private val dateStates: MutableLiveData<HashMap<Calendar, Boolean?>> =
        MutableLiveData<HashMap<Calendar, Boolean?>>().apply {
            value = hashMapOf()
        }

    fun setDateState(date: Calendar, state: Boolean) {
        // The same map is mutated and reassigned so observers fire; keys are Calendar instances,
        // and Calendar equality needs the exact same time and settings, so a lookup matches only
        // an identical instant.
        dateStates.value = (dateStates.value ?: hashMapOf()).apply {
            put(date, state)
        }
    }

    fun clearInfoNotifications() {
        // Does nothing before the first container list is posted. Only tickets with a positive
        // infoCount have it reset.
        val containers = containersLiveData.value ?: return
        val ticketIds = arrayListOf<Long>()
        containers.forEach { container ->
            val ids = container.dataList
                .filter {
                    it.workflowStep > 0
                }.map { ticketAssignment ->
                    ticketAssignment.ticketId
                }
            ticketIds.addAll(ids)
        }

        // The reset runs asynchronously; an empty array is still sent when no ticket qualifies.
        coroutineScope.launch {
            ticketService.resetUnseenInfoCounts(ticketIds.toLongArray())
        }
    }


    //Don't access it from your code FOR GODS SAKE,
    //it is used only internally to refill
    private val mutableContainers: KeyedMediatorLiveData<List<DayAssignmentSummary>> =
        KeyedMediatorLiveData()

    val containersLiveData: LiveData<List<DayAssignmentSummary>> by lazy {
        mutableContainers
    }

    fun getOrCreateSection(homeType: HomeTab, title: String): TitleItem {
        // The first title stored for a HomeTab wins; later titles are ignored.
        return sections[homeType] ?: run {
            val section = TitleItem(title)
            sections[homeType] = section
            section
        }
    }

    /**
     * Inner sources are added from the outer callbacks, so the ticket list is observed only after
     * dateStates and hideTicketsState have emitted, and each computation uses the latest outer
     * values captured by those callbacks.
     */
    private fun initTicketContainersData() {
        mutableContainers.addSourceWithKey(
            Stage.First,
            dateStates
        ) { dateStates ->
            mutableContainers.addSourceWithKey(
                Stage.Second,
                hideTicketsState
            ) { hideTickets ->
                mutableContainers.addSourceWithKey(
                    Stage.Third,
                    ticketService.allTicketsLiveData
                ) { ticketAssignments ->
                    coroutineScope.launch {
                        // A null ticket list ends up as an empty posted list.
                        val newContainers = ticketAssignments?.let {
                            // The info count is taken over all tickets, before the hide filter.
                            updateInfoCount(it)
                            // Tickets are grouped by equal modifiedAt, each group is sorted by
                            // appointment start, and the groups are then sorted by date.
                            it.filter { ticketAssignment ->
                                shouldShowTicket(hideTickets, ticketAssignment)
                            }
                                .groupBy { listAssignmentItem ->
                                    listAssignmentItem.modifiedAt
                                }.map { (date, tickets) ->
                                    DayAssignmentSummary(
                                        date,
                                        tickets.sortedWith(TicketCalendarComparator())
                                    ).also { container ->
                                        applyDateStateToContainer(
                                            container,
                                            dateStates ?: hashMapOf()
                                        )
                                        // A group is marked when at least one ticket is not closed
                                        // and its status2 is in activeStates.
                                        val hasActiveTickets = container.dataList.any { ticketAssignment ->
                                                !ticketAssignment.isClosed()
                                                        && TicketStates.activeStates.contains(
                                                    ticketAssignment.status2
                                                )
                                            }
                                        container.isMarked = hasActiveTickets

                                    }
                                }.sortedWith(ContainerDateComparator())
                        }
                        // postValue because the coroutine's dispatcher is not known to be the main
                        // thread.
                        mutableContainers.postValue(newContainers ?: listOf())
                    }
                }
            }
        }
    }

    private fun applyDateStateToContainer(
        container: DayAssignmentSummary,
        dateStates: HashMap<Calendar, Boolean?>
    ) {
        // A stored state wins; a missing or null entry falls back to the date rule.
        val dateState = dateStates[container.date]
        container.isSelected = dateState ?: calendarIsInFuture(container.date)
    }

    /**
     * With a selected date, returns true only for a date on that same day. Without one, it returns
     * true for any date before the start of tomorrow, so today's and past groups are selected by
     * default.
     */
    private fun calendarIsInFuture(date: Calendar): Boolean {
        selectedDate?.let {
            return isSameDay(it, date)
        } ?: run {
            val tomorrowAtStart = Calendar.getInstance().apply {
                add(Calendar.DAY_OF_YEAR, 1)
                set(Calendar.HOUR_OF_DAY, 0)
                set(Calendar.MINUTE, 0)
                set(Calendar.SECOND, 0)
                set(Calendar.MILLISECOND, 0)
            }
            // For example, a date today at 15:00 is before tomorrow at 00:00:00.000, giving true;
            // exactly tomorrow at midnight gives false.
            return tomorrowAtStart.after(date)
        }
    }

    /**
     * A null hide flag counts as not hiding, so finished tickets with an appointment are still
     * shown.
     */
    private fun shouldShowTicket(
        hideFinishedTickets: Boolean?,
        ticketAssignment: TicketAssignment
    ): Boolean {
        //the ticket has an appointment
        return (ticketAssignment.appointment != null &&
                //and finished tickets are not hidden
                (hideFinishedTickets != true
                        //or the ticket is not finished
                        || !TicketStates.finishedStates.contains(
                    ticketAssignment.status2
                ))
                )
    }

    /**
     * Sums workflowStep over every ticket, so steps 0, 2 and 1 give 3. Nothing is written until an
     * Info section exists, and the value is set only when it changes.
     */
    private fun updateInfoCount(assignments: List<TicketAssignment>) {
        val messagesCount = assignments.sumOf {
            it.workflowStep
        }
        val section = sections[HomeTab.Info] ?: return
        if (section.selectedIndex != messagesCount) {
            section.selectedIndex = messagesCount
        }
    }

    companion object {
        private const val HIDE_TICKETS_KEY = "hide_tickets_key"
    }
}
