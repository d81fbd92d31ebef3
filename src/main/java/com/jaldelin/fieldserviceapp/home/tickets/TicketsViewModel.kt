/*
 * Builds the tickets screen's state from the shared home view model: a list of day summaries whose
 * tickets carry group colors, and a flag for completed project tickets. Container updates pass
 * through a distinct filter whose comparison also queues VIP and escalation notices. Once a
 * distinct container list and the stored group colors are both present, a coroutine groups the
 * tickets by address key, colors each group, saves any new colors and then emits the summaries.
 * Color picks share the usedColorValues list across calls, so colors rotate before any repeats.
 */
package com.jaldelin.fieldserviceapp.home.tickets

import android.app.Application
import androidx.core.content.ContextCompat
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.LiveData
import app.ticket.ProjectTicket
import app.ticket.TicketAssignment
import app.ticket.TicketGroupColor
import app.core.util.KeyedMediatorLiveData
import app.core.util.Stage
import app.core.util.LiveDataUtilsKt.distinctListUntilChangedBy
import app.core.util.LiveDataUtilsKt.listsDiffer
import com.jaldelin.applicationservice.sync.AssignmentFormService
import com.jaldelin.applicationservice.sync.TicketGroupColorsService
import com.jaldelin.fieldserviceapp.R
import com.jaldelin.fieldserviceapp.home.overview.HomeSharedViewModel
import com.jaldelin.fieldserviceapp.injection2.BaseCoroutineViewModel
import com.jaldelin.fieldserviceapp.util.isAfterTwelveHoursFromNow
import com.jaldelin.fieldserviceapp.util.notifications.NotificationMessage
import com.jaldelin.fieldserviceapp.util.notifications.NotificationQueue
import com.jaldelin.fieldserviceapp.util.notifications.NotificationType
import com.jaldelin.fieldserviceapp.util.randomElement
import java.util.Calendar
import java.util.Random
import javax.inject.Inject
import kotlinx.coroutines.launch

