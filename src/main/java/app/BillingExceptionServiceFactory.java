/*
 * Builds a BillingExceptionService on request. get() pulls a BillingStore, a BillingConstantsApi
 * and a LogApplicationService from the three providers given to the constructor. It passes them,
 * in that order, to the static AppModule.provideBillingExceptionService. Dagger's
 * Preconditions.checkNotNull turns a null result into a NullPointerException carrying the quoted
 * message. The factory holds no AppModule and caches nothing, so every get() repeats the whole
 * lookup.
 */
package app;

import app.http.client.BillingConstantsApi;

import com.jaldelin.applicationservice.database.repository.billingexceptions.BillingStore;
import com.jaldelin.applicationservice.sync.BillingExceptionService;
import com.jaldelin.applicationservice.sync.LogApplicationService;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BillingExceptionServiceFactory implements Provider<BillingExceptionService> {
    private final Provider<BillingStore> billingStoreProvider;

    private final Provider<BillingConstantsApi> repositoryProvider;

    private final Provider<LogApplicationService> logServiceProvider;

    public BillingExceptionServiceFactory(Provider<BillingStore> billingStoreProvider,
            Provider<BillingConstantsApi> repositoryProvider,
            Provider<LogApplicationService> logServiceProvider) {
        this.billingStoreProvider = billingStoreProvider;
        this.repositoryProvider = repositoryProvider;
        this.logServiceProvider = logServiceProvider;
    }

    public static BillingExceptionServiceFactory create(
            Provider<BillingStore> billingStoreProvider,
            Provider<BillingConstantsApi> repositoryProvider,
            Provider<LogApplicationService> logServiceProvider) {
        return new BillingExceptionServiceFactory(billingStoreProvider, repositoryProvider, logServiceProvider);
    }

    @Override
    public BillingExceptionService get() {
        // Arguments are evaluated left to right, so if billingStoreProvider.get() throws, the
        // other two providers are never asked.
        return Preconditions.checkNotNull(AppModule.provideBillingExceptionService(billingStoreProvider.get(),
                repositoryProvider.get(), logServiceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
