/*
 * Implements ApiHolder by passing log API requests to LogApiHolder and turning an environment
 * switch into a reset of all three holders. Resetting drops their cached API proxies, so the next
 * getter call on each holder rebuilds against the newly selected environment's URLs.
 */
package app.http.holder;

import app.environment.EnvironmentSource;

import com.jaldelin.applicationservice.http.api.LogApi;

/**
 * Delegates to the Keycloak, log and FSA API holders and resets them when the environment changes.
 */
public final class CompositeApiHolder implements ApiHolder {

  private final EnvironmentSource environmentService;
  private final KeycloakApiHolder keycloakApiHolder;
  private final LogApiHolder logApiHolder;
  private final FsaApiHolder fsaApiHolder;

  public CompositeApiHolder(final EnvironmentSource environmentService,
                            final KeycloakApiHolder keycloakApiHolder,
                            final LogApiHolder logApiHolder,
                            final FsaApiHolder fsaApiHolder) {
    this.environmentService = environmentService;
    this.keycloakApiHolder = keycloakApiHolder;
    this.logApiHolder = logApiHolder;
    this.fsaApiHolder = fsaApiHolder;
  }

  @Override
  public LogApi getLogApi() {
    return logApiHolder.getLogApi();
  }

  @Override
  public void switchEnvironment(final String environmentName) {
    // Resets only when selectEnvironment reports a change; selecting the current environment again
    // leaves the cached APIs in place.
    final boolean environmentChanged = environmentService.selectEnvironment(environmentName);
    if (environmentChanged) {
      keycloakApiHolder.reset();
      logApiHolder.reset();
      fsaApiHolder.reset();
    }
  }

}
