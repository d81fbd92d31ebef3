/*
 * Holds the title text, the list and the bindable received parts model for a parts management
 * layout; subclasses do the binding.
 */
package com.jaldelin.fieldserviceapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldelin.fieldserviceapp.home.parts.management.ReceivedPartsViewModel;

public abstract class PartsManagementBinding2 extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final RecyclerView list;
    @Bindable
    protected ReceivedPartsViewModel viewModel;

    /**
     * Only stores the two views; the local field count goes to ViewDataBinding.
     */
    protected PartsManagementBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatTextView titleText
        , RecyclerView list
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.list = list;
    }
}
