/*
 * Binds one synchronization setting row from a SyncDataItem into two texts: a count formatted
 * through a string template, and the service name shown as is. setViewModel sets dirty bit 0x1 and
 * invalidateAll sets 0x2. executeBindings takes and clears the bits under the lock and updates
 * both texts when either bit is set. The root ConstraintLayout is not passed to the parent
 * constructor, so it is held in a private field of its own.
 */
package com.jaldelin.fieldserviceapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.jaldelin.fieldserviceapp.R;
import com.jaldelin.fieldserviceapp.sync.SynchronizationViewModel;

public class SyncSettingsItemBindingImpl extends TwoTextBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private long dirtyFlags = -1;
    private final ConstraintLayout mboundView0;

    public SyncSettingsItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three slots are mapped: the root at 0 and the two texts at 1 and 2; the parent receives
        // slot 2 before slot 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private SyncSettingsItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.firstText.setTag(null);
        this.secondText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only the id that setViewModel notifies is accepted; any other id returns false.
        if (73 == variableId) {
            setViewModel((SynchronizationViewModel.SyncDataItem) variable);
        }
        else  {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(SynchronizationViewModel.SyncDataItem viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(73);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and the reset happen under one lock, so a change made during this pass
            // schedules another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // These defaults cover a null model: the count template gets 0 and the second text
        // receives a null name.
        int viewModelCount = 0;
        String viewModelServiceName = null;
        SynchronizationViewModel.SyncDataItem viewModel = this.viewModel;
        String countText = null;

        if ((dirtyFlags & 0x3L) != 0) {
                if (viewModel != null) {
                    viewModelServiceName = viewModel.getServiceName();
                    viewModelCount = viewModel.getCount();
                }
                // Example: a count of 12 becomes the single argument of the count template; the
                // result goes to firstText and the name goes to secondText.
                countText = firstText.getResources().getString(R.string.synchronization_settings_count_template, Integer.valueOf(viewModelCount));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.firstText, countText);
            TextViewBindingAdapter.setText(this.secondText, viewModelServiceName);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field slot is registered (count 0 in the constructor), so field changes never request
        // a rebind here.
        return false;
    }
}
