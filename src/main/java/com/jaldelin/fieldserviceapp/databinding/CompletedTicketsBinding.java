/*
 * Binds a TicketsViewModel to a checkable list section. The title's visibility follows the
 * ObservableBoolean from getHideTicketsState, and the inner layout's visibility follows the
 * LiveData<Boolean> from hasCompletedProjects. The recycler view gets uniform item spacing on a
 * full rebind. Three observed slots map to dirty bits: slot 0 (model) to 0x1, slot 1 (flag) to 0x2
 * and slot 2 (LiveData) to 0x4. Bit 0x8 is the full-rebind bit set by invalidateAll. Each time its
 * inputs are dirty, executeBindings registers the flag and the LiveData again, so swapping the
 * model moves observation to the new model's objects.
 */
package com.jaldelin.fieldserviceapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldelin.fieldserviceapp.R;
import com.jaldelin.fieldserviceapp.home.tickets.TicketsViewModel;
import com.jaldelin.fieldserviceapp.util.BindingAdaptersKt;

public class CompletedTicketsBinding extends CheckableItemBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps views that carry no binding tag to their index in the bindings array, filled in the
     * static block below.
     */
    private static final SparseIntArray viewIds;
    private final ConstraintLayout rootLayout2;
    private long pendingFlags;

    public CompletedTicketsBinding(DataBindingComponent bindingComponent, View view) {
        // 6 slots: 0 root, 1 recycler view, 2 inner layout, 3 title text, 4 checkbox, 5 icon.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, includes, viewIds));
    }

    private CompletedTicketsBinding(DataBindingComponent dataBindingComponent, View root, Object[] bindings) {
        // 3 is the number of observed local fields and matches the three cases in onFieldChange.
        super(dataBindingComponent, root, 3
                , (CheckBox) bindings[4]
                , (AppCompatTextView) bindings[3]
                , (AppCompatImageView) bindings[5]
                , (ConstraintLayout) bindings[2]
                , (RecyclerView) bindings[1]
        );
        this.pendingFlags = -1L;
        this.titleText.setTag(null);
        this.rootLayout2 = (ConstraintLayout) bindings[0];
        this.rootLayout2.setTag(null);
        this.rootLayout.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return pendingFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.pendingFlags = 8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateRegistration or
        // updateLiveDataRegistration. Returning true tells the base class to schedule a rebind.
        switch (localFieldId) {
            case 0:
                return onChangeDetailsModel((TicketsViewModel) object, fieldId);
            case 1:
                return onChangeEnabledFlag((ObservableBoolean) object, fieldId);
            case 2:
                return onChangeCompletedLive((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeDetailsModel(TicketsViewModel DetailsModel, int fieldId) {
        // fieldId 0 is the id for "all properties", so only whole-object notifications mark the
        // model dirty and any specific property id is ignored.
        if (fieldId == 0) {
            synchronized (this) {
                this.pendingFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeEnabledFlag(ObservableBoolean EnabledFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.pendingFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeCompletedLive(LiveData<Boolean> CompletedLive, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.pendingFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (86 == variableId) {
            setDetailsModel((TicketsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Setting bit 0x1 passes both the 0xb and the 0xd masks, so both visibilities are recomputed
     * and both registrations are moved to the new model.
     */
    public void setDetailsModel(TicketsViewModel DetailsModel) {
        // The model is a ViewModel, not an Observable, so slot 0 is not registered.
        this.viewModel = DetailsModel;
        synchronized (this) {
            this.pendingFlags |= 0x1L;
        }
        notifyPropertyChanged(86);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.pendingFlags;
            this.pendingFlags = 0;
        }
        // The locals default to null or false, so a null model hides both the title and the inner
        // layout.
        TicketsViewModel detailsModel = this.viewModel;
        androidx.databinding.ObservableBoolean enabledFlag = null;
        java.lang.Boolean completedLiveBoolean = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> completedLive = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxCompletedLiveGetValue = false;
        boolean enabledFlagGet = false;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xb = 0x8 | 0x2 | 0x1, so the flag is read on a full rebind, a model change or a
            // flag change. Example: if only the LiveData changed (0x4), then 0x4 & 0xb = 0 and
            // this block is skipped.
            if ((dirtyFlags & 0xbL) != 0) {

                    if (detailsModel != null) {
                        // read detailsModel.getEnabledFlag()
                        enabledFlag = detailsModel.getHideTicketsState();
                    }
                    // Passing null here removes the observer from slot 1, so a null model stops
                    // watching the old flag.
                    updateRegistration(1, enabledFlag);


                if (enabledFlag != null) {
                    // read detailsModel.getEnabledFlag().get()
                    enabledFlagGet = enabledFlag.get();
                }
            }
            // 0xd = 0x8 | 0x4 | 0x1: a full rebind, a model change or a LiveData change.
            if ((dirtyFlags & 0xdL) != 0) {


                    if (detailsModel != null) {
                        // read detailsModel.getCompletedLive()
                        completedLive = detailsModel.hasCompletedProjects();
                    }
                    updateLiveDataRegistration(2, completedLive);


                if (completedLive != null) {
                    // read detailsModel.getCompletedLive().getValue()
                    completedLiveBoolean = completedLive.getValue();
                }
                // read ViewDataBinding.safeUnbox(detailsModel.getCompletedLive().getValue())
                androidxDatabindingViewDataBindingSafeUnboxCompletedLiveGetValue = ViewDataBinding.safeUnbox(completedLiveBoolean);
            }
        }
        // The view writes repeat the same masks, so each view is touched only when its input may
        // have changed.
        if ((dirtyFlags & 0xbL) != 0) {
            BindingAdaptersKt.setVisible(this.titleText, enabledFlagGet);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            BindingAdaptersKt.setVisible(this.rootLayout, androidxDatabindingViewDataBindingSafeUnboxCompletedLiveGetValue);
        }
        // Only invalidateAll sets 0x8, so the spacing is applied on a full rebind and not on model
        // or observable changes. getDimension returns the size in pixels as a float.
        if ((dirtyFlags & 0x8L) != 0) {
            BindingAdaptersKt.addUniformSpacing(
                    this.recyclerView,
                    this.recyclerView.getResources().getDimension(R.dimen.home_screen_items_space)
            );
        }
    }

    static {
        // The checkbox maps to index 4 and the icon to index 5.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.checkBox_hide_completed_tickets, 4);
        viewIds.put(R.id.floating_btn_icon, 5);
    }
}
