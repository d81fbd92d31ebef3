/*
 * An abstract binding base that stores a root ConstraintLayout and a RecyclerView as public final
 * fields, plus a nullable ReportingViewModel slot, mItemListModel, that this class never assigns.
 * The constructor passes the binding component, root and observed-field count to ViewDataBinding
 * before storing the two views.
 */
package com.jaldelin.fieldserviceapp.databinding;

import android.view.View;

public abstract class RecyclerListBinding extends androidx.databinding.ViewDataBinding {
    @androidx.annotation.Nullable
    protected com.jaldelin.fieldserviceapp.reporting.ReportingViewModel mItemListModel;

    protected RecyclerListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , androidx.recyclerview.widget.RecyclerView itemRecyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.itemRecyclerView = itemRecyclerView;
    }

    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @androidx.annotation.NonNull
    public final androidx.recyclerview.widget.RecyclerView itemRecyclerView;
}
