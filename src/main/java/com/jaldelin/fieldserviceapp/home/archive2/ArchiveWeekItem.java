/*
 * A Groupie grid item that binds one ArchiveItemData into item_archive_week. A click reaches it
 * through ArchiveItemClickHandler, which calls notifyClicked and passes the item's day to the
 * callback. isSameAs matches items by day; equals compares the shown label and count, so a changed
 * count counts as new content for the same item.
 */
package com.jaldelin.fieldserviceapp.home.archive2;

import androidx.annotation.NonNull;

import com.jaldelin.fieldserviceapp.R;
import com.jaldelin.fieldserviceapp.databinding.HomeSummaryBinding;
import com.xwray.groupie.Item;
import com.xwray.groupie.databinding.BindableItem;

import java.util.Calendar;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ArchiveWeekItem extends BindableItem<HomeSummaryBinding> {
    @NonNull
    private final ArchiveItemData itemData;
    @NonNull
    private final Function1<Calendar, Unit> onItemClicked;

    @SuppressWarnings("unchecked")
    public ArchiveWeekItem(
            @NonNull ArchiveItemData itemData,
            @NonNull Function1<? super Calendar, Unit> onItemClicked
    ) {
        this.itemData = itemData;
        // Widening a function of a Calendar supertype to Function1<Calendar, Unit> is safe here,
        // since only a Calendar is ever passed to it.
        this.onItemClicked = (Function1<Calendar, Unit>) onItemClicked;
    }

    public final void notifyClicked() {
        // Passes the same Calendar object held by the data, not a copy.
        onItemClicked.invoke(itemData.getDay());
    }

    @Override
    public boolean equals(Object other) {
        ArchiveWeekItem item = other instanceof ArchiveWeekItem ? (ArchiveWeekItem) other : null;
        ArchiveItemData data = item != null ? item.itemData : null;
        if (data == null) return false;
        // Compares only what is shown, the day-month label and the count; day and dayName are not
        // compared.
        return Intrinsics.areEqual(data.getMonthLabel(), itemData.getMonthLabel())
                && data.getClosedTicketsCount() == itemData.getClosedTicketsCount();
    }

    @Override
    public int hashCode() {
        // Built from the same two fields as equals.
        return itemData.getMonthLabel().hashCode() + itemData.getClosedTicketsCount();
    }

    @Override
    public boolean isSameAs(@NonNull Item<?> other) {
        ArchiveWeekItem item = other instanceof ArchiveWeekItem ? (ArchiveWeekItem) other : null;
        ArchiveItemData data = item != null ? item.itemData : null;
        if (data == null) return false;
        // Item identity is the exact day; two items for the same day with different counts are the
        // same item with changed content.
        return Intrinsics.areEqual(data.getDay(), itemData.getDay());
    }

    @Override
    public void bind(@NonNull HomeSummaryBinding viewBinding, int position) {
        // The layout reads everything from itemData, set as its viewModel variable.
        viewBinding.setViewModel(itemData);
    }

    @Override
    public int getLayout() {
        return R.layout.item_archive_week;
    }
}
