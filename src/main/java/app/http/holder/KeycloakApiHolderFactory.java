/*
 * Creates KeycloakApiHolder instances from an environment source provider and a logging
 * interceptor provider. create is a static wrapper around the constructor. Each get call builds a
 * new holder from fresh provider values, which leaves any reuse up to the providers.
 */
package app.http.holder;

import app.environment.EnvironmentSource;
import app.network.interceptor.LoggingInterceptor;

import javax.inject.Provider;

public final class KeycloakApiHolderFactory implements Provider {

  private final Provider<EnvironmentSource> environmentServiceProvider;
  private final Provider<LoggingInterceptor> errorResponseInterceptorProvider;

  public KeycloakApiHolderFactory(
      final Provider<EnvironmentSource> environmentServiceProvider,
      final Provider<LoggingInterceptor> errorResponseInterceptorProvider) {
    this.environmentServiceProvider = environmentServiceProvider;
    this.errorResponseInterceptorProvider = errorResponseInterceptorProvider;
  }

  public static KeycloakApiHolderFactory create(
      Provider<EnvironmentSource> environmentServiceProvider,
      Provider<LoggingInterceptor> errorResponseInterceptorProvider) {
    return new KeycloakApiHolderFactory(environmentServiceProvider, errorResponseInterceptorProvider);
  }

  @Override
  public KeycloakApiHolder get() {
    // Argument order matches the holder's constructor: environment first, then logging
    // interceptor.
    return new KeycloakApiHolder(environmentServiceProvider.get(),
        errorResponseInterceptorProvider.get());
  }

}
