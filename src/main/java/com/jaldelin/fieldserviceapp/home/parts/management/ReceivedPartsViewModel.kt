/*
 * Presents the parts the engineer has received, split into those on the active ticket and all
 * others, and tracks which of them the user has picked for return. partsState recomputes the
 * grouped list whenever the active ticket id, the filtered parts from PartsSharedViewModel or the
 * selection set changes. Each rebuild also refreshes the shared received badge. setPartSelected
 * replaces the selection set and pushes the picked part's carrier configuration into the shared
 * view model, and largestCarrierGroup reads the same selection. reportParts clears the selection
 * state and hands the chosen parts to PartsApplicationService.
 */
package com.jaldelin.fieldserviceapp.home.parts.management

import android.app.Application
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.part.model.CarrierReportInfo
import app.part.model.EngineerStatus
import app.part.model.Part2
import app.ticket.TicketAssignment
import app.core.util.TripleSourceLiveData
import app.core.util.LiveDataUtilsKt.distinctUntilChangedBy
import com.jaldelin.applicationservice.domain.part.configuration.Carrier
import com.jaldelin.applicationservice.sync.PartsApplicationService
import com.jaldelin.applicationservice.sync.TicketApplicationService
import com.jaldelin.fieldserviceapp.R
import com.jaldelin.fieldserviceapp.home.parts.management.model.PartContainer
import com.jaldelin.fieldserviceapp.home.parts.management.model.ReceivedPart
import com.jaldelin.fieldserviceapp.injection2.BaseCoroutineViewModel
import com.jaldelin.fieldserviceapp.util.SingleLiveEvent
import javax.inject.Inject
import kotlinx.coroutines.launch

class ReceivedPartsViewModel @Inject constructor(
        private val sharedViewModel: PartsSharedViewModel,
        private val ticketService: TicketApplicationService,
        private val partService: PartsApplicationService,
        appContext: Application
) : BaseCoroutineViewModel() {

    private val activeTicketLabel = appContext.getString(R.string.parts_active_ticket)
    private val otherPartsLabel = appContext.getString(R.string.parts_other_parts)

    val hasSelection = ObservableBoolean(false)
    /**
     * Starts as an empty set so the combined source sees a non-null selection from the outset;
     * setPartSelected assigns a fresh set on each change.
     */
    private val selectedParts = MutableLiveData<HashSet<Part2>>().apply { value = HashSet() }
    private val selectedPartIdEvent = SingleLiveEvent<Long>()
    val partsState: LiveData<List<PartContainer>> by lazy {
        TripleSourceLiveData(
                // Only react when the active ticket changes
                distinctUntilChangedBy(ticketService.ticketLiveData) { old, new -> old?.ticketId != new?.ticketId },
                sharedViewModel.filteredParts,
                selectedParts,
        ) { ticketAssignment, parts, selected ->
            buildPartItems(parts, ticketAssignment, selected)
        }
    }
    val selectedPartId: LiveData<Long> get() = selectedPartIdEvent
    val isReportEnabled get() = sharedViewModel.isOpenedFromTicketReporting

    val largestCarrierGroup: Pair<List<Carrier>, List<PartReturnInfo>>? get() = buildLargestCarrierGroup()

    private fun updateSelectionFlag(list: List<ReceivedPart>) {
        // The badge depends on whether any received part has a return reminder, regardless of
        // which parts are selected.
        sharedViewModel.updateReceivedBadge(list.any { it.part.hasReturnReminder() })
    }

    /**
     * Groups the selected parts by their exact carrier list and keeps the largest group, e.g.
     * three parts offering [A] and one offering [B] give [A] with three return infos; null when
     * nothing is selected.
     */
    private fun buildLargestCarrierGroup(): Pair<List<Carrier>, List<PartReturnInfo>>? {
        return selectedParts.value
                .orEmpty()
                .groupBy { it.availableCarriers }
                .maxByOrNull { it.value.size }
                ?.run {
                    key to value.map { PartReturnInfo.Companion.fromPart(it) }
                }
    }

    private fun buildPartItems(list: List<Part2>?, ticketAssignment: TicketAssignment?, selected: HashSet<Part2>?): List<PartContainer> {
        if (list == null) return emptyList()

        val parts = list
                .filter { it.localStatus == EngineerStatus.ReceivedByEngineer }
                .map { part -> ReceivedPart(part, selected.orEmpty().contains(part)) }
        updateSelectionFlag(parts)
        // Without an active ticket, -1 is the id that part ticket ids are compared against.
        val ticketId = ticketAssignment?.ticketId ?: -1
        val ticketParts = parts.filter { it.part.ticketId == ticketId }
        return ArrayList<PartContainer>().apply {
            PartListHelper.add(this, PartContainer(activeTicketLabel, ticketParts))
            PartListHelper.add(this, PartContainer(otherPartsLabel, parts - ticketParts))
            // When only one container ended up in the list, it is marked ready.
            if (size == 1) {
                forEach { it.isReady = true }
            }
        }
    }

    fun setPartSelected(part: Part2, isSelected: Boolean) {
        val set = selectedParts.value
        val cSet = set.orEmpty().toMutableSet()
        val carriersConfig = if (isSelected) {
            cSet += part
            part.configuration
        } else {
            cSet -= part
            null
        }
        // Assigning a new set instead of mutating the old one notifies observers, so partsState
        // rebuilds.
        selectedParts.value = cSet.toHashSet()
        // Deselecting a part while others stay selected leaves the selection flag and carrier
        // configuration unchanged.
        if (cSet.isEmpty() || isSelected) {
            // Selecting a part whose configuration is null clears the flag even if other parts
            // remain selected.
            hasSelection.set(carriersConfig != null)
            sharedViewModel.carriersConfiguration.value = carriersConfig
        }
    }

    fun onPartSelected(partId: Long) = launch {
        // Nothing is posted when the lookup yields null.
        ticketService.loadTicketById(partId) ?: return@launch

        selectedPartIdEvent.postValue(partId)
    }

    fun reportParts(partInfo: List<Pair<Long, Long>>, reportData: CarrierReportInfo)
            = scope.launch {
        // The selection flag, carrier configuration and selected set are reset before the report
        // call is made.
        hasSelection.set(false)
        sharedViewModel.carriersConfiguration.postValue(null)
        selectedParts.value?.clear()
        partService.reportPartReturn(partInfo.toMutableList(), reportData)
    }

}
