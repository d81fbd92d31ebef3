/*
 * Abstract binding holder for a parts list: a RecyclerView with two text views, plus a
 * PartsListViewModel field that this class never assigns.
 */
package com.jaldelin.fieldserviceapp.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldelin.fieldserviceapp.home.parts.PartsListViewModel;

public abstract class PartsListBinding extends ViewDataBinding {

    public final TextView firstText;
    public final TextView secondText;
    public final RecyclerView recyclerView;

    protected PartsListViewModel viewModel;

    /**
     * The RecyclerView comes first in the argument list, ahead of the two texts, although the
     * fields declare it last.
     */
    protected PartsListBinding(Object bindingComponent, View root, int localFieldCount,

                               RecyclerView recyclerView,
                               TextView firstText,
                               TextView secondText) {

        super(bindingComponent, root, localFieldCount);

        this.firstText = firstText;
        this.secondText = secondText;
        this.recyclerView = recyclerView;

    }

}
