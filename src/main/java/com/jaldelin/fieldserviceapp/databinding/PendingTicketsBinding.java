/*
 * Binds the pending-tickets filter layout to a PendingTicketsViewModel. setPendingModel registers
 * the model and marks it dirty, and onFieldChange turns change notices into dirty bits.
 * executeBindings then reads those bits to enable applyButton from the model's project-form
 * LiveData and to attach the click listener. mDirtyFlags is shared by these methods and guarded by
 * synchronized(this): bit 1 marks the LiveData, bit 2 the model and bit 4 a full invalidation.
 * onItemClick, the ClickCallback method, asks the model to create a ticket.
 */
package com.jaldelin.fieldserviceapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.Spinner;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldelin.fieldserviceapp.R;
import com.jaldelin.fieldserviceapp.listeners.ClickListener;
import com.jaldelin.fieldserviceapp.quickreport.PendingTicketsViewModel;

public class PendingTicketsBinding extends FilterBinding implements ClickListener.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private final View.OnClickListener mCallback1;
    private long mDirtyFlags;
    private final ConstraintLayout mboundView0;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 1, applyButton, is not listed here, and its tag is cleared in the constructor along
        // with the root's; slot 0 is the root.
        sViewsWithIds.put(R.id.checkBox_hide_completed_pending_tickets, 2);
        sViewsWithIds.put(R.id.recycler_view_pending_tickets, 3);
        sViewsWithIds.put(R.id.quick_report_bottom_barrier, 4);
        sViewsWithIds.put(R.id.spinner_report_type, 5);
    }

    public PendingTicketsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    /**
     * Slot 0 is the root, slot 1 is applyButton and slots 2 to 5 follow sViewsWithIds. The 2
     * passed on is the count of observable local fields: 0 for the LiveData and 1 for the model.
     */
    private PendingTicketsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
                , (Button) bindings[1]
                , (CheckBox) bindings[2]
                , (Barrier) bindings[4]
                , (RecyclerView) bindings[3]
                , (Spinner) bindings[5]
        );
        this.mDirtyFlags = -1L;
        this.applyButton.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);

        this.setRootTag(root);
        // Assigned before invalidateAll, whose rebind attaches it to applyButton under bit 4.
        this.mCallback1 = new ClickListener(this, 1);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only bit 4 is set, yet executeBindings' mask 7 includes it, so the first rebind
            // re-reads the LiveData and also attaches the click listener.
            this.mDirtyFlags = 4;
        }

        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 53 is the variable id for the pending model, the same id passed to notifyPropertyChanged
        // in setPendingModel; any other id leaves the binding unchanged and returns false.
        if (53 == variableId) {
            this.setPendingModel((PendingTicketsViewModel)variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0:
                return this.onChangePendingModelProjectFormSelected((LiveData)object, fieldId);
            case 1:
                return this.onChangePendingModel((PendingTicketsViewModel)object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Fires for the LiveData registered at local field 0 in executeBindings, the one from
     * getProjectFormSelected.
     */
    private boolean onChangePendingModelProjectFormSelected(LiveData<Boolean> pendingModelProjectFormSelected, int fieldId) {
        // Only fieldId 0 marks bit 1; any other change kind returns false without touching the
        // flags.
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        } else {
            return false;
        }
    }

    private boolean onChangePendingModel(PendingTicketsViewModel PendingModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 2L;
            }
            return true;
        } else {
            return false;
        }
    }

    public void setPendingModel(PendingTicketsViewModel pendingModel) {
        // Local field 1 now observes the new model in place of any earlier one, so its changes
        // arrive at onChangePendingModel.
        this.updateRegistration(1, pendingModel);
        viewModel = pendingModel;
        synchronized(this) {
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(53);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int position, View view) {
        // position and view are ignored; with no model set, the click does nothing.
        PendingTicketsViewModel PendingModel = viewModel;
        boolean PendingModelNotNull = PendingModel != null;
        if (PendingModelNotNull) {
            PendingModel.createTicket();
        }
    }

    @Override
    protected void executeBindings() {
        long l;
        Boolean androidxDatabindingViewDataBindingSafeUnboxpendingModelProjectFormSelected;
        synchronized(this) {
            // Copying and clearing the flags in one locked step means a change arriving during
            // this rebind sets fresh bits for the next pass instead of being lost.
            l = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        PendingTicketsViewModel pendingModel = viewModel;
        boolean val = false;

        // Mask 7 covers all three bits, so the project-form value is re-read on any change.
        if ((l & 7L) != 0L) {
            LiveData<Boolean> pendingModelProjectFormSelected = null;
            if (pendingModel != null) {
                pendingModelProjectFormSelected = pendingModel.getProjectFormSelected();
            }

            // Registering null when the model or its LiveData is missing drops the old observer at
            // local field 0.
            updateLiveDataRegistration(0, pendingModelProjectFormSelected);

            if (pendingModelProjectFormSelected != null) {
                androidxDatabindingViewDataBindingSafeUnboxpendingModelProjectFormSelected = pendingModelProjectFormSelected.getValue();
            } else {
                androidxDatabindingViewDataBindingSafeUnboxpendingModelProjectFormSelected = null;
            }
            // safeUnbox maps a null value to false, so with no model applyButton ends up disabled.
            val = ViewDataBinding.safeUnbox(androidxDatabindingViewDataBindingSafeUnboxpendingModelProjectFormSelected);
        }
        if ((l & 7L) != 0L) {
            this.applyButton.setEnabled(val);
        }

        // Only invalidateAll sets bit 4, so the listener is attached on a full invalidation rather
        // than on every model change.
        if ((l & 4L) != 0L) {
            this.applyButton.setOnClickListener(this.mCallback1);
        }

    }
}
