/*
 * Application base that owns two dependency-injection components: a root ContextComponent built
 * from ApplicationModule, and a subclass-defined component derived from that root. Both getters
 * build their component lazily if read before onCreate, and onCreate then rebuilds both, so
 * references taken earlier differ from the ones held afterwards.
 */
package com.jaldelin.presentation;

import android.app.Application;

import com.jaldelin.presentation.component.ContextComponent;
import com.jaldelin.presentation.component.DaggerContextComponent;
import com.jaldelin.presentation.module.ApplicationModule;

public abstract class BaseApplication<IC extends ContextComponent> extends Application {
  private IC component;
  private ContextComponent rootComponent;

  private ContextComponent createRootComponent() {
    return DaggerContextComponent.builder().setContextModule(new ApplicationModule(this)).build();
  }

  public abstract IC createComponent(ContextComponent rootComponent);

  public final IC getComponent() {
    if (component == null) component = createComponent(getRootComponent());
    return component;
  }

  public final ContextComponent getRootComponent() {
    if (rootComponent == null) rootComponent = createRootComponent();
    return rootComponent;
  }

  @Override
  public void onCreate() {
    super.onCreate();
    rootComponent = createRootComponent();
    component = createComponent(rootComponent);
  }
}
