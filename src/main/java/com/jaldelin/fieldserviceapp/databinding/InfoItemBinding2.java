/*
 * Binds one InfoItem to a row made of a root constraint layout, a text view and an image button,
 * plus a separator view that is looked up only by its id. Setting the item through setInfoItem or
 * setVariable sets dirty bit 1 and asks for a rebind, while invalidateAll sets bit 2.
 * executeBindings takes and clears the mask under the object lock. When either bit is set, it
 * shows the button only for the ENQUEUED status and passes the whole item to a text adapter.
 */
package com.jaldelin.fieldserviceapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jaldelin.applicationservice.database.rawjson.ticket.InfoItem;
import com.jaldelin.applicationservice.database.rawjson.ticket.TicketInfoStatus;
import com.jaldelin.fieldserviceapp.R;
import com.jaldelin.fieldserviceapp.util.BindingAdaptersKt;

public class InfoItemBinding2 extends InfoItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The separator has no binding expression, but this id entry still makes mapBindings place
        // it in slot 3 of the bindings array.
        sViewsWithIds.put(R.id.v_separator, 3);
    }

    private final ConstraintLayout rootLayout;

    /**
     * Bit 1 means the item changed and bit 2 means a full rebind was asked for. Starting at -1
     * sets every bit, so hasPendingBindings reports true until the first executeBindings clears
     * the mask.
     */
    private long mDirtyFlags = -1L;

    public InfoItemBinding2(DataBindingComponent bindingComponent, View root) {
        this(
                bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    /**
     * Slot 0 is the root, 1 the text, 2 the button and 3 the separator. The setTag(null) calls
     * remove the binding tags that mapBindings used to find these views.
     */
    private InfoItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageButton) bindings[2]
                , (TextView) bindings[1]
                , (View) bindings[3]
        );
        infoButton.setTag(null);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        infoText.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }

        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean isHandled = true;

        // 30 is the id this binding accepts for its InfoItem variable. Any other id returns false,
        // so the caller knows the value was not taken.
        if (30 == variableId) {
            setInfoItem((InfoItem) variable);
        } else {
            isHandled = false;
        }

        return isHandled;
    }

    @Override
    public void setInfoItem(InfoItem infoItem) {
        this.infoItem = infoItem;

        synchronized (this) {
            mDirtyFlags |= 1L;
        }

        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        boolean infoItemGetStatusEnqueued = false;

        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        InfoItem infoItem = this.infoItem;

        // Mask 3 covers both the item bit and the full-rebind bit. A null item gives a null
        // status, so no item yet means setVisible(infoButton, false).
        if ((dirtyFlags & 3) != 0) {
            TicketInfoStatus infoItemGetStatus = null;

            if (infoItem != null) {
                infoItemGetStatus = infoItem.getStatus();
            }

            infoItemGetStatusEnqueued = infoItemGetStatus == TicketInfoStatus.ENQUEUED;
        }

        if ((dirtyFlags & 3) != 0) {
            BindingAdaptersKt.setVisible(infoButton, infoItemGetStatusEnqueued);
            BindingAdaptersKt.setInfoItemText(infoText, infoItem);
        }
    }

}
