/*
 * Binds a TicketDetailsViewModel to the ticket details screen: tabs and pager, action buttons,
 * escalation and VIP icons, timer and state texts, and the root's visibility. setViewModel
 * registers the model as observed field 0, and executeBindings then reads six members of it
 * (enabled, state, ticket, title, flag, time), registers each in fields 1 to 6 and sets the views
 * from their current values. A change callback from any observed field lands in onFieldChange,
 * which ORs a per-field bit into mDirtyFlags so the base class schedules another pass, and each
 * group of views is rewritten only when its mask of bits is set. Clicks on button4 reach
 * onItemClick through a ClickListener and toggle its selected state.
 */
package com.jaldelin.fieldserviceapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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

import app.ticket.TicketAssignment;
import com.google.android.material.tabs.TabLayout;
import com.jaldelin.applicationservice.database.repository.ticket.assignment.TicketState;
import com.jaldelin.fieldserviceapp.custom.MultiTouchFixedViewPager;
import com.jaldelin.fieldserviceapp.home.ticketdetails.TicketDetailsViewModel;
import com.jaldelin.fieldserviceapp.listeners.ClickListener;
import com.jaldelin.fieldserviceapp.util.BindingAdaptersKt;

public class TicketDetailsViewPagerBinding extends TicketDetailsFragmentBinding implements ClickListener.ClickCallback  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Views with no bound expression are found by id into slots 12 to 18, bound views take
        // slots 1 to 11, and slot 0 is the root; the constructor's casts rely on this numbering.
        sViewsWithIds.put(com.jaldelin.fieldserviceapp.R.id.tabLayout_ticketDetailsViewPagerFragment, 12);
        sViewsWithIds.put(com.jaldelin.fieldserviceapp.R.id.viewPager_ticketDetailsViewPagerFragment, 13);
        sViewsWithIds.put(com.jaldelin.fieldserviceapp.R.id.button_ticketDetailsViewPagerFragment_actionPause, 14);
        sViewsWithIds.put(com.jaldelin.fieldserviceapp.R.id.bottom_buttons_container, 15);
        sViewsWithIds.put(com.jaldelin.fieldserviceapp.R.id.imageButton_ticketDetailsViewPagerFragment_call, 16);
        sViewsWithIds.put(com.jaldelin.fieldserviceapp.R.id.content_padding_start, 17);
        sViewsWithIds.put(com.jaldelin.fieldserviceapp.R.id.content_padding_end, 18);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback1;

    public TicketDetailsViewPagerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the highest slot (18) plus one, so adding a view to the layout needs this count
        // and the id table updated together.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private TicketDetailsViewPagerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 observed fields: slot 0 holds the view model and slots 1 to 6 hold its enabled, state,
        // ticket, title, flag and time members, matching the cases in onFieldChange.
        super(bindingComponent, root, 7
            , (Group) bindings[11]
            , (ConstraintLayout) bindings[15]
            , (Button) bindings[8]
            , (Button) bindings[14]
            , (Button) bindings[9]
            , (Guideline) bindings[18]
            , (Guideline) bindings[17]
            , (ImageButton) bindings[10]
            , (ImageButton) bindings[16]
            , (ImageView) bindings[3]
            , (ImageView) bindings[2]
            , (AppCompatTextView) bindings[4]
            , (TabLayout) bindings[12]
            , (AppCompatTextView) bindings[5]
            , (AppCompatTextView) bindings[6]
            , (ConstraintLayout) bindings[1]
            , (Button) bindings[7]
            , (MultiTouchFixedViewPager) bindings[13]
            );
        this.group.setTag(null);
        this.button1.setTag(null);
        this.button3.setTag(null);
        this.imageButton1.setTag(null);
        this.imageView1.setTag(null);
        this.imageView2.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textView1.setTag(null);
        this.textView2.setTag(null);
        this.textView3.setTag(null);
        this.layoutSecond.setTag(null);
        this.button4.setTag(null);
        setRootTag(root);
        // listeners
        this.mCallback1 = new ClickListener(this, 1);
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
            // 0x80 is the invalidate bit; every view-writing mask in executeBindings includes it,
            // so this forces every view to be rewritten and the click listener to be attached
            // again.
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each handler acts only on fieldId 0, the id these observables and LiveData report for a
        // change; a notification for any other property id returns false and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((TicketDetailsViewModel) object, fieldId);
            case 1 :
                return onChangeViewModelEnabled((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelState((ObservableField<TicketState>) object, fieldId);
            case 3 :
                return onChangeViewModelTicket((LiveData<TicketAssignment>) object, fieldId);
            case 4 :
                return onChangeViewModelTitle((LiveData<String>) object, fieldId);
            case 5 :
                return onChangeViewModelFlag((ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeViewModelTime((ObservableLong) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(TicketDetailsViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                // Bit 0x1 is part of every member-reading mask, so replacing or changing the whole
                // model re-reads all six members and re-registers them.
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEnabled(ObservableBoolean ViewModelEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                // Bit 0x2 only reaches mask 0x83, so an enabled change touches nothing but the
                // root's visibility.
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelState(ObservableField<TicketState> ViewModelState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                // Bit 0x4 falls in masks 0xa5 and 0x85, which rewrite button1, button4's
                // visibility, button3's enabled state, imageButton1, textView2 and textView3.
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTicket(LiveData<TicketAssignment> ViewModelTicket, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                // Bit 0x8 falls in mask 0x89 only: the escalation and VIP icons and layoutSecond.
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(LiveData<String> ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                // Bit 0x10 falls in mask 0x91 only, which sets button3's text.
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFlag(ObservableBoolean ViewModelFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                // Bit 0x20 falls in mask 0xa5 but not 0x85, so a flag change re-reads state and
                // flag yet skips the state comparisons in that inner block.
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTime(ObservableLong ViewModelTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                // Bit 0x40 falls in mask 0xc1 only, which sets the visibility of group and
                // textView1.
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 85 is routed to setViewModel; other ids return false.
        if (85 == variableId) {
            setViewModel((TicketDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
    public void setViewModel(@Nullable TicketDetailsViewModel ViewModel) {
        // updateRegistration moves slot 0's listener from the previous model to the new one before
        // the field is replaced; the member registrations in slots 1 to 6 follow on the next pass,
        // because bit 0x1 is in all their masks.
        updateRegistration(0, ViewModel);
        this.mTicketDetails = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(85);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Snapshotting and zeroing under the lock lets a change that arrives mid-pass set
            // fresh bits for another pass instead of being lost.
            mDirtyFlags = 0;
        }
        // field mTicketDetails
        TicketDetailsViewModel mTicketDetails = this.mTicketDetails;
        TicketState viewModelState = null;
        boolean viewModelFlagGet = false;
        boolean viewModelStateNotPreview = false;
        boolean viewModelStateIsDeparture = false;
        int viewModelStateValue = 0;
        boolean viewModelTicketHasEscalation = false;
        String viewModelTitleValue = null;
        boolean viewModelTimeNotZero = false;
        boolean viewModelTimeIsZero = false;
        boolean viewModelStateIsOnsite = false;
        boolean viewModelEnabledGet = false;
        boolean viewModelTicketIsVip = false;

        // 0xff covers all eight change bits; the derived bits above 0x80 are set only inside this
        // block.
        if ((dirtyFlags & 0xffL) != 0) {

            if ((dirtyFlags & 0x83L) != 0) {
                // read viewModel.enabled
                ObservableBoolean viewModelEnabled = mTicketDetails != null ? mTicketDetails.getEnabled() : null;
                // Registering here re-attaches the listener to whatever ObservableBoolean the
                // current model returns, and a null model clears slot 1; a missing value reads as
                // false and is passed to setVisible for the root.
                updateRegistration(1, viewModelEnabled);
                // read viewModel.enabled.get()
                viewModelEnabledGet = viewModelEnabled != null ? viewModelEnabled.get() : false;
            }
            if ((dirtyFlags & 0xa5L) != 0) {
                // read viewModel.state
                ObservableField<TicketState> viewModelStateField = mTicketDetails != null ? mTicketDetails.getState() : null;
                // read viewModel.flag
                ObservableBoolean viewModelFlag = mTicketDetails != null ? mTicketDetails.getFlag() : null;
                // State and flag are registered together because both feed button1 through
                // applyAssignmentButton and button4's visibility.
                updateRegistration(2, viewModelStateField);
                updateRegistration(5, viewModelFlag);
                // read viewModel.state.get()
                viewModelState = viewModelStateField != null ? viewModelStateField.get() : null;
                // read viewModel.flag.get()
                viewModelFlagGet = viewModelFlag != null ? viewModelFlag.get() : false;
                if((dirtyFlags & 0xa5L) != 0) {
                    // Bit 0x200 marks a true flag and is tested by the 0x1200 check below, so the
                    // onsite comparison is redone even when the inner state block is skipped.
                    if(viewModelFlagGet) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                // Runs only when the state, the model or the invalidate bit changed; a flag-only
                // pass leaves these comparisons at their defaults, with viewModelStateIsOnsite
                // false.
                if((dirtyFlags & 0x85L) != 0) {
                    // read viewModel.state != TicketState.Preview
                    viewModelStateNotPreview = viewModelState != TicketState.Preview;
                    // read viewModel.state == TicketState.ONSITE
                    viewModelStateIsOnsite = viewModelState == TicketState.ONSITE;
                    // read viewModel.state == TicketState.DEPARTURE
                    viewModelStateIsDeparture = viewModelState == TicketState.DEPARTURE;
                    if((dirtyFlags & 0x85L) != 0) {
                        // Bit 0x1000 marks any state other than DEPARTURE and also satisfies the
                        // 0x1200 check; ONSITE, for example, sets 0x1000 and so recomputes
                        // viewModelStateIsOnsite to the same true value.
                        if(viewModelStateIsDeparture) {
                                dirtyFlags |= 0x2000L;
                        }
                        else {
                                dirtyFlags |= 0x1000L;
                        }
                    }
                    // read viewModel.state.getState()
                    viewModelStateValue = viewModelState != null ? viewModelState.getState() : 0;
                }
            }
            if ((dirtyFlags & 0x89L) != 0) {
                // read viewModel.ticket
                LiveData<TicketAssignment> viewModelTicket = mTicketDetails != null ? mTicketDetails.getTicket() : null;
                // The ticket LiveData is observed in slot 3, and the value read right after may
                // still be null.
                updateLiveDataRegistration(3, viewModelTicket);
                // read viewModel.ticket.getValue()
                TicketAssignment viewModelTicketValue = viewModelTicket != null ? viewModelTicket.getValue() : null;
                // With no ticket value, isVip and hasEscalation both stay false, so the escalation
                // icon, the VIP icon and layoutSecond all receive false.
                if (viewModelTicketValue != null) {
                    viewModelTicketIsVip = viewModelTicketValue.isVip();
                    viewModelTicketHasEscalation = viewModelTicketValue.hasEscalation();
                }
                if((dirtyFlags & 0x89L) != 0) {
                    if(viewModelTicketHasEscalation) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
            }
            if ((dirtyFlags & 0x91L) != 0) {
                // read viewModel.title
                LiveData<String> viewModelTitle = mTicketDetails != null ? mTicketDetails.getTitle() : null;
                // When the title LiveData or its value is absent, button3's text is set from null.
                updateLiveDataRegistration(4, viewModelTitle);
                // read viewModel.title.getValue()
                viewModelTitleValue = viewModelTitle != null ? viewModelTitle.getValue() : null;
            }
            if ((dirtyFlags & 0xc1L) != 0) {
                // read viewModel.time
                ObservableLong viewModelTime = mTicketDetails != null ? mTicketDetails.getTime() : null;
                updateRegistration(6, viewModelTime);
                // read viewModel.time.get()
                long viewModelTimeGet = viewModelTime != null ? viewModelTime.get() : 0L;
                // A missing time reads as 0, giving group false and textView1 true; any non-zero
                // time, say 125, reverses the two.
                viewModelTimeNotZero = viewModelTimeGet != 0L;
                viewModelTimeIsZero = viewModelTimeGet == 0L;
            }
        }
        // read viewModel.state.getState() < TicketState.DEPARTURE.getState()
        boolean viewModelStateBeforeDeparture = (dirtyFlags & 0x85L) != 0 && viewModelStateValue < TicketState.DEPARTURE.getState();
        // Worked case: only the flag changed, to true, so dirtyFlags is 0x20; mask 0xa5 matches
        // and sets 0x200, but 0x85 does not, leaving viewModelStateIsOnsite false, so this
        // recomputes it from the freshly read state so that button4's flag-and-onsite visibility
        // is right. A null state counts as neither ONSITE nor DEPARTURE.
        if ((dirtyFlags & 0x1200L) != 0) {
            viewModelStateIsOnsite = viewModelState == TicketState.ONSITE;
        }
        // read viewModel.ticket.value.hasEscalation || viewModel.ticket.value.isVip
        boolean viewModelTicketHasEscalationOrVip = (dirtyFlags & 0x89L) != 0 ? viewModelTicketHasEscalation || viewModelTicketIsVip : false;
        // read viewModel.flag.get() && viewModel.state == TicketState.ONSITE
        boolean viewModelFlagAndOnsite = (dirtyFlags & 0xa5L) != 0 ? viewModelFlagGet && viewModelStateIsOnsite : false;
        // read viewModel.state == TicketState.DEPARTURE || viewModel.state == TicketState.ONSITE
        boolean viewModelStateDepartureOrOnsite = (dirtyFlags & 0x85L) != 0 ? viewModelStateIsDeparture || viewModelStateIsOnsite : false;

        // group and textView1 receive opposite values from the same time, so exactly one of them
        // is passed true.
        if ((dirtyFlags & 0xc1L) != 0) {
            BindingAdaptersKt.setVisible(this.group, viewModelTimeNotZero);
            BindingAdaptersKt.setVisible(this.textView1, viewModelTimeIsZero);
        }
        if ((dirtyFlags & 0xa5L) != 0) {
            // applyAssignmentButton receives the raw state and flag, and gets a null state and
            // false when no model is set.
            BindingAdaptersKt.applyAssignmentButton(this.button1, viewModelState, viewModelFlagGet);
            BindingAdaptersKt.setVisible(this.button4, viewModelFlagAndOnsite);
        }
        if ((dirtyFlags & 0x85L) != 0) {
            // button3 is disabled only while the state is Preview; a null state compares unequal
            // to Preview, so the button stays enabled.
            this.button3.setEnabled(viewModelStateNotPreview);
            // The before-departure value is false whenever mask 0x85 is clear, and a null state is
            // compared as 0 against DEPARTURE's getState value.
            BindingAdaptersKt.setVisible(this.imageButton1, viewModelStateBeforeDeparture);
            BindingAdaptersKt.setVisible(this.textView2, viewModelStateIsOnsite);
            // textView3 gets true for DEPARTURE or ONSITE, and textView2 only for ONSITE.
            BindingAdaptersKt.setVisible(this.textView3, viewModelStateDepartureOrOnsite);
        }
        if ((dirtyFlags & 0x91L) != 0) {
            TextViewBindingAdapter.setText(this.button3, viewModelTitleValue);
        }
        if ((dirtyFlags & 0x89L) != 0) {
            BindingAdaptersKt.setVisible(this.imageView1, viewModelTicketHasEscalation);
            BindingAdaptersKt.setVisible(this.imageView2, viewModelTicketIsVip);
            // layoutSecond gets true when either icon does; a VIP ticket without escalation, for
            // example, passes true to imageView2 and layoutSecond and false to imageView1.
            BindingAdaptersKt.setVisible(this.layoutSecond, viewModelTicketHasEscalationOrVip);
        }
        if ((dirtyFlags & 0x83L) != 0) {
            // setVisible acts on the screen's root view, so whatever it does for a false or
            // missing enabled value applies to every child at once.
            BindingAdaptersKt.setVisible(this.mboundView0, viewModelEnabledGet);
        }
        if ((dirtyFlags & 0x80L) != 0) {
            // The listener is attached only on passes carrying bit 0x80, which are the first bind
            // and those after invalidateAll, not on every member change.
            this.button4.setOnClickListener(mCallback1);
        }
    }
    // toggles the selected state of the resume button
    @Override
    public final void onItemClick(int flag, View view) {
        // Each click inverts the selected state, so two clicks restore it; no dirty flag is set,
        // so later binding passes leave the selection as it is.
        Button button = this.button4;
        if (button != null) {
            button.isSelected();
            Button resumeButton = this.button4;
            resumeButton.setSelected(!resumeButton.isSelected());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
