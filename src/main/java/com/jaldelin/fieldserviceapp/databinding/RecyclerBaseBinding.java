/*
 * Abstract binding base holding a RecyclerView and an InfosViewModel field for subclasses. It
 * declares no setter, and the constructor only stores the view and forwards the rest.
 */
package com.jaldelin.fieldserviceapp.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldelin.fieldserviceapp.home.infos.InfosViewModel;

public abstract class RecyclerBaseBinding extends ViewDataBinding {
    protected InfosViewModel viewModel;

    public final RecyclerView recyclerView;

    protected RecyclerBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }
}
