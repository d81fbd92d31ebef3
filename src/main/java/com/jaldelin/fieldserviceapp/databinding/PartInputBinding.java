/*
 * Holds the views of an input row as public final fields: an action button, a second action
 * button, an edit field and a clear button. It also keeps a protected TicketDetailsNoteViewModel
 * for subclasses to bind. The constructor only forwards to ViewDataBinding and stores the views.
 */
package com.jaldelin.fieldserviceapp.databinding;

import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;

import com.jaldelin.fieldserviceapp.home.ticketdetails.notedialog.TicketDetailsNoteViewModel;

public abstract class PartInputBinding extends ViewDataBinding {

    public final ImageButton actionButton;
    public final ImageButton secondActionButton;
    public final AppCompatEditText inputField;
    public final ImageButton clearButton;
    protected TicketDetailsNoteViewModel viewModel;

    protected PartInputBinding(Object bindingComponent, View root, int localFieldCount, ImageButton actionButton, ImageButton secondActionButton, AppCompatEditText inputField, ImageButton clearButton) {
        super(bindingComponent, root, localFieldCount);

        this.actionButton = actionButton;
        this.secondActionButton = secondActionButton;
        this.inputField = inputField;
        this.clearButton = clearButton;
    }
}
