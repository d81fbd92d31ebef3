package app.di.providers;

import app.core.util.dispatch.DispatcherProvider;

import com.google.gson.Gson;
import com.jaldelin.applicationservice.database.DaoProvider;
import com.jaldelin.applicationservice.database.events.VisitStore;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory for {@link VisitStore} instances.
 */
public final class VisitStoreFactory implements Provider<VisitStore> {

    /**
     * All three dependencies are providers, so nothing is resolved before get().
     */
    private final Provider<DaoProvider> databaseProvider;
    private final Provider<Gson> gsonProvider;
    private final Provider<DispatcherProvider> settingsProvider;

    /**
     * Constructs a new VisitStoreFactory with the required dependencies.
     *
     * @param databaseProvider The provider for DaoProvider instances.
     * @param gsonProvider     The provider for Gson instances.
     * @param settingsProvider The provider for DispatcherProvider instances.
     */
    public VisitStoreFactory(Provider<DaoProvider> databaseProvider,
                             Provider<Gson> gsonProvider,
                             Provider<DispatcherProvider> settingsProvider) {
        this.databaseProvider = databaseProvider;
        this.gsonProvider = gsonProvider;
        this.settingsProvider = settingsProvider;
    }

    /**
     * Creates a new VisitStoreFactory instance.
     *
     * @param databaseProvider The provider for DaoProvider instances.
     * @param gsonProvider     The provider for Gson instances.
     * @param settingsProvider The provider for DispatcherProvider instances.
     * @return A new store factory.
     */
    public static VisitStoreFactory create(final Provider<DaoProvider> databaseProvider,
                                           final Provider<Gson> gsonProvider,
                                           final Provider<DispatcherProvider> settingsProvider) {
        return new VisitStoreFactory(databaseProvider, gsonProvider, settingsProvider);
    }

    @Override
    public VisitStore get() {
        // Arguments follow DatabaseModule.provideFormRepository: the DAO provider, then Gson, then
        // the dispatchers. All three are resolved on every call, and the VisitStore is built
        // through the module each time. A null result throws NullPointerException.
        return Preconditions.checkNotNull(DatabaseModule.provideFormRepository(
                databaseProvider.get(),
                gsonProvider.get(),
                settingsProvider.get()
        ), "Cannot return null from a non-@Nullable @Provides method");
    }
}
