/*
 * Binds a layout made of a ConstraintLayout root, a text label and a thumbnail image that has no
 * data variables, so each binding pass only clears state. The public constructor maps the inflated
 * tree into a three-slot array, hands the image and text views to IconTextBaseBinding, and then
 * invalidates to schedule the first pass. hasPendingBindings, invalidateAll and executeBindings
 * share mDirtyFlags and guard it with this object's lock.
 */
package com.jaldelin.fieldserviceapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jaldelin.fieldserviceapp.R;

public class AttachmentThumbnailBinding extends IconTextBaseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, and these ids place textLabel in slot 1 and imageThumbnail in slot
        // 2, which the private constructor casts back out, so the numbers here and in the casts
        // must change together.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textLabel, 1);
        sViewsWithIds.put(R.id.imageThumbnail, 2);
    }
    // views
    @NonNull
    private final ConstraintLayout root;

    public AttachmentThumbnailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private AttachmentThumbnailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[2]
            , (AppCompatTextView) bindings[1]
            );
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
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
            // Bit 0x1 is the only flag this binding uses; any non-zero value makes
            // hasPendingBindings report true until executeBindings clears it.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count passed up is 0), so no change
        // notification can mark this binding dirty.
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // the layout declares no variables
        boolean variableSet = true;
            return variableSet;
    }
    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is written to the views; the pass only zeroes the flags so that
            // hasPendingBindings turns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
