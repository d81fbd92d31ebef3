/*
 * Binds the parts screen. On a full rebind it adds uniform spacing to the parts list and attaches
 * a click listener to the toolbar action button; clicks return through onItemClick, which empties
 * the search field. mapBindings finds the views, four of them by the ids in sViewsWithIds, and the
 * private constructor hands them to the base class. invalidateAll sets bit 0x2 in mDirtyFlags, and
 * a change on the observed view model sets bit 0x1.
 */
package com.jaldelin.fieldserviceapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldelin.fieldserviceapp.R;
import com.jaldelin.fieldserviceapp.home.parts.PartsViewModel;
import com.jaldelin.fieldserviceapp.listeners.ClickListener;
import com.jaldelin.fieldserviceapp.util.BindingAdaptersKt;

public class PartsFragmentBindingImpl extends PartsFragmentBinding implements ClickListener.ClickCallback {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.partsFragment_searchParts_ac, 3);
    sViewsWithIds.put(R.id.partsFragment_search_parts_barcode_scanner_btn, 4);
    sViewsWithIds.put(R.id.partsFragment_bottom_toolbar_background, 5);
    sViewsWithIds.put(R.id.partsFragment_bottom_toolbar_parts_sort_btn, 6);
  }

  private final View.OnClickListener clickListener;

  private final ConstraintLayout rootLayout;

  private long mDirtyFlags = -1L;

  public PartsFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Seven slots: 0 is the root, 1 the toolbar action button and 2 the parts list, and the rest
    // come from sViewsWithIds.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private PartsFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (View) bindings[5]
        , (ImageButton) bindings[6]
        , (RecyclerView) bindings[2]
        , (AutoCompleteTextView) bindings[3]
        , (Button) bindings[4]
        , (ImageButton) bindings[1]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.partsList.setTag(null);
    this.toolbarActionButton.setTag(null);
    setRootTag(root);
    // Built with this class as the callback and index 1, and created before invalidateAll so the
    // field already holds a listener when bindings attach it.
    this.clickListener = new ClickListener(this, 1);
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
      mDirtyFlags = 2;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0:
        return onChangeViewModel((PartsViewModel) object, fieldId);
    }
    return false;
  }

  private boolean onChangeViewModel(PartsViewModel ViewModel, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Variable id 51 is the only one accepted; other ids return false.
    if (51 == variableId) {
      setViewModel((PartsViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(PartsViewModel ViewModel) {
    this.viewModel = ViewModel;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Only bit 0x2, set by invalidateAll, leads here, so spacing and the listener are applied once
    // per full rebind.
    if ((dirtyFlags & 0x2L) != 0) {
      RecyclerView recyclerView = this.partsList;
      BindingAdaptersKt.addUniformSpacing(recyclerView, recyclerView.getResources().getDimension(R.dimen.home_screen_items_space));
      this.toolbarActionButton.setOnClickListener(clickListener);
    }
  }

  // Clears the parts search field when the toolbar action button is clicked
  @Override
  public final void onItemClick(int index, View clickedView) {
    AutoCompleteTextView searchPartsAC = this.searchPartsInput;
    if (searchPartsAC != null) {
      searchPartsAC.setText("");
    }
  }
}
