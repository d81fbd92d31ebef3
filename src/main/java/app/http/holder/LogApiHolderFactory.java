/*
 * Constructs LogApiHolder objects from three providers: basic-auth interceptor, environment source
 * and logging interceptor. The static create method only forwards to the constructor. Each get
 * call pulls one value from every provider and returns a new holder, so any sharing depends on the
 * providers.
 */
package app.http.holder;

import app.environment.EnvironmentSource;
import app.network.interceptor.BasicAuthInterceptor;
import app.network.interceptor.LoggingInterceptor;

import javax.inject.Provider;

/**
 * Raw Provider; get returns LogApiHolder through a covariant override.
 */
public final class LogApiHolderFactory implements Provider {

  private final Provider<BasicAuthInterceptor> tokenInterceptorProvider;
  private final Provider<EnvironmentSource> environmentServiceProvider;
  private final Provider<LoggingInterceptor> errorResponseInterceptorProvider;

  /**
   * Keeps the providers without invoking them; dependencies are resolved only in get.
   */
  public LogApiHolderFactory(
      final Provider<BasicAuthInterceptor> tokenInterceptorProvider,
      final Provider<EnvironmentSource> environmentServiceProvider,
      final Provider<LoggingInterceptor> errorResponseInterceptorProvider) {
    this.tokenInterceptorProvider = tokenInterceptorProvider;
    this.environmentServiceProvider = environmentServiceProvider;
    this.errorResponseInterceptorProvider = errorResponseInterceptorProvider;
  }

  public static LogApiHolderFactory create(
      Provider<BasicAuthInterceptor> tokenInterceptorProvider,
      Provider<EnvironmentSource> environmentServiceProvider,
      Provider<LoggingInterceptor> errorResponseInterceptorProvider) {
    return new LogApiHolderFactory(
        tokenInterceptorProvider, environmentServiceProvider, errorResponseInterceptorProvider);
  }

  @Override
  public LogApiHolder get() {
    return new LogApiHolder(tokenInterceptorProvider.get(), environmentServiceProvider.get(),
        errorResponseInterceptorProvider.get());
  }

}
