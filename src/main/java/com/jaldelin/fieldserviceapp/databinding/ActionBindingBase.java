/*
 * Abstract binding base that holds a confirm button and a status text view, and keeps a Part2 and
 * a Boolean selected flag whose setters every subclass must supply.
 */
package com.jaldelin.fieldserviceapp.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.part.model.Part2;

public abstract class ActionBindingBase extends ViewDataBinding {
    public final Button confirmButton;
    public final TextView statusText;
    protected Part2 mPart;
    protected Boolean mSelected;

    protected ActionBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
        Button confirmButton, TextView statusText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.confirmButton = confirmButton;
        this.statusText = statusText;
    }

    /**
     * Takes a boxed Boolean, so null is a legal value beside true and false.
     */
    public abstract void setSelected(Boolean selected);

    public abstract void setPart(Part2 part);
}
