/*
 * Builds the parts data for a ticket from the shared ticket details model and runs part actions in
 * coroutines. The first read of partsLiveData registers the shared ticket as a source once. Each
 * non-null ticket updates ticketField and loadingState and emits its status with the used items
 * followed by wrapped van stock attachments. Each attachment carries an unbook action built from
 * that ticket. Saving, confirming and unbooking are launched in the background, with confirm and
 * unbook logged first.
 */
package com.jaldelin.fieldserviceapp.home.ticketdetails.parts

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import app.core.util.KeyedMediatorLiveData
import app.core.util.Stage
import app.part.model.Part2
import app.spare.Spare
import app.ticket.TicketAssignment
import app.update.AppInfoModel
import com.jaldelin.applicationservice.database.logmapping.LogEntryType.LogLevel
import com.jaldelin.applicationservice.database.repository.ticket.assignment.TicketState
import com.jaldelin.applicationservice.sync.LogGroup
import com.jaldelin.applicationservice.sync.PartsApplicationService
import com.jaldelin.applicationservice.sync.VanStockService
import com.jaldelin.fieldserviceapp.home.ticketdetails.TicketDetailsSharedViewModel
import com.jaldelin.fieldserviceapp.home.ticketdetails.parts.vanstock.VanStockPartWrapper
import com.jaldelin.fieldserviceapp.injection2.BaseCoroutineViewModel
import kotlinx.coroutines.launch
import javax.inject.Inject

class TicketDetailsPartsViewModel @Inject constructor(
    private val sharedViewModel: TicketDetailsSharedViewModel,
    private val partService: PartsApplicationService,
    private val vanStockService: VanStockService
) : BaseCoroutineViewModel() {
    val ticketId: Long
        get() = sharedViewModel.ticketId

    /**
     * True only for Read and OnHold; every other status sets it false.
     */
    var loadingState = ObservableBoolean(false)
        private set
    var ticketField = ObservableField<TicketAssignment>()
        private set

    private val partsData =
        KeyedMediatorLiveData<Pair<TicketState, List<AppInfoModel>>>()

    /**
     * Lazy, so loadTicketParts runs on first access only and the source is never added twice.
     */
    val partsLiveData: LiveData<Pair<TicketState, List<AppInfoModel>>> by lazy {
        loadTicketParts()
        partsData
    }

    private fun loadTicketParts() {
        partsData.addSourceWithKey(
            Stage.First, sharedViewModel.currentTicket) { ticket ->
            if (ticket != null) {
                ticketField.set(ticket)
                applyPartState(ticket.status2)

                val attachments = ticket.attachments
                // Used items come first, then attachments in their own order; the fragment shows
                // them in this order.
                val list: List<AppInfoModel> = ticket.usedItems.plus(attachments.map {
                    VanStockPartWrapper(
                        it,
                        createUnbookAction(ticket)
                    )
                })
                partsData.value = Pair(ticket.status2, list)
            }
        }
    }

    private fun applyPartState(state: TicketState) {
        when (state) {
            TicketState.Read,
            TicketState.OnHold -> {
                loadingState.set(true)
            }
            else -> {
                loadingState.set(false)
            }
        }
    }

    // Parts can only be unbooked once the ticket has at least reached the transmitting state.
    private fun createUnbookAction(ticket: TicketAssignment) : ((Spare) -> Unit)? {
        // Compares the numeric state values: any status whose state is below Transmitting gives
        // every attachment a null action.
        return if (ticket.status2.state < TicketState.Transmitting.state) {
            null
        } else {
            { spare ->
                unbookPart(
                    spare = spare,
                    ticketId = ticket.ticketId
                )
            }
        }
    }

    private fun unbookPart(spare: Spare, ticketId: Long) {
        logService.writeLog(
            logType = LogLevel.Debug,
            logGroup = LogGroup.Domain,
            logTag = TicketDetailsPartsViewModel::class.java.simpleName,
            message = "try to unbook part with entryIdent: ${spare.entryIdent} from ticket $ticketId"
        )
        scope.launch {
            vanStockService.removePartFromTicket(
                part = spare,
                ticketId = ticketId
            )
        }
    }

    /**
     * Returns the Job of the launched save.
     */
    fun updatePart(part: Part2) = launch {
        partService.savePart(part)
    }

    fun confirmPart(assignmentId: Long?, posIdent: Long) {
        logService.writeLog(
            logType = LogLevel.Debug,
            logGroup = LogGroup.Domain,
            logTag = TicketDetailsPartsViewModel::class.java.simpleName,
            message = "action on part has been performed - erhalten: true"
        )
        scope.launch {
            // Always sends partReceived as true; the not-received path goes through the fragment's
            // dialog.
            partService.confirmPart(
                partReceived = true,
                assignmentId = assignmentId,
                posIdent = posIdent
            )
        }
    }
}
