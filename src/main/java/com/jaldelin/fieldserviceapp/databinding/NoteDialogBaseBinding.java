/*
 * Abstract binding base for the note dialog. It keeps the filename text, the action and save
 * buttons, the note image and the click-to-open text, plus the TicketDetailsNoteViewModel in
 * noteItem for subclasses. The constructor only stores the views a subclass passes, in the
 * parameter order shown, and forwards the rest to ViewDataBinding.
 */
package com.jaldelin.fieldserviceapp.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class NoteDialogBaseBinding extends ViewDataBinding {
    protected com.jaldelin.fieldserviceapp.home.ticketdetails.notedialog.TicketDetailsNoteViewModel noteItem;

    public final android.widget.TextView dialogFileNoteFilename;

    public final android.widget.ImageButton dialogNoteActionBtn;

    public final android.widget.ImageView dialogNoteImage;

    public final android.widget.ImageButton dialogNoteSaveBtn;

    public final android.widget.TextView tvClickToOpenFile;

    protected NoteDialogBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView dialogFileNoteFilename
        , android.widget.ImageButton dialogNoteActionBtn
        , android.widget.ImageView dialogNoteImage
        , android.widget.ImageButton dialogNoteSaveBtn
        , android.widget.TextView tvClickToOpenFile
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dialogFileNoteFilename = dialogFileNoteFilename;
        this.dialogNoteActionBtn = dialogNoteActionBtn;
        this.dialogNoteImage = dialogNoteImage;
        this.dialogNoteSaveBtn = dialogNoteSaveBtn;
        this.tvClickToOpenFile = tvClickToOpenFile;
    }
}
