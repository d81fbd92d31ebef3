/*
 * Turns the day summaries from the shared home view model into per-day lists of parts, sorted by
 * the chosen order and filtered by the search text, with each part wrapped as a PartViewModel.
 * loadParts chains three sources on a keyed mediator, and publishParts builds
 * UnreturnedPartsReport objects in a coroutine and posts them to that mediator. The exposed stream
 * is built lazily around the mediator with a change check. That check, ItemsChangedCallback,
 * compares each report's date, selection and mark flags and selected fields of its parts. The
 * comparator classes back the sort orders, using compareValues on one nullable field each.
 */
package com.jaldelin.fieldserviceapp.home.parts

import androidx.lifecycle.MutableLiveData
import app.part.model.Part2
import app.core.util.KeyedMediatorLiveData
import app.core.util.Stage
import app.core.util.LiveDataUtilsKt.distinctListUntilChangedBy
import app.core.util.LiveDataUtilsKt.listsDiffer
import com.jaldelin.applicationservice.sync.PartsApplicationService
import com.jaldelin.fieldserviceapp.injection2.BaseCoroutineViewModel
import com.jaldelin.fieldserviceapp.home.overview.HomeSharedViewModel
import com.jaldelin.fieldserviceapp.home.tickets.DayAssignmentSummary
import javax.inject.Inject
import kotlinx.coroutines.launch

