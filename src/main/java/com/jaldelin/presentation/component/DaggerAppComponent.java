/*
 * Builds the AppComponent implementation: the builder collects an ActivityModule and a parent
 * ContextComponent, rejects null in each setter, and build fails unless both were set. Only the
 * module is copied into the component; the parent is only checked.
 */
package com.jaldelin.presentation.component;

import com.jaldelin.presentation.module.ActivityModule;

import dagger.internal.Preconditions;

public final class DaggerAppComponent implements AppComponent {
  private ActivityModule appModule;

  public static AppComponentBuilder builder() {
    return new AppComponentBuilder();
  }

  private void initialize(final AppComponentBuilder builder) {
    this.appModule = builder.appModule;
  }

  private DaggerAppComponent(AppComponentBuilder builder) {
    initialize(builder);
  }

  public static final class AppComponentBuilder {
    private ActivityModule appModule;

    private ContextComponent parentComponent;

    private AppComponentBuilder() {
    }

    /**
     * Both setters must run before build, otherwise an IllegalStateException names the missing
     * part.
     */
    public AppComponent build() {
      if (appModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (parentComponent == null) {
        throw new IllegalStateException(ContextComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAppComponent(this);
    }

    public AppComponentBuilder setAppModule(ActivityModule appModule) {
      // checkNotNull throws at once on null, so a null is caught at the setter rather than in
      // build.
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public AppComponentBuilder setParentComponent(ContextComponent parentComponent) {
      this.parentComponent = Preconditions.checkNotNull(parentComponent);
      return this;
    }
  }
}
