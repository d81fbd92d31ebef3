/*
 * Abstract base binding for a layout of two text views split by a constraint guideline, exposing
 * the views and a bindable TagGroup view model whose setter subclasses implement.
 */
package com.jaldelin.fieldserviceapp.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jaldelin.fieldserviceapp.home.ticketdetails.tagging.TagGroup;

public abstract class GuidelineTextBinding extends ViewDataBinding {

    @NonNull
    public final TextView firstText;
    @NonNull
    public final Guideline guideline;
    @NonNull
    public final TextView textViewTicketDetailsOverviewItemValue;
    @Bindable
    protected TagGroup viewModel;

    protected GuidelineTextBinding(Object bindingComponent, View root, int localFieldCount
        , Guideline guideline
        , TextView firstText
        , TextView secondText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.firstText = firstText;
        this.guideline = guideline;
        // The parameter named secondText is stored as textViewTicketDetailsOverviewItemValue, so
        // callers reach the second text view under that name.
        this.textViewTicketDetailsOverviewItemValue = secondText;
    }

    public abstract void setViewModel(@Nullable TagGroup viewModel);
}
