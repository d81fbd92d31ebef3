/*
 * Abstract base binding exposing two AppCompatTextView fields, firstText and secondText, with no
 * bindable variable at this level; a subclass supplies both views from its mapped bindings.
 */
package com.jaldelin.fieldserviceapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class TwoTextBinding2 extends ViewDataBinding {

    @NonNull
    public final AppCompatTextView firstText;
    @NonNull
    public final AppCompatTextView secondText;

    protected TwoTextBinding2(Object bindingComponent, View root, int localFieldCount
        , AppCompatTextView firstText
        , AppCompatTextView secondText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.firstText = firstText;
        this.secondText = secondText;
    }
}
