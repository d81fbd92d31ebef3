/*
 * Holds the views of a filter panel (apply button, select-all checkbox, layout barrier, item
 * RecyclerView and sort spinner) as public final fields that a subclass fills through the
 * protected constructor. It also keeps a PendingTicketsViewModel reference that only subclasses
 * can set.
 */
package com.jaldelin.fieldserviceapp.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.Spinner;

import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldelin.fieldserviceapp.quickreport.PendingTicketsViewModel;

public abstract class FilterBinding extends ViewDataBinding {

    public final Button applyButton;
    public final CheckBox selectAllCheckBox;
    public final Barrier barrier;
    public final RecyclerView itemList;
    public final Spinner sortSpinner;
    protected PendingTicketsViewModel viewModel;

    /**
     * Each view is stored exactly as passed. Nothing is checked for null, so a subclass must
     * supply views that exist in the layout.
     */
    protected FilterBinding(Object _bindingComponent, View _root, int _localFieldCount, Button applyButton, CheckBox selectAllCheckBox, Barrier barrier, RecyclerView itemList, Spinner sortSpinner) {
        super(_bindingComponent, _root, _localFieldCount);
        this.applyButton = applyButton;
        this.selectAllCheckBox = selectAllCheckBox;
        this.barrier = barrier;
        this.itemList = itemList;
        this.sortSpinner = sortSpinner;
    }
}
