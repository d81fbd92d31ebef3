/*
 * Provider for FragmentModule's Lifecycle: get delegates to the static method, which calls the
 * module anew and throws, with a message, if it returns null because the binding is not marked
 * nullable. DaggerLifecycleComponent calls the static form directly, without creating a factory
 * instance.
 */
package com.jaldelin.presentation.module;

import androidx.lifecycle.Lifecycle;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FragmentModule_ProvideLifecycleOwnerFactory implements Provider<Lifecycle> {
  private final FragmentModule module;

  public FragmentModule_ProvideLifecycleOwnerFactory(FragmentModule module) {
    this.module = module;
  }

  public static FragmentModule_ProvideLifecycleOwnerFactory create(FragmentModule module) {
    return new FragmentModule_ProvideLifecycleOwnerFactory(module);
  }

  @Override
  public Lifecycle get() {
    return provideLifecycleOwner(module);
  }

  public static Lifecycle provideLifecycleOwner(FragmentModule module) {
    return Preconditions.checkNotNull(module.provideLifecycleOwner(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
