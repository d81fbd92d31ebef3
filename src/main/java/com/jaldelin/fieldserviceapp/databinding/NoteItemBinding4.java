/*
 * Renders one note row from a NoteItem. setNote stores the item, marks it dirty and requests a
 * rebind. executeBindings then reads the item's upload state and filename once and writes the
 * attachment icon's drawable, its visibility and the name text. The icon choice and the visibility
 * both come from the same state snapshot, so they always agree. When no dirty bit is pending, a
 * pass reads and writes nothing.
 */
package com.jaldelin.fieldserviceapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.ticket.UploadStatus;

import com.jaldelin.fieldserviceapp.R;
import com.jaldelin.fieldserviceapp.util.BindingAdaptersKt;

public class NoteItemBinding4 extends NoteItemBinding3 {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    private static final SparseIntArray viewIdIndexes = new SparseIntArray();

    static {
        // The note-type icon is the only view mapped by id, and it goes to slot 3 of the 4-slot
        // array.
        viewIdIndexes.put(R.id.iv_doc_note_icon, 3);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public NoteItemBinding4(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewIdIndexes));
    }

    private NoteItemBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are passed up in slot order 1, 3, 2. localFieldCount 0 means nothing inside the
        // NoteItem is observed, so only setNote or invalidateAll marks this binding dirty.
        super(bindingComponent, root, 0
, (android.widget.ImageView) bindings[1]
, (android.widget.ImageView) bindings[3]
, (android.widget.TextView) bindings[2]
);
        // Clears the tags of the views this binding writes and of the root. setRootTag then stores
        // this binding on root.
        this.attachmentIcon.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 lies inside the 0x3 mask, so after an invalidation the next pass recomputes
                // icon, visibility and text even if no note was ever set.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable ID 21 is handled, and it is forwarded to setNote. Other IDs return false.
        if (21 == variableId) {
            setNote((com.jaldelin.fieldserviceapp.home.ticketdetails.attachments.model.NoteItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The note is stored before the dirty bit is set under the lock. A pass that reads bit 0x1
     * under the same lock therefore also sees the new note. notifyPropertyChanged then informs
     * listeners, and requestRebind schedules executeBindings.
     */
    public void setNote(@Nullable com.jaldelin.fieldserviceapp.home.ticketdetails.attachments.model.NoteItem Note) {
        this.mNoteItem = Note;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the dirty bits under one lock. A setNote that arrives mid-pass
        // re-marks mDirtyFlags and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // noteItem
        com.jaldelin.fieldserviceapp.home.ticketdetails.attachments.model.NoteItem noteItem = mNoteItem;
        // noteItem.State
        UploadStatus uploadStatus = null;
        // noteItem.Filename
        java.lang.String noteItemFilename = null;
        // iconRes
        int iconRes = 0;
        // androidx.appcompat.content.res.AppCompatResources.getDrawable(attachmentIcon.getContext(), iconRes)
        android.graphics.drawable.Drawable tagContextAndroidxAppcompatContentResResourcesGetDrawableTagContextIconRes = null;
        // noteItemState == UploadStatus.ENQUEUED
        boolean noteItemStateEqualsAppTicketUploadStatusENQUEUED = false;
        // noteItemState != UploadStatus.NEW
        boolean noteItemStateNotNew = false;

        // Work runs only when 0x1 (a new note) or 0x2 (an invalidation) is pending. The mask 0x3
        // covers both.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null note leaves both state and filename null, so the name text is cleared and
                // the state checks below compare null.
                if (noteItem != null) {
                    // read noteItem.State
                    uploadStatus = noteItem.getState();
                    // read noteItem.Filename
                    noteItemFilename = noteItem.getFilename();
                }


                // read noteItem.State == UploadStatus.ENQUEUED
                noteItemStateEqualsAppTicketUploadStatusENQUEUED = (uploadStatus) == (UploadStatus.ENQUEUED);
                // read noteItem.State != UploadStatus.NEW
                noteItemStateNotNew = (uploadStatus) != (UploadStatus.NEW);
            if((dirtyFlags & 0x3L) != 0) {
                if(noteItemStateEqualsAppTicketUploadStatusENQUEUED) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // ENQUEUED selects ic_circle_upload_file. NEW, any other state and a null state
                // all select ic_circle_check. AppCompatResources then loads the chosen drawable
                // with the icon's own context.
                if(noteItemStateEqualsAppTicketUploadStatusENQUEUED) {
                    iconRes = com.jaldelin.fieldserviceapp.R.drawable.ic_circle_upload_file;
                } else {
                    iconRes = com.jaldelin.fieldserviceapp.R.drawable.ic_circle_check;
                }


                // read androidx.appcompat.content.res.AppCompatResources.getDrawable(attachmentIcon.getContext(), iconRes)
                tagContextAndroidxAppcompatContentResResourcesGetDrawableTagContextIconRes = androidx.appcompat.content.res.AppCompatResources.getDrawable(attachmentIcon.getContext(), iconRes);
        }

        // Drawable, visibility and filename are written under the same mask, so all three always
        // reflect one snapshot of the note.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.attachmentIcon, tagContextAndroidxAppcompatContentResResourcesGetDrawableTagContextIconRes);
            // Visibility uses the separate NEW check. NEW hides the icon, while ENQUEUED, other
            // states and a null state (since null != NEW) show it.
            BindingAdaptersKt.setVisible(this.attachmentIcon, noteItemStateNotNew);
            TextViewBindingAdapter.setText(this.nameText, noteItemFilename);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): note
        flag 1 (0x2L): null
        flag 2 (0x4L): noteItem.State == UploadStatus.ENQUEUED is false
        flag 3 (0x8L): noteItem.State == UploadStatus.ENQUEUED is true
    flag mapping end*/
}
