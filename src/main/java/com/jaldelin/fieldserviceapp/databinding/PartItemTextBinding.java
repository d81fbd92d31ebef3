/*
 * Exposes the single TextView of a plain text row as label; the binding carries no variables.
 */
package com.jaldelin.fieldserviceapp.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class PartItemTextBinding extends ViewDataBinding {
  @NonNull
  public final TextView label;

  protected PartItemTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.label = label;
  }
}
