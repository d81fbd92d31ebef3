/*
 * Binding base for the splash layout. It exposes no views of its own and carries a SplashViewModel
 * in splashContainer that subclasses set through setSplashData.
 */
package com.jaldelin.fieldserviceapp.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.jaldelin.fieldserviceapp.splash.SplashViewModel;

public abstract class SplashBinding extends ViewDataBinding {

    protected SplashViewModel splashContainer;

    protected SplashBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setSplashData(SplashViewModel splashContainer);
}
