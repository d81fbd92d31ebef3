/*
 * Abstract data binding that exposes a layout's text views and separator views as final fields and
 * keeps a VanStockPartViewModel for subclasses to bind.
 */
package com.jaldelin.fieldserviceapp.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.jaldelin.fieldserviceapp.stock.VanStockPartViewModel;

public abstract class ContactBinding extends ViewDataBinding {

    public final TextView firstDivider;
    public final TextView fourthText;
    public final TextView secondText;
    public final TextView secondDivider;
    public final View firstSeparator;
    public final View secondSeparator;

    protected VanStockPartViewModel mViewModel;
    public final TextView thirdText;

    /**
     * Views arrive in a fixed order that differs from the field order: the first three TextViews
     * fill secondText to fourthText, the next two fill the dividers, and the plain Views fill the
     * separators.
     */
    protected ContactBinding(Object obj, View view, int i, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, View view2, View view3) {
        super(obj, view, i);
        this.secondText = textView;
        this.thirdText = textView2;
        this.fourthText = textView3;
        this.firstDivider = textView4;
        this.secondDivider = textView5;
        this.firstSeparator = view2;
        this.secondSeparator = view3;
    }

    public abstract void setViewModel(VanStockPartViewModel vanStockPartViewModel);
}
