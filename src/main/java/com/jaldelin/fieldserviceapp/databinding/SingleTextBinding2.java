/*
 * Binding base for a single-label layout that holds a LogInfo model. Subclasses supply the label
 * view through the constructor and implement setViewModel, while getViewModel returns whatever was
 * last stored.
 */
package com.jaldelin.fieldserviceapp.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.jaldelin.applicationservice.database.logs.LogInfo;

public abstract class SingleTextBinding2 extends ViewDataBinding {

    public final TextView label;
    protected LogInfo viewModel;

    protected SingleTextBinding2(Object _bindingComponent, View _root, int _localFieldCount, TextView label) {
        super(_bindingComponent, _root, _localFieldCount);
        this.label = label;
    }

    /**
     * Returns null until a model has been assigned.
     */
    public LogInfo getViewModel() {
        return viewModel;
    }

    public abstract void setViewModel(LogInfo viewModel);
}
