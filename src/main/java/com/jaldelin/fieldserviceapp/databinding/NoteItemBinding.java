/*
 * Abstract binding base holding one TextView and a NoteItem field for subclasses. The constructor
 * only stores the view and forwards the rest to ViewDataBinding.
 */
package com.jaldelin.fieldserviceapp.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.jaldelin.fieldserviceapp.home.ticketdetails.attachments.model.NoteItem;

public abstract class NoteItemBinding extends ViewDataBinding {
    protected NoteItem noteItem;

    public final TextView textView;

    protected NoteItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView textView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = textView;
    }
}
