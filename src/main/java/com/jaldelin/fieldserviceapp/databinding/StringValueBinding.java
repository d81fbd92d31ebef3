/*
 * Abstract binding holder for one TextView showing a String; the constructor keeps the view, and
 * setText is left to a subclass.
 */
package com.jaldelin.fieldserviceapp.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class StringValueBinding extends ViewDataBinding {

    public final TextView valueText;

    /**
     * Nothing in this class assigns it.
     */
    protected String text;

    protected StringValueBinding(Object bindingComponent, View root, int localFieldCount,
                                 TextView valueText) {

        super(bindingComponent, root, localFieldCount);
        this.valueText = valueText;
    }

    public abstract void setText(String text);
}
