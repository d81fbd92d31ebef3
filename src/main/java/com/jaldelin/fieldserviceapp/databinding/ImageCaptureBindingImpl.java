/*
 * Binds an image-capture field layout so that its title text hides while an ObservableBoolean
 * saving flag is true. setIsSaving registers that flag as local field 0, sets bit 0x1 and requests
 * a rebind. A change on the flag sets the same bit through onFieldChange. executeBindings
 * recomputes the title visibility when bit 0x1 or the full-invalidation bit 0x4 is set. The
 * carrier-field value is only stored.
 */
package com.jaldelin.fieldserviceapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.jaldelin.applicationservice.domain.part.configuration.CarrierFieldData;
import com.jaldelin.fieldserviceapp.R;
import com.jaldelin.fieldserviceapp.util.BindingAdaptersKt;

public class ImageCaptureBindingImpl extends CarrierFieldBinding3 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * All bits are set until the constructor's invalidateAll narrows the value to 0x4.
     */
    private long dirtyFlags = -1L;

    public ImageCaptureBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six view slots; slots 2 through 5 are found through sViewsWithIds and the others by
        // index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ImageCaptureBindingImpl(DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // One observable local field is declared, the saving flag.
        super(bindingComponent, root, 1, (AppCompatButton) bindings[4], (AppCompatButton) bindings[5], (AppCompatImageView) bindings[3], (ConstraintLayout) bindings[0], (TextView) bindings[1], (AppCompatTextView) bindings[2]);
        rootLayout.setTag(null);

        titleText.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textImageLabel, 2);
        sViewsWithIds.put(R.id.imageThumbnail, 3);
        sViewsWithIds.put(R.id.buttonCamera, 4);
        sViewsWithIds.put(R.id.buttonGallery, 5);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 lies inside the 0x5 mask, so a full invalidation re-evaluates the title
            // visibility.
            dirtyFlags = 0x4L;
        }
        requestRebind();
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeHasImage((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeHasImage(ObservableBoolean hasImage, int fieldId) {
        // Only fieldId 0 marks the binding dirty; other ids return false.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Two variable ids are accepted; anything else returns false.
        if (47 == variableId) {
            setCarrierField((CarrierFieldData) variable);
        } else if (23 == variableId) {
            setIsSaving((ObservableBoolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCarrierField(@Nullable CarrierFieldData carrierField) {

        // No flag is set and no rebind is requested, so this call alone does not refresh any view.
        this.mCarrierField = carrierField;
    }

    @Override
    public void setIsSaving(@Nullable ObservableBoolean isSaving) {
        // Moves the observer from any previous flag to this one; a null flag just drops the
        // registration.
        updateRegistration(0, isSaving);
        this.mIsSaving = isSaving;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        boolean titleTextVisibility = false;
        long dirtyFlags;
        synchronized (this) {
            // Copy and clear under the lock, so changes made during the pass set bits for the next
            // one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ObservableBoolean isSaving = mIsSaving;
        if ((dirtyFlags & 0x5L) != 0) {
            if (isSaving != null) {
                // A null flag leaves the value false, which after negation shows the title; a flag
                // holding true ends as false.
                titleTextVisibility = isSaving.get();
            }
            // The title is shown only while not saving
            titleTextVisibility = !titleTextVisibility;
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Uses the same 0x5 mask as the computation above, so the view is written only when
            // the value was recomputed.
            BindingAdaptersKt.setVisible(titleText, titleTextVisibility);
        }
    }
}
