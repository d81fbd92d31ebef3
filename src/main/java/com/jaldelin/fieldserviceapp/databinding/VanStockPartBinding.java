/*
 * Holds a van stock row's select button and three texts for a subclass that receives its
 * VanStockPartWrapper through setVanStockPart; the constructor keeps the views in the order
 * passed.
 */
package com.jaldelin.fieldserviceapp.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jaldelin.fieldserviceapp.home.ticketdetails.parts.vanstock.VanStockPartWrapper;

/**
 * A van stock part row: its select button, part number, name and location, bound to a
 * VanStockPartWrapper.
 */
public abstract class VanStockPartBinding extends ViewDataBinding {
    @NonNull
    public final Button selectButton;
    @NonNull
    public final TextView partNumberText;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView locationText;
    /**
     * Null until setVanStockPart is called, which also accepts null; the setter's name does not
     * follow the field name part.
     */
    @Bindable
    protected VanStockPartWrapper part;

    /**
     * The three TextViews come in a row, so passing them in another order still compiles and shows
     * each value in the wrong view.
     */
    protected VanStockPartBinding(Object _bindingComponent, View _root, int _localFieldCount, Button selectButton, TextView partNumberText, TextView nameText, TextView locationText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.selectButton = selectButton;
        this.partNumberText = partNumberText;
        this.nameText = nameText;
        this.locationText = locationText;
    }

    public abstract void setVanStockPart(@Nullable VanStockPartWrapper part);
}
