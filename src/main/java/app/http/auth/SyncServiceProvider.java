/*
 * Provider that builds a new TokenAuthenticator on each get from four injected providers, so no
 * authenticator is shared between callers. create only forwards to the constructor, and the
 * providers stay unresolved until get runs.
 */
package app.http.auth;

import com.jaldelin.applicationservice.sync.LogApplicationService;

import app.http.holder.KeycloakApiHolder;
import app.environment.EnvironmentSource;
import app.secure.EncryptedPreferences;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class SyncServiceProvider implements Provider {
    /**
     * syncerProvider supplies EncryptedPreferences, uploadProvider the EnvironmentSource and
     * errorProvider the KeycloakApiHolder. get passes them to TokenAuthenticator in that order,
     * with the log service second.
     */
    private final Provider<EncryptedPreferences> syncerProvider;
    private final Provider<LogApplicationService> logService;
    private final Provider<EnvironmentSource> uploadProvider;
    private final Provider<KeycloakApiHolder> errorProvider;

    public SyncServiceProvider(Provider<EncryptedPreferences> syncerProvider, Provider<LogApplicationService> logService, Provider<EnvironmentSource> uploadProvider, Provider<KeycloakApiHolder> errorProvider) {
        this.syncerProvider = syncerProvider;
        this.logService = logService;
        this.uploadProvider = uploadProvider;
        this.errorProvider = errorProvider;
    }

    public static SyncServiceProvider create(Provider<EncryptedPreferences> syncerProvider, Provider<LogApplicationService> logService, Provider<EnvironmentSource> uploadProvider, Provider<KeycloakApiHolder> errorProvider) {
        return new SyncServiceProvider(syncerProvider, logService, uploadProvider, errorProvider);
    }

    @Override
    public TokenAuthenticator get() {
        // Each call builds a new TokenAuthenticator. The preferences, environment source and
        // Keycloak holder are resolved now. The log service provider goes to DoubleCheck.lazy
        // without get().
        return new TokenAuthenticator(syncerProvider.get(), DoubleCheck.lazy(logService), uploadProvider.get(), errorProvider.get());
    }
}
