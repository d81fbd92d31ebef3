/*
 * Keeps a ticket's timeline info in step with the shared ticket details model and deletes single
 * info items in the background. The first read of infoLiveData registers the shared ticket as the
 * one source. Each ticket it delivers is rebuilt into a timeline and pushed only when it differs.
 * The first non-null ticket sets the initialized flag and calls notifyChange once.
 */
package com.jaldelin.fieldserviceapp.home.ticketdetails.info

import androidx.lifecycle.LiveData
import com.jaldelin.applicationservice.database.rawjson.ticket.InfoItem
import com.jaldelin.applicationservice.sync.TicketInfoService
import com.jaldelin.fieldserviceapp.home.ticketdetails.TicketDetailsSharedViewModel
import com.jaldelin.fieldserviceapp.injection2.BaseCoroutineViewModel
import app.core.util.KeyedMediatorLiveData
import app.core.util.Stage
import app.ticket.TicketInfo
import kotlinx.coroutines.launch
import javax.inject.Inject

class TicketDetailsInfoViewModel @Inject constructor(
    private val sharedViewModel: TicketDetailsSharedViewModel,
    private val ticketInfoService: TicketInfoService
) : BaseCoroutineViewModel() {
    /**
     * Set once, on the first non-null ticket, and never reset; exposed read-only through
     * isInitialized.
     */
    private var initialized = false
    val ticketId: Long
        get() = sharedViewModel.ticketId

    val isInitialized: Boolean
        get() = initialized

    private val infoData = KeyedMediatorLiveData<TicketInfo>()

    /**
     * Lazy, so the source is added on first access only; later reads return the same infoData
     * without registering it again.
     */
    val infoLiveData by lazy {
        observeTicket()
    }

    private fun observeTicket(): LiveData<TicketInfo> {
        infoData.addSourceWithKey(Stage.First, sharedViewModel.currentTicket) { ticket ->
            val info = ticket?.buildTimeline()
            // An equal timeline is not set again, so observers are not woken by ticket changes
            // that leave the timeline as it was; a null ticket yields null and is set only if a
            // value is present.
            if (infoData.value != info) {
                infoData.value = info
            }
            // The status update is offered once the ticket is there.
            if (ticket != null && !initialized) {
                initialized = true
                // Called after initialized is set, so anything reading isInitialized on this
                // change sees true.
                notifyChange()
            }
        }
        return infoData
    }

    fun removeInfoItem(infoItem: InfoItem) {
        // Runs in the view model's scope; nothing is returned to the caller.
        scope.launch {
            ticketInfoService.deleteTicketInfo(infoItem)
        }
    }
}
