/*
 * Holds the views of a sign-in form, three text inputs, a login button, a progress bar, a logo and
 * a constraint Group, plus the SignInViewModel the concrete binding reads loading state from. The
 * constructor hands the binding arguments to ViewDataBinding and then stores each view.
 */
package com.jaldelin.fieldserviceapp.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import com.jaldelin.fieldserviceapp.signin.SignInViewModel;

public abstract class SignInBindingBase extends ViewDataBinding {
    public final EditText passwordInput;
    public final EditText tokenInput;
    public final EditText usernameInput;
    public final Button loginButton;
    public final ProgressBar progressBar;
    /**
     * A ConstraintLayout Group applies its visibility to every view it references, so one call
     * hides or shows them together.
     */
    public final Group group;
    public final AppCompatImageView logoView;
    protected SignInViewModel mViewModel;

    protected SignInBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
        EditText passwordInput, EditText tokenInput, EditText usernameInput, Button loginButton,
        ProgressBar progressBar, Group group, AppCompatImageView logoView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.passwordInput = passwordInput;
        this.tokenInput = tokenInput;
        this.usernameInput = usernameInput;
        this.loginButton = loginButton;
        this.progressBar = progressBar;
        this.group = group;
        this.logoView = logoView;
    }
}
