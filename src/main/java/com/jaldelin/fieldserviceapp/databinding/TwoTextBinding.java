/*
 * Binding base for a two-line row showing a SynchronizationViewModel.SyncDataItem. Subclasses
 * supply firstText and secondText through the constructor and implement setViewModel.
 */
package com.jaldelin.fieldserviceapp.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.jaldelin.fieldserviceapp.sync.SynchronizationViewModel;

public abstract class TwoTextBinding extends ViewDataBinding {

    public final TextView firstText;
    public final TextView secondText;
    protected SynchronizationViewModel.SyncDataItem viewModel;

    protected TwoTextBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView firstText, TextView secondText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstText = firstText;
        this.secondText = secondText;
    }

    /**
     * This is the only declared way to change viewModel, and how the two texts follow it is up to
     * the implementing subclass.
     */
    public abstract void setViewModel(SynchronizationViewModel.SyncDataItem viewModel);
}
