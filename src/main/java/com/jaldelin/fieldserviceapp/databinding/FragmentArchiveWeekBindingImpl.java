/*
 * Wires the archive week layout's six tagged views into SwipingListBinding: the
 * SwipingRecyclerView, a text, two image buttons, a plain view and a barrier, in that order. It
 * observes and binds nothing, so its only state is one dirty flag, which invalidateAll sets and
 * executeBindings clears.
 */
package com.jaldelin.fieldserviceapp.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jaldelin.fieldserviceapp.custom.SwipingRecyclerView;

/**
 * Binding of a layout with no expressions: its views are taken by their binding_N tags in the order
 * of SwipingListBinding's constructor, and no variable is bound.
 */
public class FragmentArchiveWeekBindingImpl extends SwipingListBinding {

  /**
   * -1 marks every bit dirty until the first pass.
   */
  private long mDirtyFlags = -1L;

  public FragmentArchiveWeekBindingImpl(DataBindingComponent bindingComponent, View root) {
    // 7 covers the root plus binding_1 to binding_6.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, null));
  }

  private FragmentArchiveWeekBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The index order must match SwipingListBinding's constructor; a tag on a view of another type
    // makes the cast throw ClassCastException.
    super(bindingComponent, root, 0, (SwipingRecyclerView) bindings[1], (TextView) bindings[2], (ImageButton) bindings[3], (ImageButton) bindings[4], (View) bindings[5], (Barrier) bindings[6]);
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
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
    // Schedules executeBindings, which here only resets the flag.
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // No variable id is accepted; false tells the caller nothing was applied.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
