/*
 * Supplies a ReportDao by resolving a DaoProvider, a Gson and a DispatcherProvider and handing
 * them, in that order, to DatabaseModule.provideRouteRepository.
 */
package app.di.providers;

import app.core.util.dispatch.DispatcherProvider;

import com.google.gson.Gson;
import com.jaldelin.applicationservice.database.DaoProvider;
import com.jaldelin.applicationservice.database.repository.templates.ReportDao;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class JsonDaoProvider implements Provider<ReportDao> {
    private final Provider<DaoProvider> databaseProvider;
    private final Provider<Gson> gsonProvider;
    /**
     * Holds the DispatcherProvider; it is passed last to the module method.
     */
    private final Provider<DispatcherProvider> settingsProvider;

    public JsonDaoProvider(Provider<DaoProvider> databaseProvider, Provider<Gson> gsonProvider, Provider<DispatcherProvider> settingsProvider) {
        this.databaseProvider = databaseProvider;
        this.gsonProvider = gsonProvider;
        this.settingsProvider = settingsProvider;
    }

    /**
     * Forwards to the constructor unchanged; the three providers are stored, not called.
     */
    public static JsonDaoProvider create(Provider<DaoProvider> databaseProvider, Provider<Gson> gsonProvider, Provider<DispatcherProvider> settingsProvider) {
        return new JsonDaoProvider(databaseProvider, gsonProvider, settingsProvider);
    }

    @Override
    public ReportDao get() {
        // No instance is cached here; each call resolves all three providers and runs the module
        // method again, and a null result throws.
        return Preconditions.checkNotNull(DatabaseModule.provideRouteRepository(databaseProvider.get(), gsonProvider.get(), settingsProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
