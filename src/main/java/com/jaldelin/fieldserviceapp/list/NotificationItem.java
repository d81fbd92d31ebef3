/*
 * Groupie row for a single NotificationData. It binds the data to the item layout and wires two
 * clickable views to callbacks supplied by the caller, each receiving the notification's id; the
 * status icon triggers update and the other icon triggers delete. Diff identity uses only the
 * notification id. equals and hashCode compare the data and both callback objects, so a row
 * rebuilt with new callback instances is the same item but not equal.
 */
package com.jaldelin.fieldserviceapp.list;

import android.view.View;

import com.jaldelin.fieldserviceapp.R;
import com.jaldelin.fieldserviceapp.databinding.PartDetailItemBinding;

import app.ticket.NotificationData;

import com.xwray.groupie.Item;
import com.xwray.groupie.databinding.BindableItem;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

public final class NotificationItem extends BindableItem<PartDetailItemBinding> {

    private final NotificationData itemData;

    /**
     * Stored after an unchecked cast from the wildcard type; the functions are only ever invoked
     * with the notification id.
     */
    private final Function1<Long, Unit> updateNotification;
    private final Function1<Long, Unit> deleteNotification;

    public NotificationItem(NotificationData itemData, Function1<? super Long, Unit> updateNotification, Function1<? super Long, Unit> deleteNotification) {
        Intrinsics.checkNotNullParameter(itemData, "itemData");
        Intrinsics.checkNotNullParameter(updateNotification, "updateNotification");
        Intrinsics.checkNotNullParameter(deleteNotification, "deleteNotification");
        this.itemData = itemData;
        this.updateNotification = (Function1<Long, Unit>) updateNotification;
        this.deleteNotification = (Function1<Long, Unit>) deleteNotification;
    }

    /**
     * Runs from the status icon's listener; the id is read from itemData when the click happens,
     * and the clicked View is ignored.
     */
    private static final void dispatchUpdate(NotificationItem this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.updateNotification.invoke(this$0.itemData.getNotificationId());
    }

    /**
     * Runs from the icon view's listener; like dispatchUpdate, it ignores the View and passes the
     * notification id.
     */
    private static final void dispatchDelete(NotificationItem this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.deleteNotification.invoke(this$0.itemData.getNotificationId());
    }

    public final NotificationData getItemData() {
        return itemData;
    }

    @Override
    public boolean isSameAs(Item<?> item) {
        // Matches another NotificationItem whose data has the same notification id: ids 7 and 7
        // match even if other fields differ. The constructor rejects null data, so the itemData
        // null check only guards the field read.
        NotificationItem that;
        if ((item instanceof NotificationItem)) {
            that = (NotificationItem) item;
        } else {
            that = null;
        }
        boolean bool = false;
        if (that != null) {
            NotificationData itemData = that.itemData;
            if (itemData != null && itemData.getNotificationId() == getItemData().getNotificationId()) {
                bool = true;
            }
        }
        return bool;
    }

    @Override
    public void bind(PartDetailItemBinding viewBinding, int position) {
        Intrinsics.checkNotNullParameter(viewBinding, "viewBinding");
        viewBinding.setItemModel(itemData);
        NotificationItem that = this;
        // Listeners are set on every bind, replacing any left from an earlier bind of a recycled
        // view.
        viewBinding.statusIcon.setOnClickListener(view -> dispatchUpdate(that, view));
        viewBinding.icon.setOnClickListener(view -> dispatchDelete(that, view));
    }

    @Override
    public int getLayout() {
        return R.layout.item_notification;
    }

    /**
     * Callbacks are compared through their own equals, so two items built with distinct callback
     * instances are unequal unless those callbacks define equality.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof NotificationItem)) {
            return false;
        } else {
            NotificationItem other = (NotificationItem)obj;
            if (!Intrinsics.areEqual(this.itemData, other.itemData)) {
                return false;
            } else if (!Intrinsics.areEqual(this.updateNotification, other.updateNotification)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.deleteNotification, other.deleteNotification);
            }
        }
    }

    @Override
    public int hashCode() {
        // Combines the three fields with the multiplier 31 over the same fields equals uses, so
        // equal items share a hash.
        return ((this.itemData.hashCode() * 31 + this.updateNotification.hashCode()) * 31 + this.deleteNotification.hashCode());
    }

    @Override
    public String toString() {
        return "NotificationItem(itemData=" + this.itemData + ", updateNotification=" + this.updateNotification + ", deleteNotification=" + this.deleteNotification + ")";
    }
}
