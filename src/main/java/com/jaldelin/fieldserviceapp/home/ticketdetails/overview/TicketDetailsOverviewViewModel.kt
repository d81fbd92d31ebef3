/*
 * Supplies the ticket overview screen with rows, assignment state and edit flags, reading the
 * current ticket, its id and its title from the shared ticket ViewModel. assignmentState is built
 * lazily: the first read registers the shared currentTicket as a source and maps each ticket to
 * its status2. populateOverview turns a TicketAssignment into a fixed list of 14 TagGroup rows and
 * sets the reschedule flag from the escalation state. updateEditable derives editable and
 * requestInProgress from an assignment state. updateTicketAfterRequestSent handles a sent request
 * on scope.
 */
package com.jaldelin.fieldserviceapp.home.ticketdetails.overview

import android.app.Application
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.LiveData
import app.core.util.KeyedMediatorLiveData
import app.core.util.Stage
import app.core.util.locale.LocaleInfo
import app.ticket.TicketAssignment
import com.jaldelin.applicationservice.database.rawjson.ticket.InfoType
import com.jaldelin.applicationservice.database.repository.ticket.assignment.TicketState
import com.jaldelin.applicationservice.sync.TicketApplicationService
import com.jaldelin.fieldserviceapp.R
import com.jaldelin.fieldserviceapp.home.ticketdetails.SharedTicketNoteViewModel
import com.jaldelin.fieldserviceapp.home.ticketdetails.TicketDetailsSharedViewModel
import com.jaldelin.fieldserviceapp.home.ticketdetails.tagging.TagGroup
import com.jaldelin.fieldserviceapp.injection2.BaseCoroutineViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import javax.inject.Inject

class TicketDetailsOverviewViewModel @Inject constructor(
    private val sharedNoteViewModel: SharedTicketNoteViewModel,
    private val sharedTicketViewModel: TicketDetailsSharedViewModel,
    private val ticketService: TicketApplicationService,
    private val localeService: LocaleInfo,
    private val appContext: Application
) : BaseCoroutineViewModel() {

    /**
     * Passes through the shared note ViewModel's loading value, so this screen and the note flow
     * read the same state.
     */
    val noteSaved get() = sharedNoteViewModel.loading

    private val overviewItemsSource = KeyedMediatorLiveData<List<TagGroup>>()
    val overviewItems: LiveData<List<TagGroup>> get() = overviewItemsSource

    private val assignmentStateSource = KeyedMediatorLiveData<TicketState>()
    /**
     * The lazy delegate makes the source registration in loadAssignmentState run once, on the
     * first read of assignmentState.
     */
    private val assignmentStateLazy by lazy { loadAssignmentState() }

    val editable = ObservableBoolean()

    val rescheduleRequested = ObservableBoolean()
    var requestInProgress: Boolean = false
        private set

    val assignmentState: LiveData<TicketState> get() = assignmentStateLazy

    private fun loadAssignmentState() = assignmentStateSource.apply {
        addSourceWithKey(Stage.First, sharedTicketViewModel.currentTicket) {
            // A null ticket maps to a null state.
            val state = it?.status2
            // The equality check stops an unchanged status from being dispatched to observers
            // again each time the ticket emits.
            if (value != state) {
                value = state
            }
        }
    }

    val ticket get() = sharedTicketViewModel.currentTicket

    val ticketId get() = sharedTicketViewModel.ticketId
    val ticketNumber get() = sharedTicketViewModel.getCurrentTicketTitle()

    /**
     * The returned Job lets the caller wait for or cancel the handling.
     */
    fun updateTicketAfterRequestSent(requestType: InfoType): Job = scope.launch {
        handleRequestInfo(requestType)
    }

    private suspend fun handleRequestInfo(type: InfoType) {
        when(type){
            // Only a reschedule request has an effect: the flag is set first, then the ticket with
            // the shared ticketId is marked as read.
            InfoType.RescheduleRequestInfo -> {
                rescheduleRequested.set(true)
                ticketService.markTicketAsRead(ticketId)
            }
            else -> { /*no-op*/ }
        }
    }

    fun populateOverview(ticket: TicketAssignment) {
        // An escalated ticket shows the reschedule as already requested.
        rescheduleRequested.set(ticket.isEscalated)
        val list = listOf(
            TagGroup(R.string.ticketDetailsOverviewFragment_ticketNo, ticket.cne),
            TagGroup(R.string.ticketDetailsOverviewFragment_CNEParent, ticket.cneParent),
            TagGroup(R.string.ticketDetailsOverviewFragment_time, ticket.getScheduleSummary()),
            TagGroup(R.string.ticketDetailsOverviewFragment_lsdt, ticket.getDeliveryDate()),
            TagGroup(R.string.ticketDetailsOverviewFragment_customer, ticket.company),
            TagGroup(R.string.ticketDetailsOverviewFragment_contact, ticket.fullName),
            TagGroup(R.string.ticketDetailsOverviewFragment_address, ticket.getAddressLines()),
            TagGroup(R.string.ticketDetailsOverviewFragment_AdditionalAddress, ticket.getAddressNote()),
            TagGroup(R.string.ticketDetailsOverviewFragment_device, ticket.deviceModel),
            TagGroup(R.string.ticketDetailsOverviewFragment_serial, ticket.deviceSerial, true),
            TagGroup(R.string.ticketDetailsOverviewFragment_type, ticket.deviceType),
            TagGroup(R.string.ticketDetailsOverviewFragment_category, ticket.categoryText),
            TagGroup(R.string.ticketDetailsOverviewFragment_subcategory, ticket.subCategoryText),
            TagGroup(R.string.ticketDetailsOverviewFragment_tags, null, false, ticket.getTags()),
        )
        // Each call replaces the whole list, so the order of rows above is the display order.
        overviewItemsSource.value = list
    }

    fun updateEditable(assignmentState: TicketState) {
        // Unread, Read and OnHold make the ticket editable, and every other state makes it
        // read-only.
        when (assignmentState) {
            TicketState.Unread,
            TicketState.Read,
            TicketState.OnHold -> editable.set(true)
            else -> editable.set(false)
        }
        // The reschedule button is offered in the same states.
        requestInProgress = editable.get()
        // requestInProgress is a plain property, so this call is what signals the new values to
        // observers.
        notifyChange()
    }

    companion object
}
