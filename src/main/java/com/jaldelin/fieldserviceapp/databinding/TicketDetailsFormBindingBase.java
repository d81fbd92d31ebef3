/*
 * Abstract data-binding base for the billing-exception form: it holds nine views passed up from a
 * subclass constructor and declares setTicketDetails, which subclasses implement for the
 * BillingExceptionFormViewModel kept in ticketDetails.
 */
package com.jaldelin.fieldserviceapp.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.jaldelin.fieldserviceapp.custom.CustomAutoCompleteTextView;
import com.jaldelin.fieldserviceapp.home.ticketdetails.billingexception.BillingExceptionFormViewModel;

public abstract class  TicketDetailsFormBindingBase  extends ViewDataBinding  {

    /**
     * Nothing in this class assigns it, so it stays null until a subclass does.
     */
    protected BillingExceptionFormViewModel ticketDetails;
    @NonNull
    public final Button confirmButton;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final EditText notesInput;
    @NonNull
    public final Guideline startGuideline;
    @NonNull
    public final Group detailsGroup;
    @NonNull
    public final CustomAutoCompleteTextView autoCompleteInput;
    @NonNull
    public final Guideline endGuideline;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;

    /**
     * Assignment is by position: the two Guidelines and two TextViews share types, so swapping the
     * start and end guidelines or the title and subtitle still compiles yet binds the wrong
     * widgets.
     */
    protected TicketDetailsFormBindingBase(Object _localObject, View localView, int localInt, Button localButton, ConstraintLayout localConstraintLayout, EditText localEditText, Guideline localGuideline, Group localGroup, CustomAutoCompleteTextView localCustomAutoCompleteTextView, Guideline localGuideline2, TextView localTextView, TextView localTextView2) {
        super(_localObject, localView, localInt);
        this.confirmButton = localButton;
        this.rootLayout = localConstraintLayout;
        this.notesInput = localEditText;
        this.startGuideline = localGuideline;
        this.detailsGroup = localGroup;
        this.autoCompleteInput = localCustomAutoCompleteTextView;
        this.endGuideline = localGuideline2;
        this.titleText = localTextView;
        this.subtitleText = localTextView2;
    }

    /**
     * Abstract so the subclass decides how the form model reaches the nine views and when it
     * rebinds.
     */
    public abstract void setTicketDetails(BillingExceptionFormViewModel reason);

}
