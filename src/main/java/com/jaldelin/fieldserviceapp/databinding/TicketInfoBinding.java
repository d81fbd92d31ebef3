/*
 * Declares a button, a title and a subtitle view with a bindable billing exception item model that
 * subclasses bind through setViewModel.
 */
package com.jaldelin.fieldserviceapp.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jaldelin.fieldserviceapp.home.ticketdetails.billingexception.BillingExceptionItemViewModel;

public abstract class TicketInfoBinding extends ViewDataBinding {
    @NonNull
    public final Button button;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView subtitle;
    @Bindable
    protected BillingExceptionItemViewModel viewModel;

    /**
     * Only stores the three views; the local field count goes to ViewDataBinding.
     */
    protected TicketInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button button
        , TextView title
        , TextView subtitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.title = title;
        this.subtitle = subtitle;
    }

    public abstract void setViewModel(@Nullable BillingExceptionItemViewModel viewModel);
}
