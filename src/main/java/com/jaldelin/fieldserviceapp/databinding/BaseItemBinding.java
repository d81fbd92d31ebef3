/*
 * Declares the views and the bindable title item shared by item bindings whose layout has a title,
 * a subtitle and a constraint root; subclasses supply the binding logic through setViewModel.
 */
package com.jaldelin.fieldserviceapp.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jaldelin.fieldserviceapp.base.tabs.TitleItem;

public abstract class BaseItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView title;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView subtitle;
    @Bindable
    protected TitleItem viewModel;

    /**
     * Only stores the view references; the local field count goes straight to ViewDataBinding.
     */
    protected BaseItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView title
        , ConstraintLayout rootLayout
        , TextView subtitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.title = title;
        this.rootLayout = rootLayout;
        this.subtitle = subtitle;
    }

    public abstract void setViewModel(@Nullable TitleItem viewModel);
}
