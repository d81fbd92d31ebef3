/*
 * Binds a note dialog (a RelativeLayout root, an AppCompatEditText and three ImageButtons) to a
 * TicketDetailsNoteViewModel. Setting the note item, or a change in either watched
 * ObservableBoolean, sets a bit in mDirtyFlags and requests a rebind. executeBindings then takes
 * and clears the flags under the lock and updates only the views those bits touch. Both
 * ObservableBooleans are read through getUploading() and registered as local fields 1 and 2. One
 * decides whether the input field is enabled; the other picks the icons on the two action buttons.
 */
package com.jaldelin.fieldserviceapp.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.jaldelin.fieldserviceapp.R;
import com.jaldelin.fieldserviceapp.home.ticketdetails.notedialog.TicketDetailsNoteViewModel;

public class DialogNoteBinding extends PartInputBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps the save button's id to slot 4 of the array that mapBindings fills. Slots 0 to 3 hold
     * the root and the three tagged views.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * Pending-change bits that executeBindings decodes; zero means the views already match the
     * model.
     */
    private long mDirtyFlags;
    private final RelativeLayout mboundView0;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.dialog_note_save_btn, 4);
    }

    public DialogNoteBinding(DataBindingComponent bindingComponent, View view) {
        // Asks mapBindings for 5 slots, indexes 0 to 4, which the private constructor casts and
        // hands to PartInputBinding.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    private DialogNoteBinding(DataBindingComponent bindingComponent, View view, Object[] views) {
        // 3 is the number of observable local fields: 0 is the view model, and 1 and 2 are the two
        // ObservableBooleans.
        super(bindingComponent, view, 3, (ImageButton) views[3], (ImageButton) views[2], (AppCompatEditText) views[1], (ImageButton) views[4]);
        // Every bit stays set until invalidateAll below replaces the flags with 8.
        this.mDirtyFlags = -1L;
        this.actionButton.setTag(null);
        this.secondActionButton.setTag(null);
        this.inputField.setTag(null);
        RelativeLayout relativeLayout = (RelativeLayout) views[0];
        this.mboundView0 = relativeLayout;
        relativeLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    /**
     * Only fieldId 0 marks bit 1. Any other id returns false, so the base class does not schedule
     * a rebind for it.
     */
    private boolean onChangeNoteItem(TicketDetailsNoteViewModel ticketDetailsNoteViewModel, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    /**
     * Bit 2 feeds only the input field's enabled state in executeBindings.
     */
    private boolean onChangeEditFlag(ObservableBoolean observableBoolean, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    /**
     * Bit 4 feeds only the two button icons in executeBindings.
     */
    private boolean onChangeModeFlag(ObservableBoolean observableBoolean, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 stands for a full rebind, so executeBindings() recomputes both the icons and the enabled
            // state.
            this.mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // Dispatches by the slot each observable was registered under with updateRegistration: 0
        // the model, 1 the edit flag, 2 the mode flag.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    return false;
                }
                return onChangeModeFlag((ObservableBoolean) obj, fieldId);
            }
            return onChangeEditFlag((ObservableBoolean) obj, fieldId);
        }
        return onChangeNoteItem((TicketDetailsNoteViewModel) obj, fieldId);
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        // 81 is the same id that setNoteItem passes to notifyPropertyChanged. Any other variable
        // id returns false.
        if (81 == i) {
            setNoteItem((TicketDetailsNoteViewModel) obj);
            return true;
        }
        return false;
    }

    public void setNoteItem(TicketDetailsNoteViewModel ticketDetailsNoteViewModel) {
        // Registering slot 0 moves the listener from the previous model to the new one, which may
        // be null.
        updateRegistration(0, ticketDetailsNoteViewModel);
        this.viewModel = ticketDetailsNoteViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // Notifies listeners of this binding's variable first, then schedules executeBindings.
        notifyPropertyChanged(81);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        TicketDetailsNoteViewModel ticketDetailsNoteViewModel = this.viewModel;
        // dirty bits: 1 = note item, 2 = edit flag, 4 = mode flag, 8 = full rebind
        boolean editEnabled = false;
        boolean modeOn = false;
        Drawable noteButtonDrawable = null;
        Drawable noteButtonPhotoDrawable = null;
        if ((15 & dirtyFlags) != 0) {
            // 11 is bits 1, 2 and 8, so a new model, an edit flag change or a full rebind re-reads
            // the edit flag. Re-registering slot 1 each time keeps the listener on the current
            // model's flag. With a null model the value stays false and the input ends up
            // disabled.
            if ((dirtyFlags & 11) != 0) {
                ObservableBoolean editFlag = ticketDetailsNoteViewModel != null ? ticketDetailsNoteViewModel.getUploading() : null;
                updateRegistration(1, editFlag);
                editEnabled = editFlag != null ? editFlag.get() : false;
            }
            // 13 is bits 1, 4 and 8. For example, a mode flag change alone (4) gives 4 & 11 = 0
            // and 4 & 13 = 4, so only the icons are reloaded.
            long modeDirty = dirtyFlags & 13;
            if (modeDirty != 0) {
                ObservableBoolean modeFlag = ticketDetailsNoteViewModel != null ? ticketDetailsNoteViewModel.getUploading() : null;
                updateRegistration(2, modeFlag);
                modeOn = modeFlag != null ? modeFlag.get() : false;
                if (modeDirty != 0) {
                    dirtyFlags = modeOn ? dirtyFlags | 32 | 128 : dirtyFlags | 16 | 64;
                }
                // Mode on shows clear on the second button and save on the action button; mode off
                // shows edit and delete.
                noteButtonPhotoDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.secondActionButton.getContext(), modeOn ? R.drawable.ic_clear_black_24dp : R.drawable.ic_edit_black_24dp);
                noteButtonDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.actionButton.getContext(), modeOn ? R.drawable.ic_save_black_24dp : R.drawable.ic_delete_black_24dp);
            }
        }
        // Icons are written under the same mask they were computed in. A pass with only bit 2
        // therefore never overwrites them with the null defaults.
        if ((dirtyFlags & 13) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.actionButton, noteButtonDrawable);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.secondActionButton, noteButtonPhotoDrawable);
        }
        // Uses the same mask 11 as the read, so a pass with only bit 4 never writes the false
        // default into the input's enabled state.
        if ((dirtyFlags & 11) != 0) {
            this.inputField.setEnabled(editEnabled);
        }
    }
}
