/*
 * Adapts FieldMapViewModel's day comparison to a two-argument Kotlin function for
 * distinctListUntilChangedBy. It returns true when two days differ in date, marked or selected
 * state, or count text.
 */
package com.jaldelin.fieldserviceapp.home.common;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jaldelin.fieldserviceapp.home.tickets.DayAssignmentSummary;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;

/*@formatter:off*/
final class ItemDiffer
    extends Lambda<Boolean>
    implements Function2<
        DayAssignmentSummary,
        DayAssignmentSummary,
        Boolean>
{
    ItemDiffer(
        @NonNull
        final FieldMapViewModel viewModel)
    {
        super(2);
        this.viewModel = viewModel;
    }

    @Override
    public final Boolean invoke(
        @Nullable final DayAssignmentSummary p1,
        @Nullable final DayAssignmentSummary p2)
    {
        return Boolean.valueOf(FieldMapViewModel.compareItems(this.viewModel, p1, p2));
    }

    /**
     * Held only to reach the view model's comparison through compareItems.
     */
    private final FieldMapViewModel viewModel;
}
/*@formatter:on*/
