/*
 * Holds the close button, the list and the bindable change log model shared by change log dialog
 * bindings; the subclass wires the views and decides when they rebind.
 */
package com.jaldelin.fieldserviceapp.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldelin.fieldserviceapp.changelog.ChangeLogDialogViewModel;

public abstract class ChangeLogButtonBinding extends ViewDataBinding {
    @NonNull
    public final Button closeButton;
    @NonNull
    public final RecyclerView list;
    @Bindable
    protected ChangeLogDialogViewModel changeLog;

    /**
     * Only stores the views; the local field count goes to ViewDataBinding.
     */
    protected ChangeLogButtonBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button closeButton
        , RecyclerView list
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
        this.list = list;
    }
}
