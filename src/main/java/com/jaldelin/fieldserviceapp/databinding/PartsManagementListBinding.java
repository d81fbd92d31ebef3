/*
 * Holds the single RecyclerView of a parts list along with mItem, the ReturnedPartsViewModel that
 * PartsManagementListBindingImpl stores through setItem.
 */
package com.jaldelin.fieldserviceapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldelin.fieldserviceapp.home.parts.management.ReturnedPartsViewModel;

public abstract class PartsManagementListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  protected ReturnedPartsViewModel mItem;

  /**
   * PartsManagementListBindingImpl passes the root view itself as recyclerView.
   */
  protected PartsManagementListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }
}
