/*
 * Shows the van's stock parts as a list that is searched, filtered and sorted, and collects spares
 * to book onto a ticket. The first read of stockLiveData registers the service's part list as a
 * source. Each emission keeps the available parts, wraps them, adds their locations as filter keys
 * and runs applyFilters. applyFilters passes displayedItems through the search text, the
 * filterStates map and sortOrder, then posts the result. toggleFilter, setting sortOrder and
 * onSearchTextChanged all end in that same pipeline, and bookSelectedParts does nothing until
 * initialize has set a ticket id from the bundle.
 */
package com.jaldelin.fieldserviceapp.vanstock

import android.os.Bundle
import android.text.Editable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.spare.Spare
import app.core.util.KeyedMediatorLiveData
import app.core.util.Stage
import com.jaldelin.applicationservice.database.logmapping.LogEntryType
import com.jaldelin.applicationservice.sync.LogGroup
import com.jaldelin.applicationservice.sync.VanStockService
import com.jaldelin.fieldserviceapp.injection2.BaseCoroutineViewModel
import com.jaldelin.fieldserviceapp.stock.VanStockPartViewModel
import java.io.Serializable
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Suppress("MemberVisibilityCanBePrivate")
class VanStockViewModel @Inject constructor(private val vanStockService: VanStockService) :
    BaseCoroutineViewModel() {

    enum class ViewMode : Serializable {
        BROWSE,
        PICK_FOR_TICKET
    }

    enum class SortOrder {
        UNSORTED,
        ARTICLE_LOW_TO_HIGH,
        ARTICLE_HIGH_TO_LOW,
        ENTRY_ID_LOW_TO_HIGH,
        ENTRY_ID_HIGH_TO_LOW,
        LOCATION_LOW_TO_HIGH,
        LOCATION_HIGH_TO_LOW
    }

    /**
     * Holds the wrapped available parts from the latest emission; applyFilters always starts from
     * this list, never from an earlier filtered result.
     */
    private var displayedItems: List<VanStockPartViewModel> = listOf()

    /**
     * Holds locations seen in the stock list or confirmed by the user; they only become filter
     * keys on the next list emission, and clearFilterState empties the set.
     */
    val touchedIdents = mutableSetOf<String>()
    /**
     * Turning "All" on sets every key to true, while turning it off clears only "All", so the
     * other keys keep their values. Any other key turns "All" off and flips itself, and a missing
     * key becomes true. Example: with everything true, toggling "confirmed" leaves All=false,
     * confirmed=false and unconfirmed=true.
     */
    fun toggleFilter(filter: String) {
        if (filter == "All") {
            if (filterStates["All"] == false) {
                filterStates.forEach { filterStates[it.key] = true }
            } else {
                filterStates["All"] = false
            }
        } else {
            if (filterStates["All"] != false) {
                filterStates["All"] = false
            }
            filterStates[filter] = !(filterStates[filter] ?: false)
        }
        applyFilters()
    }

    /**
     * Insertion order is kept, so "All" and the two confirmation keys come before any location
     * keys added later.
     */
    val filterStates: MutableMap<String, Boolean> = linkedMapOf(
        "All" to true,
        "confirmed" to true,
        "unconfirmed" to true
    )
    /**
     * Stays PICK_FOR_TICKET unless initialize gets a bundle without a ticket id.
     */
    var mode: ViewMode = ViewMode.PICK_FOR_TICKET
        private set
    /**
     * A value of -1 means no ticket; bookSelectedParts books nothing while it holds.
     */
    private var ticketId: Long = -1
    private val selectedSpares: MutableList<Spare> = mutableListOf()

    private var filterJob: Job? = null
    private val searchText = MutableLiveData<CharSequence>().apply { value = "" }

    val searchTextLiveData: LiveData<CharSequence>
        get() = searchText

    /**
     * Every assignment reruns the filter pipeline, even when the value has not changed.
     */
    var sortOrder: SortOrder = SortOrder.UNSORTED
        set(value) {
            field = value
            applyFilters()
        }

    private val stockResult = KeyedMediatorLiveData<List<VanStockPartViewModel>>()
    /**
     * The service source is registered only on the first read of this property, so nothing loads
     * until something asks for the list.
     */
    val stockLiveData: LiveData<List<VanStockPartViewModel>> by lazy {
        stockResult.addSourceWithKey(Stage.First, vanStockService.getAllVanStockParts()) { list ->
            // A missing list resets the filters; otherwise every in-car location becomes a filter key.
            displayedItems = if(list == null){
                clearFilterState()
                emptyList()
            }else {
                list
                    .asSequence()
                    .filter { it.available }
                    .onEach { spare ->
                        spare.inCarLocation?.let { touchedIdents.add(it) }
                    }
                    .map { VanStockPartViewModel(it) }
                    .toList()
                    .also { _ ->
                        filterStates.putAll(touchedIdents.filter {
                            !filterStates.containsKey(it)
                        }.map { it to true })
                    }

            }
            applyFilters()
        }

        stockResult
    }

    /**
     * With "All" on, nothing is removed. Otherwise an item stays if its location key is on, or if
     * the confirmation key matching its isAvailable is on. Example: All=false, confirmed=true and
     * unconfirmed=true keep every item, so both confirmation keys must be off before location keys
     * alone decide. A null location counts as off.
     */
    private fun filterByConfirmation(list: List<VanStockPartViewModel>): List<VanStockPartViewModel> {
        return if (filterStates["All"] == true) {
            list
        } else {
            list.filter {
                filterStates[it.location] == true
                        || (filterStates["confirmed"] == true && it.isAvailable)
                        || (filterStates["unconfirmed"] == true && !it.isAvailable)
            }
        }
    }

    private fun applyFilters() {
        // Runs search, then confirmation and location filtering, then sorting; postValue lets this
        // run off the main thread, and observers see the last list posted.
        scope.launch {
            val list = filterBySearchText(displayedItems, searchText.value)
            val books = filterByConfirmation(list)
            val sorted = sortList(books)
            stockResult.postValue(sorted)
        }
    }

    private fun sortList(list: List<VanStockPartViewModel>): List<VanStockPartViewModel> {
        // sortedBy is stable, so equal keys keep their incoming order; null locations sort first
        // when ascending and last when descending.
        return when (sortOrder) {
            SortOrder.UNSORTED -> list
            SortOrder.ARTICLE_LOW_TO_HIGH -> list.sortedBy { it.partNumber }
            SortOrder.ARTICLE_HIGH_TO_LOW -> list.sortedByDescending { it.partNumber }
            // The entry-id orders sort by the entry id, which the description holds.
            SortOrder.ENTRY_ID_LOW_TO_HIGH -> list.sortedBy { it.description }
            SortOrder.ENTRY_ID_HIGH_TO_LOW -> list.sortedByDescending { it.description }
            SortOrder.LOCATION_LOW_TO_HIGH -> list.sortedBy { it.location }
            SortOrder.LOCATION_HIGH_TO_LOW -> list.sortedByDescending { it.location }
        }
    }

    private fun filterBySearchText(
        list: List<VanStockPartViewModel>,
        sequence: CharSequence?,
    ): List<VanStockPartViewModel> = if (sequence.isNullOrEmpty()) {
        list
    } else {
        list.filter {
            it.location?.contains(sequence) == true ||
                    it.partNumber.contains(sequence) ||
                    it.tags.any { it.contains(sequence) } ||
                    it.description.contains(sequence) ||
                    it.unit.contains(sequence)
        }
    }

    /**
     * Without a bundle, ticketId stays -1 and mode keeps its default. The search text is seeded
     * from the bundle's "device_type" string.
     */
    override fun initialize(bundle: Bundle?) {
        super.initialize(bundle)
        if (bundle != null) {
            searchText.value = bundle.getString("device_type", searchText.value.toString())
            ticketId = bundle.getLong("ticket_id", -1)
            mode = if (ticketId == -1L) ViewMode.BROWSE else ViewMode.PICK_FOR_TICKET
        }
    }

    /**
     * Duplicates are allowed; removeSpare takes out one matching entry per call.
     */
    fun addSpare(spare: Spare) {
        selectedSpares.add(spare)
    }

    fun confirmPartAndSaveLocation(element: VanStockPartViewModel) {
        logService.writeLog(
            LogEntryType.LogLevel.Debug,
            LogGroup.Domain,
            VanStockViewModel::class.java.simpleName,
            "this part with entryIdent: ${element.description} was confirmed with location ${if (element.location.isNullOrEmpty()) "empty location" else element.location}"
        )
        scope.launch {
            // Parts without a location are not saved.
            val location = element.location ?: return@launch
            // A blank location is not recorded, but the part is still saved below.
            if (!location.isBlank() && !touchedIdents.contains(location)) {
                touchedIdents.add(location)
            }
            vanStockService.updateVanStockPart(element.part)
        }
    }

    fun removeSpare(spare: Spare) {
        selectedSpares.remove(spare)
    }

    /**
     * Nothing is booked without both a selection and a ticket id, and the selection is not cleared
     * after booking.
     */
    fun bookSelectedParts() {
        if (selectedSpares.isNotEmpty() && ticketId != -1L) {
            logService.writeLog(
                LogEntryType.LogLevel.Debug,
                LogGroup.Domain,
                VanStockViewModel::class.java.simpleName,
                "try to book parts with entryIdents: ${selectedSpares.map { it.entryIdent }} to ticket with id: $ticketId"
            )
            scope.launch {
                vanStockService.addPartsToTicket(selectedSpares, ticketId)
            }
        }
    }

    fun onSearchTextChanged(changed: Editable) {
        val text = changed.toString()
        // Skipping equal text avoids sending the same value again to searchTextLiveData observers.
        if (text != searchText.value?.toString()) {
            searchText.value = text
        }
        // Cancelling the pending job means only the last change within 200 ms triggers filtering.
        filterJob?.cancel()
        // Debounce typing before the list is filtered again.
        filterJob = launch {
            delay(200)
            applyFilters()
        }
    }

    /**
     * Runs when the service delivers no list; location keys are dropped and the three default keys
     * return to true.
     */
    private fun clearFilterState() {
        displayedItems = emptyList()
        // This removes every key, then restores "All" and the confirmation defaults.
        filterStates.keys.toList().forEach { key -> filterStates.remove(key) }
        filterStates["All"] = true
        filterStates["confirmed"] = true
        filterStates["unconfirmed"] = true
        touchedIdents.clear()
    }

    companion object
}
