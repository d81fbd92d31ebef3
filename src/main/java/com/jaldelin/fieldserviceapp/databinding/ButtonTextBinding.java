/*
 * Shows a GroupTitleItem in one AppCompatTextView: the item's title string resource becomes the
 * text, and the view is enabled only while the item is not read-only. setTextModel, or setVariable
 * with id 27, stores the model, marks flag 0x1 and requests a rebind. executeBindings then takes
 * and clears the dirty flags under the lock and applies both properties in one pass. Nothing
 * inside the model is observed, so a change to it shows only after the model is set again or
 * invalidateAll runs.
 */
package com.jaldelin.fieldserviceapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ButtonTextBinding extends TextItemBindingBase2  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public ButtonTextBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a one-slot array. With sViewsWithIds null, only the tagged text view
        // lands there, at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ButtonTextBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[0]
            );
        this.textView.setTag(null);
        setRootTag(root);
        // Runs last, after the view is stored and its tag cleared, so the first bind pass finds
        // the view ready.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 is enough here, rather than OR-ing it in, because 0x2 alone
                // already passes the 0x3 mask and so rebinds every property.
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (27 == variableId) {
            setTextModel((com.jaldelin.fieldserviceapp.reporting.model.GroupTitleItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTextModel(@Nullable com.jaldelin.fieldserviceapp.reporting.model.GroupTitleItem TextModel) {
        this.textModel = TextModel;
        synchronized(this) {
            // There is no updateRegistration here, so later edits to the item raise no
            // onFieldChange.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock. A setTextModel that arrives during this
            // pass marks them again for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean textModelEnableButton = false;
        com.jaldelin.fieldserviceapp.reporting.model.GroupTitleItem textModel = this.textModel;
        boolean textModelEnableButtonGroupTitleItemDisabled = false;
        int textModelTitle = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                if (textModel != null) {
                    // read textModel.readOnly
                    textModelEnableButton = textModel.isReadOnly();
                    // read textModel.titleResId
                    textModelTitle = textModel.getTitleResId();
                }

                // read !textModel.readOnly
                textModelEnableButtonGroupTitleItemDisabled = !textModelEnableButton;
        }
        // batch finished
        if ((0x3L & dirtyFlags) != 0) {
            // api target 1

            this.textView.setEnabled(textModelEnableButtonGroupTitleItemDisabled);
            // getTitleResId() is a string resource id, so this calls setText(int), not
            // setText(CharSequence).
            this.textView.setText(textModelTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): textModel
        flag 1 (0x2L): null
    flag mapping end*/
}
