/*
 * One list row for a day of assignments. It binds the day to a checkable layout and reports user
 * taps on the checkbox through the given two-argument callback. Two rows count as the same item
 * when they are for the same calendar day, which lets the adapter's diff keep a row in place while
 * its contents change.
 */
package com.jaldelin.fieldserviceapp.home.common;

import android.widget.CompoundButton;

import androidx.annotation.NonNull;

import com.jaldelin.fieldserviceapp.R;
import com.jaldelin.fieldserviceapp.databinding.CheckableItemBindingBase;
import com.jaldelin.fieldserviceapp.home.tickets.DayAssignmentSummary;

import app.core.util.DateUtilsKt;
import com.xwray.groupie.Item;
import com.xwray.groupie.databinding.BindableItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import java.util.Calendar;

public final class TicketItem extends BindableItem<CheckableItemBindingBase> {
    private final DayAssignmentSummary item;
    private final Function2<Calendar, Boolean, Unit> onItemClicked;

    @SuppressWarnings("unchecked")
    public TicketItem(@NonNull final DayAssignmentSummary item,
            @NonNull Function2<? super Calendar, ? super Boolean, Unit> onItemClicked) {
        this.item = item;
        // Narrowing the wildcard is sound, because a function that accepts supertypes of Calendar
        // and Boolean also accepts those types.
        this.onItemClicked = (Function2<Calendar, Boolean, Unit>) onItemClicked;
    }

    @Override
    public void bind(@NonNull CheckableItemBindingBase viewBinding, int position) {
        viewBinding.setCheckableItemModel(item);
        // The listener is set again on every bind because row views are recycled across positions.
        viewBinding.checkBox.setOnCheckedChangeListener(this::onCheckedChanged);
    }

    @Override
    public int getLayout() {
        return R.layout.map_item_ticket_container;
    }

    @Override
    public boolean isSameAs(@NonNull Item<?> other) {
        // Anything that is not a TicketItem never counts as the same item.
        final TicketItem otherItem = other instanceof TicketItem ? (TicketItem) other : null;
        final DayAssignmentSummary me =
                otherItem == null ? null : otherItem.item;

        return me != null &&
                DateUtilsKt.isSameDay(item.getDate(), me.getDate());
    }

    private void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // isPressed filters out check changes made by code, such as state set during bind, so only
        // user taps reach the callback.
        if (buttonView.isPressed()) {
            // Sends the selected state the box was bound with, not isChecked; the map toggles it.
            onItemClicked.invoke(item.getDate(), item.isSelected());
        }
    }
}
