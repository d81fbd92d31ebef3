/*
 * Maps the agreement dialog's tagged views into HomeItemBinding's check box, text and button, then
 * keeps only the dirty flag the framework needs. Each binding pass just clears that flag, because
 * nothing is bound.
 */
package com.jaldelin.fieldserviceapp.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of a layout with no expressions: its views are taken by their binding_N tags in the order
 * of HomeItemBinding's constructor, and no variable is bound.
 */
public class DialogAgreementBindingImpl extends HomeItemBinding {

  /**
   * Starts at -1, so every bit is set and the binding counts as pending before its first pass.
   */
  private long mDirtyFlags = -1L;

  public DialogAgreementBindingImpl(DataBindingComponent bindingComponent, View root) {
    // 4 is the root at index 0 plus the three tagged children at 1 to 3.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
  }

  private DialogAgreementBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 0 local fields, as no LiveData or observable is registered.
    super(bindingComponent, root, 0, (CheckBox) bindings[1], (TextView) bindings[2], (Button) bindings[3]);
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    // Sets the flag and schedules the first pass, which binds nothing.
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Returns false for every id, telling the caller the layout has no such variable.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
