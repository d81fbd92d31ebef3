/*
 * Exposes the layout's RecyclerView as list and keeps a ListItemViewModel in mItem, which the
 * concrete binding sets through its own setter.
 */
package com.jaldelin.fieldserviceapp.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldelin.fieldserviceapp.list.ListItemViewModel;

public abstract class ListBindingBase extends ViewDataBinding {
    public final RecyclerView list;
    protected ListItemViewModel mItem;

    protected ListBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
        RecyclerView list) {
        super(_bindingComponent, _root, _localFieldCount);
        this.list = list;
    }
}
