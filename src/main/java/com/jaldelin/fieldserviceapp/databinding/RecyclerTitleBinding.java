/*
 * Abstract base binding for a title text above a RecyclerView, holding a protected
 * ReturnedPartReportViewModel reference. The constructor only stores the two views after
 * ViewDataBinding sets up the root, and no setter for the view model is declared at this level, so
 * assigning it is left to subclasses.
 */
package com.jaldelin.fieldserviceapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldelin.fieldserviceapp.home.parts.ReturnedPartReportViewModel;

public abstract class RecyclerTitleBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final AppCompatTextView titleText;
    @Bindable
    protected ReturnedPartReportViewModel viewModel;

    protected RecyclerTitleBinding(Object bindingComponent, View root, int localFieldCount
        , RecyclerView recyclerView
        , AppCompatTextView titleText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.titleText = titleText;
    }
}
