/*
 * Wraps one InfoItem as a Groupie data-binding row. InfoFragment adds one such row after each
 * ticket row, with a callback that asks the view model to remove that info. Rows are matched
 * across adapter updates by the info's uuid.
 */
package com.jaldelin.fieldserviceapp.home.infos;

import androidx.annotation.NonNull;

import com.jaldelin.applicationservice.database.rawjson.ticket.InfoItem;
import com.jaldelin.fieldserviceapp.R;
import com.jaldelin.fieldserviceapp.databinding.InfoItemBinding;
import com.xwray.groupie.Item;
import com.xwray.groupie.databinding.BindableItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * One info entry of a ticket. The info button hands the entry to onClick; without a handler the
 * button does nothing.
 */
public final class InfoItemModel extends BindableItem<InfoItemBinding> {
    private final InfoItem item;
    private final Function1<InfoItem, Unit> onClick;

    /**
     * The unchecked cast only widens the handler's declared input type for storage; the handler is
     * only ever invoked with this row's own InfoItem.
     */
    @SuppressWarnings("unchecked")
    public InfoItemModel(@NonNull InfoItem item, Function1<? super InfoItem, Unit> onClick) {
        this.item = item;
        this.onClick = (Function1<InfoItem, Unit>) onClick;
    }

    /**
     * Row with no button action.
     */
    public InfoItemModel(@NonNull InfoItem item) {
        this(item, null);
    }

    @Override
    public void bind(@NonNull InfoItemBinding viewBinding, int position) {
        viewBinding.setInfoItem(item);
        if (onClick != null) {
            viewBinding.infoButton.setOnClickListener(view -> onClick.invoke(item));
        }
    }

    @Override
    public boolean isSameAs(@NonNull Item<?> other) {
        // Two rows count as the same info when their uuids are equal, and Intrinsics.areEqual also
        // treats two null uuids as equal.
        return other instanceof InfoItemModel
                && Intrinsics.areEqual(((InfoItemModel) other).item.get_uuid(), item.get_uuid());
    }

    @Override
    public int getLayout() {
        return R.layout.item_info;
    }
}
