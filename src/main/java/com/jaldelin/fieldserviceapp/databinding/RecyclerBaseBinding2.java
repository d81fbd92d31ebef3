/*
 * Base for a layout made of a single RecyclerView, held as itemsRecycler, with a
 * SystemInfoViewModel field mItem for a subclass to set. It binds nothing itself.
 */
package com.jaldelin.fieldserviceapp.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldelin.fieldserviceapp.systeminfo.SystemInfoViewModel;

public abstract class RecyclerBaseBinding2 extends ViewDataBinding {
    public final RecyclerView itemsRecycler;

    protected SystemInfoViewModel mItem;

    protected RecyclerBaseBinding2(Object _bindingComponent, View _root, int _localFieldCount,
            RecyclerView itemsRecycler) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemsRecycler = itemsRecycler;
    }
}
