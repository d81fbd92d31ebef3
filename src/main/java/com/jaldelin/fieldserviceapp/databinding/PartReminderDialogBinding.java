/*
 * Gives typed access to a reminder dialog's title, message and confirm views, with static bind
 * methods that attach to an already inflated view. Both bind overloads end in ViewDataBinding.bind
 * with R.layout.part_reminder_friendly_dialog, and the result is cast to this class.
 */
package com.jaldelin.fieldserviceapp.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jaldelin.fieldserviceapp.R;

public abstract class PartReminderDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView confirmButton;

  protected PartReminderDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, TextView messageText, TextView confirmButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.messageText = messageText;
    this.confirmButton = confirmButton;
  }

  public static PartReminderDialogBinding bind(@NonNull View view) {
    // Uses the app-wide default DataBindingComponent from DataBindingUtil.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PartReminderDialogBinding bind(@NonNull View view, @Nullable Object component) {
    return (PartReminderDialogBinding)bind(component, view, R.layout.part_reminder_friendly_dialog);
  }
}
