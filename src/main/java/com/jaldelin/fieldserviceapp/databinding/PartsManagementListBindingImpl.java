/*
 * Binds a layout that is just a RecyclerView. Its only bound effect is adding uniform spacing
 * between items, sized by R.dimen.home_screen_items_space, on a full bind. The
 * ReturnedPartsViewModel passed in as item is stored in mItem and not read by executeBindings.
 */
package com.jaldelin.fieldserviceapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jaldelin.fieldserviceapp.R;
import com.jaldelin.fieldserviceapp.home.parts.management.ReturnedPartsViewModel;
import com.jaldelin.fieldserviceapp.util.BindingAdaptersKt;

public class PartsManagementListBindingImpl extends PartsManagementListBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = null;

  public PartsManagementListBindingImpl(
      @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // One slot: the RecyclerView at index 0, which is also the root.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }
  private PartsManagementListBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // One observed field, local id 0, handled by onChangeItem.
    super(bindingComponent, root, 1
        , (androidx.recyclerview.widget.RecyclerView) bindings[0]
        );
    this.recyclerView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x2 is the full-bind bit and the one executeBindings checks, so the constructor's
        // invalidateAll triggers the spacing.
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
        // Only variable id 90 is handled; other ids return false.
        if (90 == variableId) {
            setItem((ReturnedPartsViewModel) variable);
        }
        else {
            variableSet = false;
        }
    return variableSet;
  }

  public void setItem(@Nullable ReturnedPartsViewModel Item) {
    this.mItem = Item;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeItem((ReturnedPartsViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeItem(ReturnedPartsViewModel Item, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Runs only when bit 0x2 is set, which means the first pass and any later invalidateAll.
    // getDimension returns the size in pixels as a float for the current display.
    if ((dirtyFlags & 0x2L) != 0) {
        BindingAdaptersKt.addUniformSpacing(this.recyclerView, recyclerView.getResources().getDimension(R.dimen.home_screen_items_space));
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): item
      flag 1 (0x2L): null
    flag mapping end*/
}
