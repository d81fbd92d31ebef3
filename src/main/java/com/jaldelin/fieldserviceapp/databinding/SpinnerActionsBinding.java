/*
 * An abstract binding base that exposes two buttons, a Spinner and a selection label as public
 * final fields and holds a nullable NotConfirmedPartViewModel slot, mHomeSpinnerModel. The
 * constructor passes the component, root and observed-field count to ViewDataBinding, then stores
 * each view once.
 */
package com.jaldelin.fieldserviceapp.databinding;

import android.view.View;

public abstract class SpinnerActionsBinding extends androidx.databinding.ViewDataBinding {
    @androidx.annotation.Nullable
    protected com.jaldelin.fieldserviceapp.home.parts.NotConfirmedPartViewModel mHomeSpinnerModel;

    protected SpinnerActionsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button primaryButton
        , android.widget.Button secondaryButton
        , android.widget.Spinner categorySpinner
        , android.widget.TextView selectionLabel
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.categorySpinner = categorySpinner;
        this.selectionLabel = selectionLabel;
    }

    @androidx.annotation.NonNull
    public final android.widget.Button primaryButton;
    @androidx.annotation.NonNull
    public final android.widget.Button secondaryButton;
    /**
     * Nothing in this class sets the spinner's adapter or listener.
     */
    @androidx.annotation.NonNull
    public final android.widget.Spinner categorySpinner;
    @androidx.annotation.NonNull
    public final android.widget.TextView selectionLabel;
}
