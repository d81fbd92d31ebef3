/*
 * Supplies the SessionManager by fetching six dependencies and passing them to
 * AppModule.provideSessionManager, which builds an AuthenticationService from them. The factory
 * stores only the providers and calls the module method on every get(), so any single-instance
 * behaviour comes from how the factory is wrapped, not from this class. Its EncryptedPreferences
 * input is the type SecurePrefsFactory supplies.
 */
package app.di.providers;

import app.auth.SessionManager;
import app.core.util.dispatch.DispatcherProvider;
import app.http.codec.TokenDecoder;
import app.http.holder.KeycloakApiHolder;
import app.environment.EnvironmentSource;
import app.secure.EncryptedPreferences;

import com.jaldelin.applicationservice.database.DaoProvider;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SessionManagerFactory implements Provider<SessionManager> {
  private final Provider<DaoProvider> daoProvider;

  private final Provider<EncryptedPreferences> encryptedPreferencesProvider;

  private final Provider<KeycloakApiHolder> keycloakApiHolderProvider;

  private final Provider<EnvironmentSource> environmentSourceProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  private final Provider<TokenDecoder> tokenDecoderProvider;

  public SessionManagerFactory(Provider<DaoProvider> daoProvider,
      Provider<EncryptedPreferences> encryptedPreferencesProvider,
      Provider<KeycloakApiHolder> keycloakApiHolderProvider,
      Provider<EnvironmentSource> environmentSourceProvider,
      Provider<DispatcherProvider> dispatcherProvider, Provider<TokenDecoder> tokenDecoderProvider) {
    this.daoProvider = daoProvider;
    this.encryptedPreferencesProvider = encryptedPreferencesProvider;
    this.keycloakApiHolderProvider = keycloakApiHolderProvider;
    this.environmentSourceProvider = environmentSourceProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.tokenDecoderProvider = tokenDecoderProvider;
  }

  @Override
  public SessionManager get() {
    // Arguments follow provideSessionManager's parameter order: DAO, preferences, API holder,
    // environment, dispatcher, decoder. That order differs from AuthenticationService's
    // constructor order, and the module method does the reordering. A null result is rejected with
    // this message.
    return Preconditions.checkNotNull(AppModule.provideSessionManager(daoProvider.get(), encryptedPreferencesProvider.get(), keycloakApiHolderProvider.get(), environmentSourceProvider.get(), dispatcherProvider.get(), tokenDecoderProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Forwards the six providers positionally. Each has a distinct type, so swapping two does not
   * compile.
   */
  public static SessionManagerFactory create(Provider<DaoProvider> daoProvider,
      Provider<EncryptedPreferences> encryptedPreferencesProvider,
      Provider<KeycloakApiHolder> keycloakApiHolderProvider,
      Provider<EnvironmentSource> environmentSourceProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<TokenDecoder> tokenDecoderProvider) {
    return new SessionManagerFactory(daoProvider, encryptedPreferencesProvider, keycloakApiHolderProvider, environmentSourceProvider, dispatcherProvider, tokenDecoderProvider);
  }
}
