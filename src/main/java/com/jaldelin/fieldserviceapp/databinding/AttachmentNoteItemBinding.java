/*
 * Binds one note item to a row of two icons and three text views, showing its filename, author and
 * formatted date. Setting the item or calling invalidateAll raises a dirty bit and schedules a
 * rebind. executeBindings then takes and clears the bits under the lock, reads the item's fields,
 * strips a trailing "_file" from the filename and pushes every value to its view. All views are
 * refreshed together when either bit is set, and a null item leaves every text null.
 */
package com.jaldelin.fieldserviceapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jaldelin.fieldserviceapp.home.ticketdetails.attachments.model.NoteItem;

public class AttachmentNoteItemBinding extends AttachmentNoteItemBindingBase  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    public AttachmentNoteItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings resolves the six tagged views of the layout into an array, indexed the way
        // the private constructor below expects.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private AttachmentNoteItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passing 0 local fields means no observable is watched, so onFieldChange never has a case
        // to handle. Slots 1 to 5 go to the base class views, and slot 0 holds the root layout.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.noteIcon.setTag(null);
        this.syncIcon.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.filenameText.setTag(null);
        this.authorText.setTag(null);
        this.formattedDateText.setTag(null);


        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills all views.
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
        synchronized(this) {
                // Bit 0x2 is the full-refresh bit and replaces any pending bits; the 0x3 checks in
                // executeBindings treat it like an item change.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object , int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            // Only variable id 9 is accepted; any other id returns false, so the caller knows the
            // variable was not set here.
            if (9 == variableId) {
                setItem((com.jaldelin.fieldserviceapp.home.ticketdetails.attachments.model.NoteItem) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable com.jaldelin.fieldserviceapp.home.ticketdetails.attachments.model.NoteItem item) {
        this.item = item;
        synchronized(this) {
            // Bit 0x1 records an item change; notifyPropertyChanged then tells listeners of this
            // binding, and requestRebind schedules executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags inside the lock means a setItem arriving during binding
        // sets fresh bits for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemFilename = null;
        java.lang.String itemAuthor = null;
        NoteItem item = this.item;
        java.lang.String itemFormattedDate = null;
        java.lang.String itemFilenameWithoutSuffix = null;
        java.lang.String displayedFilename = null;
        boolean itemFilenameEndsWithFile = false;

        int filenameLength = 0;
        int filenameLengthMinusSuffix = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                if (item != null) {
                    // read item.filename
                    itemFilename = item.getFilename();
                    // read item.author
                    itemAuthor = item.getAuthor();
                    // read item.formattedDate
                    itemFormattedDate = item.getFormattedDate();
                }
                if (itemFilename != null) {
                    // read item.filename.endsWith("_file")
                    itemFilenameEndsWithFile = itemFilename.endsWith("_file");
                }
            if((dirtyFlags & 0x3L) != 0) {
                // Bit 0x8 marks that the suffix must be removed and 0x4 that the filename is shown
                // as is; only the 0x8 test below reads them.
                if(itemFilenameEndsWithFile) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        }
        if ((dirtyFlags & 0x8L) != 0) {
                if (itemFilename != null) {
                    filenameLength = itemFilename.length();
                }
                // The 5 is the length of "_file". For "report_file" the length 11 minus 5 gives 6,
                // and substring(0, 6) yields "report". This branch runs only when the name ends
                // with "_file", so the length is at least 5 and the index is never negative.
                filenameLengthMinusSuffix = filenameLength - 5;
                if (itemFilename != null) {
                    // drop the "_file" suffix
                    itemFilenameWithoutSuffix = itemFilename.substring(0, filenameLengthMinusSuffix);
                }
        }

        if ((dirtyFlags & 0x3L) != 0) {
                // read item.filename.endsWith("_file") ? item.filename without suffix : item.filename
                displayedFilename = itemFilenameEndsWithFile ? itemFilenameWithoutSuffix : itemFilename;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Both icon adapters receive the whole item, null included, so they decide what to
            // show for it.
            com.jaldelin.fieldserviceapp.util.BindingAdaptersKt.setNoteIcon(this.noteIcon, item);
            com.jaldelin.fieldserviceapp.util.BindingAdaptersKt.setNoteSyncIcon(this.syncIcon, item);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.filenameText, displayedFilename);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.authorText, itemAuthor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.formattedDateText, itemFormattedDate);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
