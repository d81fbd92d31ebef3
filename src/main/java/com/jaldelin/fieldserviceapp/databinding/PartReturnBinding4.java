package com.jaldelin.fieldserviceapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.jaldelin.applicationservice.domain.part.configuration.CarrierFieldData;
import com.jaldelin.fieldserviceapp.BR;
import com.jaldelin.fieldserviceapp.R;
import com.jaldelin.fieldserviceapp.util.BindingAdaptersKt;

/**
 * One carrier input field with a hint and an error label. Dirty bits: 0x01 mVisibleState, 0x02
 * mEnabledState, 0x04 carrierField and 0x08 full rebind. The masks 0x09, 0x0a and 0x0c each pair
 * one source with the full-rebind bit.
 */
public class PartReturnBinding4 extends CarrierFieldBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_part_return, 2);
    }

    private long mDirtyFlags;

    public PartReturnBinding4(@NonNull final androidx.databinding.DataBindingComponent bindingComponent, @NonNull final View root) {
        // The root TextInputLayout is slot 0, the tagged label is slot 1 and the edit text found
        // by id is slot 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private PartReturnBinding4(final androidx.databinding.DataBindingComponent bindingComponent, final View root, final Object[] boundViews) {
        // Two observable slots: 0 for mVisibleState and 1 for mEnabledState. carrierField is not
        // observed, so changes to its contents show only after setCarrierField is called again.
        super(bindingComponent, root, 2,
                (TextInputEditText) boundViews[2],
                (TextView) boundViews[1],
                (TextInputLayout) boundViews[0]);

        this.mDirtyFlags = -1L;

        this.carrierFieldInputText.setTag(null);
        this.carrierFieldInputView.setTag(null);

        setRootTag(root);
        this.invalidateAll();
    }

    /**
     * Reached through slot 0, which holds mVisibleState.
     */
    private boolean onChangeIsValid(final ObservableBoolean isValid, final int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x01L;
            }
            return true;
        }
        return false;
    }

    /**
     * Reached through slot 1, which holds mEnabledState.
     */
    private boolean onChangeIsLoading(final ObservableBoolean isLoading, final int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x02L;
            }
            return true;
        }
        return false;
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
            // 0x08 is in every mask, so assigning it alone forces all three views to update.
            this.mDirtyFlags = 0x08L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeIsValid((ObservableBoolean) object, fieldId);
            case 1:
                return onChangeIsLoading((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        // Each id must match the one its setter passes to notifyPropertyChanged: 42 for
        // carrierField, 68 for mVisibleState and 23 for mEnabledState.
        if (42 == variableId) {
            setCarrierField((CarrierFieldData) variable);
        } else if (68 == variableId) {
            setVisibleState((ObservableBoolean) variable);
        } else if (23 == variableId) {
            setEnabledState((ObservableBoolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setEnabledState(@Nullable final ObservableBoolean mEnabledState) {
        updateRegistration(1, mEnabledState);
        this.mEnabledState = mEnabledState;
        synchronized (this) {
            this.mDirtyFlags |= 0x02L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    public void setCarrierField(@Nullable final CarrierFieldData carrierField) {
        this.mCarrierField = carrierField;
        synchronized (this) {
            this.mDirtyFlags |= 0x04L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Override
    public void setVisibleState(@Nullable final ObservableBoolean mVisibleState) {
        updateRegistration(0, mVisibleState);
        this.mVisibleState = mVisibleState;
        synchronized (this) {
            this.mDirtyFlags |= 0x01L;
        }
        notifyPropertyChanged(68);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;

        String errorMessage = null;
        String label = null;
        CarrierFieldData carrierField;
        ObservableBoolean model = null;
        ObservableBoolean state = null;
        boolean stateGet = false;
        boolean modelGet = false;

        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0x00L;
        }

        carrierField = this.mCarrierField;
        model = mVisibleState;
        state = mEnabledState;

        if ((dirtyFlags & 0x0cL) != 0) {
            if ((dirtyFlags & 0x0cL) != 0 && carrierField != null) {
                label = carrierField.getLabel();
            }
        }

        if ((dirtyFlags & 0x09L) != 0) {
            // A null mVisibleState counts as false and selects the wrong-data message.
            if (model != null) {
                modelGet = model.get();
            }

            if ((dirtyFlags & 0x09L) != 0) {
                if (modelGet) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }

            // mVisibleState true selects the mandatory-fields message; false selects the wrong-data
            // message.
            if (modelGet) {
                errorMessage = carrierFieldInputText.getResources().
                        getString(R.string.error_message_mandatory_fields);
            } else {
                errorMessage = carrierFieldInputText.getResources().
                        getString(R.string.error_message_wrong_data_provided);
            }
        }
        if ((dirtyFlags & 0x0aL) != 0) {
            if (state != null) {
                stateGet = state.get();
            }

            // Inverted: the label is shown while mEnabledState is false or null, and hidden while
            // it is true.
            stateGet = !stateGet;
        }

        if ((dirtyFlags & 0x09L) != 0) {
            TextViewBindingAdapter.setText(this.carrierFieldInputText, errorMessage);
        }
        if ((dirtyFlags & 0x0aL) != 0) {
            BindingAdaptersKt.setVisible(this.carrierFieldInputText, stateGet);
        }
        if ((dirtyFlags & 0x0cL) != 0) {
            // The hint is the carrier field's label; a null carrierField clears it.
            this.carrierFieldInputView.setHint(label);
        }
    }
}
