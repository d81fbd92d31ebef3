/*
 * Base for an item layout binding that exposes a back button, header and footer layouts, title,
 * subtitle and value texts, and a divider, plus a protected ProjectTicket2 slot. Subclasses
 * construct it with the views they find and supply the setter.
 */
package com.jaldelin.fieldserviceapp.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.ticket.ProjectTicket2;

/**
 * Item with header, value and footer, bound to a ProjectTicket2. The view references are captured
 * once in the constructor and never reassigned.
 */
public abstract class ItemInfoBinding extends ViewDataBinding {
  public final AppCompatImageButton backButton;

  public final ConstraintLayout headerLayout;

  public final TextView titleText;

  public final TextView subtitleText;

  public final TextView valueText;

  public final ConstraintLayout footerLayout;

  public final View divider;

  /**
   * Holds the model last passed to a subclass's setViewModel; nothing in this class reads it.
   */
  protected ProjectTicket2 viewModel;

  protected ItemInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageButton backButton, ConstraintLayout headerLayout, TextView titleText,
      TextView subtitleText, TextView valueText, ConstraintLayout footerLayout, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.headerLayout = headerLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.valueText = valueText;
    this.footerLayout = footerLayout;
    this.divider = divider;
  }

  /**
   * Subclasses decide how the model reaches the views and when a rebind is scheduled.
   */
  public abstract void setViewModel(ProjectTicket2 viewModel);
}
