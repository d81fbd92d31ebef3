package com.jaldelin.presentation.module;

import androidx.lifecycle.h_2;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FragmentModule_ProvideLifecycleOwnerFactory implements Provider {
  /**
   * Throws NullPointerException if the module's provider returns null.
   */
  public static h_2 provideLifecycleOwner(FragmentModule module) {
    return Preconditions.checkNotNull(module.provideLifecycleOwner(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
