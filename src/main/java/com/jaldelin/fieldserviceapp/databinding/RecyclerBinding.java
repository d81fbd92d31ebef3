/*
 * Binds a layout whose root is itself the RecyclerView. Because sViewsWithIds is null, mapBindings
 * fills a one-slot array with just the root. setItem stores the SystemInfoViewModel, a change on
 * local field 0 marks bit 1, and executeBindings only clears the flags.
 */
package com.jaldelin.fieldserviceapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldelin.fieldserviceapp.systeminfo.SystemInfoViewModel;

public class RecyclerBinding extends RecyclerBaseBinding2 {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags;

    public RecyclerBinding(DataBindingComponent bindingComponent, View view) {
        // One slot, index 0, holding the root view.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 1, sIncludes, sViewsWithIds));
    }

    private RecyclerBinding(DataBindingComponent bindingComponent, View view, Object[] views) {
        // The root RecyclerView is passed as itemsRecycler. Clearing its tag therefore also clears
        // the root's tag before setRootTag sets it.
        super(bindingComponent, view, 1, (RecyclerView) views[0]);
        this.mDirtyFlags = -1L;
        this.itemsRecycler.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    /**
     * A change with fieldId 0 marks bit 1; any other id returns false.
     */
    private boolean onChangeItem(SystemInfoViewModel systemInfoViewModel, int i) {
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
        return onChangeItem((SystemInfoViewModel) obj, fieldId);
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        // 75 is the only variable id accepted; others return false.
        if (75 == i) {
            setItem((SystemInfoViewModel) obj);
            return true;
        }
        return false;
    }

    public void setItem(SystemInfoViewModel systemInfoViewModel) {
        // Only stores the reference; it sets no dirty bit and requests no rebind.
        this.mItem = systemInfoViewModel;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }
}
