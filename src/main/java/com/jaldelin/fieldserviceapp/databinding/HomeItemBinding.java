/*
 * Holds the check box, title text and action button of a home list row as public final fields,
 * plus a protected AppInfoViewModel field, mItem, that this class never sets or reads. The
 * constructor hands the component, root and observed-field count to ViewDataBinding and then
 * stores the given views.
 */
package com.jaldelin.fieldserviceapp.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.jaldelin.fieldserviceapp.home.appinfo.AppInfoViewModel;

public abstract class HomeItemBinding extends ViewDataBinding {
    public final CheckBox checkBox;
    public final TextView titleText;
    public final Button actionButton;
    protected AppInfoViewModel mItem;
    protected HomeItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CheckBox checkBox, TextView titleText, Button actionButton
) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkBox = checkBox;
        this.titleText = titleText;
        this.actionButton = actionButton;
    }
}
