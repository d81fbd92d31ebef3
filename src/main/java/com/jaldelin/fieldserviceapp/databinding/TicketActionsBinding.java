/*
 * Holds three buttons, a list and the bindable ticket details info model for a ticket actions
 * layout; subclasses wire the views.
 */
package com.jaldelin.fieldserviceapp.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldelin.fieldserviceapp.home.ticketdetails.info.TicketDetailsInfoViewModel;

public abstract class TicketActionsBinding extends ViewDataBinding {
    @NonNull
    public final Button firstButton;
    @NonNull
    public final Button secondButton;
    @NonNull
    public final Button thirdButton;
    @NonNull
    public final RecyclerView list;
    @Bindable
    protected TicketDetailsInfoViewModel viewModel;

    /**
     * Stores the buttons in the order first, second, third as passed, and the list after them; the
     * local field count goes to ViewDataBinding.
     */
    protected TicketActionsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button firstButton
        , Button secondButton
        , Button thirdButton
        , RecyclerView list
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.list = list;
    }
}
