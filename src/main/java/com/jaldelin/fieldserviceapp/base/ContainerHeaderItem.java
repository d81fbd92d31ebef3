/*
 * Renders the header row for one day's WeekDayData in a Groupie list and opens its expandable
 * group. Binding makes the day the layout's view model. A click passes the row position, the date
 * and the current selection flag to the supplied callback, then redraws the arrow icon from the
 * selection flag. When the header is attached to its group, a selected day expands that group. Two
 * headers count as the same item when their dates fall on the same calendar day.
 */
package com.jaldelin.fieldserviceapp.base;

import com.jaldelin.fieldserviceapp.home.WeekDayData;

import app.core.util.DateUtilsKt;

public final class ContainerHeaderItem<T> extends com.xwray.groupie.databinding.BindableItem<com.jaldelin.fieldserviceapp.databinding.HeaderInfoBinding> implements com.xwray.groupie.ExpandableItem {

    private final com.jaldelin.fieldserviceapp.home.WeekDayData<T> container;

    private final kotlin.jvm.functions.Function3<Integer, java.util.Calendar, Boolean, kotlin.Unit> onHeaderClicked;

    @SuppressWarnings("unchecked")
    public ContainerHeaderItem(final com.jaldelin.fieldserviceapp.home.WeekDayData<? extends T> container,
                               final kotlin.jvm.functions.Function3<? super Integer, ? super java.util.Calendar, ? super Boolean, kotlin.Unit> onHeaderClicked) {
        super();
        this.container = (com.jaldelin.fieldserviceapp.home.WeekDayData<T>) container;
        this.onHeaderClicked = (kotlin.jvm.functions.Function3<Integer, java.util.Calendar, Boolean, kotlin.Unit>) onHeaderClicked;
    }

    @Override
    public void setExpandableGroup(final com.xwray.groupie.ExpandableGroup onToggleListener) {
        // This only ever expands: an unselected day leaves the group as it is, and nothing here
        // collapses it.
        if (container.isSelected() && !onToggleListener.isExpanded())
            onToggleListener.onToggleExpanded();
    }

    @Override
    public boolean isSameAs(final com.xwray.groupie.Item<?> other) {
        // Any item that is not a header becomes null here, and so does a header with a null
        // container; both end in false.
        final Object extractedItem = other instanceof ContainerHeaderItem<?> ? (ContainerHeaderItem<?>) other : null;

        @SuppressWarnings("unchecked") final ContainerHeaderItem<T> item =
                (ContainerHeaderItem<T>) extractedItem;

        final WeekDayData<T> incomingContainer = item == null ? null : item.container;

        if (incomingContainer == null)
            return false;

        return DateUtilsKt.isSameDay(container.getDate(), incomingContainer.getDate());
    }

    @Override
    public void bind(
            final com.jaldelin.fieldserviceapp.databinding.HeaderInfoBinding viewBinding,
            final int position) {

        viewBinding.setViewModel(container);
        viewBinding.getRoot().setOnClickListener(v -> {
            onHeaderClicked.invoke(position, container.getDate(), container.isSelected());
            // Reads isSelected after the callback has run, so the arrow shows any change the
            // callback made to the selection.
            updateArrow(viewBinding);
        });
    }

    @Override
    public int getLayout(){
        return com.jaldelin.fieldserviceapp.R.layout.item_container_header;
    }

    private void updateArrow(final com.jaldelin.fieldserviceapp.databinding.HeaderInfoBinding headerInfoBinding){
        headerInfoBinding.imageView.setImageResource(container.isSelected()
                ? com.jaldelin.fieldserviceapp.R.drawable.ic_keyboard_arrow_down_black_24dp
                : com.jaldelin.fieldserviceapp.R.drawable.ic_keyboard_arrow_right_black_24dp);
    }
}
