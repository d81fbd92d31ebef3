/*
 * Abstract binding holder for a form layout. It keeps final references to a cancel button, a save
 * button, a comment input and a title text, plus a nullable RequestDialogViewModel slot that a
 * concrete subclass fills and reads when binding.
 */
package com.jaldelin.fieldserviceapp.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jaldelin.fieldserviceapp.home.ticketdetails.reschedule.RequestDialogViewModel;

public abstract class ActionFormBinding extends ViewDataBinding {
    @NonNull
    public final Button cancelButton;
    @NonNull
    public final Button saveButton;
    @NonNull
    public final EditText commentInput;
    @NonNull
    public final TextView titleText;
    @Nullable
    protected RequestDialogViewModel mViewModel;

    protected ActionFormBinding(Object _bindingComponent, View _root, int _localFieldCount, Button cancelButton, Button saveButton, EditText commentInput, TextView titleText) {
        // _localFieldCount tells ViewDataBinding how many observable slots the subclass will
        // register.
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelButton = cancelButton;
        this.saveButton = saveButton;
        this.commentInput = commentInput;
        this.titleText = titleText;
    }
}
