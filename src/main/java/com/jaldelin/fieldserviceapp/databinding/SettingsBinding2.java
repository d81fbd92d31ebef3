/*
 * Binds a settings form to a CheatMenuViewModel: two check boxes show isDevEnabled and
 * isBufferedDatabaseEnabled, the input text shows getEngineerId and the first label shows
 * getFormattedDate. Taps on the check boxes come back through onItemChecked into the model.
 * executeBindings subscribes to the two LiveData values in observed slots 1 and 2, whose changes
 * set bits 0x2 and 0x4 through onFieldChange, while bit 0x1 marks a new model and 0x8 a full
 * invalidate. Each view group refreshes only when its mask overlaps the pending bits, and the
 * listeners are attached only on a full invalidate.
 */
package com.jaldelin.fieldserviceapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.jaldelin.fieldserviceapp.R;
import com.jaldelin.fieldserviceapp.listeners.CheckedChangeListener;
import com.jaldelin.fieldserviceapp.cheatmenu.CheatMenuViewModel;

@SuppressWarnings("UnknownNullness")
public class SettingsBinding2
  extends FormButtonsBinding
  implements CheckedChangeListener.CheckedChangeCallback
{
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Ids here fill slots 5 to 19 of the 20-slot array; slots 0 to 4 are the views the constructor
   * untags afterwards.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  /**
   * Wired to the third check box with listener id 2, which onItemChecked routes to setDebugMode.
   */
  private final CompoundButton.OnCheckedChangeListener bufferedDbListener;
  /**
   * Wired to the second check box with listener id 1, which onItemChecked routes to
   * setSyncEnabled.
   */
  private final CompoundButton.OnCheckedChangeListener clearDbListener;
  private long dirtyFlags = -1L;
  private final ScrollView scrollView;
  
  static
  {
    sViewsWithIds.put(R.id.button_fragmentSettings_clearDB, 5);
    sViewsWithIds.put(R.id.checkbox_fragmentSettings_clear_bufferedDb, 6);
    sViewsWithIds.put(R.id.button_fragmentSettings_clear_bufferedDB, 7);
    sViewsWithIds.put(R.id.textView_fragmentSettings_reload_ticket, 8);
    sViewsWithIds.put(R.id.textView_fragmentSettings_ticketCni, 9);
    sViewsWithIds.put(R.id.button_reload, 10);
    sViewsWithIds.put(R.id.calendarView, 11);
    sViewsWithIds.put(R.id.textView_fragmentSettings_actAs, 12);
    sViewsWithIds.put(R.id.button_show_devs, 13);
    sViewsWithIds.put(R.id.environment_change, 14);
    sViewsWithIds.put(R.id.network_error, 15);
    sViewsWithIds.put(R.id.info_notification, 16);
    sViewsWithIds.put(R.id.warning_notification, 17);
    sViewsWithIds.put(R.id.error_notification, 18);
    sViewsWithIds.put(R.id.build_variant_info, 19);
  }
  
  public SettingsBinding2(DataBindingComponent paramE, View paramView)
  {
    this(paramE, paramView, ViewDataBinding.mapBindings(paramE, paramView, 20, sIncludes, sViewsWithIds));
  }
  
  private SettingsBinding2(DataBindingComponent paramE, View paramView, Object[] paramArrayOfObject)
  {
    // 3 is the number of observed slots: 0 for the model, and 1 and 2 for the two LiveData values.
    super(paramE, paramView, 3, (TextView)paramArrayOfObject[19], (Button)paramArrayOfObject[7], (Button)paramArrayOfObject[5], (ImageButton)paramArrayOfObject[10], (ImageButton)paramArrayOfObject[13], (ImageButton)paramArrayOfObject[11], (CheckBox)paramArrayOfObject[6], (CheckBox)paramArrayOfObject[3], (CheckBox)paramArrayOfObject[4], (EditText)paramArrayOfObject[2], (AppCompatButton)paramArrayOfObject[14], (AppCompatButton)paramArrayOfObject[18], (AppCompatButton)paramArrayOfObject[16], (AppCompatButton)paramArrayOfObject[15], (TextView)paramArrayOfObject[1], (TextView)paramArrayOfObject[12], (TextView)paramArrayOfObject[8], (TextView)paramArrayOfObject[9], (AppCompatButton)paramArrayOfObject[17]);
    this.secondCheckBox.setTag(null);
    this.thirdCheckBox.setTag(null);
    this.inputText.setTag(null);
    this.scrollView = ((ScrollView)paramArrayOfObject[0]);
    this.scrollView.setTag(null);
    this.firstLabel.setTag(null);
    setRootTag(paramView);
    // Both listeners are created once here and attached in executeBindings only while bit 0x8 is
    // pending.
    this.bufferedDbListener = new CheckedChangeListener(this, 2);
    this.clearDbListener = new CheckedChangeListener(this, 1);
    invalidateAll();
  }
  
  private boolean onActAsChanged(LiveData<String> paramLiveData, int paramInt)
  {
    // Fires for slot 2, the getEngineerId LiveData; bit 0x4 falls in mask 0xD, so it refreshes
    // only the input text.
    if (paramInt != 0) {
      return false;
    }
    synchronized (this)
    {
      this.dirtyFlags |= 0x4;
      return true;
    }
  }
  
  private boolean onSettingsChanged(CheatMenuViewModel paramCheatMenuViewModel, int paramInt)
  {
    // Bit 0x1 lies inside masks 0x9, 0xB and 0xD, so a model change refreshes both check boxes and
    // both texts.
    if (paramInt != 0) {
      return false;
    }
    synchronized (this)
    {
      this.dirtyFlags |= 0x1;
      return true;
    }
  }
  
  /**
   * Fires for slot 1, the getFormattedDate LiveData; bit 0x2 falls in mask 0xB, so it refreshes
   * only the first label.
   */
  private boolean onTicketCniChanged(LiveData<String> paramLiveData, int paramInt)
  {
    if (paramInt != 0) {
      return false;
    }
    synchronized (this)
    {
      this.dirtyFlags |= 0x2;
      return true;
    }
  }
  
  @Override
  public boolean setVariable(int paramInt, Object paramObject)
  {
    boolean bool;
    // Only variable id 13 is accepted; other ids return false.
    if (13 == paramInt)
    {
      setSettingsViewModel((CheatMenuViewModel)paramObject);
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
    CheatMenuViewModel localCheatMenuViewModel = this.mFormModel;
    boolean bool = false;
    boolean bool2;
    String str1;
    String str2;
    if ((l & 0xF) != 0L)
    {
      // Check-box states are read only when bit 0x1 or 0x8 is pending; with a null model both stay
      // false.
      if (((l & 0x9) != 0L) && (localCheatMenuViewModel != null))
      {
        bool = localCheatMenuViewModel.isDevEnabled();
        bool2 = localCheatMenuViewModel.isBufferedDatabaseEnabled();
      }
      else
      {
        bool2 = false;
      }
      if ((l & 0xB) != 0L)
      {
        LiveData<String> localObject2;
        if (localCheatMenuViewModel != null) {
          localObject2 = localCheatMenuViewModel.getFormattedDate();
        } else {
          localObject2 = null;
        }
        // Subscribing on each run follows the model's current LiveData and drops the old observer
        // when the model or the LiveData is null.
        updateLiveDataRegistration(1, localObject2);
        if (localObject2 != null) {
          str1 = localObject2.getValue();
        } else {
          str1 = null;
        }
      }
      else
      {
        str1 = null;
      }
      if ((l & 0xD) != 0L)
      {
        LiveData<String> localObject1;
        if (localCheatMenuViewModel != null) {
          localObject1 = localCheatMenuViewModel.getEngineerId();
        } else {
          localObject1 = null;
        }
        updateLiveDataRegistration(2, localObject1);
        if (localObject1 != null) {
          str2 = localObject1.getValue();
        } else {
          str2 = null;
        }
      }
      else
      {
        str2 = null;
      }
    }
    else
    {
      str2 = null;
      str1 = null;
      bool2 = false;
    }
    // Example: after only the date LiveData changes, the pending bits are 0x2, which misses 0x9
    // and 0xD, so only firstLabel is updated.
    if ((l & 0x9) != 0L)
    {
      androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.secondCheckBox, bool);
      androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.thirdCheckBox, bool2);
    }
    // The listeners need setting only once, so this block runs only on a full invalidate; a model
    // change alone does not reattach them.
    if ((l & 0x8) != 0L)
    {
      androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.secondCheckBox, this.clearDbListener, null);
      androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.thirdCheckBox, this.bufferedDbListener, null);
    }
    if ((l & 0xD) != 0L) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputText, str2);
    }
    if ((l & 0xB) != 0L) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstLabel, str1);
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
      // Replaces pending bits with 0x8, which lies in every mask used by executeBindings, so all
      // views refresh and the listeners are attached.
      this.dirtyFlags = 8L;
    }
    requestRebind();
  }
  
  @Override
  protected boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2)
  {
    if (paramInt1 != 0)
    {
      if (paramInt1 != 1)
      {
        if (paramInt1 != 2) {
          return false;
        }
        return onActAsChanged((LiveData)paramObject, paramInt2);
      }
      return onTicketCniChanged((LiveData)paramObject, paramInt2);
    }
    return onSettingsChanged((CheatMenuViewModel)paramObject, paramInt2);
  }
  
  // Listener id 1 belongs to the second check box, id 2 to the third one.
  @Override
  public final void onItemChecked(int paramInt, CompoundButton paramCompoundButton, boolean paramBoolean)
  {
    // Any id other than 1 or 2 is ignored, and so is a tap while no model is set.
    if (paramInt != 1)
    {
      if (paramInt == 2)
      {
        CheatMenuViewModel localCheatMenuViewModel = this.mFormModel;
        if (localCheatMenuViewModel != null) {
          localCheatMenuViewModel.setDebugMode(paramBoolean);
        }
      }
    }
    else
    {
      CheatMenuViewModel localCheatMenuViewModel = this.mFormModel;
      if (localCheatMenuViewModel != null) {
        localCheatMenuViewModel.setSyncEnabled(paramBoolean);
      }
    }
  }
  
  public void setSettingsViewModel(CheatMenuViewModel paramCheatMenuViewModel)
  {
    // The model is a ViewModel, not an Observable, so slot 0 is not registered. Only 0x1 is set,
    // and masks 0xB and 0xD include it, so both LiveData values are re-read.
    this.mFormModel = paramCheatMenuViewModel;
    synchronized (this)
    {
      this.dirtyFlags |= 0x1;
    }
    // 13 is the same variable id that setVariable routes here.
    notifyPropertyChanged(13);
    super.requestRebind();
  }
}
