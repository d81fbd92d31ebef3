/*
 * Builds a new BearerTokenInterceptor on each get(), taking the EncryptedPreferences from the
 * wrapped provider at that moment; create() is a static shortcut to the constructor with the same
 * argument.
 */
package app.network.interceptor;

import app.secure.EncryptedPreferences;

import javax.inject.Provider;

public final class BearerTokenInterceptorProvider implements Provider {
    private final Provider<EncryptedPreferences> securePreferencesProvider;

    public static BearerTokenInterceptorProvider create(Provider<EncryptedPreferences> securePreferencesProvider) {
        return new BearerTokenInterceptorProvider(securePreferencesProvider);
    }

    @Override
    public BearerTokenInterceptor get() {
        return new BearerTokenInterceptor(this.securePreferencesProvider.get());
    }

    public BearerTokenInterceptorProvider(Provider<EncryptedPreferences> securePreferencesProvider) {
        this.securePreferencesProvider = securePreferencesProvider;
    }
}
