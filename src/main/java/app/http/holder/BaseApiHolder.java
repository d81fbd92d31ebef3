/*
 * Supplies subclasses with the current environment configuration and a common OkHttp client that
 * has a network-level logging interceptor and 120-second connect, read and write timeouts.
 * Subclasses derive their own clients from this one and read the environment each time they build
 * a Retrofit instance.
 */
package app.http.holder;

import app.environment.EnvironmentConfig;
import app.environment.EnvironmentSource;
import app.network.interceptor.LoggingInterceptor;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public abstract class BaseApiHolder {

  private final EnvironmentSource environmentService;
  private final LoggingInterceptor errorResponseInterceptor;

  public BaseApiHolder(final EnvironmentSource environmentService,
                       final LoggingInterceptor errorResponseInterceptor) {
    this.environmentService = environmentService;
    this.errorResponseInterceptor = errorResponseInterceptor;
  }

  /**
   * Reads the environment on every call, so Retrofit instances built after a switch pick up the
   * new base URLs.
   */
  protected final EnvironmentConfig getEnvironmentConfig() {
    return environmentService.getCurrentEnvironment();
  }

  /**
   * Each call builds a new client from OkHttp's default settings.
   */
  protected final OkHttpClient createHttpClient() {
    final OkHttpClient.Builder clientBuilder = new OkHttpClient().newBuilder();

    clientBuilder.addNetworkInterceptor(errorResponseInterceptor);

    clientBuilder.connectTimeout(120, TimeUnit.SECONDS);
    clientBuilder.readTimeout(120, TimeUnit.SECONDS);
    clientBuilder.writeTimeout(120, TimeUnit.SECONDS);

    return clientBuilder.build();
  }

}
