/*
 * Abstract base for the part details dialog binding. It holds an undo button, a progress bar and
 * fourteen text views, plus a PartDetailsViewModel slot for subclasses. It has no binding logic of
 * its own: the constructor passes the component, root and observable-field count to
 * ViewDataBinding and stores each view it receives.
 */
package com.jaldelin.fieldserviceapp.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.jaldelin.fieldserviceapp.home.parts.management.PartDetailsViewModel;

public abstract class PartDetailsDialogBinding extends ViewDataBinding {

    @NonNull
    public final androidx.appcompat.widget.AppCompatButton buttonUndoPart;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextView label1;
    @NonNull
    public final TextView label2;
    @NonNull
    public final TextView label3;
    @NonNull
    public final TextView label4;
    @NonNull
    public final TextView label5;
    @NonNull
    public final TextView label6;
    @NonNull
    public final TextView label7;
    @NonNull
    public final TextView label8;
    @NonNull
    public final TextView label9;
    @NonNull
    public final TextView label10;
    @NonNull
    public final TextView label11;
    @NonNull
    public final TextView label12;
    @NonNull
    public final TextView label13;
    @NonNull
    public final TextView label14;

    /**
     * Protected and never assigned here; a subclass that binds the dialog sets it.
     */
    protected PartDetailsViewModel viewModel;

    /**
     * Views arrive by position, so a caller must pass them in exactly this parameter order. A
     * swapped TextView would still compile and would fill the wrong label field.
     */
    protected PartDetailsDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatButton buttonUndoPart
        , ProgressBar progressBar
        , TextView label1
        , TextView label2
        , TextView label3
        , TextView label4
        , TextView label5
        , TextView label6
        , TextView label7
        , TextView label8
        , TextView label9
        , TextView label10
        , TextView label11
        , TextView label12
        , TextView label13
        , TextView label14
    ) {
        // _localFieldCount sizes ViewDataBinding's table of observables that a subclass may
        // register.
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonUndoPart = buttonUndoPart;
        this.progressBar = progressBar;
        this.label1 = label1;
        this.label2 = label2;
        this.label3 = label3;
        this.label4 = label4;
        this.label5 = label5;
        this.label6 = label6;
        this.label7 = label7;
        this.label8 = label8;
        this.label9 = label9;
        this.label10 = label10;
        this.label11 = label11;
        this.label12 = label12;
        this.label13 = label13;
        this.label14 = label14;
    }

}
