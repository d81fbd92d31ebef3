/*
 * Abstract binding holder for a map screen layout. It exposes a close button, a map icon, an
 * AssignmentsMapView and a RecyclerView as final fields, and keeps a nullable FieldMapViewModel
 * for a concrete subclass to bind.
 */
package com.jaldelin.fieldserviceapp.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldelin.fieldserviceapp.custom.map.AssignmentsMapView;
import com.jaldelin.fieldserviceapp.home.common.FieldMapViewModel;

public abstract class AssignmentsMapBinding2 extends ViewDataBinding {
    @NonNull
    public final ImageButton closeButton;
    @NonNull
    public final ImageView mapIcon;
    @NonNull
    public final AssignmentsMapView mapView;
    @NonNull
    public final RecyclerView recyclerView;
    /**
     * Null until a subclass assigns it, while the view fields are set once by the constructor and
     * never change.
     */
    @Nullable
    protected FieldMapViewModel mViewModel;

    protected AssignmentsMapBinding2(Object _bindingComponent, View _root, int _localFieldCount, ImageButton closeButton, ImageView mapIcon, AssignmentsMapView mapView, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
        this.mapIcon = mapIcon;
        this.mapView = mapView;
        this.recyclerView = recyclerView;
    }
}
