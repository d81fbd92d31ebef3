/*
 * Abstract base binding for a layout whose single exposed view is a RecyclerView, keeping a
 * protected InDeliveryViewModel reference. The constructor stores the list view after
 * ViewDataBinding sets up the root, and no view model setter is declared at this level.
 */
package com.jaldelin.fieldserviceapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldelin.fieldserviceapp.home.parts.management.InDeliveryViewModel;

public abstract class RecyclerViewBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;
    @Bindable
    protected InDeliveryViewModel viewModel;

    protected RecyclerViewBinding(Object bindingComponent, View root, int localFieldCount
        , RecyclerView recyclerView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
    }
}
