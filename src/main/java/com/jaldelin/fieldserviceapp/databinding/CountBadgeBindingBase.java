/*
 * Holds two text views for a subclass that receives a SystemInfoItem through setBadge.
 */
package com.jaldelin.fieldserviceapp.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.deviceinfo.SystemInfoItem;

/**
 * A description and a value text, bound to a SystemInfoItem.
 */
public abstract class CountBadgeBindingBase extends ViewDataBinding {
    @NonNull
    public final TextView descriptionText;
    @NonNull
    public final TextView valueText;
    /**
     * Null until setBadge is called, which also accepts null.
     */
    @Bindable
    protected SystemInfoItem badge;

    /**
     * descriptionText comes before valueText; both are TextViews, so swapping them compiles and
     * shows each text in the other's place.
     */
    protected CountBadgeBindingBase(Object _bindingComponent, View _root, int _localFieldCount, TextView descriptionText, TextView valueText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.descriptionText = descriptionText;
        this.valueText = valueText;
    }

    public abstract void setBadge(@Nullable SystemInfoItem badge);
}
