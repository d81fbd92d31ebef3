/*
 * Declares the single title view and the bindable settings item model for a settings row;
 * subclasses bind it through setViewModel.
 */
package com.jaldelin.fieldserviceapp.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jaldelin.fieldserviceapp.settings2.SettingsItem;

public abstract class SettingsItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView title;
    @Bindable
    protected SettingsItem viewModel;

    /**
     * Stores the title view and passes the local field count to ViewDataBinding.
     */
    protected SettingsItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView title
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.title = title;
    }

    public abstract void setViewModel(@Nullable SettingsItem viewModel);
}
