/*
 * Holds the views of one notification row: an icon, a title, a subtitle, a detail text and a
 * status icon. The NotificationData to show lives in mPartItem, which subclasses fill through
 * setItemModel and which PartDetailItemBindingImpl reads when binding.
 */
package com.jaldelin.fieldserviceapp.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.ticket.NotificationData;

public abstract class PartDetailItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView detail;

  @NonNull
  public final ImageView statusIcon;

  protected NotificationData mPartItem;

  protected PartDetailItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, TextView title, TextView subtitle, TextView detail, ImageView statusIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.title = title;
    this.subtitle = subtitle;
    this.detail = detail;
    this.statusIcon = statusIcon;
  }

  /**
   * Null is allowed; the implementation then binds the row as unread with no texts.
   */
  public abstract void setItemModel(@Nullable NotificationData partItem);
}
