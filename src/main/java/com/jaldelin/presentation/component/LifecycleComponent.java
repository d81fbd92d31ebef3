/*
 * Extends DependentComponent, adding FragmentModule and exposing a fragment's Lifecycle while
 * still depending on ContextComponent.
 */
package com.jaldelin.presentation.component;

import androidx.lifecycle.Lifecycle;

import com.jaldelin.presentation.module.FragmentModule;

import dagger.Component;

@Component(dependencies = ContextComponent.class, modules = FragmentModule.class)
public interface LifecycleComponent extends DependentComponent {
  Lifecycle getLifecycleOwner();
}
