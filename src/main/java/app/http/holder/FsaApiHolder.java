/*
 * Lazily builds and caches four Retrofit API proxies for the field-service backend, each guarded
 * by an online check from the session manager. The field service and ticket APIs use the
 * environment's API domain, while the parts and carriers APIs use the parts domain. Every proxy
 * gets the same client setup: the base logging client plus a bearer token interceptor and token
 * authenticator, with connection retries off. reset clears the cache, so the next getter rebuilds
 * with whatever environment is current then.
 */
package app.http.holder;

import android.util.Log;

import app.auth.SessionManager;
import app.http.codec.ResponseConverterFactory;
import app.environment.EnvironmentSource;
import app.network.interceptor.BearerTokenInterceptor;
import app.network.interceptor.GetOnlyInterceptor;
import app.network.interceptor.LoggingInterceptor;

import com.jaldelin.applicationservice.http.api.CarriersApi;
import com.jaldelin.applicationservice.http.api.FieldServiceApi;
import com.jaldelin.applicationservice.http.api.PartsApi;
import com.jaldelin.applicationservice.http.api.TicketApi;

import javax.inject.Inject;
import javax.inject.Singleton;

import okhttp3.Authenticator;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * This class encapsulates Retrofit mechanism to provide Retrofit APIs of the application.
 */
@Singleton
public final class FsaApiHolder extends BaseApiHolder {

  /**
   * Added as an application interceptor on every client this holder builds.
   */
  private final BearerTokenInterceptor tokenInterceptor;
  /**
   * Set as the client's authenticator, which OkHttp consults when a response asks for
   * authentication, such as a 401.
   */
  private final Authenticator tokenAuthenticator;
  private final SessionManager authService;

  /**
   * Cached proxies: null until the first successful getter call, and null again after reset.
   */
  private FieldServiceApi fieldServiceApi;
  private TicketApi ticketApi;
  private PartsApi partsApi;
  private CarriersApi carriersApi;

  @Inject
  public FsaApiHolder(final BearerTokenInterceptor tokenInterceptor,
                      final Authenticator tokenAuthenticator,
                      final SessionManager authService,
                      final EnvironmentSource environmentService,
                      final LoggingInterceptor errorResponseInterceptor) {
    super(environmentService, errorResponseInterceptor);

    this.tokenInterceptor = tokenInterceptor;
    this.tokenAuthenticator = tokenAuthenticator;
    this.authService = authService;
  }

  /**
   * Starts from a copy of the base client, so the logging interceptor and timeouts carry over, and
   * then adds authentication on top.
   */
  private OkHttpClient createClient() {
    final OkHttpClient.Builder clientBuilder = createHttpClient().newBuilder();

    // Only the help-desk flavour gets the extra interceptor.
    if ("hemProd".equals("helpdesk")) {
      clientBuilder.addInterceptor(new GetOnlyInterceptor());
    }
    // With retries off, a failed connection reaches the caller instead of OkHttp quietly trying
    // again.
    clientBuilder.retryOnConnectionFailure(false);
    // Application interceptors run before network interceptors, so the logging interceptor sees
    // the request after the token interceptor has handled it.
    clientBuilder.addInterceptor(tokenInterceptor);
    clientBuilder.authenticator(tokenAuthenticator);

    return clientBuilder.build();
  }

  /**
   * Converters are consulted in the order added, so ResponseConverterFactory gets the first chance
   * at each type and the customized Gson handles whatever it declines; Retrofit rejects a base URL
   * whose path does not end in a slash.
   */
  private Retrofit createRetrofit(final String url) {

    return new Retrofit.Builder()
        .addConverterFactory(ResponseConverterFactory.INSTANCE)
        .addConverterFactory(GsonConverterFactory.create(GsonFactory.createGson()))
        .baseUrl(url)
        .client(createClient())
        .build();
  }

  /**
   * Throws through throwNullApiError when the session manager reports offline; otherwise returns
   * the cached proxy or builds one from the API domain.
   */
  public FieldServiceApi getFieldServiceApi() {
    final boolean online = authService.isOnline();
    if (!online) {
      throwNullApiError("fieldServiceApi");

      // Not reached; the call above always throws.
      return null;
    }

    // Reads the field once into a local, builds only if it was null, stores the result only if the
    // field is still null, and returns the local, so the caller always gets a built proxy.
    FieldServiceApi internalFieldServiceApi = fieldServiceApi;
    if (internalFieldServiceApi == null) {
      internalFieldServiceApi = createRetrofit(getEnvironmentConfig().getApiDomain())
          .create(FieldServiceApi.class);
    }
    if (fieldServiceApi == null) {
      fieldServiceApi = internalFieldServiceApi;
    }
    return internalFieldServiceApi;
  }

  /**
   * Same pattern as getFieldServiceApi, also against the API domain.
   */
  public TicketApi getTicketApi() {
    final boolean online = authService.isOnline();
    if (!online) {
      throwNullApiError("ticketApi");

      // Not reached; the call above always throws.
      return null;
    }

    TicketApi internalTicketApi = ticketApi;
    if (internalTicketApi == null) {
      internalTicketApi = createRetrofit(getEnvironmentConfig().getApiDomain())
          .create(TicketApi.class);
    }
    if (ticketApi == null) {
      ticketApi = internalTicketApi;
    }
    return internalTicketApi;
  }

  /**
   * Same pattern, but built against the parts domain from the environment config.
   */
  public PartsApi getPartsApi() {
    final boolean online = authService.isOnline();
    if (!online) {
      throwNullApiError("partsApi");

      // Not reached; the call above always throws.
      return null;
    }

    PartsApi internalPartsApi = partsApi;
    if (internalPartsApi == null) {
      internalPartsApi = createRetrofit(getEnvironmentConfig().getPartApiDomain())
          .create(PartsApi.class);
    }
    if (partsApi == null) {
      partsApi = internalPartsApi;
    }
    return internalPartsApi;
  }

  /**
   * Shares the parts domain with getPartsApi but builds its own Retrofit instance and client.
   */
  public CarriersApi getCarriersApi() {
    final boolean online = authService.isOnline();
    if (!online) {
      throwNullApiError("carriersApi");

      // Not reached; the call above always throws.
      return null;
    }
    CarriersApi internalCarriersApi = carriersApi;
    if (internalCarriersApi == null) {
      internalCarriersApi = createRetrofit(getEnvironmentConfig().getPartApiDomain())
          .create(CarriersApi.class);
    }
    if (carriersApi == null) {
      carriersApi = internalCarriersApi;
    }
    return internalCarriersApi;
  }

  /**
   * Logs a warning under the tag "RetrofitApiHolder", then throws SilentException with the same
   * message, so it never returns normally.
   */
  private void throwNullApiError(final String apiName) {
    final String errorMessage = "Error! " + apiName + " cannot be null at this point";
    Log.w("RetrofitApiHolder", errorMessage);
    throw new SilentException(errorMessage);
  }

  /**
   * Only clears the cache; proxies already handed out keep the old environment's base URL.
   */
  public void reset() {
    fieldServiceApi = null;
    ticketApi = null;
    partsApi = null;
    carriersApi = null;
  }

}
