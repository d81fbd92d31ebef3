/*
 * Concrete binding for a part-return input row. It fills its parent's views from a
 * CarrierFieldData and two ObservableBoolean flags held in hasError and editable. Each setter
 * stores its value, sets a bit in mDirtyFlags and requests a rebind, and changes inside the flags
 * set the same bits through onFieldChange. executeBindings takes and clears the mask under the
 * lock, then updates only the affected views: the label text from hasError, the label visibility
 * from editable, and the input hint from the field's label.
 */
package com.jaldelin.fieldserviceapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.jaldelin.applicationservice.domain.part.configuration.CarrierFieldData;
import com.jaldelin.fieldserviceapp.R;

public class PartReturnBinding2 extends CarrierFieldBinding2  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // These views have no bound expression, so mapBindings finds them by id and stores them at
        // slots 3 and 4 of the bindings array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_part_return, 3);
        sViewsWithIds.put(R.id.btn_item_part_return_barcode, 4);
    }

    /**
     * Bits are 0x1 for hasError, 0x2 for editable, 0x4 for carrierField and 0x8 for a full
     * refresh. The initial -1 is replaced by 0x8 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    private final ConstraintLayout mboundView0;

    public PartReturnBinding2(
            @NonNull androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull View root) {
        // mapBindings fills a 5-slot array: slots 0 to 2 hold the tagged views cleared below, and
        // slots 3 and 4 hold the id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes,
                sViewsWithIds));
    }

    private PartReturnBinding2(androidx.databinding.DataBindingComponent bindingComponent,
                               View root,
                               Object[] bindings) {
        // 2 is the number of observable slots: setHasError registers slot 0 and setEditable
        // registers slot 1.
        super(bindingComponent, root, 2
                , (android.widget.ImageButton) bindings[4]
                , (com.google.android.material.textfield.TextInputEditText) bindings[3]
                , (android.widget.TextView) bindings[2]
                , (com.google.android.material.textfield.TextInputLayout) bindings[1]
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.labelText.setTag(null);
        this.inputLayout.setTag(null);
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
            // Assigns rather than ORs. 0x8 overlaps masks 0x9, 0xA and 0xC, so all three view
            // updates run on the next pass.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // These ids match the ones each setter passes to notifyPropertyChanged, and an unknown id
        // returns false and changes nothing.
        if (42 == variableId) {
            setCarrierField((CarrierFieldData) variable);
        } else if (68 == variableId) {
            setHasError((androidx.databinding.ObservableBoolean) variable);
        } else if (23 == variableId) {
            setEditable((androidx.databinding.ObservableBoolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 holds the hasError flag and goes to onChangeIsEnabled, which sets bit 0x1. Slot 1
        // holds the editable flag and goes to onChangeIsSaving, which sets bit 0x2.
        switch (localFieldId) {
            case 0:
                return onChangeIsEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1:
                return onChangeIsSaving((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeIsSaving(androidx.databinding.ObservableBoolean IsSaving, int fieldId) {
        // Only a change reported with field id 0 counts, and returning true makes the base class
        // schedule a rebind.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
    }

    private boolean onChangeIsEnabled(androidx.databinding.ObservableBoolean IsEnabled, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    public void setEditable(@Nullable androidx.databinding.ObservableBoolean Editable) {
        // Moves the slot 1 listener to the new ObservableBoolean so later set calls on it reach
        // onFieldChange. A null argument leaves the slot unobserved.
        updateRegistration(1, Editable);
        editable = Editable;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    public void setCarrierField(@Nullable CarrierFieldData CarrierField) {
        // Not registered: changes inside a CarrierFieldData are not observed, and only a new value
        // passed here triggers a rebind.
        carrierField = CarrierField;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Override
    public void setHasError(@Nullable androidx.databinding.ObservableBoolean HasError) {
        updateRegistration(0, HasError);
        hasError = HasError;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(68);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing under the lock means a change arriving during this pass sets a
        // fresh bit and causes another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CarrierFieldData carrierField = this.carrierField;
        java.lang.String carrierFieldHintCarrierField = null;
        androidx.databinding.ObservableBoolean hasError = this.hasError;
        boolean isErrorTrue = false;
        java.lang.String labelTextAndroidStringAppStringHasErrorErrorVa = null;
        androidx.databinding.ObservableBoolean editable = this.editable;
        boolean editableGetTrue = false;

        if ((dirtyFlags & 0xCL) != 0) {



                if (carrierField != null) {
                    // read carrierField.getLabel()
                    carrierFieldHintCarrierField = carrierField.getLabel();
                }

        }
        if ((dirtyFlags & 0x9L) != 0) {



                // A null hasError leaves isErrorTrue false, so the label gets
                // error_message_wrong_data_provided. Only true selects
                // error_message_mandatory_fields.
                if (hasError != null) {
                    // read hasError.get()
                    isErrorTrue = hasError.get();
                }
            if((dirtyFlags & 0x9L) != 0) {
                if(isErrorTrue) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read hasError.get() ? @string/error_message_mandatory_fields : @string/error_message_wrong_data_provided
                labelTextAndroidStringAppStringHasErrorErrorVa = (isErrorTrue) ? labelText.getResources().getString(R.string.error_message_mandatory_fields) : labelText.getResources().getString(R.string.error_message_wrong_data_provided);
        }
        if ((dirtyFlags & 0xAL) != 0) {



                // A null editable counts as false, so after negation setVisible receives true.
                // Editable true passes false.
                if (editable != null) {
                    // read editable.get()
                    editableGetTrue = editable.get();
                }

                // read !editable.get()
                editableGetTrue = !editableGetTrue;
        }
        // batch finished
        if ((dirtyFlags & 0x9L) != 0) {

            // Each update runs only if one of its input bits or the full-refresh bit 0x8 is set:
            // 0x9 for the label text, 0xA for its visibility and 0xC for the hint.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelText, labelTextAndroidStringAppStringHasErrorErrorVa);
        }
        if ((dirtyFlags & 0xAL) != 0) {

            com.jaldelin.fieldserviceapp.util.BindingAdaptersKt.setVisible(this.labelText, editableGetTrue);
        }
        if ((dirtyFlags & 0xCL) != 0) {

            this.inputLayout.setHint(carrierFieldHintCarrierField);
        }
    }
}
