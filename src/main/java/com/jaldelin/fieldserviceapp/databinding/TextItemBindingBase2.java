/*
 * Abstract data-binding base for one AppCompatTextView bound to a GroupTitleItem held in
 * textModel; subclasses implement setTextModel.
 */
package com.jaldelin.fieldserviceapp.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.jaldelin.fieldserviceapp.reporting.model.GroupTitleItem;

/**
 * Base binding class for a text item.
 */
public abstract class TextItemBindingBase2 extends ViewDataBinding {
    protected GroupTitleItem textModel;
    /**
     * The text view
     */
    public final AppCompatTextView textView;

    protected TextItemBindingBase2(Object _localObject, View localView, int localInt, AppCompatTextView localAppCompatTextView) {
        super(_localObject, localView, localInt);
        this.textView = localAppCompatTextView;
    }

    public abstract void setTextModel(@Nullable GroupTitleItem textModel);

}
