/*
 * Holds the views of an attachment note row; a subclass implements setItem, and the constructor
 * stores the five views as they are passed.
 */
package com.jaldelin.fieldserviceapp.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jaldelin.fieldserviceapp.home.ticketdetails.attachments.model.NoteItem;

/**
 * An attachment note row: the note and sync icons, the file name, the author and the date, bound
 * to a NoteItem.
 */
public abstract class AttachmentNoteItemBindingBase extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView noteIcon;
    @NonNull
    public final AppCompatImageView syncIcon;
    @NonNull
    public final TextView filenameText;
    @NonNull
    public final TextView authorText;
    @NonNull
    public final TextView formattedDateText;
    /**
     * Null until setItem is called, and setItem accepts null as well.
     */
    @Bindable
    protected NoteItem item;

    /**
     * The two image views come first, then three TextViews in a row, so passing a pair in swapped
     * order still compiles and puts the wrong text in each view.
     */
    protected AttachmentNoteItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView noteIcon, AppCompatImageView syncIcon, TextView filenameText, TextView authorText, TextView formattedDateText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.noteIcon = noteIcon;
        this.syncIcon = syncIcon;
        this.filenameText = filenameText;
        this.authorText = authorText;
        this.formattedDateText = formattedDateText;
    }

    public abstract void setItem(@Nullable NoteItem item);
}
