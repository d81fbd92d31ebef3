/*
 * Shows a DayAssignmentSummary as a checkbox row: its label becomes the checkbox text, isSelected
 * sets the checked state, and getCountText fills the status label. setCheckableItemModel registers
 * the model as observable field 0, stores it and requests a rebind. When the model later reports a
 * change with field id 0, onChangeItem marks flag 0x1 and the row rebinds. executeBindings reads
 * the three values once from a local copy of the model and writes them to the two views.
 */
package com.jaldelin.fieldserviceapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class PartCheckBoxBinding extends CheckableItemBindingBase  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.TextView statusLabel;

    public PartCheckBoxBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root at 0, the checkbox at 1 and the status label at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private PartCheckBoxBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local observable field, for the model registered in setCheckableItemModel.
        super(bindingComponent, root, 1
            , (android.widget.CheckBox) bindings[1]
            );
        this.checkBox.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.statusLabel = (android.widget.TextView) bindings[2];
        this.statusLabel.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (39 == variableId) {
            setCheckableItemModel((com.jaldelin.fieldserviceapp.home.tickets.DayAssignmentSummary) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCheckableItemModel(@Nullable com.jaldelin.fieldserviceapp.home.tickets.DayAssignmentSummary CheckableItemModel) {
        // Registering before the field is assigned moves the listener from the old model to the
        // new one, so the old model can no longer trigger rebinds. Passing null just drops the
        // registration.
        updateRegistration(0, CheckableItemModel);
        this.checkableItemModel = CheckableItemModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItem((com.jaldelin.fieldserviceapp.home.tickets.DayAssignmentSummary) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(com.jaldelin.fieldserviceapp.home.tickets.DayAssignmentSummary Item, int fieldId) {
        // Only field id 0 counts. A notification for any other id returns false and leaves the row
        // as it is.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemName = null;
        com.jaldelin.fieldserviceapp.home.tickets.DayAssignmentSummary item = checkableItemModel;
        boolean itemIsChecked = false;
        java.lang.String itemState = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model, the label and status stay null and the box stays unchecked.
                // These defaults are still written, so the views are cleared rather than keeping
                // earlier values.
                if (item != null) {
                    // read item.label
                    itemName = item.getLabel();
                    // read item.isSelected
                    itemIsChecked = item.isSelected();
                    // read item.countText
                    itemState = item.getCountText();
                }
        }
        // batch finished
        if ((0x3L & dirtyFlags) != 0) {
            // api target 1

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkBox, itemIsChecked);
            // The checkbox text is set after its checked state. Both sit under the same 0x3 mask,
            // so they always change together.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.checkBox, itemName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusLabel, itemState);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): checkableItemModel
        flag 1 (0x2L): null
    flag mapping end*/
}
