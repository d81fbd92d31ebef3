/*
 * Lazily creates and caches a single Keycloak Retrofit proxy bound to the current environment's
 * Keycloak base URL. Its client is the base one from BaseApiHolder, with logging and timeouts but
 * no auth interceptor, and its only converter is the customized Gson. reset drops the cached
 * proxy, so the next getKeycloakApi call rebuilds it.
 */
package app.http.holder;

import app.environment.EnvironmentSource;
import app.network.interceptor.LoggingInterceptor;

import com.jaldelin.applicationservice.http.api.KeycloakApi;

import javax.inject.Inject;
import javax.inject.Singleton;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * This class encapsulates Retrofit mechanism to provide Keycloak API of the application.
 */
@Singleton
public final class KeycloakApiHolder extends BaseApiHolder {

  private KeycloakApi keycloakApi;

  @Inject
  public KeycloakApiHolder(final EnvironmentSource environmentService,
                           final LoggingInterceptor errorResponseInterceptor) {
    super(environmentService, errorResponseInterceptor);
  }

  private Retrofit createRetrofit() {
    return new Retrofit.Builder()
        .addConverterFactory(GsonConverterFactory.create(GsonFactory.createGson()))
        .baseUrl(getEnvironmentConfig().getKeycloakBaseUrl())
        .client(createHttpClient())
        .build();
  }

  /**
   * Has no online check, unlike the FSA getters; it builds on the first call and stores the proxy
   * only while the field is still null.
   */
  public KeycloakApi getKeycloakApi() {
    KeycloakApi internalKeycloakApi = keycloakApi;
    if (internalKeycloakApi == null) {
      internalKeycloakApi = createRetrofit().create(KeycloakApi.class);
    }
    if (keycloakApi == null) {
      keycloakApi = internalKeycloakApi;
    }
    return internalKeycloakApi;
  }

  public void reset() {
    keycloakApi = null;
  }

}
