/*
 * Holds typed handles to the views of a ticket details layout, plus a bindable PartViewModel slot.
 * The views are two TextViews for each ticket field (number, status, priority, customer, site,
 * schedule, assignee and internal note), a barrier, a plain divider View and two container
 * layouts. A concrete subclass passes the views in constructor order and fills the view model.
 */
package com.jaldelin.fieldserviceapp.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jaldelin.fieldserviceapp.home.parts.PartViewModel;

public abstract class TicketDetailsBaseBinding2 extends ViewDataBinding {
    @NonNull
    public final Barrier barrierDetailsLabels;
    @NonNull
    public final LinearLayout detailsLayout;
    @NonNull
    public final ConstraintLayout layoutContent;
    @NonNull
    public final View lineDetails;
    @NonNull
    public final TextView textAssignedTo;
    @NonNull
    public final TextView textAssignedToText;
    @NonNull
    public final TextView textCustomer;
    @NonNull
    public final TextView textCustomerText;
    @NonNull
    public final TextView textDateScheduled;
    @NonNull
    public final TextView textDateScheduledText;
    @NonNull
    public final TextView textInternalNote;
    @NonNull
    public final TextView textInternalNoteText;
    @NonNull
    public final TextView textPriority;
    @NonNull
    public final TextView textPriorityText;
    @NonNull
    public final TextView textSite;
    @NonNull
    public final TextView textSiteText;
    @NonNull
    public final TextView textStatus;
    @NonNull
    public final TextView textStatusText;
    @NonNull
    public final TextView textTicketNumber;
    @NonNull
    public final TextView textTicketNumberText;
    /**
     * Typed as PartViewModel, and null until a subclass stores one.
     */
    @Bindable
    protected PartViewModel mViewModel;

    /**
     * Takes twenty views after the root, sixteen of them TextViews of the same type. The call site
     * must keep this exact order, because a swapped pair would compile and show text in the wrong
     * place.
     */
    protected TicketDetailsBaseBinding2(Object _bindingComponent, View _root, int _localFieldCount, Barrier barrierDetailsLabels, LinearLayout detailsLayout, ConstraintLayout layoutContent, View lineDetails, TextView textAssignedTo, TextView textAssignedToText, TextView textCustomer, TextView textCustomerText, TextView textDateScheduled, TextView textDateScheduledText, TextView textInternalNote, TextView textInternalNoteText, TextView textPriority, TextView textPriorityText, TextView textSite, TextView textSiteText, TextView textStatus, TextView textStatusText, TextView textTicketNumber, TextView textTicketNumberText) {
        super(_bindingComponent, _root, _localFieldCount);
        // Each line copies one argument into its public final field, so after construction the
        // handles cannot be reassigned.
        this.barrierDetailsLabels = barrierDetailsLabels;
        this.detailsLayout = detailsLayout;
        this.layoutContent = layoutContent;
        this.lineDetails = lineDetails;
        this.textAssignedTo = textAssignedTo;
        this.textAssignedToText = textAssignedToText;
        this.textCustomer = textCustomer;
        this.textCustomerText = textCustomerText;
        this.textDateScheduled = textDateScheduled;
        this.textDateScheduledText = textDateScheduledText;
        this.textInternalNote = textInternalNote;
        this.textInternalNoteText = textInternalNoteText;
        this.textPriority = textPriority;
        this.textPriorityText = textPriorityText;
        this.textSite = textSite;
        this.textSiteText = textSiteText;
        this.textStatus = textStatus;
        this.textStatusText = textStatusText;
        this.textTicketNumber = textTicketNumber;
        this.textTicketNumberText = textTicketNumberText;
    }
}
