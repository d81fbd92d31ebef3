/*
 * Declares the attachment icon and edit icon of a note row, plus a bindable NoteItem slot for a
 * subclass to fill.
 */
package com.jaldelin.fieldserviceapp.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jaldelin.fieldserviceapp.home.ticketdetails.attachments.model.NoteItem;

public abstract class NoteItemBaseBinding extends ViewDataBinding {
    @NonNull
    public final ImageView attachmentIcon;
    @NonNull
    public final ImageView noteEditIcon;
    /**
     * Null until a NoteItem is stored here.
     */
    @Bindable
    protected NoteItem mNote;

    protected NoteItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView attachmentIcon, ImageView noteEditIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.attachmentIcon = attachmentIcon;
        this.noteEditIcon = noteEditIcon;
    }
}
