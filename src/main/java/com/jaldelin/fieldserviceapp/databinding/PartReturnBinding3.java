/*
 * Binds the part-return layout to a ReturnPartViewModel. setViewModel registers the model and
 * marks it dirty. executeBindings then reads four LiveData values from it and registers each one,
 * so a later value change reaches onFieldChange, which sets that source's own bit and triggers
 * another pass. Each view write is guarded by a mask made of its source's bit plus the model bit
 * 0x10 and the invalidation bit 0x20, so one LiveData change rewrites only the views fed by that
 * source. A null model, a null LiveData or an unset value falls back to false or null.
 */
package com.jaldelin.fieldserviceapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldelin.applicationservice.domain.part.configuration.Carrier;
import com.jaldelin.fieldserviceapp.R;
import com.jaldelin.fieldserviceapp.home.parts.management.partreturn.ReturnPartViewModel;
import com.jaldelin.fieldserviceapp.util.BindingAdaptersKt;

public class PartReturnBinding3 extends AbstractReturnPartBinding  {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    private static final SparseIntArray viewIdIndexes = new SparseIntArray();

    static {
        // The five views this class never writes are mapped by id into slots 6–10. Slots 0–5 hold
        // the root ScrollView and the views the binding updates.
        viewIdIndexes.put(R.id.cancel_view_action, 6);
        viewIdIndexes.put(R.id.spinner_channel, 7);
        viewIdIndexes.put(R.id.spinner_hint, 8);
        viewIdIndexes.put(R.id.recyclerView_return_part_config, 9);
        viewIdIndexes.put(R.id.button_part_return_cancel, 10);
    }

    // views
    @NonNull
    private final ScrollView mboundView0;

