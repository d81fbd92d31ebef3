/*
 * Binding for a settings layout whose root LinearLayout holds a tab strip and a view pager, both
 * found through an id map, and which keeps a SettingsViewModel reference. No view takes a bound
 * value: invalidateAll sets bit 0x2 and model notifications set 0x1, yet executeBindings just
 * resets the bits, so this class sets up no tabs or pages.
 */
package com.jaldelin.fieldserviceapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.jaldelin.fieldserviceapp.R;
import com.jaldelin.fieldserviceapp.custom.MultiTouchFixedViewPager;
import com.jaldelin.fieldserviceapp.settings.SettingsViewModel;

public class SettingsBinding extends TabPagerBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // The tab layout goes to index 1 and the pager to index 2; index 0 is the root, so three slots
    // are mapped.
    sViewsWithIds.put(R.id.tabLayout_settings_tabs, 1);
    sViewsWithIds.put(R.id.viewPager_settings, 2);
  }

  private final LinearLayout mboundView0;
  private long mDirtyFlags;

  public SettingsBinding(DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private SettingsBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 1 is the observable slot count; slot 0 is the one onFieldChange handles.
    super(bindingComponent, root, 1, (TabLayout) bindings[1], (MultiTouchFixedViewPager) bindings[2]
    );
    this.mDirtyFlags = -1L;
    this.mboundView0 = (LinearLayout) bindings[0];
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
        return onChangeViewModel((SettingsViewModel) object, fieldId);
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // binding variable id of the view model
    if (67 == variableId) {
      setViewModel((SettingsViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  private boolean onChangeViewModel(SettingsViewModel ViewModel, int fieldId) {
    // Only fieldId 0 sets bit 0x1; other field ids are ignored.
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  public void setViewModel(SettingsViewModel ViewModel) {
    this.viewModel = ViewModel;
  }

  @Override
  protected void executeBindings() {
    // Resetting to 0 makes hasPendingBindings false until the next invalidation or model change.
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
