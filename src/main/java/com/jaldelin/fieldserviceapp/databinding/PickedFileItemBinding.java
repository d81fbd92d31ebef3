/*
 * Shows the last path segment of a picked file's Uri in a row. setImageUri stores the Uri, sets
 * bit 0x01 and requests a rebind, and executeBindings then writes the segment into
 * attachmentNameText. Nothing is observed, so only another setImageUri call or invalidateAll (bit
 * 0x02) refreshes the text.
 */
package com.jaldelin.fieldserviceapp.databinding;

import android.net.Uri;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.jaldelin.fieldserviceapp.R;

public class PickedFileItemBinding extends AttachmentBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The remove icon at index 2 is found by id only. Index 1 is the bound name text and 0 is
        // the root.
        sViewsWithIds.put(R.id.remove_picked_file_iv, 2);
    }

    private final ConstraintLayout mboundView0;
    private long mDirtyFlags;

    public PickedFileItemBinding(@NonNull final androidx.databinding.DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private PickedFileItemBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Zero observable slots, because the Uri is held as a plain value.
        super(bindingComponent, root, 0,
                (TextView) bindings[1],
                (ImageView) bindings[2]);

        this.mDirtyFlags = -1L;

        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.attachmentNameText.setTag(null);

        setRootTag(root);
        this.invalidateAll();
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
            // 0x02 is the full-rebind bit; the 0x03 mask in executeBindings treats it the same as
            // a new Uri.
            this.mDirtyFlags = 0x02L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // No slots are registered, so no field change can request a rebind.
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        // 25 is the id setImageUri passes to notifyPropertyChanged.
        if (25 == variableId) {
            setImageUri((Uri) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setImageUri(@Nullable final Uri imageUri) {
        this.mImageUri = imageUri;
        synchronized (this) {
            this.mDirtyFlags |= 0x01L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        String imageUriLastPathSegment = null;
        Uri imageUri;

        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0x00L;
        }

        imageUri = this.mImageUri;

        if ((dirtyFlags & 0x03L) != 0) {

            if ((dirtyFlags & 0x03L) != 0 && imageUri != null) {
                // A Uri whose path is /docs/scan.pdf yields scan.pdf. A null Uri leaves the value
                // null, which clears the shown name.
                imageUriLastPathSegment = imageUri.getLastPathSegment();
            }
        }

        if ((dirtyFlags & 0x03L) != 0) {
            TextViewBindingAdapter.setText(this.attachmentNameText, imageUriLastPathSegment);
        }
    }
}
