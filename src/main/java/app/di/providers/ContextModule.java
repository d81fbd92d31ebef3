/*
 * Binds DispatcherProvider to AppDispatchers as a component-wide singleton. Unlike the static
 * modules, its provider method is an instance method.
 */
package app.di.providers;

import app.core.util.dispatch.AppDispatchers;
import app.core.util.dispatch.DispatcherProvider;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public final class ContextModule {

  @Provides
  @Singleton
  public final DispatcherProvider provideContextStore() {
    return new AppDispatchers();
  }
}
