/*
 * Base for the home list binding. It keeps the RecyclerView handed in by a subclass and a
 * protected TicketListViewModel slot that the subclass fills through its own setter.
 */
package com.jaldelin.fieldserviceapp.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldelin.fieldserviceapp.home.tickets.TicketListViewModel;

public abstract class HomeListBinding extends ViewDataBinding {
  public final RecyclerView itemsList;

  protected TicketListViewModel viewModel;

  protected HomeListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView itemsList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemsList = itemsList;
  }
}
