/*
 * Abstract binding holder for a sign-off list layout. It stores a text view and a RecyclerView
 * once as final fields and keeps a nullable ServiceReportViewModel slot for a concrete subclass to
 * bind.
 */
package com.jaldelin.fieldserviceapp.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldelin.fieldserviceapp.signoff.servicereport.ServiceReportViewModel;

public abstract class SignOffListBinding extends ViewDataBinding {
    @NonNull
    public final TextView emptyText;
    @NonNull
    public final RecyclerView signOffRecycler;
    /**
     * Null until a subclass assigns it.
     */
    @Nullable
    protected ServiceReportViewModel mViewModel;

    protected SignOffListBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView emptyText, RecyclerView signOffRecycler) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyText = emptyText;
        this.signOffRecycler = signOffRecycler;
    }
}
