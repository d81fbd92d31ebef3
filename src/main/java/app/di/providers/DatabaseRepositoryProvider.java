/*
 * Supplies a NotificationDao by resolving a DaoProvider and a DispatcherProvider on demand and
 * handing both to DatabaseModule.provideLabelRepository.
 */
package app.di.providers;

import app.core.util.dispatch.DispatcherProvider;

import com.jaldelin.applicationservice.database.DaoProvider;
import com.jaldelin.applicationservice.database.notifications.NotificationDao;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseRepositoryProvider implements Provider<NotificationDao> {
    private final Provider<DaoProvider> databaseProvider;
    /**
     * Holds the DispatcherProvider that goes to the module method as its second argument.
     */
    private final Provider<DispatcherProvider> mapperProvider;

    public DatabaseRepositoryProvider(Provider<DaoProvider> databaseProvider, Provider<DispatcherProvider> mapperProvider) {
        this.databaseProvider = databaseProvider;
        this.mapperProvider = mapperProvider;
    }

    public static DatabaseRepositoryProvider create(Provider<DaoProvider> databaseProvider, Provider<DispatcherProvider> mapperProvider) {
        return new DatabaseRepositoryProvider(databaseProvider, mapperProvider);
    }

    @Override
    public NotificationDao get() {
        // Both providers are asked for their values on every call, so this class adds no caching
        // of its own; a null result becomes a NullPointerException with the message shown.
        return Preconditions.checkNotNull(DatabaseModule.provideLabelRepository(databaseProvider.get(), mapperProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
