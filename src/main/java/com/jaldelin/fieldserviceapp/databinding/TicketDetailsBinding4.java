/*
 * Holds the header views of a ticket details layout as public final fields: the ticket id, status,
 * date, type, name and description texts, plus a divider view. The constructor hands the
 * component, root and observed-field count to ViewDataBinding and then stores them. The protected
 * DiagnoseViewModel field mItem is neither set nor read here.
 */
package com.jaldelin.fieldserviceapp.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.jaldelin.fieldserviceapp.home.ticketdetails.diagnose.DiagnoseViewModel;

public abstract class TicketDetailsBinding4 extends ViewDataBinding {
  public final TextView ticketIdText;

  public final TextView statusText;

  public final TextView dateText;

  public final TextView typeText;

  public final TextView nameText;

  public final TextView descriptionText;

  public final View divider;

  protected DiagnoseViewModel mItem;

  protected TicketDetailsBinding4(Object _bindingComponent, View _root, int _localFieldCount,
      TextView ticketIdText, TextView statusText, TextView dateText, TextView typeText,
      TextView nameText, TextView descriptionText, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ticketIdText = ticketIdText;
    this.statusText = statusText;
    this.dateText = dateText;
    this.typeText = typeText;
    this.nameText = nameText;
    this.descriptionText = descriptionText;
    this.divider = divider;
  }
}
