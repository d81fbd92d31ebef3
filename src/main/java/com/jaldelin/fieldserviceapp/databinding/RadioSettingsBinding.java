/*
 * Declares the views of a setting made of a label, a hint and a radio group with two buttons,
 * together with the bindable parts-left-on-site group model that subclasses receive through
 * setViewModel.
 */
package com.jaldelin.fieldserviceapp.databinding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jaldelin.fieldserviceapp.reporting.model.GroupPartsLeftOnSite;

public abstract class RadioSettingsBinding extends ViewDataBinding {
    @NonNull
    public final RadioButton firstRadio;
    @NonNull
    public final RadioButton secondRadio;
    @NonNull
    public final RadioGroup radioGroup;
    @NonNull
    public final AppCompatTextView label;
    @NonNull
    public final TextView hint;
    @Bindable
    protected GroupPartsLeftOnSite viewModel;

    /**
     * The two radio buttons are stored apart from their group, so callers can reach each button
     * directly as well as through the group.
     */
    protected RadioSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RadioButton firstRadio
        , RadioButton secondRadio
        , RadioGroup radioGroup
        , AppCompatTextView label
        , TextView hint
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstRadio = firstRadio;
        this.secondRadio = secondRadio;
        this.radioGroup = radioGroup;
        this.label = label;
        this.hint = hint;
    }

    public abstract void setViewModel(@Nullable GroupPartsLeftOnSite viewModel);
}
