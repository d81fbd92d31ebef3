/*
 * Abstract binding base holding one TextView and a SelectableMenuItem callback field. Subclasses
 * implement setCallback, and the constructor only stores the view and forwards the rest to
 * ViewDataBinding.
 */
package com.jaldelin.fieldserviceapp.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.jaldelin.fieldserviceapp.custom.menu.SelectableMenuItem;

public abstract class PresenterTextBinding extends ViewDataBinding {
    protected SelectableMenuItem callback;

    public final TextView textView;

    protected PresenterTextBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView textView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = textView;
    }

    public abstract void setCallback(SelectableMenuItem callback);
}
