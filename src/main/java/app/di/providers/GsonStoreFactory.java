package app.di.providers;

import app.core.util.dispatch.DispatcherProvider;

import com.google.gson.Gson;
import com.jaldelin.applicationservice.database.DaoProvider;
import com.jaldelin.applicationservice.database.repository.billingexceptions.BillingStore;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory for {@link BillingStore} instances.
 */
public final class GsonStoreFactory implements Provider<BillingStore> {

    /**
     * All three dependencies are providers, so the DAO provider, Gson and dispatchers are resolved
     * only when get() runs.
     */
    private final Provider<DaoProvider> databaseProvider;
    private final Provider<Gson> gsonProvider;
    private final Provider<DispatcherProvider> settingsProvider;

    /**
     * Constructs a new GsonStoreFactory with the required dependencies.
     *
     * @param databaseProvider The provider for DaoProvider instances.
     * @param gsonProvider     The provider for Gson instances.
     * @param settingsProvider The provider for DispatcherProvider instances.
     */
    public GsonStoreFactory(Provider<DaoProvider> databaseProvider,
                            Provider<Gson> gsonProvider,
                            Provider<DispatcherProvider> settingsProvider) {
        this.databaseProvider = databaseProvider;
        this.gsonProvider = gsonProvider;
        this.settingsProvider = settingsProvider;
    }

    /**
     * Creates a new GsonStoreFactory instance.
     *
     * @param databaseProvider The provider for DaoProvider instances.
     * @param gsonProvider     The provider for Gson instances.
     * @param settingsProvider The provider for DispatcherProvider instances.
     * @return A new store factory.
     */
    public static GsonStoreFactory create(final Provider<DaoProvider> databaseProvider,
                                          final Provider<Gson> gsonProvider,
                                          final Provider<DispatcherProvider> settingsProvider) {
        return new GsonStoreFactory(databaseProvider, gsonProvider, settingsProvider);
    }

    @Override
    public BillingStore get() {
        // Arguments match DatabaseModule.provideCustomerRepository: the DAO provider, then Gson,
        // then the dispatchers. Each call resolves all three and builds through the module again.
        // A null BillingStore throws NullPointerException with the message below.
        return Preconditions.checkNotNull(DatabaseModule.provideCustomerRepository(
                databaseProvider.get(),
                gsonProvider.get(),
                settingsProvider.get()
        ), "Cannot return null from a non-@Nullable @Provides method");
    }
}
