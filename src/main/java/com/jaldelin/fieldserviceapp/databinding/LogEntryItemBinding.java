/*
 * Shows one log entry as a title and a data text. setItem stores the entry, raises the item dirty
 * bit and schedules a rebind. executeBindings swaps the flags to zero under the lock, reads the
 * title and data from the entry and writes both to their text views. A null entry leaves both
 * texts null, and because no observable is watched, edits inside an entry appear only after
 * setItem or invalidateAll.
 */
package com.jaldelin.fieldserviceapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jaldelin.fieldserviceapp.settings.logViewer.LogViewerViewModel.LogContentItem;

public class LogEntryItemBinding extends LogEntryItemBindingBase  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    public LogEntryItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots are mapped: 0 the root layout, 1 the title view and 2 the data view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LogEntryItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.dataText.setTag(null);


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
                // Bit 0x2 requests a full refresh and replaces pending bits; the 0x3 mask in
                // executeBindings makes it rebind just as an entry change does.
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
            // Only variable id 37 is accepted and it is routed to setItem; other ids return false.
            if (37 == variableId) {
                setItem((LogContentItem) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable LogContentItem logEntry) {
        this.logEntry = logEntry;
        synchronized(this) {
            // Bit 0x1 marks the entry as changed before listeners are notified and the rebind is
            // scheduled.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Zeroing the flags inside the lock means a setItem during binding sets new bits for
            // another pass rather than being cleared.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String logEntryTitle = null;
        java.lang.String logEntryData = null;
        LogContentItem logEntry = this.logEntry;

        if ((dirtyFlags & 0x3L) != 0) {



                if (logEntry != null) {
                    // read logEntry.data
                    logEntryData = logEntry.getData();
                    // read logEntry.title
                    logEntryTitle = logEntry.getTitle();
                }
        }


        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, logEntryTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dataText, logEntryData);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
