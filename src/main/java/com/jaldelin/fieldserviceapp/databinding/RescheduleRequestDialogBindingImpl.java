/*
 * Binds a reschedule-request dialog in two directions. The title text, the comment text and the
 * save button's enabled state follow LiveData on the view model, and edits in the comment box are
 * written back into the view model's message LiveData. Bits 0x1, 0x2 and 0x4 mark changes in the
 * message, title and has-message LiveData; 0x8 marks a new view model and 0x10 a full
 * invalidation. executeBindings re-reads each LiveData only when its own bit, 0x8 or 0x10 is set.
 * The text listener is attached only on a full invalidation.
 */
package com.jaldelin.fieldserviceapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.jaldelin.fieldserviceapp.R;
import com.jaldelin.fieldserviceapp.home.ticketdetails.reschedule.RequestDialogViewModel;

public class RescheduleRequestDialogBindingImpl extends ActionFormBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * All bits are set until the constructor's invalidateAll narrows the value to 0x10.
     */
    private long dirtyFlags = -1L;

    public RescheduleRequestDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five view slots; only slot 4 is found through sViewsWithIds, and the rest are found by
        // index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private RescheduleRequestDialogBindingImpl(DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Four observable local fields: three LiveData slots, and the view model itself in slot 3.
        super(bindingComponent, root, 4, (Button) bindings[4], (Button) bindings[3], (EditText) bindings[2], (TextView) bindings[1]);
        saveButton.setTag(null);

        commentInput.setTag(null);

        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);

        titleText.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    private
    @NonNull
    InverseBindingListener rescheduleTextListener = new InverseBindingListener() {

        @Override
        public void onChange() {
            // Writes the edited comment back into the view model's message data
            String fieldMessageImplMessage = TextViewBindingAdapter.getTextString(commentInput);
            // Reads the current view model at change time, so edits go to whichever view model is
            // set at that moment.
            RequestDialogViewModel viewModel = mViewModel;

            boolean messageDataStateModel = viewModel != null;
            // With no view model, or no message LiveData, the typed text is dropped and nothing is
            // stored.
            if (messageDataStateModel) {
                MutableLiveData<String> fieldViewModelMessageData = viewModel.getMessage();
                if (fieldViewModelMessageData != null) {
                    fieldViewModelMessageData.setValue(fieldMessageImplMessage);
                }
            }
        }
    };

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.button_rescheduleRequestDialog_cancel, 4);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 is part of every mask in executeBindings, so this re-reads all LiveData and
            // reattaches the text listener.
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids follow the registration slots in executeBindings: 0 is the message LiveData, 1
        // the title, 2 the has-message LiveData and 3 the view model. Each callback sets its own
        // bit.
        switch (localFieldId) {
            case 0:
                return onChangeTitle((MutableLiveData<String>) object, fieldId);
            case 1:
                return onChangeViewModelMessageData((MutableLiveData<String>) object, fieldId);
            case 2:
                return onChangeEnabled((LiveData<Boolean>) object, fieldId);
            case 3:
                return onChangeViewModel((RequestDialogViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTitle(MutableLiveData<String> titleData, int fieldId) {
        // Bit 0x1 falls only inside the 0x19 mask, so a change here refreshes only the comment
        // text.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelMessageData(MutableLiveData<String> fieldViewModelMessageData, int fieldId) {
        // Bit 0x2 falls only inside the 0x1a mask, so a change here refreshes only the title.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeEnabled(LiveData<Boolean> enabled, int fieldId) {
        // Bit 0x4 falls only inside the 0x1c mask and drives only the save button's enabled state.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModel(RequestDialogViewModel viewModel, int fieldId) {
        // Bit 0x8 is in all three masks, so a view-model change re-reads every LiveData.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only one variable id is accepted; others return false.
        if (1 == variableId) {
            setViewModel((RequestDialogViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable RequestDialogViewModel viewModel) {
        // The view model is registered as slot 3 before it is stored, so its own notifications
        // also set 0x8.
        updateRegistration(3, viewModel);
        this.mViewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        LiveData<String> titleData = null;
        String titleDataStateGet = null;
        long dirtyFlags;
        boolean enabledData = false;
        MutableLiveData<String> viewModelMessageData = null;
        String viewModelMessageDataStateGet = null;
        synchronized (this) {
            // Copy and clear under the lock, so changes made during the pass set bits for the next
            // one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        RequestDialogViewModel viewModel = mViewModel;
        // The outer check covers all five bits; each inner mask then limits the work to one
        // LiveData.
        if ((dirtyFlags & 0x1fL) != 0) {
            if ((dirtyFlags & 0x19L) != 0) {
                viewModelMessageData = viewModel != null ? viewModel.getMessage() : null;
                // Re-registering slot 0 moves the observer onto the current message LiveData, or
                // drops it when there is no view model.
                updateLiveDataRegistration(0, viewModelMessageData);
                viewModelMessageDataStateGet = viewModelMessageData != null ? (String) viewModelMessageData.getValue() : null;
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                titleData = viewModel != null ? viewModel.getDialogTitle() : null;
                updateLiveDataRegistration(1, titleData);
                titleDataStateGet = titleData != null ? (String) titleData.getValue() : null;
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                LiveData<Boolean> viewModelSaveEnabled = viewModel != null ? viewModel.getHasMessage() : null;
                updateLiveDataRegistration(2, viewModelSaveEnabled);
                // A missing view model, LiveData or value unboxes to false, which leaves save
                // disabled.
                enabledData = ViewDataBinding.safeUnbox(viewModelSaveEnabled != null ? viewModelSaveEnabled.getValue() : null);
            }
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            saveButton.setEnabled(enabledData);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // The adapter's setText leaves the field alone when the text is unchanged, so the
            // listener's own write-back does not rewrite the box.
            TextViewBindingAdapter.setText(commentInput, viewModelMessageDataStateGet);
        }
        if (((dirtyFlags & 0x10L) != 0)) {
            // Only the after-change inverse listener is passed; the before and on-change watchers
            // are null.
            TextViewBindingAdapter.setTextWatcher(commentInput, null, null, null, rescheduleTextListener);
        }
        // Example: if only the title LiveData fires, the flags become 0x2. 0x2 & 0x1a is nonzero
        // while 0x2 & 0x19 and 0x2 & 0x1c are zero, so only the title text is rewritten.
        if ((dirtyFlags & 0x1aL) != 0) {
            TextViewBindingAdapter.setText(titleText, titleDataStateGet);
        }
    }
}
