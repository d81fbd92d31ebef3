/*
 * Supplies a StatusDao by handing a lazily resolved DaoProvider and DispatcherProvider to
 * DatabaseModule.provideOrderRepository.
 */
package app.di.providers;

import app.core.util.dispatch.DispatcherProvider;

import com.jaldelin.applicationservice.database.DaoProvider;
import com.jaldelin.applicationservice.database.repository.spares.StatusDao;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MetadataDaoProvider implements Provider<StatusDao> {
    private final Provider<DaoProvider> databaseProvider;
    private final Provider<DispatcherProvider> settingsProvider;

    /**
     * Only stores the two providers; nothing is resolved until get() is called, so constructing
     * this object has no upstream effects.
     */
    public MetadataDaoProvider(Provider<DaoProvider> databaseProvider, Provider<DispatcherProvider> settingsProvider) {
        this.databaseProvider = databaseProvider;
        this.settingsProvider = settingsProvider;
    }

    public static MetadataDaoProvider create(Provider<DaoProvider> databaseProvider, Provider<DispatcherProvider> settingsProvider) {
        return new MetadataDaoProvider(databaseProvider, settingsProvider);
    }

    @Override
    public StatusDao get() {
        // Every call asks both providers again and reruns the module method; a null result is not
        // passed through but raised as a NullPointerException.
        return Preconditions.checkNotNull(DatabaseModule.provideOrderRepository(databaseProvider.get(), settingsProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
