/*
 * Abstract binding base that keeps an icon ImageView, a root ConstraintLayout and a label TextView
 * handed over by a subclass. It declares no variables, so data reaches these views through a
 * subclass or through the public fields.
 */
package com.jaldelin.fieldserviceapp.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ImageTextBinding extends ViewDataBinding {

    public final ImageView iconView;

    public final ConstraintLayout rootLayout;

    public final TextView labelText;

    protected ImageTextBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView iconView
        , ConstraintLayout rootLayout
        , TextView labelText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.rootLayout = rootLayout;
        this.labelText = labelText;
    }
}
