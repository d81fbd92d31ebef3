/*
 * Binds the signature pad layout to an ObservableBoolean enabled state: the status text is shown
 * while that state is false and hidden while it is true. setEnabled registers the boolean as local
 * field 0, so flipping it later sets bit 0 through onFieldChange and schedules a rebind.
 * executeBindings takes and clears the flags and applies the visibility. The carrier field data
 * passed through setVariable is stored for the base class but not used in binding.
 */
package com.jaldelin.fieldserviceapp.databinding;

import androidx.databinding.ViewDataBinding;

import com.jaldelin.fieldserviceapp.util.BindingAdaptersKt;

public class SignaturePadBinding extends SignOffBinding2  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    private static final android.util.SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new android.util.SparseIntArray();
        // Slots 2 to 9 come from these ids. Slot 0 is the container and slot 1 the status text,
        // the two views not found by id.
        viewsWithIds.put(com.jaldelin.fieldserviceapp.R.id.signaturePad, 2);
        viewsWithIds.put(com.jaldelin.fieldserviceapp.R.id.textSignatureLabel, 3);
        viewsWithIds.put(com.jaldelin.fieldserviceapp.R.id.buttonClear, 4);
        viewsWithIds.put(com.jaldelin.fieldserviceapp.R.id.buttonSave, 5);
        viewsWithIds.put(com.jaldelin.fieldserviceapp.R.id.imageThumbnail, 6);
        viewsWithIds.put(com.jaldelin.fieldserviceapp.R.id.buttonEdit, 7);
        viewsWithIds.put(com.jaldelin.fieldserviceapp.R.id.groupThumbnail, 8);
        viewsWithIds.put(com.jaldelin.fieldserviceapp.R.id.groupSignature, 9);
    }

    // long of all changed fields: bit 0 is the enabled state, bit 2 a full rebind
    private long dirtyFlags = -1L;

    public SignaturePadBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // mapBindings builds a 10-slot array covering the root, the status text and the eight
        // views with ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, includes, viewsWithIds));
    }

    private SignaturePadBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The 1 is the single observed local field, the enabled boolean. The views are passed in
        // the base class's parameter order, not in slot order.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[4]
            , (androidx.appcompat.widget.AppCompatButton) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[5]
            , (androidx.constraintlayout.widget.Group) bindings[9]
            , (androidx.constraintlayout.widget.Group) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.jaldelin.fieldserviceapp.signoff.signature.FSASignaturePad) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        this.container.setTag(null);
        // Only the two views not found by id get their tags cleared.
        this.statusText.setTag(null);
        setRootTag(root);
        invalidateAll();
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
    public void invalidateAll() {
        synchronized (this) {
                // Bit 2 marks a full rebind and bit 1 is unused; the mask 5 in executeBindings
                // covers bits 0 and 2.
                dirtyFlags = 4;
        }
        requestRebind();
    }

    private boolean onChangeEnabled(androidx.databinding.ObservableBoolean Enabled, int fieldId) {
        // Only fieldId 0, the notification an ObservableBoolean sends when its value is set, marks
        // the state dirty.
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Sets the given variable to the new value
     * @param variableId variable id to update
     * @param variable value to set
     * @return true if handled, false otherwise
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 23 is the enabled id, also passed to notifyPropertyChanged; 47 is the field data. Any
        // other id returns false.
        if (23 == variableId) {
            setEnabled((androidx.databinding.ObservableBoolean) variable);
        }
        else if (47 == variableId) {
            setFieldData((com.jaldelin.applicationservice.domain.part.configuration.CarrierFieldData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEnabled(androidx.databinding.ObservableBoolean Enabled) {
        // Registering replaces any observer on a previous boolean in slot 0, so only the current
        // one triggers rebinds.
        updateRegistration(0, Enabled);
        this.enabled = Enabled;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    @Override
    public void setFieldData(com.jaldelin.applicationservice.domain.part.configuration.CarrierFieldData FieldData) {
        // Only stores the value; no flag is set and no rebind follows.
        this.fieldData = FieldData;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        androidx.databinding.ObservableBoolean Enabled = enabled;
        boolean EnabledGet = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxEnabledGetVarField0 = false;

        // Example: while enabled holds true, setVisible receives false for the status text. After
        // enabled.set(false), onChangeEnabled sets bit 0 and the next pass passes true. A null
        // enabled reads as false, so the status text is shown.
        if ((dirtyFlags & 5) != 0) {

            if (Enabled != null) {
                // read enabled.get()
                EnabledGet = Enabled.get();
            }
            androidxDatabindingViewDataBindingSafeUnboxEnabledGetVarField0 = !EnabledGet;
        }
        if ((dirtyFlags & 5) != 0) {
            BindingAdaptersKt.setVisible(this.statusText, androidxDatabindingViewDataBindingSafeUnboxEnabledGetVarField0);
        }
    }
}
