/*
 * Binding for a layout whose root ConstraintLayout holds a title text and a report RecyclerView,
 * both found through an id map, and which keeps a ReturnedPartReportViewModel reference. It writes
 * nothing to its views: executeBindings only clears the dirty bits, so the 0x2 set by
 * invalidateAll and the 0x1 set by model notifications both end in an empty pass.
 */
package com.jaldelin.fieldserviceapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldelin.fieldserviceapp.R;
import com.jaldelin.fieldserviceapp.home.parts.ReturnedPartReportViewModel;

public class ReportBinding extends RecyclerTitleBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Views without binding expressions are located by id: the title lands at index 1 and the
    // RecyclerView at index 2, with the root at 0, for three slots.
    sViewsWithIds.put(R.id.textTitle, 1);
    sViewsWithIds.put(R.id.recyclerReport, 2);
  }

  private final ConstraintLayout mboundView0;
  private long mDirtyFlags;

  public ReportBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ReportBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The superclass takes the RecyclerView before the title, the reverse of their slot indices.
    super(bindingComponent, root, 1, (RecyclerView) bindings[2], (AppCompatTextView) bindings[1]
    );
    this.mDirtyFlags = -1L;
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);

    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0:
        return onChangeViewModel((ReturnedPartReportViewModel) object, fieldId);
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // binding variable id of the view model
    if (90 == variableId) {
      setViewModel((ReturnedPartReportViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  private boolean onChangeViewModel(ReturnedPartReportViewModel ViewModel, int fieldId) {
    // Only fieldId 0 sets bit 0x1; other field ids return false.
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  public void setViewModel(ReturnedPartReportViewModel ViewModel) {
    this.viewModel = ViewModel;
  }

  @Override
  protected void executeBindings() {
    // Clears every bit without reading the model, so hasPendingBindings turns false after any
    // single pass.
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
