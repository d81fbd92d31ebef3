/*
 * Binds a carrier input field. The input layout's hint comes from CarrierFieldData.getLabel(). The
 * label's text is one of two error strings, chosen by the readonly ObservableBoolean. The label's
 * visibility is the inverse of the enabled ObservableBoolean. Dirty bits are 0x1 for readonly
 * (slot 0), 0x2 for enabled (slot 1), 0x4 for carrier and 0x8 for a full rebind. setReadonly and
 * setEnabled register their observables, so later value changes reach onFieldChange, set the
 * matching bit and rebind. The carrier is not observed and only updates when it is set again.
 */
package com.jaldelin.fieldserviceapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.jaldelin.applicationservice.domain.part.configuration.CarrierFieldData;
import com.jaldelin.fieldserviceapp.R;
import com.jaldelin.fieldserviceapp.util.BindingAdaptersKt;

public class PartReturnBinding extends CarrierFieldBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps untagged views to array indexes: the edit text to 3 and the barcode button to 4.
     */
    private static final SparseIntArray viewIds;
    private final ConstraintLayout rootLayout;
    private long pendingFlags;

    public PartReturnBinding(DataBindingComponent bindingComponent, View view) {
        // 5 slots: 0 root, 1 input layout, 2 label, 3 edit text, 4 barcode button.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, includes, viewIds));
    }

    private PartReturnBinding(DataBindingComponent dataBindingComponent, View root, Object[] bindings) {
        super(dataBindingComponent, root, 2
                , (ImageButton) bindings[4]
                , (TextInputEditText) bindings[3]
                , (TextView) bindings[2]
                , (TextInputLayout) bindings[1]
        );
        this.pendingFlags = -1L;
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.label.setTag(null);
        this.inputLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return pendingFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 8 is the full-rebind bit, which passes every mask in executeBindings.
            this.pendingFlags = 8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // setReadonly registers slot 0 and setEnabled registers slot 1, so each handler
                // sets the dirty bit of that variable.
                return onChangeWrongDataFlag((ObservableBoolean) object, fieldId);
            case 1:
                return onChangeMandatoryFlag((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeWrongDataFlag(ObservableBoolean WrongDataFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.pendingFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeMandatoryFlag(ObservableBoolean MandatoryFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.pendingFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // The variable ids are 42 for carrier, 68 for readonly and 23 for enabled. An unknown id
        // returns false.
        if (42 == variableId) {
            setCarrier((CarrierFieldData) variable);
        } else if (68 == variableId) {
            setReadonly((androidx.databinding.ObservableBoolean) variable);
        } else if (23 == variableId) {
            setEnabled((androidx.databinding.ObservableBoolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setEnabled(androidx.databinding.ObservableBoolean enabled) {
        // Registering before assigning moves observation from the old observable to the new one.
        // Passing null removes the observer from slot 1.
        updateRegistration(1, enabled);
        this.enabledState = enabled;
        synchronized (this) {
            this.pendingFlags |= 0x2L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    public void setCarrier(CarrierFieldData carrier) {
        this.carrier = carrier;
        synchronized (this) {
            this.pendingFlags |= 0x4L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Override
    public void setReadonly(androidx.databinding.ObservableBoolean readonly) {
        updateRegistration(0, readonly);
        this.readonlyState = readonly;
        synchronized (this) {
            this.pendingFlags |= 0x1L;
        }
        notifyPropertyChanged(68);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.pendingFlags;
            this.pendingFlags = 0;
        }
        CarrierFieldData carrier = this.carrier;
        androidx.databinding.ObservableBoolean readonly = this.readonlyState;
        androidx.databinding.ObservableBoolean enabled = this.enabledState;
        boolean readonlyGet = false;
        boolean enabledGet = false;
        java.lang.String carrierHint = null;
        java.lang.String labelResourcesCarrierGetInStoreErrorId = null;

        // 0xc = carrier (0x4) | full rebind (0x8). A null carrier gives a null hint.
        if ((dirtyFlags & 0xcL) != 0) {


                if (carrier != null) {
                    // read carrier.getLabel()
                    carrierHint = carrier.getLabel();
                }
        }
        // 0x9 = readonly (0x1) | full rebind (0x8). Example: readonly true selects
        // error_message_mandatory_fields, while false or a null observable selects
        // error_message_wrong_data_provided.
        if ((dirtyFlags & 0x9L) != 0) {


                if (readonly != null) {
                    // read readonly.get()
                    readonlyGet = readonly.get();
                }
            if ((dirtyFlags & 0x9L) != 0) {
                if (readonlyGet) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read readonly.get() ? label.getResources().getString(R.string.error_message_mandatory_fields) : label.getResources().getString(R.string.error_message_wrong_data_provided)
                labelResourcesCarrierGetInStoreErrorId = ((readonlyGet) ? (label.getResources().getString(R.string.error_message_mandatory_fields)) : (label.getResources().getString(R.string.error_message_wrong_data_provided)));
        }
        // 0xa = enabled (0x2) | full rebind (0x8). Example: enabled true hides the label, and a
        // null observable counts as false, so the label is shown.
        if ((dirtyFlags & 0xaL) != 0) {

                // read !enabled.get()
                if (enabled != null) {
                    enabledGet = enabled.get();
                }
                enabledGet = !enabledGet;
        }
        // The writes reuse the same masks, so each view property changes only when its inputs may
        // have changed.
        if ((dirtyFlags & 0x9L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label, labelResourcesCarrierGetInStoreErrorId);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            BindingAdaptersKt.setVisible(this.label, enabledGet);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // A null carrierHint clears the hint.
            this.inputLayout.setHint(carrierHint);
        }
    }

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.et_part_return, 3);
        viewIds.put(R.id.btn_item_part_return_barcode, 4);
    }
}
