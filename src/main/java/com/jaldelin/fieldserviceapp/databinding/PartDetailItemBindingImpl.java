/*
 * Binds one NotificationData to a row. setItemModel stores the item, sets dirty bit 0x1 and
 * requests a rebind. executeBindings then reads the read flag, name, display date and display
 * text, and reformats the date with DateUtilsKt's ISO format. It sets the texts, the icon's
 * enabled state and the status icon's visibility in the same pass.
 */
package com.jaldelin.fieldserviceapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.ticket.NotificationData;
import app.core.util.DateUtilsKt;
import com.jaldelin.fieldserviceapp.util.BindingAdaptersKt;

public class PartDetailItemBindingImpl extends PartDetailItemBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = null;

  // views
  @NonNull
  private final ConstraintLayout rootLayout;

  public PartDetailItemBindingImpl(
      @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Six slots: the root layout sits in slot 0 and the five tagged views in slots 1 to 5. No
    // views are looked up by id.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private PartDetailItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Zero observed fields. partItem is not listened to, so changes inside a NotificationData
    // after it is set only show after setItemModel is called again.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[4]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[3]
        , (android.widget.ImageView) bindings[5]
        );
    this.icon.setTag(null);
    this.title.setTag(null);
    this.subtitle.setTag(null);
    this.detail.setTag(null);
    this.statusIcon.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x2 forces a full bind. The first pass after construction uses it even when no item
        // has been set.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
        // Only variable id 45 is handled; any other id returns false and leaves the binding
        // unchanged.
        if (45 == variableId) {
            setItemModel((NotificationData) variable);
        }
        else {
            variableSet = false;
        }
    return variableSet;
  }

  @Override
  public void setItemModel(@Nullable NotificationData PartItem) {
    this.mPartItem = PartItem;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(45);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is registered, so no observable reports here and the method always returns false.
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Taking and zeroing the flags under the lock lets a setItemModel call made during binding
      // schedule a fresh pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String partItemMsgTitle = null;
    java.lang.String partItemCreated = null;
    app.ticket.NotificationData partItem = mPartItem;
    java.text.SimpleDateFormat isoDateFormat = null;
    boolean partItemIsReadNot = false;
    java.lang.String partItemMsgContent = null;
    boolean partItemIsRead = false;
    if ((dirtyFlags & 0x3L) != 0) {

        // With a null item the values stay at their defaults: null texts and isRead false. The
        // date reformat below is still called, then with a null date.
        if (partItem != null) {
            // read partItem.isRead
            partItemIsRead = partItem.isRead();
            // read partItem.msgTitle
            partItemMsgTitle = partItem.getName();
            // read partItem.created
            partItemCreated = partItem.getDisplayFrom();
            // read partItem.msgContent
            partItemMsgContent = partItem.getDisplayText();
        }


        // read DateUtilsKt.getIsoDateFormat()
        isoDateFormat = DateUtilsKt.getIsoDateFormat();


        // read !(partItem.isRead)
        partItemIsReadNot = !(partItemIsRead);


        // read DateUtilsKt.reformat(partItem.created, DateUtilsKt.getIsoDateFormat())
        partItemCreated = DateUtilsKt.reformat(partItemCreated, isoDateFormat);
    }
    // Example: an item with isRead true enables the icon and passes false to setVisible for the
    // status icon. An unread item disables the icon and passes true.
    if ((dirtyFlags & 0x3L) != 0) {
        this.icon.setEnabled(partItemIsRead);
        TextViewBindingAdapter.setText(this.title, partItemMsgTitle);
        // The subtitle shows getDisplayFrom() after reformat, not the raw value.
        TextViewBindingAdapter.setText(this.subtitle, partItemCreated);
        TextViewBindingAdapter.setText(this.detail, partItemMsgContent);
        BindingAdaptersKt.setVisible(this.statusIcon, partItemIsReadNot);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): partItem
      flag 1 (0x2L): null
    flag mapping end*/
}
