/*
 * Base binding for a linear item layout with a container and a label text, plus a TicketInfo slot
 * that subclasses fill through setViewModel.
 */
package com.jaldelin.fieldserviceapp.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.ticket.TicketInfo;

public abstract class ItemLinearBinding extends ViewDataBinding {
  public final LinearLayout containerLayout;

  public final TextView labelText;

  /**
   * Set only by subclass code; nothing here reads it.
   */
  protected TicketInfo viewModel;

  protected ItemLinearBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout containerLayout, TextView labelText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerLayout = containerLayout;
    this.labelText = labelText;
  }

  public abstract void setViewModel(TicketInfo viewModel);
}
