/*
 * Derives the list of parts returned by the engineer from the shared view model's filtered parts.
 * The LiveData is created lazily by ReturnedPartsSource when getReturnedParts is first called. It
 * keeps only the parts whose local status is ReturnedByEngineer and sorts them by status date,
 * newest first. Because the list is mapped from the shared source, it updates whenever the
 * filtered parts change.
 */
package com.jaldelin.fieldserviceapp.home.parts.management;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

import app.part.model.EngineerStatus;
import app.part.model.Part2;
import app.core.util.LiveDataUtilsKt;

import com.jaldelin.fieldserviceapp.injection2.BaseCoroutineViewModel;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.comparisons.ComparisonsKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;

import javax.inject.Inject;

/**
 * The viewModel class for SentOutPartsFragment
 */
public final class ReturnedPartsViewModel extends BaseCoroutineViewModel {
    private final PartsSharedViewModel sharedViewModel;
    /**
     * The lazy creates the mapped LiveData only once, so every later call to getReturnedParts
     * returns the same instance.
     */
    private final Lazy returnedParts = LazyKt.lazy(new ReturnedPartsSource());

    @Inject
    public ReturnedPartsViewModel(PartsSharedViewModel sharedViewModel) {
        // A null shared view model is rejected immediately.
        Intrinsics.checkNotNullParameter(sharedViewModel, "sharedViewModel");
        this.sharedViewModel = sharedViewModel;
    }
    /**
     * Builds the mapped LiveData when the lazy is first read, using sharedViewModel from the
     * enclosing view model.
     */
    private final class ReturnedPartsSource extends Lambda<LiveData<List<Part2>>> implements Function0<LiveData<List<Part2>>> {
        ReturnedPartsSource() {
            super(0);
        }

        public final LiveData<List<Part2>> invoke() {
            LiveData<List<Part2>> map = Transformations.map(
                    sharedViewModel.getFilteredParts(),
                    ReturnedPartsSource::reassignParts
            );
            Intrinsics.checkNotNullExpressionValue(map, "map(sharedViewModel.part…ing { it.statusDate }\n\t\t}");
            // The mapped list is wrapped with distinctUntilChangedBy using its default selector
            // argument.
            return LiveDataUtilsKt.distinctUntilChangedBy$default(map, null, 1, null);
        }

        /**
         * The parts are filtered first and sorted second. The comparator passes b before a, so
         * later status dates come first. For example, dates 1, 3 and 2 come out as 3, 2, 1.
         * compareValues ranks null below any value, so parts without a status date end up last.
         */
        private static final List<Part2> reassignParts(List<Part2> allParts) {
            Intrinsics.checkNotNullExpressionValue(allParts, "allParts");
            Iterable iterable = allParts;
            Collection destination = new ArrayList();
            for (Object element : iterable) {
                if (((Part2) element).getLocalStatus() == EngineerStatus.ReturnedByEngineer) {
                    destination.add(element);
                }
            }
            List list = (List) destination;
            Iterable returned = (Iterable) list;
            return CollectionsKt.sortedWith(returned, new Comparator() {
                @Override
                public int compare(Object a, Object b) {
                    return ComparisonsKt.compareValues(((Part2) b).getStatusDate(), ((Part2) a).getStatusDate());
                }
            });
        }
    }

    /**
     * Returns the parts returned by the engineer, newest status date first
     */
    public LiveData<List<Part2>> getReturnedParts() {
        // Reading the value starts the lazy on the first call.
        return (LiveData)returnedParts.getValue();
    }
}
