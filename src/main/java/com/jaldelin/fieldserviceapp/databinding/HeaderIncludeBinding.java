/*
 * Declares the views of a layout that includes a contact header binding beside a check box, plus a
 * bindable van stock part model that subclasses receive through setViewModel.
 */
package com.jaldelin.fieldserviceapp.databinding;

import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jaldelin.fieldserviceapp.stock.VanStockPartViewModel;

public abstract class HeaderIncludeBinding extends ViewDataBinding {
    @NonNull
    public final ContactBinding headerLayout;
    @NonNull
    public final CheckBox checkBox;
    @Bindable
    protected VanStockPartViewModel viewModel;

    /**
     * The header arrives as its own binding rather than as a plain view, so its views are reached
     * through headerLayout.
     */
    protected HeaderIncludeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ContactBinding headerLayout
        , CheckBox checkBox
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerLayout = headerLayout;
        this.checkBox = checkBox;
    }

    public abstract void setViewModel(@Nullable VanStockPartViewModel viewModel);
}