    /**
     * mapBindings fills an 11-slot array: the root in slot 0 and one slot for each view passed up.
     */
    public PartReturnBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, includes, viewIdIndexes));
    }

    private PartReturnBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 5 reserves local ids 0–4 for the four LiveData sources and the model,
        // matching the cases in onFieldChange. Slot order differs from parameter order: for
        // example, the OK button is slot 3 and the cancel button is slot 10.
        super(bindingComponent, root, 5
, (Button) bindings[10]
, (Button) bindings[3]
, (ImageButton) bindings[6]
, (TextView) bindings[2]
, (Group) bindings[4]
, (Group) bindings[5]
, (RecyclerView) bindings[9]
, (Spinner) bindings[7]
, (TextView) bindings[8]
, (TextView) bindings[1]
);
        // Clears tags on the views this binding writes (the OK button, carrier name, both groups
        // and textView) and on the root.
        this.buttonPartReturnOk.setTag(null);
        this.carrierName.setTag(null);
        this.groupCancel.setTag(null);
        this.groupDefault.setTag(null);
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.textView.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 lies in every view mask (0x31, 0x32, 0x34 and 0x38), so an invalidation
                // rewrites all bound views on the next pass.
                mDirtyFlags = 0x20L;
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
        // Only variable ID 90 is handled, and it is routed to setViewModel. Other IDs return
        // false.
        if (90 == variableId) {
            setViewModel((com.jaldelin.fieldserviceapp.home.parts.management.partreturn.ReturnPartViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.jaldelin.fieldserviceapp.home.parts.management.partreturn.ReturnPartViewModel ViewModel) {
        // Points local field 4 at the new model before it is stored, so the replaced model is no
        // longer tracked there. Bit 0x10 is in all four masks, so the next pass re-reads every
        // LiveData and moves each LiveData registration to the new model's objects.
        updateRegistration(4, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(90);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each local id maps to one handler that sets a single bit. Id 0 sets 0x1
        // (carrier-selection validity), 1 sets 0x2 (selected carrier), 2 sets 0x4 (carrier name),
        // 3 sets 0x8 (field validation) and 4 sets 0x10 (the model). An unknown id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelReturnPartVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelSelectedCarrier((androidx.lifecycle.LiveData<com.jaldelin.applicationservice.domain.part.configuration.Carrier>) object, fieldId);
            case 2 :
                return onChangeViewModelCarrierName((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelInputFieldEnabled((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModel((com.jaldelin.fieldserviceapp.home.parts.management.partreturn.ReturnPartViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelReturnPartVisible(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelReturnPartVisible, int fieldId) {
        // Each handler marks its bit only when fieldId is 0. Any other field id returns false,
        // reporting no change.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSelectedCarrier(androidx.lifecycle.LiveData<com.jaldelin.applicationservice.domain.part.configuration.Carrier> ViewModelSelectedCarrier, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCarrierName(androidx.lifecycle.LiveData<java.lang.String> ViewModelCarrierName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelInputFieldEnabled(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelInputFieldEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.jaldelin.fieldserviceapp.home.parts.management.partreturn.ReturnPartViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshots and clears mDirtyFlags under the lock. A LiveData change during the pass sets
        // new bits and causes a later pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        ReturnPartViewModel viewModel = mViewModel;
        // These defaults apply when a section is skipped or the model is null: false for both
        // unboxed booleans and for the carrier check, and null for the name.
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelReturnPartVisible = false;
        boolean viewModelSelectedCarrierGetValueNotNull = false;
        java.lang.String viewModelCarrierNameGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelInputFieldEnabled = false;

        // 0x3f is the union of all six bits. With nothing pending, no LiveData is read or
        // re-registered.
        if ((dirtyFlags & 0x3fL) != 0) {
            // 0x31 is 0x1 + 0x10 + 0x20. The value read is getCarrierSelectionValid, held under
            // the returnPartVisible names. safeUnbox turns a null LiveData or an unset value into
            // false.
            if ((dirtyFlags & 0x31L) != 0) {
                LiveData<Boolean> viewModelReturnPartVisible = null;
                if (viewModel != null) {
                    // read viewModel.returnPartVisible
                    viewModelReturnPartVisible = viewModel.getCarrierSelectionValid();
                }
                updateLiveDataRegistration(0, viewModelReturnPartVisible);

                // read safeUnbox(viewModel.returnPartVisible.getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewModelReturnPartVisible = ViewDataBinding.safeUnbox(viewModelReturnPartVisible != null ? viewModelReturnPartVisible.getValue() : null);
            }
            if ((dirtyFlags & 0x32L) != 0) {
                LiveData<Carrier> viewModelSelectedCarrier = null;
                if (viewModel != null) {
                    // read viewModel.selectedCarrier
                    viewModelSelectedCarrier = viewModel.getSelectedCarrier();
                }
                // Starts true and flips to false when the LiveData is null or holds no carrier. A
                // null model therefore yields false, which hides groupDefault.
                viewModelSelectedCarrierGetValueNotNull = true;
                updateLiveDataRegistration(1, viewModelSelectedCarrier);

                // read viewModel.selectedCarrier.getValue() != null
                if ((viewModelSelectedCarrier != null ? viewModelSelectedCarrier.getValue() : null) == null) {
                    viewModelSelectedCarrierGetValueNotNull = false;
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {
                LiveData<String> viewModelCarrierName = null;
                if (viewModel != null) {
                    // read viewModel.carrierName
                    viewModelCarrierName = viewModel.getCarrierName();
                }
                updateLiveDataRegistration(2, viewModelCarrierName);

                // A null LiveData or an unset value leaves the name null, which clears the carrier
                // name text.
                if (viewModelCarrierName != null) {
                    // read viewModel.carrierName.getValue()
                    viewModelCarrierNameGetValue = viewModelCarrierName.getValue();
                }
            }
            // The field-validation LiveData, read through getFieldValidationResult, drives the OK
            // button. Its mask 0x38 is 0x8 + 0x10 + 0x20.
            if ((dirtyFlags & 0x38L) != 0) {
                LiveData<Boolean> viewModelInputFieldEnabled = null;
                if (viewModel != null) {
                    // read viewModel.inputFieldEnabled
                    viewModelInputFieldEnabled = viewModel.getFieldValidationResult();
                }
                updateLiveDataRegistration(3, viewModelInputFieldEnabled);

                // read safeUnbox(viewModel.inputFieldEnabled.getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewModelInputFieldEnabled = ViewDataBinding.safeUnbox(viewModelInputFieldEnabled != null ? viewModelInputFieldEnabled.getValue() : null);
            }
        }
        // Every write runs after all reads. For example, when the carrier name changes, bit 0x4 is
        // set. 0x4 & 0x34 is nonzero, but 0x4 & 0x31, 0x4 & 0x32 and 0x4 & 0x38 are all zero, so
        // only carrierName's text is rewritten.
        if ((dirtyFlags & 0x38L) != 0) {
            this.buttonPartReturnOk.setEnabled(androidxDatabindingViewDataBindingSafeUnboxViewModelInputFieldEnabled);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            TextViewBindingAdapter.setText(this.carrierName, viewModelCarrierNameGetValue);
        }
        // One validity value shows or hides both groupCancel and textView, so the two always
        // switch together.
        if ((dirtyFlags & 0x31L) != 0) {
            BindingAdaptersKt.setVisible(this.groupCancel, androidxDatabindingViewDataBindingSafeUnboxViewModelReturnPartVisible);
            BindingAdaptersKt.setVisible(this.textView, androidxDatabindingViewDataBindingSafeUnboxViewModelReturnPartVisible);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // groupDefault is visible exactly when a carrier is selected.
            BindingAdaptersKt.setVisible(this.groupDefault, viewModelSelectedCarrierGetValueNotNull);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.returnPartVisible
        flag 1 (0x2L): viewModel.selectedCarrier
        flag 2 (0x4L): viewModel.carrierName
        flag 3 (0x8L): viewModel.inputFieldEnabled
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
