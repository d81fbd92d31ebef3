/*
 * Holds the views of one carrier input row (an action button, a Material text input with its
 * layout, and a label) together with three bound variables: an editable flag, a CarrierFieldData
 * and an error flag. A concrete subclass supplies the three setters and decides how each variable
 * reaches the views. The constructor only stores the view references and passes the observed-field
 * count on to ViewDataBinding.
 */
package com.jaldelin.fieldserviceapp.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.jaldelin.applicationservice.domain.part.configuration.CarrierFieldData;

public abstract class CarrierFieldBinding2 extends ViewDataBinding {
  @NonNull
  public final ImageButton actionButton;

  @NonNull
  public final TextInputEditText inputField;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextInputLayout inputLayout;

  protected ObservableBoolean editable;

  protected CarrierFieldData carrierField;

  protected ObservableBoolean hasError;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields the implementing subclass
   * will register.
   */
  protected CarrierFieldBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton actionButton, TextInputEditText inputField, TextView labelText,
      TextInputLayout inputLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.inputField = inputField;
    this.labelText = labelText;
    this.inputLayout = inputLayout;
  }

  public abstract void setEditable(@Nullable ObservableBoolean editable);

  public abstract void setCarrierField(@Nullable CarrierFieldData carrierField);

  public abstract void setHasError(@Nullable ObservableBoolean hasError);
}
