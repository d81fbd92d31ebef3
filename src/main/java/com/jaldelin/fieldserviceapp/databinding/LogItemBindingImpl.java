/*
 * Binds one log entry from a LogInfo into a single label: the log type, tag, date and id are
 * passed as four arguments to one string template. setViewModel sets dirty bit 0x1 and
 * invalidateAll sets bit 0x2. executeBindings takes and clears the bits under the lock and, when
 * either bit is set, rebuilds and sets the text. Nothing on the model is observed, so changes
 * inside the same LogInfo appear only after another set or invalidation.
 */
package com.jaldelin.fieldserviceapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.jaldelin.applicationservice.database.logs.LogInfo;
import com.jaldelin.fieldserviceapp.R;

public class LogItemBindingImpl extends SingleTextBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private long dirtyFlags = -1;
    public LogItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Only one view is mapped: the label at index 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private LogItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[0]
            );
        this.label.setTag(null);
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
        if (36 == variableId) {
            setViewModel((LogInfo) variable);
        }
        else  {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(LogInfo viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // The snapshot and the reset happen under one lock, so bits set during this pass start
            // a new pass.
            this.dirtyFlags = 0;
        }
        LogInfo viewModel = this.viewModel;
        String viewModelTag = null;
        String logText = null;

        if ((dirtyFlags & 0x3L) != 0) {
            int viewModelLogType;
            Long viewModelId;
            String viewModelDate;
            if (viewModel != null) {
                viewModelTag = viewModel.getTag();
                viewModelLogType = viewModel.getLogType();
                viewModelId = viewModel.getId();
                viewModelDate = viewModel.getDate();
            } else {
                viewModelId = null;
                viewModelDate = null;
                viewModelLogType = 0;
            }
            // getString with arguments formats through the resource's pattern, so the argument
            // order here must match the placeholders in log_item_template.
            logText = label.getResources().getString(R.string.log_item_template, Integer.valueOf(viewModelLogType), viewModelTag, viewModelDate, viewModelId);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.label, logText);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field slot is registered (count 0 in the constructor), so no field change can request
        // a rebind.
        return false;
    }
}
