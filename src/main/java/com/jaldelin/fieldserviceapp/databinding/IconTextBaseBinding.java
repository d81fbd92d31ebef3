/*
 * Exposes the icon view and text view of an icon-with-label layout. No bindable variables are
 * declared, so their content is set directly on these fields.
 */
package com.jaldelin.fieldserviceapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class IconTextBaseBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView actionIconView;
    @NonNull
    public final AppCompatTextView actionTextView;

    /**
     * Passes the component, root and local-field count to ViewDataBinding, then keeps the two
     * AppCompat views.
     */
    protected IconTextBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView actionIconView, AppCompatTextView actionTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionIconView = actionIconView;
        this.actionTextView = actionTextView;
    }
}
