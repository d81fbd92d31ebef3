package com.jaldelin.fieldserviceapp.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * A single text view, the layout's root; the layout binds no variable.
 */
public abstract class TextItemBindingBase extends ViewDataBinding {
    @NonNull
    public final TextView text;

    protected TextItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount, TextView text) {
        super(_bindingComponent, _root, _localFieldCount);
        this.text = text;
    }
}
