/*
 * Declares three singleton bindings for the session layer: the SessionManager, built as an
 * AuthenticationService; the EncryptedPreferences that this SessionManager takes as an input; and
 * the Authenticator type, exposed for HTTP clients.
 */
package app.di.providers;

import android.content.Context;

import app.auth.AuthenticationService;
import app.auth.SessionManager;
import app.core.util.dispatch.DispatcherProvider;
import app.http.codec.TokenDecoder;
import app.http.auth.TokenAuthenticator;
import app.http.holder.KeycloakApiHolder;
import app.environment.EnvironmentSource;
import app.secure.AesCipher;
import app.secure.EncryptedPreferences;

import com.jaldelin.applicationservice.database.DaoProvider;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import okhttp3.Authenticator;

@Module
public class AppModule {

    @Provides
    @Singleton
    static SessionManager provideSessionManager(DaoProvider daoProvider, EncryptedPreferences encryptedPreferences,
                                                KeycloakApiHolder apiHolder, EnvironmentSource environment,
                                                DispatcherProvider dispatcherProvider, TokenDecoder tokenDecoder) {

        // The constructor takes the same six inputs in a different order from the one this method
        // receives them in, with dispatcher and decoder ahead of environment and API holder. Keep
        // the two lists aligned when adding a parameter.
        return new AuthenticationService(daoProvider, encryptedPreferences, dispatcherProvider, tokenDecoder,
                environment, apiHolder);
    }

    @Provides
    @Singleton
    static EncryptedPreferences provideSecurePrefs(final Context context) {
        // Each call builds a new AesCipher under a fixed preferences name. Under @Singleton, the
        // preferences and their cipher are created once per component.
        return new EncryptedPreferences(context, "UpnetixSecurePrefs", new AesCipher());
    }

    @Provides
    @Singleton
    static Authenticator provideAuthenticator(final TokenAuthenticator authenticator) {
        // Returns the injected TokenAuthenticator unchanged under the Authenticator type.
        return authenticator;
    }
}
