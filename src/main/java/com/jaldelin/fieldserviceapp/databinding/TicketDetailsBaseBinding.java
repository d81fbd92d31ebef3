/*
 * Holds four text labels and a divider for a ticket details section, plus the DetailsBaseModel to
 * show in them. A subclass implements setDetailsModel and decides how the model's values reach the
 * labels. This class only stores the views and the model field.
 */
package com.jaldelin.fieldserviceapp.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jaldelin.fieldserviceapp.home.ticketdetails.ticketdetailsbase.DetailsBaseModel;

public abstract class TicketDetailsBaseBinding extends ViewDataBinding {
  @NonNull
  public final TextView firstLabel;

  @NonNull
  public final TextView secondLabel;

  @NonNull
  public final TextView thirdLabel;

  @NonNull
  public final TextView fourthLabel;

  @NonNull
  public final View divider;

  protected DetailsBaseModel detailsModel;

  protected TicketDetailsBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView firstLabel, TextView secondLabel, TextView thirdLabel, TextView fourthLabel,
      View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
    this.thirdLabel = thirdLabel;
    this.fourthLabel = fourthLabel;
    this.divider = divider;
  }

  /**
   * The parameter is nullable, so an implementation has to handle a missing model.
   */
  public abstract void setDetailsModel(@Nullable DetailsBaseModel detailsModel);
}
