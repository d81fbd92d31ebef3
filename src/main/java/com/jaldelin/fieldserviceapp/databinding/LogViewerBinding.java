/*
 * Binds the log viewer layout, a ConstraintLayout root with fifteen views found by id, to the
 * fields of LogViewerBaseBinding. setModel stores the model, and a change on local field 0 marks
 * bit 1. executeBindings only clears the flags and writes into no view, so the binding itself sets
 * no view content.
 */
package com.jaldelin.fieldserviceapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldelin.fieldserviceapp.R;
import com.jaldelin.fieldserviceapp.settings.logViewer.LogViewerViewModel;

public class LogViewerBinding extends LogViewerBaseBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    private final ConstraintLayout mboundView0;

    static {
        // Each layout id gets a fixed slot from 1 to 15 in the array mapBindings fills, and the
        // private constructor reads the same slots. A new id needs a slot here, a cast there and a
        // larger count in the public constructor.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.log_filter_container, 1);
        sViewsWithIds.put(R.id.textView_logviewer_level, 2);
        sViewsWithIds.put(R.id.textView_logviewer_date, 3);
        sViewsWithIds.put(R.id.textView_logviewer_hour, 4);
        sViewsWithIds.put(R.id.spinner_logviewer_level, 5);
        sViewsWithIds.put(R.id.spinner_logviewer_date, 6);
        sViewsWithIds.put(R.id.spinner_logviewer_hour, 7);
        sViewsWithIds.put(R.id.textView_logviewer_mailto, 8);
        sViewsWithIds.put(R.id.textView_logviewer_refresh, 9);
        sViewsWithIds.put(R.id.textView_logviewer_log_files, 10);
        sViewsWithIds.put(R.id.divider1, 11);
        sViewsWithIds.put(R.id.recycler_view_logview_logs, 12);
        sViewsWithIds.put(R.id.textView_logviewer_content, 13);
        sViewsWithIds.put(R.id.divider2, 14);
        sViewsWithIds.put(R.id.recyclerView_logViewer_content, 15);
    }

    public LogViewerBinding(DataBindingComponent bindingComponent, View view) {
        // 16 slots: 0 for the root and 1 to 15 from sViewsWithIds.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 16, sIncludes, sViewsWithIds));
    }

    private LogViewerBinding(DataBindingComponent bindingComponent, View view, Object[] views) {
        // Slots are not passed in index order. The superclass expects the dividers, the filter
        // container, the content and logs recyclers, the date, hour and level spinners, then the
        // labels and buttons. The local field count of 1 covers only the model.
        super(bindingComponent, view, 1, (View) views[11], (View) views[14], (ConstraintLayout) views[1], (RecyclerView) views[15], (RecyclerView) views[12], (Spinner) views[6], (Spinner) views[7], (Spinner) views[5], (TextView) views[13], (TextView) views[3], (TextView) views[4], (TextView) views[2], (TextView) views[10], (Button) views[8], (Button) views[9]);
        // Every bit is set so nothing counts as clean before the first pass. invalidateAll() then resets the
        // flags to 2.
        this.mDirtyFlags = -1L;
        ConstraintLayout constraintLayout = (ConstraintLayout) views[0];
        this.mboundView0 = constraintLayout;
        // Clears the tag that mapBindings used to find the root before setRootTag tags the view
        // with this binding.
        constraintLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    /**
     * Any property change on the model (fieldId 0) marks bit 1; other ids return false and trigger
     * no rebind.
     */
    private boolean onChangeModel(LogViewerViewModel logViewerViewModel, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onChangeModel((LogViewerViewModel) obj, fieldId);
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        // 91 is the only variable id this binding accepts; any other returns false.
        if (91 == i) {
            setModel((LogViewerViewModel) obj);
            return true;
        }
        return false;
    }

    public void setModel(LogViewerViewModel logViewerViewModel) {
        // Only stores the reference; it sets no dirty bit and requests no rebind.
        this.mModel = logViewerViewModel;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags is the whole pass, which makes hasPendingBindings return false
        // afterwards.
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }
}
