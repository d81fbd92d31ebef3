/*
 * Gives typed access to a ticket's parts view: a retry button, a RecyclerView list and a status
 * text, plus a TicketDetailsPartsViewModel field. The class declares no setter for that field.
 */
package com.jaldelin.fieldserviceapp.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldelin.fieldserviceapp.home.ticketdetails.parts.TicketDetailsPartsViewModel;

public abstract class TicketDetailsBinding5 extends ViewDataBinding {
  @NonNull
  public final Button retryButton;

  @NonNull
  public final RecyclerView detailsList;

  @NonNull
  public final TextView statusText;

  protected TicketDetailsPartsViewModel viewModel;

  protected TicketDetailsBinding5(Object _bindingComponent, View _root, int _localFieldCount,
      Button retryButton, RecyclerView detailsList, TextView statusText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.retryButton = retryButton;
    this.detailsList = detailsList;
    this.statusText = statusText;
  }
}
