/*
 * Supplies an ItemDao by resolving a DaoProvider, a PartMapper and a DispatcherProvider and
 * passing them, in that order, to DatabaseModule.provideNoteRepository.
 */
package app.di.providers;

import app.core.util.dispatch.DispatcherProvider;

import com.jaldelin.applicationservice.database.DaoProvider;
import com.jaldelin.applicationservice.database.repository.parts.ItemDao;
import com.jaldelin.applicationservice.database.entity.PartMapper;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class QueueDaoProvider implements Provider<ItemDao> {
    private final Provider<DaoProvider> databaseProvider;
    /**
     * Holds the PartMapper that the module method receives between the DaoProvider and the
     * DispatcherProvider.
     */
    private final Provider<PartMapper> entityProvider;
    private final Provider<DispatcherProvider> settingsProvider;

    /**
     * Stores the three providers without calling them, so no dependency is built before the first
     * get().
     */
    public QueueDaoProvider(Provider<DaoProvider> databaseProvider, Provider<PartMapper> entityProvider, Provider<DispatcherProvider> settingsProvider) {
        this.databaseProvider = databaseProvider;
        this.entityProvider = entityProvider;
        this.settingsProvider = settingsProvider;
    }

    public static QueueDaoProvider create(Provider<DaoProvider> databaseProvider, Provider<PartMapper> entityProvider, Provider<DispatcherProvider> settingsProvider) {
        return new QueueDaoProvider(databaseProvider, entityProvider, settingsProvider);
    }

    @Override
    public ItemDao get() {
        // Each call resolves the providers afresh and runs the module method again; a null result
        // raises a NullPointerException.
        return Preconditions.checkNotNull(DatabaseModule.provideNoteRepository(databaseProvider.get(), entityProvider.get(), settingsProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
