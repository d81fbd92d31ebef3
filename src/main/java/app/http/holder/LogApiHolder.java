/*
 * Lazily builds and caches the log API proxy against the environment's API domain. Its client
 * extends the base client with a basic-auth interceptor and turns off connection retries, and it
 * has no authenticator. The Gson converter is a plain Gson, so the custom adapters from
 * GsonFactory do not apply to log API bodies, while ResponseConverterFactory is still consulted
 * first. CompositeApiHolder calls reset after an environment change.
 */
package app.http.holder;

import app.environment.EnvironmentSource;
import app.network.interceptor.BasicAuthInterceptor;
import app.network.interceptor.LoggingInterceptor;

import com.google.gson.Gson;
import com.jaldelin.applicationservice.http.api.LogApi;

import javax.inject.Inject;
import javax.inject.Singleton;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import app.http.codec.ResponseConverterFactory;

/**
 * This class encapsulates Retrofit mechanism to provide Log API of the application.
 */
@Singleton
public final class LogApiHolder extends BaseApiHolder {

  /**
   * Added as an application interceptor on the log client, so it runs on every log API call.
   */
  private final BasicAuthInterceptor tokenInterceptor;

  private LogApi logApi;

  @Inject
  public LogApiHolder(final BasicAuthInterceptor tokenInterceptor,
                      final EnvironmentSource environmentService,
                      final LoggingInterceptor errorResponseInterceptor) {
    super(environmentService, errorResponseInterceptor);

    this.tokenInterceptor = tokenInterceptor;
  }

  private OkHttpClient createClient() {
    final OkHttpClient.Builder clientBuilder = createHttpClient().newBuilder();

    clientBuilder.retryOnConnectionFailure(false);
    clientBuilder.addInterceptor(tokenInterceptor);

    return clientBuilder.build();
  }

  private Retrofit createRetrofit() {
    return new Retrofit.Builder()
        .addConverterFactory(ResponseConverterFactory.INSTANCE)
        .addConverterFactory(GsonConverterFactory.create(new Gson()))
        .baseUrl(getEnvironmentConfig().getApiDomain())
        .client(createClient())
        .build();
  }

  /**
   * Uses the same read-once, store-if-null pattern as the other holders, with no online check.
   */
  public LogApi getLogApi() {
    LogApi internalLogApi = logApi;
    if (internalLogApi == null) {
      internalLogApi = createRetrofit().create(LogApi.class);
    }
    if (logApi == null) {
      logApi = internalLogApi;
    }
    return internalLogApi;
  }

  public void reset() {
    logApi = null;
  }

}
