/*
 * Activity-level Dagger component built on ContextComponent with ActivityModule; it exposes no
 * bindings.
 */
package com.jaldelin.presentation.component;

import com.jaldelin.presentation.module.ActivityModule;

import dagger.Component;

@Component(dependencies = ContextComponent.class, modules = ActivityModule.class)
public interface AppComponent {
}
