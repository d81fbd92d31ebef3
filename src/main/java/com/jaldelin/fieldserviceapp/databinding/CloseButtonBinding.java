/*
 * Keeps the close ImageButton of a layout binding; the protected constructor passes the binding
 * component, root and observed-field count to ViewDataBinding and then stores the button.
 */
package com.jaldelin.fieldserviceapp.databinding;

import android.view.View;
import android.widget.ImageButton;

import androidx.databinding.ViewDataBinding;

public abstract class CloseButtonBinding extends ViewDataBinding {
  public final ImageButton closeButton;

  protected CloseButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton closeButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
  }
}
