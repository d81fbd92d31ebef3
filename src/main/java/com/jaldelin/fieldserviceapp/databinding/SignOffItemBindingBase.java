/*
 * Holds one TextView as label and keeps a ThankYouViewModel in mItem, storing the view after the
 * binding arguments go to ViewDataBinding.
 */
package com.jaldelin.fieldserviceapp.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.jaldelin.fieldserviceapp.signoff.item.ThankYouViewModel;

public abstract class SignOffItemBindingBase extends ViewDataBinding {
    public final TextView label;
    protected ThankYouViewModel mItem;

    protected SignOffItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
        TextView label) {
        super(_bindingComponent, _root, _localFieldCount);
        this.label = label;
    }
}
