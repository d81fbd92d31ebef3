/*
 * Abstract binding holder for a note list item. It keeps an attachment icon, a type icon and a
 * name text as final fields, with a nullable NoteItem slot for a concrete subclass to bind.
 */
package com.jaldelin.fieldserviceapp.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jaldelin.fieldserviceapp.home.ticketdetails.attachments.model.NoteItem;

public abstract class NoteItemBinding3 extends ViewDataBinding {
    @NonNull
    public final ImageView attachmentIcon;
    @NonNull
    public final ImageView typeIcon;
    @NonNull
    public final TextView nameText;
    @Nullable
    protected NoteItem mNoteItem;

    /**
     * The views must already be found by the caller, and this constructor only stores them.
     */
    protected NoteItemBinding3(Object _bindingComponent, View _root, int _localFieldCount, ImageView attachmentIcon, ImageView typeIcon, TextView nameText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.attachmentIcon = attachmentIcon;
        this.typeIcon = typeIcon;
        this.nameText = nameText;
    }
}
