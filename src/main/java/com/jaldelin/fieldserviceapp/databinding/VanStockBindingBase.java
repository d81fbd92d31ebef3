/*
 * Holds the views of a van stock screen, a pick button, a search input with search and clear
 * buttons, sort and filter buttons, a toolbar background view and the stock RecyclerView, plus the
 * VanStockViewModel the concrete binding reads. The constructor passes the binding arguments up
 * and then stores each view.
 */
package com.jaldelin.fieldserviceapp.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldelin.fieldserviceapp.vanstock.VanStockViewModel;

public abstract class VanStockBindingBase extends ViewDataBinding {
    public final Button pickButton;
    public final View toolbarBackground;
    public final ImageButton filterButton;
    public final ImageButton sortButton;
    public final ImageButton clearButton;
    public final ImageButton searchButton;
    public final EditText searchInput;
    public final RecyclerView vanStockList;
    /**
     * Set by the concrete binding; it supplies the view mode and receives search text changes.
     */
    protected VanStockViewModel mViewModel;

    protected VanStockBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
        Button pickButton, View toolbarBackground, ImageButton filterButton,
        ImageButton sortButton, ImageButton clearButton, ImageButton searchButton,
        EditText searchInput, RecyclerView vanStockList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.pickButton = pickButton;
        this.toolbarBackground = toolbarBackground;
        this.filterButton = filterButton;
        this.sortButton = sortButton;
        this.clearButton = clearButton;
        this.searchButton = searchButton;
        this.searchInput = searchInput;
        this.vanStockList = vanStockList;
    }
}
