/*
 * Binds a layout whose root view is the label TextView itself, observing a ThankYouViewModel in
 * slot 0 with dirty bits guarded by this. The constructor captures the root and calls
 * invalidateAll for a first pass, and item property changes set bit 0x1; executeBindings clears
 * the bits and never writes to the label.
 */
package com.jaldelin.fieldserviceapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jaldelin.fieldserviceapp.signoff.item.ThankYouViewModel;

public class SignOffItemBindingImpl extends SignOffItemBindingBase  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public SignOffItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private SignOffItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The TextView root is passed as label, so clearing the label's tag clears the root's.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[0]
            );
        this.label.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks the whole layout; the assignment also drops a pending item bit.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onItemChanged((ThankYouViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onItemChanged(ThankYouViewModel Item, int fieldId) {
        // Only property id 0 sets bit 0x1; other ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Accepts variable id 78 alone; other ids return false and leave mItem as is.
        if (78 == variableId) {
            setItem((ThankYouViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(ThankYouViewModel Item) {
        // Stores only; slot 0 is never registered here and no bit is set.
        this.mItem = Item;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Zero means up to date, so hasPendingBindings returns false until the next invalidate
            // or item change.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
    flag mapping end*/
}
