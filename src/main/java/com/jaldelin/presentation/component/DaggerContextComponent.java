/*
 * Root component implementation: the builder takes an ApplicationModule, and getContext asks the
 * module for its Context through the factory's static method on every call, which throws if the
 * module returns null. No Context is cached.
 */
package com.jaldelin.presentation.component;

import android.content.Context;

import com.jaldelin.presentation.module.ApplicationModule;
import com.jaldelin.presentation.module.ApplicationModule_ProvideContextFactory;

import dagger.internal.Preconditions;

public final class DaggerContextComponent implements ContextComponent {
  private ApplicationModule contextModule;

  public static ContextComponentBuilder builder() {
    return new ContextComponentBuilder();
  }

  private void initialize(final ContextComponentBuilder builder) {
    this.contextModule = builder.contextModule;
  }

  @Override
  public Context getContext() {
    // Nothing is stored, so each call reads the module again; with ApplicationModule this yields
    // the application object.
    return ApplicationModule_ProvideContextFactory.provideContext(contextModule);
  }

  private DaggerContextComponent(ContextComponentBuilder builder) {
    initialize(builder);
  }

  public static final class ContextComponentBuilder {
    private ApplicationModule contextModule;

    private ContextComponentBuilder() {
    }

    public ContextComponent build() {
      if (contextModule == null) {
        // Building without setContextModule ends here.
        throw new IllegalStateException(ApplicationModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerContextComponent(this);
    }

    public ContextComponentBuilder setContextModule(ApplicationModule contextModule) {
      this.contextModule = Preconditions.checkNotNull(contextModule);
      return this;
    }
  }
}
