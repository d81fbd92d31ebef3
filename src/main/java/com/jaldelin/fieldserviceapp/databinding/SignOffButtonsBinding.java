/*
 * Abstract base holding the two sign-off buttons and two frame containers; SignOffBinding passes
 * them in, clears the buttons' tags and fills the protected viewModel through setViewModel.
 */
package com.jaldelin.fieldserviceapp.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import com.jaldelin.fieldserviceapp.signoff.SignOffViewModel;

public abstract class SignOffButtonsBinding extends ViewDataBinding {

    public final AppCompatButton primaryButton;
    public final AppCompatButton secondaryButton;
    public final FrameLayout leftContainer;
    public final FrameLayout rightContainer;

    /**
     * Written by SignOffBinding.setViewModel and read at the start of each executeBindings pass;
     * null until the first call.
     */
    protected SignOffViewModel viewModel;

    protected SignOffButtonsBinding(Object bindingComponent, View root, int localFieldCount,

                                    AppCompatButton primaryButton,
                                    AppCompatButton secondaryButton,
                                    FrameLayout leftContainer,
                                    FrameLayout rightContainer) {

        super(bindingComponent, root, localFieldCount);

        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.leftContainer = leftContainer;
        this.rightContainer = rightContainer;
    }
}
