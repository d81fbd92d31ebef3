/*
 * Binds a TicketListViewModel's empty state to a home list layout and adds uniform spacing to the
 * item list. Changes arrive as bits in mDirtyFlags: setViewModel sets one, invalidateAll sets one,
 * and onFieldChange sets one when the observed empty-state flag changes. executeBindings takes and
 * clears those bits, then updates only the views the bits concern. The empty state goes to
 * setVisible for the status text, and its inverse goes to setVisible for the list.
 */
package com.jaldelin.fieldserviceapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldelin.fieldserviceapp.R;
import com.jaldelin.fieldserviceapp.home.tickets.TicketListViewModel;
import com.jaldelin.fieldserviceapp.util.BindingAdaptersKt;

public class HomeListBindingImpl extends HomeListBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = null;

  private final ConstraintLayout rootLayout;

  private final TextView statusText;

  /**
   * Starts with every bit set, so a binding is pending from creation; the constructor's
   * invalidateAll then narrows it to 0x4.
   */
  private long mDirtyFlags = -1L;

  public HomeListBindingImpl(DataBindingComponent bindingComponent, View root) {
    // The layout yields three slots: 0 is the root, 1 the RecyclerView and 2 the status text.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private HomeListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 2
        , (RecyclerView) bindings[1]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.statusText = (TextView) bindings[2];
    this.statusText.setTag(null);
    this.itemsList.setTag(null);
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
      // Bit 0x4 means a full rebind; it is the only bit that also re-applies item spacing in
      // executeBindings.
      mDirtyFlags = 4;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0:
        return onChangeExpanded((ObservableBoolean) object, fieldId);
      case 1:
        return onChangeListItem((TicketListViewModel) object, fieldId);
    }
    return false;
  }

  private boolean onChangeExpanded(ObservableBoolean Expanded, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeListItem(TicketListViewModel ListItem, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Only variable id 5 is accepted; any other id returns false, so the caller can tell the
    // binding ignored it.
    if (5 == variableId) {
      setViewModel((TicketListViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(TicketListViewModel ViewModel) {
    // The model is a ViewModel, not an Observable, so it is not registered; setting it sets bit
    // 0x2 and causes getEmptyState to be read again.
    this.viewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(5);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copying and clearing the flags under the lock means a change that arrives while views are
    // being updated sets fresh bits and schedules another pass.
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ObservableBoolean viewModelExpanded = null;
    TicketListViewModel viewModel = this.viewModel;
    boolean expanded = false;
    long viewModelFlags = dirtyFlags & 0x7L;
    boolean invViewModelExpandedBoolean;
    if (viewModelFlags != 0) {
      if (viewModel != null) {
          viewModelExpanded = viewModel.getEmptyState();
      }
      // Points observed slot 0 at the current model's empty-state observable, so a later flip of
      // that flag sets bit 0x1 through onChangeExpanded.
      updateRegistration(0, viewModelExpanded);
      if (viewModelExpanded != null) {
         expanded = viewModelExpanded.get();
      }
      invViewModelExpandedBoolean = !expanded;
    } else {
      invViewModelExpandedBoolean = false;
    }
    if (viewModelFlags != 0) {
      // Example: empty state true gives expanded true, so setVisible gets true for the status text
      // and false for the list; a null model leaves expanded false and the list gets true.
      BindingAdaptersKt.setVisible(this.statusText, expanded);
      BindingAdaptersKt.setVisible(this.itemsList, invViewModelExpandedBoolean);
    }
    if ((dirtyFlags & 0x4L) != 0) {
      RecyclerView recyclerView = this.itemsList;
      BindingAdaptersKt.addUniformSpacing(recyclerView, recyclerView.getResources().getDimension(R.dimen.home_screen_items_space));
    }
  }
}
