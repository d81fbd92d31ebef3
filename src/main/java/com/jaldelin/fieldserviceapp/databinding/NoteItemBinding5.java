/*
 * Binds a NoteItem to a RelativeLayout row holding two image views: attachmentIcon shows the
 * item's content as an image path with a rotating placeholder, and noteEditIcon shows an upload or
 * check drawable chosen from the upload state. setItem stores the item, sets dirty bit 0x1 and
 * requests a rebind, and invalidateAll sets bit 0x2. executeBindings snapshots and clears
 * mDirtyFlags under the lock and rewrites both views when either bit is set. The item itself is
 * not observed, so changes inside a NoteItem reach the views only when setItem or invalidateAll is
 * called again.
 */
package com.jaldelin.fieldserviceapp.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;

import app.ticket.UploadStatus;
import com.jaldelin.fieldserviceapp.R;
import com.jaldelin.fieldserviceapp.home.ticketdetails.attachments.model.NoteItem;
import com.jaldelin.fieldserviceapp.util.BindingAdaptersKt;

public class NoteItemBinding5 extends NoteItemBaseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No views are looked up by id: mapBindings fills slot 0 with the root and slots 1 and 2 with
     * the two image views the constructor casts.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final RelativeLayout root;

    public NoteItemBinding5(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private NoteItemBinding5(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (ImageView) bindings[2]
            );
        this.attachmentIcon.setTag(null);
        this.noteEditIcon.setTag(null);
        this.root = (RelativeLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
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
            // 0x2 is the invalidate bit, and because executeBindings tests the mask 0x3, it
            // rewrites every view even when no item has been set.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 18 is routed to setItem; any other id returns false so the caller knows
        // the variable does not belong to this layout.
        if (18 == variableId) {
            setItem((NoteItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
    public void setItem(@Nullable NoteItem Item) {
        this.mNote = Item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding are notified before the pass is scheduled; requestRebind
        // defers executeBindings, so several setItem calls in one frame bind once, using the last
        // item.
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and zeroing the flags under the lock means a setItem that arrives during the
            // pass sets fresh bits and triggers another pass, rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field item
        NoteItem item = this.mNote;
        String itemImage = null;
        boolean itemStatusEnqueued = false;
        boolean itemStatusNotNew = false;
        UploadStatus itemStatus = null;
        Drawable actionIconDrawable = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves both the status and the image path null.
                if (item != null) {
                    // read mNote.state
                    itemStatus = item.getState();
                    // read mNote.content (the image path)
                    itemImage = item.getContent();
                }


                // read (mNote.status) != (NEW)
                itemStatusNotNew = itemStatus != UploadStatus.NEW;
                // read (mNote.status) == (ENQUEUED)
                itemStatusEnqueued = itemStatus == UploadStatus.ENQUEUED;
            if((dirtyFlags & 0x3L) != 0) {
                if(itemStatusEnqueued) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                // read (mNote.status) == (ENQUEUED) ? (@drawable/ic_circle_upload_file) : (@drawable/ic_circle_check)
                actionIconDrawable = AppCompatResources.getDrawable(this.noteEditIcon.getContext(), itemStatusEnqueued ? R.drawable.ic_circle_upload_file : R.drawable.ic_circle_check);
        }
        // Runs only after setItem or invalidateAll. The mNote icon always receives the rotating
        // vector drawable along with the path.
        if ((dirtyFlags & 0x3L) != 0) {

            // Worked cases: state ENQUEUED gives the upload drawable and passes true to
            // setVisible; state NEW gives the check drawable and passes false; a null item has a
            // null status, which is not NEW, so it passes true with the check drawable and a null
            // image path.
            BindingAdaptersKt.setImagePath(this.attachmentIcon, itemImage, AppCompatResources.getDrawable(this.attachmentIcon.getContext(), R.drawable.synchronizing_rotate_anim_vector));
            ImageViewBindingAdapter.setImageDrawable(this.noteEditIcon, actionIconDrawable);
            // Visibility comes from the same status read as the drawable, so the icon and its
            // visibility always describe one state.
            BindingAdaptersKt.setVisible(this.noteEditIcon, itemStatusNotNew);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
