/*
 * Binds a RecyclerView that is itself the layout root to an InDeliveryViewModel. Bit 0x1 marks a
 * model change and bit 0x2 a full invalidation, but executeBindings only acts on 0x2, applying
 * uniform item spacing taken from a dimension resource. Because the constructor ends with
 * invalidateAll, the first bind applies the spacing, while a pass with only 0x1 set just clears
 * the flags.
 */
package com.jaldelin.fieldserviceapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldelin.fieldserviceapp.R;
import com.jaldelin.fieldserviceapp.home.parts.management.InDeliveryViewModel;

public class ManagementBinding extends RecyclerViewBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = null;
  }

  private long mDirtyFlags;

  public ManagementBinding(DataBindingComponent bindingComponent, View root) {
    // One slot: the root view is the RecyclerView, so it lands at index 0.
    this(bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  private ManagementBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 1, (RecyclerView) bindings[0]
    );
    this.mDirtyFlags = -1L;
    this.recyclerView.setTag(null);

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
        return onChangeViewModel((InDeliveryViewModel) object, fieldId);
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Any id other than the view model's returns false, telling the caller this layout lacks that
    // variable.
    boolean variableSet = true;
    // binding variable id of the view model
    if (90 == variableId) {
      setViewModel((InDeliveryViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  private boolean onChangeViewModel(InDeliveryViewModel ViewModel, int fieldId) {
    // Only fieldId 0 sets the 0x1 bit; other field ids are ignored.
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  public void setViewModel(InDeliveryViewModel ViewModel) {
    this.viewModel = ViewModel;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Spacing is driven by bit 0x2 alone, so it runs on construction and on each later
    // invalidateAll, never for model changes.
    if ((dirtyFlags & 0x2L) != 0) {

      com.jaldelin.fieldserviceapp.util.BindingAdaptersKt.addUniformSpacing(recyclerView,
          recyclerView.getResources().getDimension(R.dimen.home_screen_items_space));
    }
  }
}
