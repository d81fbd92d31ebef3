/*
 * Shows one billing exception as a Groupie row. bind hands a BillingExceptionItemViewModel to the
 * TicketInfoBinding layout and makes the binding's button pass the underlying BillingException to
 * an optional callback. isSameAs identifies a row by the exception's id. equals and hashCode look
 * only at the model's comment, the constant's display text and the read-only flag. A row that
 * keeps its id but changes its text or read-only state is therefore the same row with new content;
 * the view model's own reason and comment fields play no part in either check.
 */
package com.jaldelin.fieldserviceapp.home.ticketdetails.billingexception;

import android.view.View;

import com.jaldelin.fieldserviceapp.R;
import com.jaldelin.fieldserviceapp.databinding.TicketInfoBinding;

import app.ticket.billing.BillingException;

import com.xwray.groupie.Item;
import com.xwray.groupie.databinding.BindableItem;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

public final class BillingExceptionItem extends BindableItem<TicketInfoBinding> {

    private final BillingExceptionItemViewModel item;
    /**
     * Not null-checked in the constructor; handleClick skips the call when it is null.
     */
    private final Function1<BillingException, Unit> onItemClick;

    public BillingExceptionItem(
            BillingExceptionItemViewModel item,
            Function1<? super BillingException, Unit> onItemClick
    ) {
        super();
        Intrinsics.checkNotNullParameter(item, "item");

        this.item = item;
        // The cast narrows the wildcard type; a callback that accepts any supertype of
        // BillingException can still take the model.
        this.onItemClick = (Function1<BillingException, Unit>) onItemClick;
    }

    private static void handleClick(BillingExceptionItem it, View view) {
        final Function1<BillingException, Unit> onClick = it.onItemClick;
        if (onClick != null) {
            // The callback receives the BillingException from getModel, not the row's view model.
            onClick.invoke(it.item.getModel());
        }
    }

    @Override
    public boolean isSameAs(Item<?> item) {
        final BillingExceptionItem otherItem = item instanceof BillingExceptionItem ? (BillingExceptionItem) item : null;
        final BillingExceptionItemViewModel otherModel = otherItem == null ? null : otherItem.item;

        if (otherModel == null) {
            return false;
        }
        // Ids are compared with areEqual, so two null ids also count as the same row.
        return Intrinsics.areEqual(
                this.item.getModel().getId(),
                otherModel.getModel().getId()
        );
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!Intrinsics.areEqual(BillingExceptionItem.class, other == null ? null : other.getClass())) {
            return false;
        }

        final BillingExceptionItem otherItem = other instanceof BillingExceptionItem ? (BillingExceptionItem) other : null;
        final BillingExceptionItemViewModel otherModel = otherItem == null ? null : otherItem.item;

        if (otherModel == null) {
            return false;
        }

        // Negated OR: this is true only when the comment, the display text and the read-only flag
        // all match. For example, the same comment and text with one side read-only gives false.
        return !(
                !Intrinsics.areEqual(
                        item.getModel().getComment(),
                        otherModel.getModel().getComment()
                ) ||
                        !Intrinsics.areEqual(
                                item.getModel().getConstant().getDisplayText(),
                                otherModel.getModel().getConstant().getDisplayText()
                        ) ||
                        item.isReadOnly() != otherModel.isReadOnly()
        );
    }

    @Override
    public int hashCode() {
        // Built from the same three values as equals, so equal rows hash alike.
        return Objects.hash(item.getModel().getComment(), item.getModel().getConstant().getDisplayText(), item.isReadOnly());
    }

    @Override
    public void bind(TicketInfoBinding viewBinding, int position) {
        Intrinsics.checkNotNullParameter(viewBinding, "viewBinding");

        viewBinding.setViewModel(item);
        // Only the binding's button gets a listener, so taps elsewhere on the row do not reach the
        // callback.
        viewBinding.button.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {

                handleClick(BillingExceptionItem.this, view);

            }
        });
    }

    @Override
    public int getLayout() {
        return R.layout.item_billing_exception;
    }
}
