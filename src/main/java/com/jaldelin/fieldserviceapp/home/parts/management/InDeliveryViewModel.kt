/*
 * Exposes the parts that are sent but not yet received and handles the user's receipt decisions on
 * them. The list is the shared view model's filtered parts, narrowed by a status check. Confirming
 * or rejecting a part first writes a debug log entry, then calls the part service with true or
 * false in a coroutine. Selecting a part publishes its id only after a ticket lookup by that same
 * id returns a result.
 */
package com.jaldelin.fieldserviceapp.home.parts.management

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import app.part.model.Part2
import com.jaldelin.applicationservice.database.logmapping.LogEntryType
import com.jaldelin.applicationservice.sync.LogGroup
import com.jaldelin.applicationservice.sync.PartsApplicationService
import com.jaldelin.applicationservice.sync.TicketApplicationService
import com.jaldelin.fieldserviceapp.home.parts.PartStatusChecks
import com.jaldelin.fieldserviceapp.injection2.BaseCoroutineViewModel
import com.jaldelin.fieldserviceapp.util.SingleLiveEvent
import javax.inject.Inject
import kotlinx.coroutines.launch

class InDeliveryViewModel @Inject constructor(
    private val sharedViewModel: PartsSharedViewModel,
    private val partService: PartsApplicationService,
    private val ticketService: TicketApplicationService,
) : BaseCoroutineViewModel() {

    private val selectedPartId = SingleLiveEvent<Long>()

    val selectedPartIdData: LiveData<Long>
        get() = selectedPartId

    /**
     * Built lazily, so the mapping is created once on first access; the filter then re-runs on
     * every list the shared view model emits.
     */
    val partListData: LiveData<List<Part2>> by lazy {
        sharedViewModel.filteredParts.map { parts ->
            parts
                .asSequence()
                .filter { part -> PartStatusChecks.isSentButNotReceived(part) }.toList()
        }
    }

    /**
     * The id may be null and is handed to the service unchanged; assignmentId identifies the
     * assignment the part belongs to.
     */
    fun confirmPart(id: Long?, assignmentId: Long) {
        logService.writeLog(
            LogEntryType.LogLevel.Debug,
            LogGroup.Domain,
            InDeliveryViewModel::class.java.simpleName,
            "action on part has been performed - erhalten: true",
        )
        scope.launch {
            partService.confirmPart(true, id, assignmentId)
        }
    }

    /**
     * Mirrors confirmPart but reports the part as not received, passing false as the first
     * argument.
     */
    fun notConfirmedPart(id: Long?, assignmentId: Long) {
        logService.writeLog(
            LogEntryType.LogLevel.Debug,
            LogGroup.Domain,
            InDeliveryViewModel::class.java.simpleName,
            "action on part has been performed - erhalten: false",
        )
        scope.launch {
            partService.confirmPart(false, id, assignmentId)
        }
    }

    fun onPartSelected(partId: Long) = launch {
        // The id is only published when a matching ticket is found
        ticketService.loadTicketById(partId) ?: return@launch
        selectedPartId.postValue(partId)
    }
}
