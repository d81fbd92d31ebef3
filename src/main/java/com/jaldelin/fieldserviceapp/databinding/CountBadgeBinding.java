/*
 * Binds a system info item to a badge of two text views, one for the description and one for the
 * value. setBadge or invalidateAll raises a dirty bit and schedules a rebind. executeBindings
 * takes and clears the bits, reads both fields from the badge and writes them to the views. No
 * observable is watched, so later changes inside the item show only after it is set again or the
 * binding is invalidated.
 */
package com.jaldelin.fieldserviceapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.deviceinfo.SystemInfoItem;

public class CountBadgeBinding extends CountBadgeBindingBase  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    public CountBadgeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills three slots: 0 the root, 1 the description view and 2 the value view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private CountBadgeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.descriptionText.setTag(null);
        this.valueText.setTag(null);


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
        synchronized(this) {
                // 0x2 is the full-refresh bit and 0x1 the badge-change bit; executeBindings
                // rebinds when either is set.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object , int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            // Only variable id 74 is accepted; other ids return false.
            if (74 == variableId) {
                setBadge((SystemInfoItem) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setBadge(@Nullable SystemInfoItem badge) {
        this.badge = badge;
        synchronized(this) {
            // Setting the badge marks it dirty, notifies listeners of the property and schedules
            // executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(74);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String badgeValue = null;
        SystemInfoItem badge = this.badge;
        // The description is an int handed to setText(int), which TextView treats as a string
        // resource id rather than as text to display.
        int badgeDescription = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                if (badge != null) {
                    // read badge.value
                    badgeValue = badge.getValue();
                    // read badge.description
                    badgeDescription = badge.getDescription();
                }
        }


        if ((dirtyFlags & 0x3L) != 0) {

            this.descriptionText.setText(badgeDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueText, badgeValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
