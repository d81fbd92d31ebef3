/*
 * Holds the views of one carrier input field, which are an editable text field inside a
 * TextInputLayout and a separate TextView. It also holds three bindable inputs: the
 * CarrierFieldData being shown and two ObservableBoolean flags for enabled and visible state. A
 * subclass implements the three setters and maps these inputs onto the views.
 */
package com.jaldelin.fieldserviceapp.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.jaldelin.applicationservice.domain.part.configuration.CarrierFieldData;

public abstract class CarrierFieldBaseBinding extends ViewDataBinding {
    @NonNull
    public final TextInputEditText carrierFieldInputField;
    @NonNull
    public final TextView carrierFieldInputText;
    @NonNull
    public final TextInputLayout carrierFieldInputView;
    @Bindable
    protected CarrierFieldData mCarrierField;
    /**
     * An ObservableBoolean holder can be shared and flipped after binding without calling the
     * setter again. Both flags stay null until their setters run.
     */
    @Bindable
    protected ObservableBoolean mEnabledState;
    @Bindable
    protected ObservableBoolean mVisibleState;

    protected CarrierFieldBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, TextInputEditText carrierFieldInputField, TextView carrierFieldInputText, TextInputLayout carrierFieldInputView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.carrierFieldInputField = carrierFieldInputField;
        this.carrierFieldInputText = carrierFieldInputText;
        this.carrierFieldInputView = carrierFieldInputView;
    }

    /**
     * Each of the three abstract setters accepts null, as its annotation states. How a null flag
     * or null field renders is left to the subclass.
     */
    public abstract void setEnabledState(@Nullable ObservableBoolean enabledState);

    public abstract void setCarrierField(@Nullable CarrierFieldData carrierField);

    public abstract void setVisibleState(@Nullable ObservableBoolean visibleState);
}
