/*
 * Builds FsaApiHolder instances from five javax.inject providers, one for each constructor
 * argument. The static create method only wraps the constructor. Each call to get asks every
 * provider for a value and constructs a new holder. Nothing is cached here, so whether the same
 * holder, interceptor or session manager is reused depends entirely on the providers that are
 * passed in.
 */
package app.http.holder;

import app.auth.SessionManager;
import app.environment.EnvironmentSource;
import app.network.interceptor.BearerTokenInterceptor;
import app.network.interceptor.LoggingInterceptor;

import javax.inject.Provider;

import okhttp3.Authenticator;

/**
 * Implements the raw Provider type, and get narrows its return type to FsaApiHolder through a
 * covariant override.
 */
public final class FsaApiHolderFactory implements Provider {
  private final Provider<BearerTokenInterceptor> tokenInterceptorProvider;

  private final Provider<Authenticator> authenticatorProvider;

  private final Provider<SessionManager> authServiceProvider;

  private final Provider<EnvironmentSource> environmentServiceProvider;

  private final Provider<LoggingInterceptor> errorResponseInterceptorProvider;

  /**
   * Stores the providers without calling them, so no dependency is created until get runs.
   */
  public FsaApiHolderFactory(
      final Provider<BearerTokenInterceptor> tokenInterceptorProvider,
      final Provider<Authenticator> authenticatorProvider,
      final Provider<SessionManager> authServiceProvider,
      final Provider<EnvironmentSource> environmentServiceProvider,
      final Provider<LoggingInterceptor> errorResponseInterceptorProvider) {
    this.tokenInterceptorProvider = tokenInterceptorProvider;
    this.authenticatorProvider = authenticatorProvider;
    this.authServiceProvider = authServiceProvider;
    this.environmentServiceProvider = environmentServiceProvider;
    this.errorResponseInterceptorProvider = errorResponseInterceptorProvider;
  }

  public static FsaApiHolderFactory create(Provider<BearerTokenInterceptor> tokenInterceptorProvider,
                                           Provider<Authenticator> authenticatorProvider,
                                           Provider<SessionManager> authServiceProvider,
                                           Provider<EnvironmentSource> environmentServiceProvider,
                                           Provider<LoggingInterceptor> errorResponseInterceptorProvider) {
    return new FsaApiHolderFactory(
        tokenInterceptorProvider, authenticatorProvider, authServiceProvider,
        environmentServiceProvider, errorResponseInterceptorProvider);
  }

  @Override
  public FsaApiHolder get() {
    // Provider values are passed in constructor order: token interceptor, authenticator, session
    // manager, environment source, logging interceptor.
    return new FsaApiHolder(
        tokenInterceptorProvider.get(), authenticatorProvider.get(), authServiceProvider.get(),
        environmentServiceProvider.get(), errorResponseInterceptorProvider.get());
  }
}
