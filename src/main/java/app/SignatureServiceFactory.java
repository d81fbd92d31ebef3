/*
 * Builds a SignatureService by passing a SignatureApi and a LogApplicationService, requested in
 * that order on each get(), to the static AppModule.provideSignatureService; a null return raises
 * NullPointerException and nothing is cached.
 */
package app;

import app.http.client.SignatureApi;

import com.jaldelin.applicationservice.sync.LogApplicationService;
import com.jaldelin.applicationservice.sync.SignatureService;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SignatureServiceFactory implements Provider<SignatureService> {
    private final Provider<SignatureApi> formProvider;

    private final Provider<LogApplicationService> logServiceProvider;

    /**
     * Keeps the two providers without calling them, so creating the factory builds no dependency.
     */
    public SignatureServiceFactory(Provider<SignatureApi> formProvider,
            Provider<LogApplicationService> logServiceProvider) {
        this.formProvider = formProvider;
        this.logServiceProvider = logServiceProvider;
    }

    public static SignatureServiceFactory create(Provider<SignatureApi> formProvider,
            Provider<LogApplicationService> logServiceProvider) {
        return new SignatureServiceFactory(formProvider, logServiceProvider);
    }

    @Override
    public SignatureService get() {
        // The SignatureApi is requested first, so a failure there skips the log service lookup.
        return Preconditions.checkNotNull(AppModule.provideSignatureService(formProvider.get(), logServiceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
