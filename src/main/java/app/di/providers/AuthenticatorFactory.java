package app.di.providers;

import app.http.auth.TokenAuthenticator;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Authenticator;

/**
 * Factory for the {@link Authenticator} built from a {@link TokenAuthenticator}.
 */
public final class AuthenticatorFactory implements Provider<Authenticator> {

    /**
     * This is held as a provider, so the TokenAuthenticator is only resolved when get() runs.
     */
    private final Provider<TokenAuthenticator> credentialsProvider;

    /**
     * Constructs a new AuthenticatorFactory with the given credentials provider.
     *
     * @param credentialsProvider The provider for TokenAuthenticator instances.
     */
    public AuthenticatorFactory(Provider<TokenAuthenticator> credentialsProvider) {
        this.credentialsProvider = credentialsProvider;
    }

    /**
     * Creates a new AuthenticatorFactory instance.
     *
     * @param credentialsProvider The provider for TokenAuthenticator instances.
     * @return A new authenticator factory.
     */
    public static AuthenticatorFactory create(final Provider<TokenAuthenticator> credentialsProvider) {
        return new AuthenticatorFactory(credentialsProvider);
    }

    @Override
    public Authenticator get() {
        // The TokenAuthenticator is resolved again on each call and handed to AppModule. If
        // AppModule returns a null Authenticator, this throws NullPointerException with the
        // message below.
        return Preconditions.checkNotNull(AppModule.provideAuthenticator(credentialsProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
