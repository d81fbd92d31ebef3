/*
 * Implements LifecycleComponent: the builder needs a FragmentModule and a parent ContextComponent,
 * both non-null, and build throws IllegalStateException if either is missing. getLifecycleOwner
 * delegates to the module on every call through the factory, which rejects a null result, so the
 * Lifecycle is read fresh from the fragment each time.
 */
package com.jaldelin.presentation.component;

import androidx.lifecycle.Lifecycle;

import com.jaldelin.presentation.module.FragmentModule;
import com.jaldelin.presentation.module.FragmentModule_ProvideLifecycleOwnerFactory;

import dagger.internal.Preconditions;

public final class DaggerLifecycleComponent implements LifecycleComponent {
  private FragmentModule lifecycleModule;

  public static LifecycleComponentBuilder builder() {
    return new LifecycleComponentBuilder();
  }

  private void initialize(final LifecycleComponentBuilder builder) {
    this.lifecycleModule = builder.lifecycleModule;
  }

  @Override
  public Lifecycle getLifecycleOwner() {
    // A null from the module makes checkNotNull throw NullPointerException here.
    return FragmentModule_ProvideLifecycleOwnerFactory.provideLifecycleOwner(lifecycleModule);
  }

  private DaggerLifecycleComponent(LifecycleComponentBuilder builder) {
    initialize(builder);
  }

  public static final class LifecycleComponentBuilder {
    private FragmentModule lifecycleModule;

    private ContextComponent parentComponent;

    private LifecycleComponentBuilder() {
    }

    /**
     * The parent is required, but only the module is carried into the component.
     */
    public LifecycleComponent build() {
      if (lifecycleModule == null) {
        throw new IllegalStateException(FragmentModule.class.getCanonicalName() + " must be set");
      }
      if (parentComponent == null) {
        throw new IllegalStateException(ContextComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerLifecycleComponent(this);
    }

    public LifecycleComponentBuilder setLifecycleModule(FragmentModule lifecycleModule) {
      this.lifecycleModule = Preconditions.checkNotNull(lifecycleModule);
      return this;
    }

    public LifecycleComponentBuilder setParentComponent(ContextComponent parentComponent) {
      this.parentComponent = Preconditions.checkNotNull(parentComponent);
      return this;
    }
  }
}