class PartsViewModel @Inject constructor(
    private val sharedViewModel: HomeSharedViewModel,
    private val partService: PartsApplicationService
) : BaseCoroutineViewModel() {

    /**
     * Starts at UNSORTED, which sortParts returns unchanged, so parts keep their day order until
     * another order is set.
     */
    private val sortMode = MutableLiveData<SortOrder>().apply { value = SortOrder.UNSORTED }

    /**
     * An empty query still goes through matchesQuery, and contains("") is true for any non-null
     * text field, so any part with such a field passes.
     */
    private val searchText = MutableLiveData<String>().apply { value = "" }

    private val liveEvent = KeyedMediatorLiveData<List<UnreturnedPartsReport>>()

    /**
     * The first read wires the sources through loadParts and only then wraps liveEvent, and later
     * reads reuse the same result.
     */
    private val partsLiveDataLazy = lazy {
        loadParts()
        distinctListUntilChangedBy(liveEvent, ItemsChangedCallback(this))
    }

    private val textItems = MutableLiveData<List<String>>()

    /**
     * Days that are null produce an empty list rather than null. postValue allows the result to be
     * published from the coroutine.
     */
    private fun publishParts(
        days: List<DayAssignmentSummary>?,
        sortOrder: SortOrder?,
        query: String?
    ) = launch {
        val reports = days?.map { day ->
            val parts = day.dataList.map { it.usedItems }.flatten().sortParts(sortOrder)
            // Each run creates new PartViewModel objects, so the change check below compares
            // fields rather than identity.
            val list = parts.filter { it.matchesQuery(query) }.map {
                PartViewModel(
                    part = it,
                    partService = partService,
                    backgroundScope = scope
                )
            }
            UnreturnedPartsReport(
                day.date,
                list
            ).apply {
                // The day's flags are copied onto the report so isDifferent can notice selection
                // or mark changes.
                isSelected = day.isSelected
                isMarked = day.isMarked
            }
        }
        // Days with no matching part are dropped, so a query matching only the second day's parts
        // publishes a one-element list.
        liveEvent.postValue(reports?.filter { it.dataList.isNotEmpty() } ?: emptyList())
    }

    private fun UnreturnedPartsReport?.isDifferent(other: UnreturnedPartsReport?): Boolean {
        return this?.date != other?.date ||
                this?.isSelected != other?.isSelected ||
                this?.isMarked != other?.isMarked ||
                this?.dataList.contentsDiffer(other?.dataList)
    }

    private fun List<PartViewModel>?.contentsDiffer(other: List<PartViewModel>?): Boolean =
        listsDiffer(this, other, PartChangedPredicate)

    /**
     * Only position, ticket id, urgency, availability, flag and received flag are compared, so a
     * change to the article number alone is not reported by this predicate.
     */
    private object PartChangedPredicate : Function2<PartViewModel?, PartViewModel?, Boolean> {
        override fun invoke(p1: PartViewModel?, p2: PartViewModel?): Boolean =
            p1?.getPosition() != p2?.getPosition() ||
                    p1?.getTicketId() != p2?.getTicketId() ||
                    p1?.isUrgent() != p2?.isUrgent() ||
                    p1?.getAvailable() != p2?.getAvailable() ||
                    p1?.isFlagged() != p2?.isFlagged() ||
                    p1?.part?.receivedFlag != p2?.part?.receivedFlag
    }

    /**
     * Text fields match as case-insensitive substrings. entryPosition needs an exact number: the
     * query "12" matches position 12 but not 120.
     */
    private fun Part2.matchesQuery(query: String?): Boolean {
        query ?: return true

        return articleNumber?.contains(query, ignoreCase = true) == true ||
                partOrderNumber?.contains(query, ignoreCase = true) == true ||
                posReturnTracking?.contains(query, ignoreCase = true) == true ||
                cne?.contains(query, true) == true ||
                cni?.contains(query, true) == true ||
                entryPosition == query.toIntOrNull()
    }

    private fun List<Part2>.sortParts(sortOrder: SortOrder?): List<Part2> {
        // A null order behaves like UNSORTED.
        if (sortOrder == null) return this

        return when (sortOrder) {
            SortOrder.UNSORTED -> this
            SortOrder.ARTICLE_LOW_TO_HIGH -> this.sortedWith(ArticleLowToHighComparator())
            SortOrder.ARTICLE_HIGH_TO_LOW -> this.sortedWith(ArticleHighToLowComparator())
            SortOrder.PART_REF_LOW_TO_HIGH -> this.sortedWith(PartRefLowToHighComparator())
            SortOrder.PART_REF_HIGH_TO_LOW -> this.sortedWith(PartRefHighToLowComparator())
            SortOrder.CNE_LOW_TO_HIGH -> this.sortedWith(CneLowToHighComparator())
            SortOrder.CNE_HIGH_TO_LOW -> this.sortedWith(CneHighToLowComparator())
            SortOrder.CNI_LOW_TO_HIGH -> this.sortedWith(CniLowToHighComparator())
            SortOrder.CNI_HIGH_TO_LOW -> this.sortedWith(CniHighToLowComparator())
            SortOrder.RETURN_TRACKING_NUMBER_LOW_TO_HIGH -> this.sortedWith(
                ReturnTrackingLowToHighComparator()
            )
            SortOrder.RETURN_TRACKING_NUMBER_HIGH_TO_LOW -> this.sortedWith(
                ReturnTrackingHighToLowComparator()
            )
        }
    }

    // Rebuilds the reports whenever the days, the sort order or the search text change.
    private fun loadParts() {
        // Each inner source is added from within the outer callback, so the innermost lambda
        // closes over the days and sort order current when it was added. The Stage keys tell the
        // three levels apart.
        liveEvent.addSourceWithKey(Stage.First, sharedViewModel.containersLiveData) { days ->
            liveEvent.addSourceWithKey(Stage.Second, sortMode) { sortOrder ->
                liveEvent.addSourceWithKey(Stage.Third, searchText) { query ->
                    publishParts(days, sortOrder, query)
                }
            }
        }
    }

    /**
     * The callback holds the view model because isDifferent is a member extension and can only be
     * called in its scope, here through run.
     */
    private class ItemsChangedCallback(
        private val viewModel: PartsViewModel
    ) : Function2<UnreturnedPartsReport?, UnreturnedPartsReport?, Boolean> {
        override fun invoke(p1: UnreturnedPartsReport?, p2: UnreturnedPartsReport?) =
            viewModel.run { p1.isDifferent(p2) }
    }

    /**
     * compareValues puts null before any non-null value, so ascending order gives [null, "A",
     * "B"]. Text compares character by character, so "10" sorts before "9".
     */
    internal class ArticleLowToHighComparator : Comparator<Part2> {
        override fun compare(o1: Part2, o2: Part2): Int =
            compareValues(o1.articleNumber, o2.articleNumber)
    }

    internal class PartRefLowToHighComparator : Comparator<Part2> {
        override fun compare(o1: Part2, o2: Part2): Int =
            compareValues(o1.partOrderNumber, o2.partOrderNumber)
    }

    internal class CneLowToHighComparator : Comparator<Part2> {
        override fun compare(o1: Part2, o2: Part2): Int =
            compareValues(o1.cne, o2.cne)
    }

    internal class CniLowToHighComparator : Comparator<Part2> {
        override fun compare(o1: Part2, o2: Part2): Int =
            compareValues(o1.cni, o2.cni)
    }

    internal class ReturnTrackingLowToHighComparator : Comparator<Part2> {
        override fun compare(o1: Part2, o2: Part2): Int =
            compareValues(o1.posReturnTracking, o2.posReturnTracking)
    }

    /**
     * Swapping the arguments reverses the order, so nulls come last: ["B", "A", null].
     */
    internal class ArticleHighToLowComparator : Comparator<Part2> {
        override fun compare(o1: Part2, o2: Part2): Int =
            compareValues(o2.articleNumber, o1.articleNumber)
    }

    internal class PartRefHighToLowComparator : Comparator<Part2> {
        override fun compare(o1: Part2, o2: Part2): Int =
            compareValues(o2.partOrderNumber, o1.partOrderNumber)
    }

    internal class CneHighToLowComparator : Comparator<Part2> {
        override fun compare(o1: Part2, o2: Part2): Int =
            compareValues(o2.cne, o1.cne)
    }

    internal class CniHighToLowComparator : Comparator<Part2> {
        override fun compare(o1: Part2, o2: Part2): Int =
            compareValues(o2.cni, o1.cni)
    }

    internal class ReturnTrackingHighToLowComparator : Comparator<Part2> {
        override fun compare(o1: Part2, o2: Part2): Int =
            compareValues(o2.posReturnTracking, o1.posReturnTracking)
    }

    /**
     * Each value other than UNSORTED maps to one comparator in sortParts, whose when is
     * exhaustive, so a new constant needs a matching branch there.
     */
    enum class SortOrder {
        UNSORTED,
        ARTICLE_LOW_TO_HIGH,
        ARTICLE_HIGH_TO_LOW,
        PART_REF_LOW_TO_HIGH,
        PART_REF_HIGH_TO_LOW,
        CNE_LOW_TO_HIGH,
        CNE_HIGH_TO_LOW,
        CNI_LOW_TO_HIGH,
        CNI_HIGH_TO_LOW,
        RETURN_TRACKING_NUMBER_LOW_TO_HIGH,
        RETURN_TRACKING_NUMBER_HIGH_TO_LOW
    }
}
