/*
 * Abstract binding base that keeps the action button and progress bar of an inflated layout. A
 * subclass passes both views up through the constructor, together with the root and its count of
 * observed local fields.
 */
package com.jaldelin.fieldserviceapp.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

public abstract class ButtonProgressBinding extends ViewDataBinding {

    public final AppCompatButton actionButton;

    public final ProgressBar progressBar;

    protected ButtonProgressBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatButton actionButton
        , ProgressBar progressBar
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.progressBar = progressBar;
    }
}
