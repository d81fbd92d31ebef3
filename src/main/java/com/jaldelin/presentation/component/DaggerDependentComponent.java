/*
 * Implements DependentComponent, which has no bindings, so the component holds no state; the
 * builder only requires a non-null parent ContextComponent before build succeeds.
 */
package com.jaldelin.presentation.component;

import dagger.internal.Preconditions;

public final class DaggerDependentComponent implements DependentComponent {
  public static DependentComponentBuilder builder() {
    return new DependentComponentBuilder();
  }

  /**
   * The builder's parent is checked in build and not kept here.
   */
  private DaggerDependentComponent(DependentComponentBuilder builder) {
  }

  public static final class DependentComponentBuilder {
    private ContextComponent parentComponent;

    private DependentComponentBuilder() {
    }

    public DependentComponent build() {
      if (parentComponent == null) {
        throw new IllegalStateException(ContextComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerDependentComponent(this);
    }

    public DependentComponentBuilder setParentComponent(ContextComponent parentComponent) {
      this.parentComponent = Preconditions.checkNotNull(parentComponent);
      return this;
    }
  }
}
