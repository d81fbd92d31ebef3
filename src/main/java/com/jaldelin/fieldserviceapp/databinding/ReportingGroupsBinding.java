/*
 * Binds the reporting groups screen to a ReportingViewModel, setting the visibility of a loading
 * overlay and progress bar from the model's loading-state ObservableBoolean. setReportingViewModel
 * registers the model in observed slot 1, and executeBindings registers the loading state in slot
 * 0 on every run. A notification on either slot goes through onFieldChange, which sets a dirty bit
 * and lets the framework run executeBindings again. Bit 0x1 is the loading state, 0x2 the model
 * and 0x4 a full invalidate, and dirtyFlags is only touched while synchronized on the binding.
 */
package com.jaldelin.fieldserviceapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldelin.fieldserviceapp.R;
import com.jaldelin.fieldserviceapp.reporting.ReportingViewModel;
import com.jaldelin.fieldserviceapp.util.BindingAdaptersKt;

@SuppressWarnings("UnknownNullness")
public class ReportingGroupsBinding
  extends RecyclerListBinding
{
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Maps the list's id to slot 3 of the four-slot array mapBindings fills; slots 0 to 2 hold the
   * root, overlay and bar, which the constructor untags.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  /**
   * Starts with every bit set; the constructor's invalidateAll then replaces that with 0x4.
   */
  private long dirtyFlags = -1L;
  private final ProgressBar loadingBar;
  private final View loadingOverlay;
  
  static
  {
    sViewsWithIds.put(R.id.reporting_fragment_report_groups_list, 3);
  }
  
  public ReportingGroupsBinding(DataBindingComponent paramE, View paramView)
  {
    this(paramE, paramView, ViewDataBinding.mapBindings(paramE, paramView, 4, sIncludes, sViewsWithIds));
  }
  
  private ReportingGroupsBinding(DataBindingComponent paramE, View paramView, Object[] paramArrayOfObject)
  {
    // The 2 is the number of observed slots: 0 for the loading state and 1 for the model.
    super(paramE, paramView, 2, (ConstraintLayout)paramArrayOfObject[0], (RecyclerView)paramArrayOfObject[3]);
    this.rootLayout.setTag(null);
    this.loadingOverlay = ((View)paramArrayOfObject[1]);
    this.loadingOverlay.setTag(null);
    this.loadingBar = ((ProgressBar)paramArrayOfObject[2]);
    this.loadingBar.setTag(null);
    setRootTag(paramView);
    invalidateAll();
  }
  
  private boolean onGroupsChanged(ReportingViewModel paramReportingViewModel, int paramInt)
  {
    // Only field id 0 counts as a change; any other id leaves the flags untouched and returns
    // false.
    if (paramInt != 0) {
      return false;
    }
    synchronized (this)
    {
      this.dirtyFlags |= 0x2;
      return true;
    }
  }
  
  private boolean onLoadingChanged(ObservableBoolean paramObservableBoolean, int paramInt)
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
  
  @Override
  public boolean setVariable(int paramInt, Object paramObject)
  {
    boolean bool;
    if (57 == paramInt)
    {
      setReportingViewModel((ReportingViewModel)paramObject);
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
    ObservableBoolean localObject1 = null;
    ReportingViewModel localReportingViewModel = this.mItemListModel;
    boolean bool = false;
    if ((l & 0x7) != 0L)
    {
      if (localReportingViewModel != null) {
        localObject1 = localReportingViewModel.getLoadingState();
      }
      updateRegistration(0, localObject1);
      if (localObject1 != null) {
        bool = localObject1.get();
      }
      // The visibility passed on is the inverse of the observable: get() returning true gives
      // false, and a null model or null state leaves bool false and so passes true.
      bool ^= true;
    }
    if ((l & 0x7) != 0L)
    {
      BindingAdaptersKt.setVisible(this.loadingOverlay, bool);
      BindingAdaptersKt.setVisible(this.loadingBar, bool);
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
      // Assigns rather than ORs, but 0x4 lies inside the 0x7 mask, so the next executeBindings
      // refreshes everything whatever bits it replaced.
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
      return onGroupsChanged((ReportingViewModel)paramObject, paramInt2);
    }
    return onLoadingChanged((ObservableBoolean)paramObject, paramInt2);
  }
  
  public void setReportingViewModel(ReportingViewModel paramReportingViewModel)
  {
    // Registering slot 1 makes later notifications from this model reach onGroupsChanged; 57 is
    // the same variable id setVariable accepts.
    updateRegistration(1, paramReportingViewModel);
    this.mItemListModel = paramReportingViewModel;
    synchronized (this)
    {
      this.dirtyFlags |= 0x2;
    }
    notifyPropertyChanged(57);
    super.requestRebind();
  }
}
