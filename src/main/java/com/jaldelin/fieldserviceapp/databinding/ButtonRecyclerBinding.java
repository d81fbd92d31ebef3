/*
 * Abstract binding base for a layout with an image button, a RecyclerView and a separator view,
 * plus a SynchronizationViewModel field for subclasses to bind. The constructor only stores the
 * views a subclass hands over and forwards the rest to ViewDataBinding.
 */
package com.jaldelin.fieldserviceapp.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldelin.fieldserviceapp.sync.SynchronizationViewModel;

public abstract class ButtonRecyclerBinding extends ViewDataBinding {
    protected SynchronizationViewModel viewModel;

    public final android.widget.ImageButton button;

    public final RecyclerView recyclerView;

    public final View separatorView;

    protected ButtonRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageButton button
        , RecyclerView recyclerView
        , View separatorView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.recyclerView = recyclerView;
        this.separatorView = separatorView;
    }
}