class TicketsViewModel @Inject constructor(
    private val sharedViewModel: HomeSharedViewModel,
    private val appContext: Application,
    private val ticketGroupColorsService: TicketGroupColorsService,
    private val assignmentFormService: AssignmentFormService
) : BaseCoroutineViewModel() {

    /**
     * Resolved once, on first use, into color ints through the application context; the order of
     * ids has no effect because picks are random.
     */
    private val groupColorsLazy = lazy {
        listOf(
            R.color.ticket_group_wine,
            R.color.ticket_group_solid_pink,
            R.color.ticket_group_mint,
            R.color.ticket_group_lemon,
            R.color.ticket_group_jade,
            R.color.ticket_group_grey,
            R.color.ticket_group_amaranth,
            R.color.ticket_group_cyan
        ).map { ContextCompat.getColor(appContext, it) }
    }

    private val random = Random()

    /**
     * Colors already given out by createGroupColor; it is cleared once its size reaches the
     * palette size.
     */
    private val usedColorValues = mutableListOf<Int>()

    val hideTicketsState = ObservableBoolean()

    /**
     * The comparator returns true when any element differs in project or completed status, so
     * other form changes do not recompute the flag.
     */
    private val hasCompletedProjectsLazy = lazy {
        //Comparator to find discrepancies between two lists of GroupItems based on project and project completed status.
        val ticketForms = distinctListUntilChangedBy(assignmentFormService.ticketForms)
            { aGroupItem: ProjectTicket?, anotherGroupItem: ProjectTicket? ->
                aGroupItem?.project != anotherGroupItem?.project ||
                        aGroupItem?.completed != anotherGroupItem?.completed
            }
        KeyedMediatorLiveData<Boolean>().apply {
            // Starts false so observers get a value before any forms arrive.
            value = false
            // True when at least one form is completed; a null or empty list gives false.
            addSourceWithKey(Stage.First, ticketForms) { projectTickets ->
                value = !projectTickets?.filter { ticket -> ticket.completed }.isNullOrEmpty()
            }
        }
    }

    /**
     * The colors source is added inside the containers callback, so each container emission adds
     * it again under Stage.Second, with that emission's data captured in the closure.
     */
    private val sortedTicketListDataLazy = lazy {
        KeyedMediatorLiveData<List<DayAssignmentSummary>>().also { mediator ->
            mediator.addSourceWithKey(
                Stage.First,
                distinctContainersLiveData()
            ) { ticketListData ->
                mediator.addSourceWithKey(
                    Stage.Second,
                    ticketGroupColorsService.getColors()
                ) { groupColors ->
                    launch {
                        // This filter only limits which tickets get colored: a ticket whose
                        // appointment end falls more than twelve hours from now is skipped, but it
                        // stays in the emitted summaries.
                        val ticketListItems = ticketListData.map { it.dataList }.flatten()
                            .filter { ticket ->
                                !ticket.appointment?.effectiveEndOrNow
                                    .isAfterTwelveHoursFromNow()
                            }
                        // Colors are written onto the ticket objects in place, so the value has to
                        // be set after this call for the summaries to carry them.
                        assignGroupColors(
                            ticketListItems,
                            groupColors ?: listOf()
                        )
                        mediator.value = ticketListData
                    }
                }
            }
        }
    }

    fun hasCompletedProjects(): LiveData<Boolean> = hasCompletedProjectsLazy.value

    /**
     * The day summaries, emitted once group colors have been assigned to their tickets.
     */
    fun sortedTicketListData(): LiveData<List<DayAssignmentSummary>> = sortedTicketListDataLazy.value

    /**
     * The comparator reports a change in date, selection, mark or ticket fields, and each time it
     * runs it also checks for new VIP or escalated tickets between the two lists.
     */
    private fun distinctContainersLiveData() =
        distinctListUntilChangedBy(sharedViewModel.containersLiveData) { prev, next ->
            notifyVip(prev?.dataList, next?.dataList)
            notifyEscalation(prev?.dataList, next?.dataList)
            ticketRowChanged(prev, next)
        }

    /**
     * Lists differ when any paired ticket differs in id, change state, status, VIP, escalation,
     * reason, count or used items.
     */
    private fun List<TicketAssignment>?.differUniquely(that: List<TicketAssignment>?) =
        listsDiffer(this, that) { aTicket: TicketAssignment?, anotherTicket: TicketAssignment? ->
            aTicket?.ticketId != anotherTicket?.ticketId ||
                    aTicket?.isChanged() != anotherTicket?.isChanged() ||
                    aTicket?.status2 != anotherTicket?.status2 ||
                    aTicket?.isVip != anotherTicket?.isVip ||
                    aTicket?.hasEscalation() != anotherTicket?.hasEscalation() ||
                    aTicket?.escalationReason != anotherTicket?.escalationReason ||
                    aTicket?.totalCount != anotherTicket?.totalCount ||
                    aTicket?.usedItems != anotherTicket?.usedItems
        }

    /**
     * Old lines are removed from the new ones, so only new escalations are announced. Example:
     * prev holds "- A: X", next holds "- A: X" and "- B: Y", giving "- B: Y". A changed reason for
     * A ("- A: Z") is also new. A null next sends nothing.
     */
    private fun notifyEscalation(prev: List<TicketAssignment>?, next: List<TicketAssignment>?) {
        next?.filter(TicketAssignment::hasEscalation)
            ?.map { "- ${it.cni}: ${it.escalationReason}" }
            ?.toMutableList()
            ?.also { newVipTicketsCniMessages ->
                val oldEscalatedTicketsCniMessages = prev?.filter(TicketAssignment::hasEscalation)
                    ?.map { "- ${it.cni}: ${it.escalationReason}" }.orEmpty()
                newVipTicketsCniMessages.removeAll(oldEscalatedTicketsCniMessages)

                if (newVipTicketsCniMessages.isNotEmpty())
                    NotificationMessage(
                        R.string.tickets_marked_with_escalation_message,
                        NotificationType.INFO,
                        listOf(newVipTicketsCniMessages.joinToString(",\n"))
                    ).also(NotificationQueue.INSTANCE::enqueue)
            }
    }

    /**
     * Same scheme as notifyEscalation, keyed by cni only, so a ticket that stays VIP is not
     * announced again.
     */
    private fun notifyVip(prev: List<TicketAssignment>?, next: List<TicketAssignment>?) {
        next?.filter(TicketAssignment::isVip)
            ?.map { "- ${it.cni}" }
            ?.toMutableList()
            ?.also { newVipTicketsCniMessages ->
                val oldVipTicketsCniMessages = prev?.filter(TicketAssignment::isVip)
                    ?.map { "- ${it.cni}" }.orEmpty()

                newVipTicketsCniMessages.removeAll(oldVipTicketsCniMessages)

                if (newVipTicketsCniMessages.isNotEmpty())
                    NotificationMessage(
                        R.string.tickets_marked_with_vip_message,
                        NotificationType.INFO,
                        listOf(newVipTicketsCniMessages.joinToString(",\n"))
                    ).also(NotificationQueue.INSTANCE::enqueue)
            }
    }

    private fun ticketRowChanged(
        prev: DayAssignmentSummary?,
        next: DayAssignmentSummary?
    ) = prev?.date != next?.date ||
            prev?.isSelected != next?.isSelected ||
            prev?.isMarked != next?.isMarked ||
            prev?.dataList.differUniquely(next?.dataList)

    // Tickets sharing an address key get one group color; groups without a stored color get a new one, which is saved.
    private suspend fun assignGroupColors(
        tickets: List<TicketAssignment>,
        groupColors: List<TicketGroupColor>
    ) {
        val newGroupColors = mutableListOf<TicketGroupColor>()
        val ticketGroups =
            mutableMapOf<String?, MutableList<TicketAssignment>>()

        // Tickets with a null address key are grouped together under null.
        tickets.forEach { ticket ->
            ticketGroups.getOrPut(ticket.normalizedAddressKey) { mutableListOf() }
                .add(ticket)
        }

        // Only groups of two or more tickets are colored. A group whose key is null can match only
        // a stored color with no group name, and it never creates a new color.
        ticketGroups
            .filter { it.value.size > 1 }
            .forEach { (label, ticketList) ->
                val ticketGroupColor =
                    groupColors.firstOrNull { it.group.equals(label, ignoreCase = true) }
                        ?: label?.let { groupLabel ->
                            this@TicketsViewModel.createGroupColor(
                                groupLabel
                            ).also { newGroupColors.add(it) }
                        }

                if (ticketGroupColor != null)
                    ticketList.forEach { ticket ->
                        ticket.colorValue = ticketGroupColor.color
                    }
            }

        // New colors are saved in a single call, after every group has been handled.
        if (newGroupColors.isNotEmpty())
            ticketGroupColorsService.updateColors(newGroupColors)
    }

    private fun groupColorList(): List<Int> = groupColorsLazy.value

    // Picks a random color not used yet; once all are used, starts over with the full list.
    private fun createGroupColor(label: String): TicketGroupColor {
        // Example: with a palette of 8 and 3 used, the pick is from the 5 left; with 8 used, the
        // list is cleared and the pick is from all 8. If randomElement yields null, light grey is
        // used.
        val nextColor = (groupColorList().let { colorList ->
            if (colorList.size <= usedColorValues.size) {
                usedColorValues.clear()
                colorList
            } else colorList.minus(usedColorValues)
        }.randomElement(
            random
        )) ?: ContextCompat.getColor(
            appContext,
            R.color.lightGrey
        )

        // The color is recorded even when it is the light grey fallback.
        usedColorValues.add(nextColor)
        return TicketGroupColor(label, nextColor)
    }


    /**
     * Hidden state lives in the shared view model, not in hideTicketsState.
     */
    fun setTicketsHidden(value: Boolean) = sharedViewModel.setHideTickets(value)

    fun updateDateState(date: Calendar, forward: Boolean) =
        sharedViewModel.setDateState(date, forward)

    fun isTicketsHidden() = sharedViewModel.isTicketsHidden
}
