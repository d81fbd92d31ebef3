/*
 * A list row that shows one pending ticket and reports the user's taps back to its owner. bind()
 * puts the held ticket into the row's data binding. It also wires a header tap to the selection
 * callback and a back-button tap to the remove callback, and each callback receives the same held
 * ticket. isSameAs lets the adapter's diffing match an old row to a new one by ticket id, so the
 * only state an item keeps is its ticket and the two callbacks.
 */
package com.jaldelin.fieldserviceapp.quickreport;

import android.view.View;

import com.jaldelin.fieldserviceapp.R;
import com.jaldelin.fieldserviceapp.databinding.ItemInfoBinding;

import app.ticket.ProjectTicket2;
import app.ticket.TicketAssignment;

import com.xwray.groupie.Item;
import com.xwray.groupie.databinding.BindableItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class PendingTicketItem extends BindableItem<ItemInfoBinding> {

    private final ProjectTicket2 pendingTicket;
    private final Function1<TicketAssignment, Unit> ticketSelectedListener;
    private final Function1<ProjectTicket2, Unit> removeTicketListener;

    /**
     * Each argument is checked with checkNotNullParameter, which throws on null; the casts only
     * narrow the wildcard types, since the callbacks are invoked with nothing but the held ticket.
     */
    public PendingTicketItem(
            ProjectTicket2 item,
            Function1<? super TicketAssignment, Unit> onTicketSelectedListener,
            Function1<? super ProjectTicket2, Unit> removePendingTicket
    ) {

        Intrinsics.checkNotNullParameter(item, "item");
        Intrinsics.checkNotNullParameter(onTicketSelectedListener, "onTicketSelectedListener");
        Intrinsics.checkNotNullParameter(removePendingTicket, "removePendingTicket");

        pendingTicket = item;
        ticketSelectedListener = (Function1<TicketAssignment, Unit>) onTicketSelectedListener;
        removeTicketListener = (Function1<ProjectTicket2, Unit>) removePendingTicket;
    }

    /**
     * The ticket is handed over as a TicketAssignment, which compiles because ProjectTicket2 is
     * assignable to that type.
     */
    private static final void onTicketClicked(PendingTicketItem self, View view) {
        Intrinsics.checkNotNullParameter(self, "this$0");

        self.ticketSelectedListener.invoke(self.pendingTicket);
    }

    private static final void onRemoveClicked(PendingTicketItem self, View view) {
        Intrinsics.checkNotNullParameter(self, "this$0");

        self.removeTicketListener.invoke(self.pendingTicket);
    }

    // Two items are the same when they point to the same ticket id
    @Override
    public boolean isSameAs(Item<?> viewHolder) {
        // A null argument or an item of any other class yields null here, so only pending-ticket
        // rows can ever match.
        PendingTicketItem pendingTicketItem = viewHolder instanceof PendingTicketItem ? (PendingTicketItem) viewHolder : null;
        TicketAssignment item = pendingTicketItem != null ? pendingTicketItem.pendingTicket : null;
        if (item == null) {
            return false;
        }
        // Only the id is compared: two items for ticket 42 with different field values count as
        // the same row, so the adapter can reuse that row instead of removing and re-adding it.
        return pendingTicket.getTicketId() == item.getTicketId();
    }

    @Override
    public void bind(final ItemInfoBinding viewBinding, final int position) {
        Intrinsics.checkNotNullParameter(viewBinding, "viewBinding");

        viewBinding.setViewModel(pendingTicket);
        // The listeners are set again on every bind, which replaces any listeners left by an
        // earlier item bound to the same recycled view.
        viewBinding.headerLayout.setOnClickListener(view -> onTicketClicked(this, view));
        viewBinding.backButton.setOnClickListener(view -> onRemoveClicked(this, view));
    }

    @Override
    public int getLayout() {
        return R.layout.item_pending_ticket;
    }
}
