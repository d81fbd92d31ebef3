/*
 * Holds a checkbox, partLeftOnSite, and an errorMessage text view, and keeps a Part2 that every
 * subclass must accept through setPart.
 */
package com.jaldelin.fieldserviceapp.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.part.model.Part2;

public abstract class PartLeftBindingBase extends ViewDataBinding {
    public final TextView errorMessage;
    public final CheckBox partLeftOnSite;
    protected Part2 mPart;

    protected PartLeftBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
        TextView errorMessage, CheckBox partLeftOnSite) {
        super(_bindingComponent, _root, _localFieldCount);
        this.errorMessage = errorMessage;
        this.partLeftOnSite = partLeftOnSite;
    }

    public abstract void setPart(Part2 part);
}
