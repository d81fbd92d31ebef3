/*
 * Groupie header row for one NotificationGroup. It binds the group to the status item layout and
 * reports each click as (adapter position, category, expanded flag) to a callback. Groupie hands
 * it its ExpandableGroup, and the header opens that group when the model's flag is set, so a
 * freshly built section matches the model. Identity for diffing is the category alone.
 */
package com.jaldelin.fieldserviceapp.list;

import android.view.View;

import com.jaldelin.fieldserviceapp.R;
import com.jaldelin.fieldserviceapp.databinding.StatusItemBinding;

import com.xwray.groupie.ExpandableGroup;
import com.xwray.groupie.ExpandableItem;
import com.xwray.groupie.Item;
import com.xwray.groupie.databinding.BindableItem;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function3;

public final class NotificationHeaderItem extends BindableItem<StatusItemBinding> implements ExpandableItem {

    private final NotificationGroup container;

    private final Function3<Integer, NotificationCategory, Boolean, Unit> onHeaderClicked;

    public NotificationHeaderItem(NotificationGroup container, Function3<? super Integer, ? super NotificationCategory, ? super Boolean, Unit> onHeaderClicked) {
        Intrinsics.checkNotNullParameter(container, "container");
        Intrinsics.checkNotNullParameter(onHeaderClicked, "onHeaderClicked");
        this.container = container;
        this.onHeaderClicked = (Function3<Integer, NotificationCategory, Boolean, Unit>) onHeaderClicked;
    }

    /**
     * Reads category and expanded at click time, not at bind time, so the callback sees the flag's
     * current value; the position is the one captured at the last bind.
     */
    private static final void dispatchHeaderClick(NotificationHeaderItem this$0, int position, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.onHeaderClicked.invoke(position, this$0.container.getCategory(), this$0.container.isExpanded());
    }

    @Override
    public void setExpandableGroup(ExpandableGroup onToggleListener) {
        Intrinsics.checkNotNullParameter(onToggleListener, "onToggleListener");
        // onToggleExpanded() is called only when the model is expanded and isExpanded() returns false; a collapsed model
        // never triggers it.
        if (container.isExpanded() && !onToggleListener.isExpanded()) {
            onToggleListener.onToggleExpanded();
        }
    }

    @Override
    public boolean isSameAs(Item<?> item) {
        // Two headers count as the same item when their categories match: two WARNING headers
        // built from different lists still match, so Groupie's diff treats them as one row. Any
        // item that is not a header gives false.
        NotificationHeaderItem other;
        if ((item instanceof NotificationHeaderItem)) {
            other = (NotificationHeaderItem) item;
        } else {
            other = null;
        }

        NotificationGroup otherContainer = null;
        if (other != null) {
            otherContainer = other.container;
        }
        if (otherContainer == null) {
            return false;
        }
        return container.getCategory() == otherContainer.getCategory();
    }

    @Override
    public void bind(StatusItemBinding viewBinding, int position) {
        Intrinsics.checkNotNullParameter(viewBinding, "viewBinding");
        // Sets the group as the layout's item model, then replaces any earlier click listener on
        // the root so a click reports the latest bound position.
        viewBinding.setItemModel(container);
        NotificationHeaderItem that = this;
        viewBinding.getRoot().setOnClickListener(view -> dispatchHeaderClick(that, position, view));
    }

    @Override
    public int getLayout() {
        return R.layout.item_notification_header;
    }
}
