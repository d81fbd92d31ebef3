/*
 * Binds one TicketInfo to the row that heads its infos inside a day group of InfoFragment. A tap
 * reports the ticket id so the fragment can open the ticket details. Rows are matched across
 * adapter updates by ticket id.
 */
package com.jaldelin.fieldserviceapp.home.infos;

import androidx.annotation.NonNull;

import com.jaldelin.fieldserviceapp.R;
import com.jaldelin.fieldserviceapp.databinding.ItemLinearBinding;
import com.xwray.groupie.Item;
import com.xwray.groupie.databinding.BindableItem;

import app.ticket.TicketInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Header row of one ticket's infos. A tap hands the ticket id to onClick; without a handler the
 * row only shows.
 */
public final class TicketInfoItem extends BindableItem<ItemLinearBinding> {
    private final TicketInfo ticketInfo;
    private final Function1<Long, Unit> onClick;

    /**
     * The unchecked cast only widens the handler's declared input type; the handler is only ever
     * called with this row's ticket id.
     */
    @SuppressWarnings("unchecked")
    public TicketInfoItem(@NonNull TicketInfo ticketInfo, Function1<? super Long, Unit> onClick) {
        this.ticketInfo = ticketInfo;
        this.onClick = (Function1<Long, Unit>) onClick;
    }

    public TicketInfoItem(@NonNull TicketInfo ticketInfo) {
        this(ticketInfo, null);
    }

    @Override
    public void bind(@NonNull ItemLinearBinding viewBinding, int position) {
        viewBinding.setViewModel(ticketInfo);
        if (onClick != null) {
            // The id is read from the bound TicketInfo at tap time.
            viewBinding.getRoot().setOnClickListener(view -> onClick.invoke(ticketInfo.getTicketId()));
        }
    }

    @Override
    public boolean isSameAs(@NonNull Item<?> other) {
        // Matching by ticket id lets an update that keeps the same ticket reuse the row instead of
        // removing and inserting it.
        return other instanceof TicketInfoItem
                && ((TicketInfoItem) other).ticketInfo.getTicketId() == ticketInfo.getTicketId();
    }

    @Override
    public int getLayout() {
        return R.layout.item_infos;
    }
}
