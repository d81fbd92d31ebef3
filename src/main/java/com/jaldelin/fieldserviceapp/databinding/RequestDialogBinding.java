/*
 * Binds a request dialog to a NotConfirmedPartViewModel: its reasonAllowed LiveData enables the
 * secondary button and, inverted, sets the subtitle's visibility. setRequestDialogViewModel
 * registers the model in observed slot 1, and executeBindings subscribes to the LiveData in slot 0
 * on each run. A change from either marks a dirty bit through onFieldChange and triggers a rebind.
 * Bit 0x1 is the LiveData, 0x2 the model and 0x4 a full invalidate, all changed under a lock on
 * the binding.
 */
package com.jaldelin.fieldserviceapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.jaldelin.fieldserviceapp.R;
import com.jaldelin.fieldserviceapp.home.parts.NotConfirmedPartViewModel;
import com.jaldelin.fieldserviceapp.util.BindingAdaptersKt;

@SuppressWarnings("UnknownNullness")
public class RequestDialogBinding
  extends SpinnerActionsBinding
{
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Spinner, title and cancel button are found through these ids at slots 4, 3 and 5 of the
   * six-slot array; slots 0 to 2 are read by index in the constructor.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  private final ConstraintLayout dialogRoot;
  private final TextView dialogSubtitle;
  private long dirtyFlags = -1L;
  
  static
  {
    sViewsWithIds.put(R.id.textView_requestDialog_title, 3);
    sViewsWithIds.put(R.id.spinner_reason, 4);
    sViewsWithIds.put(R.id.button_requestDialog_cancel, 5);
  }
  
  public RequestDialogBinding(DataBindingComponent paramE, View paramView)
  {
    this(paramE, paramView, ViewDataBinding.mapBindings(paramE, paramView, 6, sIncludes, sViewsWithIds));
  }
  
  private RequestDialogBinding(DataBindingComponent paramE, View paramView, Object[] paramArrayOfObject)
  {
    // Argument 2 is the count of observed slots; the views are cast from the mapBindings array by
    // index, so each index must match the view type in the layout.
    super(paramE, paramView, 2, (Button)paramArrayOfObject[5], (Button)paramArrayOfObject[2], (Spinner)paramArrayOfObject[4], (TextView)paramArrayOfObject[3]);
    this.secondaryButton.setTag(null);
    this.dialogRoot = ((ConstraintLayout)paramArrayOfObject[0]);
    this.dialogRoot.setTag(null);
    this.dialogSubtitle = ((TextView)paramArrayOfObject[1]);
    this.dialogSubtitle.setTag(null);
    setRootTag(paramView);
    invalidateAll();
  }
  
  private boolean onEnabledChanged(LiveData<Boolean> paramLiveData, int paramInt)
  {
    if (paramInt != 0) {
      return false;
    }
    synchronized (this)
    {
      this.dirtyFlags |= 0x1;
      return true;
    }
  }
  
  private boolean onViewModelChanged(NotConfirmedPartViewModel paramNotConfirmedPartViewModel, int paramInt)
  {
    if (paramInt != 0) {
      return false;
    }
    synchronized (this)
    {
      this.dirtyFlags |= 2L;
      return true;
    }
  }
  
  @Override
  public boolean setVariable(int paramInt, Object paramObject)
  {
    boolean bool;
    // Only variable id 43 is accepted and routed to setRequestDialogViewModel; any other id
    // returns false.
    if (43 == paramInt)
    {
      setRequestDialogViewModel((NotConfirmedPartViewModel)paramObject);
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
    NotConfirmedPartViewModel localNotConfirmedPartViewModel = this.mHomeSpinnerModel;
    boolean bool1 = false;
    boolean bool2;
    if ((l & 0x7) != 0L)
    {
      LiveData<Boolean> localLiveData;
      if (localNotConfirmedPartViewModel != null) {
        localLiveData = localNotConfirmedPartViewModel.getReasonAllowed();
      } else {
        localLiveData = null;
      }
      // Re-registering on every run moves the observer to whichever LiveData the current model
      // returns, or drops it when that is null; data binding only delivers LiveData updates once a
      // lifecycle owner is set on the binding.
      updateLiveDataRegistration(0, localLiveData);
      // safeUnbox turns a null value into false, so a missing model, LiveData or value leaves the
      // button disabled and the subtitle flag true; a value of true gives an enabled button and a
      // false flag.
      bool1 = ViewDataBinding.safeUnbox(localLiveData != null ? localLiveData.getValue() : null);
      bool2 = ViewDataBinding.safeUnbox(!bool1);
    }
    else
    {
      bool2 = false;
    }
    if ((l & 0x7) != 0L)
    {
      this.secondaryButton.setEnabled(bool1);
      BindingAdaptersKt.setVisible(this.dialogSubtitle, bool2);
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
      // Overwrites pending bits with 0x4, which the 0x7 mask in executeBindings still treats as a
      // full refresh.
      this.dirtyFlags = 4L;
    }
    requestRebind();
  }
  
  @Override
  protected boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2)
  {
    if (paramInt1 != 0)
    {
      if (paramInt1 != 1) {
        return false;
      }
      return onViewModelChanged((NotConfirmedPartViewModel)paramObject, paramInt2);
    }
    return onEnabledChanged((LiveData)paramObject, paramInt2);
  }
  
  public void setRequestDialogViewModel(NotConfirmedPartViewModel paramNotConfirmedPartViewModel)
  {
    updateRegistration(1, paramNotConfirmedPartViewModel);
    this.mHomeSpinnerModel = paramNotConfirmedPartViewModel;
    synchronized (this)
    {
      this.dirtyFlags |= 2L;
    }
    notifyPropertyChanged(43);
    super.requestRebind();
  }
}
