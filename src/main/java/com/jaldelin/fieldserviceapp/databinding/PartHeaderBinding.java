/*
 * Abstract base binding for a header with title and value texts plus a divider, bound to a
 * PartContainer view model. Subclasses pass the three views in the order title, value, divider and
 * implement setViewModel.
 */
package com.jaldelin.fieldserviceapp.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jaldelin.fieldserviceapp.home.parts.management.model.PartContainer;

public abstract class PartHeaderBinding extends ViewDataBinding {

    @NonNull
    public final View divider;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView valueText;
    @Bindable
    protected PartContainer viewModel;

    protected PartHeaderBinding(Object bindingComponent, View root, int localFieldCount
        , TextView titleText
        , TextView valueText
        , View divider
    ) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.valueText = valueText;
        this.divider = divider;
    }

    public abstract void setViewModel(@Nullable PartContainer viewModel);
}
