package app.di.providers;

import app.core.util.dispatch.DispatcherProvider;

import com.google.gson.Gson;
import com.jaldelin.applicationservice.database.DaoProvider;
import com.jaldelin.applicationservice.database.jsontemplate.LogRepository;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory for {@link LogRepository} instances.
 */
public final class LogRepositoryFactory implements Provider<LogRepository> {

    /**
     * The fields are declared with the dispatchers before Gson, matching the module method rather
     * than the other store factories.
     */
    private final Provider<DaoProvider> databaseProvider;
    private final Provider<DispatcherProvider> settingsProvider;
    private final Provider<Gson> gsonProvider;

    /**
     * Constructs a new LogRepositoryFactory with the required dependencies.
     *
     * @param databaseProvider The provider for DaoProvider instances.
     * @param settingsProvider The provider for DispatcherProvider instances.
     * @param gsonProvider     The provider for Gson instances.
     */
    public LogRepositoryFactory(Provider<DaoProvider> databaseProvider,
                                Provider<DispatcherProvider> settingsProvider,
                                Provider<Gson> gsonProvider) {
        this.databaseProvider = databaseProvider;
        this.settingsProvider = settingsProvider;
        this.gsonProvider = gsonProvider;
    }

    /**
     * Creates a new LogRepositoryFactory instance.
     *
     * @param databaseProvider The provider for DaoProvider instances.
     * @param settingsProvider The provider for DispatcherProvider instances.
     * @param gsonProvider     The provider for Gson instances.
     * @return A new repository factory.
     */
    public static LogRepositoryFactory create(final Provider<DaoProvider> databaseProvider,
                                              final Provider<DispatcherProvider> settingsProvider,
                                              final Provider<Gson> gsonProvider) {
        return new LogRepositoryFactory(databaseProvider, settingsProvider, gsonProvider);
    }

    @Override
    public LogRepository get() {
        // Arguments follow DatabaseModule.provideInvoiceRepository: the DAO provider, then the
        // dispatchers, then Gson. This differs from the other store factories, which pass Gson
        // second. All three are resolved on each call, and a null result throws
        // NullPointerException.
        return Preconditions.checkNotNull(DatabaseModule.provideInvoiceRepository(
                databaseProvider.get(),
                settingsProvider.get(),
                gsonProvider.get()
        ), "Cannot return null from a non-@Nullable @Provides method");
    }
}
