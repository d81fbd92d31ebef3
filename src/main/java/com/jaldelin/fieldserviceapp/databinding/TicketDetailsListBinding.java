/*
 * Base binding for a ticket details screen that holds its RecyclerView and a protected
 * DetailsBaseViewModel slot; it declares no setter, so subclasses supply one.
 */
package com.jaldelin.fieldserviceapp.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldelin.fieldserviceapp.home.ticketdetails.ticketdetailsbase.DetailsBaseViewModel;

public abstract class TicketDetailsListBinding extends ViewDataBinding {
  public final RecyclerView ticketDetailsList;

  protected DetailsBaseViewModel viewModel;

  protected TicketDetailsListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView ticketDetailsList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ticketDetailsList = ticketDetailsList;
  }
}
