/*
 * Concrete binding for a layout whose only view is one image button, stored as closeButton by
 * CloseButtonBinding. It binds no variables: setVariable reports success for anything, no field
 * changes are observed, and executeBindings only clears the dirty flag. The flag exists so that
 * hasPendingBindings can report a rebind that invalidateAll requested.
 */
package com.jaldelin.fieldserviceapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ImageButtonBinding extends CloseButtonBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Starts at -1, with all bits set, so the binding counts as pending from construction until
     * the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public ImageButtonBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects the views under root into an array of size 1, and index 0 is the
        // root image button itself.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private ImageButtonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageButton) bindings[0]
        );
        // Clears the view's tag, which mapBindings read while collecting views.
        this.closeButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value marks work as pending; 1 is the only bit this class uses.
                mDirtyFlags = 1L;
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
    public boolean setVariable(int variableId, Object variable)  {
        // Reports true for every variableId and stores nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag under the lock is the only effect of a rebind, so
            // hasPendingBindings returns false afterwards until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }

}
