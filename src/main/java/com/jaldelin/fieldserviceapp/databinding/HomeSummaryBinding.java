/*
 * Binding base for a summary card that exposes its root view, constraint layout, title and value
 * text views, and keeps an ArchiveItemData model for subclasses. The model enters only through the
 * abstract setViewModel, which a subclass must implement.
 */
package com.jaldelin.fieldserviceapp.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.jaldelin.fieldserviceapp.home.archive2.ArchiveItemData;

public abstract class HomeSummaryBinding extends ViewDataBinding {

    public final View summaryRoot;
    public final ConstraintLayout summaryLayout;
    public final TextView summaryTitle;
    public final TextView summaryValue;
    protected ArchiveItemData viewModel;

    protected HomeSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount, View summaryRoot, ConstraintLayout summaryLayout, TextView summaryTitle, TextView summaryValue) {
        super(_bindingComponent, _root, _localFieldCount);
        this.summaryRoot = summaryRoot;
        this.summaryLayout = summaryLayout;
        this.summaryTitle = summaryTitle;
        this.summaryValue = summaryValue;
    }

    /**
     * The subclass decides how a new model is stored and when views change; this class never reads
     * viewModel itself.
     */
    public abstract void setViewModel(ArchiveItemData viewModel);
}
