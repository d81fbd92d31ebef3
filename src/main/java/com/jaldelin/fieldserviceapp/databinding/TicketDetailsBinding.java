/*
 * Binds the ticket details screen to a TicketDetailsViewModel. Six observable slots (the model,
 * its enabled flag, state field, title LiveData, selection flag and time value) each map to one
 * dirty bit from 0x1 to 0x20, and invalidateAll uses 0x40. executeBindings snapshots and clears
 * the bits under the lock, rereads only the model parts whose masks match, and re-registers the
 * observables it reads so later changes reach onFieldChange. It then updates the visibility,
 * enabled state, text and assignment button of each affected view. button4 also acts as a toggle:
 * its click callback, attached on the full pass, flips its selected state.
 */
package com.jaldelin.fieldserviceapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableLong;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.google.android.material.tabs.TabLayout;
import com.jaldelin.applicationservice.database.repository.ticket.assignment.TicketState;
import com.jaldelin.fieldserviceapp.R;
import com.jaldelin.fieldserviceapp.custom.MultiTouchFixedViewPager;
import com.jaldelin.fieldserviceapp.home.ticketdetails.TicketDetailsViewModel;
import com.jaldelin.fieldserviceapp.listeners.ClickListener;

public class TicketDetailsBinding extends TicketDetailsFragmentBinding implements ClickListener.ClickCallback {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Ids listed here give indices 9 to 15 to views with no binding expression; indices 1 to 8 are
    // the bound views, found by tag, and 0 is the root, for 16 slots.
    sViewsWithIds.put(R.id.tabLayout_ticketDetailsViewPagerFragment, 9);
    sViewsWithIds.put(R.id.viewPager_ticketDetailsViewPagerFragment, 10);
    sViewsWithIds.put(R.id.bottom_buttons_container, 11);
    sViewsWithIds.put(R.id.button_ticketDetailsViewPagerFragment_actionPause, 12);
    sViewsWithIds.put(R.id.imageButton_ticketDetailsViewPagerFragment_call, 13);
    sViewsWithIds.put(R.id.content_padding_start, 14);
    sViewsWithIds.put(R.id.content_padding_end, 15);
  }

  private final ConstraintLayout mboundView0;
  private final View.OnClickListener mCallback1;
  private long mDirtyFlags;

  public TicketDetailsBinding(DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }

  private TicketDetailsBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The observable slot count is 6, matching localFieldIds 0 to 5 in onFieldChange; the three
    // null arguments fill superclass view slots that have no counterpart among the mapped views.
    super(bindingComponent, root, 6, (Group) bindings[8], (ConstraintLayout) bindings[11],
        (Button) bindings[5], (Button) bindings[12], (Button) bindings[6],
        (Guideline) bindings[15], (Guideline) bindings[14], (ImageButton) bindings[7],
        (ImageButton) bindings[13], null, null, (AppCompatTextView) bindings[1],
        (TabLayout) bindings[9], (AppCompatTextView) bindings[2],
        (AppCompatTextView) bindings[3], null, (Button) bindings[4],
        (MultiTouchFixedViewPager) bindings[10]);
    this.mDirtyFlags = -1L;
    this.group.setTag(null);
    this.button1.setTag(null);
    this.button3.setTag(null);
    this.imageButton1.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.textView1.setTag(null);
    this.textView2.setTag(null);
    this.textView3.setTag(null);
    this.button4.setTag(null);

    setRootTag(root);
    // This must be created before invalidateAll, because the 0x40 pass of executeBindings attaches
    // it to button4.
    mCallback1 = new ClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x40 is part of each group mask (0x43, 0x55, 0x45, 0x49, 0x61), so it forces every group
      // to reread, and it alone reattaches button4's click listener.
      mDirtyFlags = 0x40L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      // Slots line up with the bits: slot n sets bit 1 shifted left by n, e.g. slot 3, the title
      // LiveData, sets 0x8.
      case 0:
        return onChangeViewModel((TicketDetailsViewModel) object, fieldId);
      case 1:
        return onChangeViewModelIsEnabledFlag((ObservableBoolean) object, fieldId);
      case 2:
        return onChangeViewModelStatus((ObservableField<TicketState>) object, fieldId);
      case 3:
        return onChangeViewModelTitle((LiveData<String>) object, fieldId);
      case 4:
        return onChangeViewModelIsSelected((ObservableBoolean) object, fieldId);
      case 5:
        return onChangeViewModelObservableLong((ObservableLong) object, fieldId);
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // binding variable id of the view model
    if (85 == variableId) {
      setViewModel((TicketDetailsViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  private boolean onChangeViewModel(TicketDetailsViewModel ViewModel, int fieldId) {
    // Only fieldId 0 dirties the binding; each handler below follows the same rule for its own
    // bit.
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelStatus(ObservableField<TicketState> ViewModelStatus, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelIsSelected(ObservableBoolean ViewModelIsSelected, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelIsEnabledFlag(ObservableBoolean ViewModelIsEnabledFlag,
      int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelTitle(LiveData<String> ViewModelTitle, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelObservableLong(ObservableLong ViewModelObservableLong,
      int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }

  public void setViewModel(TicketDetailsViewModel ViewModel) {
    // Repoints slot 0 at the new model; the nested observables are re-registered on the next
    // executeBindings, because bit 0x1 is in every group mask.
    updateRegistration(0, ViewModel);
    this.mTicketDetails = ViewModel;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(85);
    super.requestRebind();
  }

  @Override
  public final void onItemClick(int position, View view) {
    // Ignores position and view, inverting button4's own selected flag on each call.
    if (button4 != null) {
      // Toggle the state
      button4.isSelected();
      button4.setSelected(!button4.isSelected());
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    TicketState viewModelStatus = null;
    ObservableLong viewModelObservableLong = null;
    boolean viewModelStatusDepartureOrOnsite = false;
    boolean viewModelStatusOnsite = false;
    boolean viewModelIsSelected = false;
    int viewModelStatusState = 0;
    String viewModelTitleGetValue = null;
    long viewModelObservableLongGet = 0;
    boolean viewModelObservableLongNotZero = false;
    boolean viewModelObservableLongZero = false;
    TicketDetailsViewModel viewModel = mTicketDetails;
    ObservableBoolean viewModelIsEnabledFlag = null;
    boolean viewModelIsEnabledFlagGet = false;
    ObservableField<TicketState> viewModelStatusField = null;
    boolean viewModelStatusDeparture = false;
    boolean viewModelStatusNotPreview = false;
    LiveData<String> viewModelTitle = null;
    ObservableBoolean viewModelIsSelectedField = null;
    boolean viewModelStatusStateBeforeDeparture;
    boolean viewModelIsSelectedAndOnsite = false;

    // Nothing in the read phase runs unless one of bits 0x1 to 0x40 is set; with a null model
    // every read is skipped, and the defaults (false, 0, null) flow to the views being updated.
    if ((dirtyFlags & 0x7fL) != 0) {

      // Mask 0x43 covers the enabled flag, the model and full invalidation; a title-only change
      // (0x8) leaves it out, so the root's visibility is not touched.
      if ((dirtyFlags & 0x43L) != 0) {

        if (viewModel != null) {
          // read viewModel.isEnabledFlag
          viewModelIsEnabledFlag = viewModel.getEnabled();
        }
        // Passing the freshly read flag, null included, points slot 1 at the current model's flag.
        updateRegistration(1, viewModelIsEnabledFlag);


        if (viewModelIsEnabledFlag != null) {
          // read viewModel.isEnabledFlag.get()
          viewModelIsEnabledFlagGet = viewModelIsEnabledFlag.get();
        }
      }
      // State and selection share mask 0x55, so a change to either rereads both; for a
      // selection-only change (0x10) the state-only block under 0x45 is skipped.
      if ((dirtyFlags & 0x55L) != 0) {

        if (viewModel != null) {
          // read viewModel.status
          viewModelStatusField = viewModel.getState();
          // read viewModel.isSelected
          viewModelIsSelectedField = viewModel.getFlag();
        }
        updateRegistration(2, viewModelStatusField);
        updateRegistration(4, viewModelIsSelectedField);


        if (viewModelStatusField != null) {
          // read viewModel.status.get()
          viewModelStatus = viewModelStatusField.get();
        }


        if (viewModelIsSelectedField != null) {
          // read viewModel.isSelected.get()
          viewModelIsSelected = viewModelIsSelectedField.get();
        }
        // Bit 0x100 records a selected button and 0x80 an unselected one, in the local copy only;
        // the 0x300 test further down uses 0x100 to decide whether ONSITE must be recomputed.
        if ((dirtyFlags & 0x55L) != 0) {
          if (viewModelIsSelected) {
            dirtyFlags |= 0x100L;
          } else {
            dirtyFlags |= 0x80L;
          }
        }
        // A null status is unequal to every state, so it counts as not Preview and leaves
        // button3 enabled.
        if ((dirtyFlags & 0x45L) != 0) {

          // read viewModel.status != TicketState.Preview
          viewModelStatusNotPreview = (viewModelStatus) != (TicketState.Preview);
          // read viewModel.status == TicketState.ONSITE
          viewModelStatusOnsite = (viewModelStatus) == (TicketState.ONSITE);
          // read viewModel.status == TicketState.DEPARTURE
          viewModelStatusDeparture = (viewModelStatus) == (TicketState.DEPARTURE);
          if ((dirtyFlags & 0x45L) != 0) {
            if (viewModelStatusDeparture) {
              dirtyFlags |= 0x400L;
            } else {
              dirtyFlags |= 0x200L;
            }
          }

          // A null status keeps the state number at 0 for the DEPARTURE comparison below.
          if (viewModelStatus != null) {
            // read viewModel.status.getState()
            viewModelStatusState = viewModelStatus.getState();
          }
        }
      }
      if ((dirtyFlags & 0x49L) != 0) {

        if (viewModel != null) {
          // read viewModel.title
          viewModelTitle = viewModel.getTitle();
        }
        // LiveData needs its own registration call; slot 3 then reports title changes as bit 0x8.
        updateLiveDataRegistration(3, viewModelTitle);


        if (viewModelTitle != null) {
          // read viewModel.title.getValue()
          viewModelTitleGetValue = viewModelTitle.getValue();
        }
      }
      // Example: a time of 0 makes the zero flag true and the not-zero flag false, so the group
      // gets setVisible false and textView1 true; any other value, say 90, swaps them.
      if ((dirtyFlags & 0x61L) != 0) {

        if (viewModel != null) {
          // read viewModel.observableLong
          viewModelObservableLong = viewModel.getTime();
        }
        updateRegistration(5, viewModelObservableLong);


        if (viewModelObservableLong != null) {
          // read viewModel.observableLong.get()
          viewModelObservableLongGet = viewModelObservableLong.get();
        }


        // read viewModel.observableLong.get() != 0
        viewModelObservableLongNotZero = (viewModelObservableLongGet) != (0);
        // read viewModel.observableLong.get() == 0
        viewModelObservableLongZero = (viewModelObservableLongGet) == (0);
      }
    }
    if ((dirtyFlags & 0x45L) != 0) {
      // read viewModel.status.getState() < TicketState.DEPARTURE.getState()
      viewModelStatusStateBeforeDeparture = (viewModelStatusState) < (TicketState.DEPARTURE.getState());
    } else {

      viewModelStatusStateBeforeDeparture = false;
    }
    // Covers a selection-only pass: with bits 0x10 and 0x100, e.g. the selection turned on while
    // the state was untouched, the 0x45 block did not run, so ONSITE is recomputed here from the
    // state read under 0x55; when 0x200 is set it just repeats the earlier result.
    if ((dirtyFlags & 0x300L) != 0) {

      // read viewModel.status == TicketState.ONSITE
      viewModelStatusOnsite = (viewModelStatus) == (TicketState.ONSITE);
    }
    // Example: selected and ONSITE gives true; unselected gives false whatever the state, so
    // button4 gets setVisible true only in that one case.
    if ((dirtyFlags & 0x55L) != 0) {
      // read viewModel.isSelected.get() ? viewModel.status == TicketState.ONSITE : false
      viewModelIsSelectedAndOnsite = (viewModelIsSelected) ? (viewModelStatusOnsite) : (false);
    }
    // DEPARTURE short-circuits to true, so textView3 is marked visible for DEPARTURE or ONSITE and
    // textView2 for ONSITE alone.
    if ((dirtyFlags & 0x45L) != 0) {
      // read viewModel.status == TicketState.DEPARTURE ? true : viewModel.status == TicketState.ONSITE
      viewModelStatusDepartureOrOnsite = (viewModelStatusDeparture) ? (true) : (viewModelStatusOnsite);
    }

    if ((dirtyFlags & 0x61L) != 0) {

      com.jaldelin.fieldserviceapp.util.BindingAdaptersKt.setVisible(this.group, viewModelObservableLongNotZero);
      com.jaldelin.fieldserviceapp.util.BindingAdaptersKt.setVisible(this.textView1, viewModelObservableLongZero);
    }
    if ((dirtyFlags & 0x55L) != 0) {

      // The assignment button gets the raw state and selection, which are null and false when no
      // model is bound.
      com.jaldelin.fieldserviceapp.util.BindingAdaptersKt.applyAssignmentButton(this.button1, viewModelStatus, viewModelIsSelected);
      com.jaldelin.fieldserviceapp.util.BindingAdaptersKt.setVisible(this.button4, viewModelIsSelectedAndOnsite);
    }
    if ((dirtyFlags & 0x45L) != 0) {

      // button3's enabled state follows the status, while its text follows the title under 0x49,
      // so a title change alone leaves the enabled state untouched.
      this.button3.setEnabled(viewModelStatusNotPreview);
      com.jaldelin.fieldserviceapp.util.BindingAdaptersKt.setVisible(this.imageButton1, viewModelStatusStateBeforeDeparture);
      com.jaldelin.fieldserviceapp.util.BindingAdaptersKt.setVisible(this.textView2, viewModelStatusOnsite);
      com.jaldelin.fieldserviceapp.util.BindingAdaptersKt.setVisible(this.textView3, viewModelStatusDepartureOrOnsite);
    }
    if ((dirtyFlags & 0x49L) != 0) {

      TextViewBindingAdapter.setText(this.button3, viewModelTitleGetValue);
    }
    if ((dirtyFlags & 0x43L) != 0) {

      // The whole root follows the enabled flag; with no model or a null flag it receives false.
      com.jaldelin.fieldserviceapp.util.BindingAdaptersKt.setVisible(this.mboundView0, viewModelIsEnabledFlagGet);
    }
    if ((dirtyFlags & 0x40L) != 0) {

      // Attached only on the construction-time pass or a later full invalidation; model and
      // observable changes leave the listener as it is.
      this.button4.setOnClickListener(mCallback1);
    }
  }
}
