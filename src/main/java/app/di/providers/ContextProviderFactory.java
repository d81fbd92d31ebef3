/*
 * Provider for DispatcherProvider. It must hold a ContextModule instance because
 * provideContextStore is not static.
 */
package app.di.providers;

import app.core.util.dispatch.DispatcherProvider;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ContextProviderFactory implements Provider<DispatcherProvider> {
  private final ContextModule contextModule;

  public ContextProviderFactory(ContextModule contextModule) {
    this.contextModule = contextModule;
  }

  public static ContextProviderFactory create(ContextModule contextModule) {
    return new ContextProviderFactory(contextModule);
  }

  @Override
  public DispatcherProvider get() {
    // Each call builds a new AppDispatchers through the held module; no caching happens here. A
    // null result throws NullPointerException with the given message.
    return Preconditions.checkNotNull(contextModule.provideContextStore(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
