/*
 * Holds the list view and the bindable change log model for a layout made of one list; the
 * subclass supplies the binding behaviour.
 */
package com.jaldelin.fieldserviceapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldelin.fieldserviceapp.changelog.ChangeLogViewModel;

public abstract class ChangeLogListBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView list;
    @Bindable
    protected ChangeLogViewModel item;

    /**
     * Stores the list and hands the local field count to ViewDataBinding.
     */
    protected ChangeLogListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView list
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.list = list;
    }
}
