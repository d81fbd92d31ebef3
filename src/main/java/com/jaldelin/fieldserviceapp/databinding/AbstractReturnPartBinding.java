/*
 * Declares the view handles of the part-return layout and a bindable ReturnPartViewModel slot. A
 * concrete subclass finds the views, hands them to the constructor in its parameter order, and
 * writes mViewModel from its own setter. Every view field is final, so views are looked up once
 * per inflated layout and cannot be swapped afterwards.
 */
package com.jaldelin.fieldserviceapp.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldelin.fieldserviceapp.home.parts.management.partreturn.ReturnPartViewModel;

public abstract class AbstractReturnPartBinding extends ViewDataBinding {
    @NonNull
    public final Button buttonPartReturnCancel;
    @NonNull
    public final Button buttonPartReturnOk;
    @NonNull
    public final ImageButton cancelViewAction;
    @NonNull
    public final TextView carrierName;
    @NonNull
    public final Group groupCancel;
    @NonNull
    public final Group groupDefault;
    @NonNull
    public final RecyclerView recyclerViewReturnPartConfig;
    @NonNull
    public final Spinner spinnerChannel;
    @NonNull
    public final TextView spinnerHint;
    @NonNull
    public final TextView textView;
    /**
     * Stays null until a subclass setter stores a view model, so binding code must allow for a
     * null model.
     */
    @Bindable
    protected ReturnPartViewModel mViewModel;

    /**
     * Initialises the base ViewDataBinding first and then stores each view. Callers must keep this
     * exact order, because the two Buttons and the three TextViews share types: a swapped pair
     * would compile but wire the wrong view.
     */
    protected AbstractReturnPartBinding(Object _bindingComponent, View _root, int _localFieldCount, Button buttonPartReturnCancel, Button buttonPartReturnOk, ImageButton cancelViewAction, TextView carrierName, Group groupCancel, Group groupDefault, RecyclerView recyclerViewReturnPartConfig, Spinner spinnerChannel, TextView spinnerHint, TextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonPartReturnCancel = buttonPartReturnCancel;
        this.buttonPartReturnOk = buttonPartReturnOk;
        this.cancelViewAction = cancelViewAction;
        this.carrierName = carrierName;
        this.groupCancel = groupCancel;
        this.groupDefault = groupDefault;
        this.recyclerViewReturnPartConfig = recyclerViewReturnPartConfig;
        this.spinnerChannel = spinnerChannel;
        this.spinnerHint = spinnerHint;
        this.textView = textView;
    }
}
