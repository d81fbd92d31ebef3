/*
 * Binds the ticket details overview screen to a TicketDetailsOverviewViewModel, setting the
 * reschedule button's visibility from getRequestInProgress. setTicketDetailsViewModel stores the
 * model in the inherited ticketDetails field and registers it in observed slot 0, so its
 * notifications reach onTicketChanged through onFieldChange. Bit 0x1 marks a model change and 0x2
 * a full invalidate, and executeBindings reads and clears both under a lock on the binding.
 */
package com.jaldelin.fieldserviceapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldelin.fieldserviceapp.R;
import com.jaldelin.fieldserviceapp.home.ticketdetails.overview.TicketDetailsOverviewViewModel;
import com.jaldelin.fieldserviceapp.util.BindingAdaptersKt;

@SuppressWarnings("UnknownNullness")
public class TicketDetailsOverviewBinding
  extends TicketDetailsOverviewBindingBase
{
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Slots 2 and 3 of the four-slot array are found by id; the constructor takes slots 0 and 1 as
   * the root layout and the reschedule button.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  private long dirtyFlags = -1L;
  
  static
  {
    sViewsWithIds.put(R.id.textView_ticketDetailsOverview_rescheduleTicketInfo, 2);
    sViewsWithIds.put(R.id.recyclerView_ticketDetailsOverviewFragment, 3);
  }
  
  public TicketDetailsOverviewBinding(DataBindingComponent paramE, View paramView)
  {
    this(paramE, paramView, ViewDataBinding.mapBindings(paramE, paramView, 4, sIncludes, sViewsWithIds));
  }
  
  private TicketDetailsOverviewBinding(DataBindingComponent paramE, View paramView, Object[] paramArrayOfObject)
  {
    // 1 is the count of observed slots, used only by the model.
    super(paramE, paramView, 1, (Button)paramArrayOfObject[1], (RecyclerView)paramArrayOfObject[3], (TextView)paramArrayOfObject[2], (ConstraintLayout)paramArrayOfObject[0]);
    this.rescheduleButton.setTag(null);
    this.rootLayout.setTag(null);
    setRootTag(paramView);
    invalidateAll();
  }
  
  private boolean onTicketChanged(TicketDetailsOverviewViewModel paramTicketDetailsOverviewViewModel, int paramInt)
  {
    // Only field id 0 marks the binding dirty; other field ids return false and set no bit.
    if (paramInt != 0) {
      return false;
    }
    synchronized (this)
    {
      this.dirtyFlags |= 0x1;
      return true;
    }
  }
  
  @Override
  public boolean setVariable(int paramInt, Object paramObject)
  {
    boolean bool;
    if (83 == paramInt)
    {
      setTicketDetailsViewModel((TicketDetailsOverviewViewModel)paramObject);
      bool = true;
    }
    else
    {
      bool = false;
    }
    return bool;
  }
  
  @Override
  protected void executeBindings()
  {
    long l;
    synchronized (this)
    {
      l = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    boolean bool = false;
    TicketDetailsOverviewViewModel localTicketDetailsOverviewViewModel = this.ticketDetails;
    // With no model or no pending bits, bool stays false; example: getRequestInProgress returning
    // true passes true to setVisible, while false or a null model passes false.
    if (((l & 0x3) != 0L) && (localTicketDetailsOverviewViewModel != null)) {
      bool = localTicketDetailsOverviewViewModel.getRequestInProgress();
    }
    if ((l & 0x3) != 0L) {
      BindingAdaptersKt.setVisible(this.rescheduleButton, bool);
    }
  }
  
  @Override
  public boolean hasPendingBindings()
  {
    synchronized (this)
    {
      if (this.dirtyFlags != 0L) {
        return true;
      }
      return false;
    }
  }
  
  @Override
  public void invalidateAll()
  {
    synchronized (this)
    {
      // Replaces rather than adds to pending bits; 0x2 lies in the 0x3 mask, so a full refresh
      // follows anyway.
      this.dirtyFlags = 2L;
    }
    requestRebind();
  }
  
  @Override
  protected boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2)
  {
    if (paramInt1 != 0) {
      return false;
    }
    return onTicketChanged((TicketDetailsOverviewViewModel)paramObject, paramInt2);
  }
  
  public void setTicketDetailsViewModel(TicketDetailsOverviewViewModel paramTicketDetailsOverviewViewModel)
  {
    updateRegistration(0, paramTicketDetailsOverviewViewModel);
    this.ticketDetails = paramTicketDetailsOverviewViewModel;
    synchronized (this)
    {
      this.dirtyFlags |= 0x1;
    }
    notifyPropertyChanged(83);
    super.requestRebind();
  }
}
