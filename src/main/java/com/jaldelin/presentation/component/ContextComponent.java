/*
 * Root Dagger component, from ApplicationModule, exposing the application Context to dependent
 * components.
 */
package com.jaldelin.presentation.component;

import android.content.Context;

import com.jaldelin.presentation.module.ApplicationModule;

import dagger.Component;

@Component(modules = ApplicationModule.class)
public interface ContextComponent {

  Context getContext();
}
