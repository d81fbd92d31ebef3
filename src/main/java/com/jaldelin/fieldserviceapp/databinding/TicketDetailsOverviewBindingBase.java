/*
 * Abstract data-binding base for the ticket details overview, holding the reschedule button, list,
 * info text and root layout that a subclass constructor hands over. It declares no setter;
 * TicketDetailsOverviewBinding both assigns ticketDetails and reads it when binding.
 */
package com.jaldelin.fieldserviceapp.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldelin.fieldserviceapp.home.ticketdetails.overview.TicketDetailsOverviewViewModel;

/**
 * Base binding class for the ticket details overview.
 */
public abstract class TicketDetailsOverviewBindingBase extends ViewDataBinding {

    /**
     * The reschedule button.
     */
    public final Button rescheduleButton;
    /**
     * The recycler view.
     */
    public final RecyclerView recyclerView;
    /**
     * The reschedule ticket info.
     */
    public final TextView rescheduleTicketInfo;
    /**
     * The root layout.
     */
    public final ConstraintLayout rootLayout;


    /**
     * Views are stored in parameter order; TicketDetailsOverviewBinding passes array slots 1, 3, 2
     * and 0 in that order.
     */
    protected TicketDetailsOverviewBindingBase(Object _localObject, View localView, int localInt, Button localButton, RecyclerView localRecyclerView, TextView localTextView, ConstraintLayout localConstraintLayout) {
        super(_localObject, localView, localInt);
        this.rescheduleButton = localButton;
        this.recyclerView = localRecyclerView;
        this.rescheduleTicketInfo = localTextView;
        this.rootLayout = localConstraintLayout;
    }


    /**
     * The bound view model.
     */
    protected TicketDetailsOverviewViewModel ticketDetails;

}
