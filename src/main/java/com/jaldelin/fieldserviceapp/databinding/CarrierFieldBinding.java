/*
 * Abstract binding base for a carrier input field. It keeps an image button, a text input, a label
 * and the TextInputLayout that wraps the input. It declares setters for the enabled state, the
 * carrier data and the read-only state, which a concrete subclass implements. The three protected
 * fields are there for that subclass; nothing in this class reads them, and the constructor only
 * stores the views.
 */
package com.jaldelin.fieldserviceapp.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.jaldelin.applicationservice.domain.part.configuration.CarrierFieldData;

public abstract class CarrierFieldBinding extends ViewDataBinding {
    protected ObservableBoolean enabledState;
    protected CarrierFieldData carrier;
    protected ObservableBoolean readonlyState;

    public final ImageButton button;

    public final TextInputEditText textInput;

    public final TextView label;

    public final TextInputLayout inputLayout;

    protected CarrierFieldBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageButton button
        , TextInputEditText textInput
        , TextView label
        , TextInputLayout inputLayout
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.textInput = textInput;
        this.label = label;
        this.inputLayout = inputLayout;
    }

    public abstract void setEnabled(ObservableBoolean enabled);
    public abstract void setCarrier(CarrierFieldData carrier);
    public abstract void setReadonly(ObservableBoolean readonly);
}
