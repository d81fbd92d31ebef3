/*
 * Produces an ISyncDataService by giving a BufferingQueue and a LogEntryType, fetched from their
 * providers on each get(), to the static AppModule.provideSyncDataService. A null result is
 * rejected with NullPointerException, and the factory stores nothing but the two providers.
 */
package app;

import com.jaldelin.applicationservice.database.buffering.BufferingQueue;
import com.jaldelin.applicationservice.database.logmapping.LogEntryType;
import com.jaldelin.applicationservice.sync.ISyncDataService;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SyncDataServiceFactory implements Provider<ISyncDataService> {
    private final Provider<BufferingQueue> dbProvider;

    private final Provider<LogEntryType> storeProvider;

    public SyncDataServiceFactory(Provider<BufferingQueue> dbProvider,
            Provider<LogEntryType> storeProvider) {
        this.dbProvider = dbProvider;
        this.storeProvider = storeProvider;
    }

    public static SyncDataServiceFactory create(Provider<BufferingQueue> dbProvider,
            Provider<LogEntryType> storeProvider) {
        return new SyncDataServiceFactory(dbProvider, storeProvider);
    }

    @Override
    public ISyncDataService get() {
        // BufferingQueue is requested first, so if it throws the LogEntryType provider is never
        // called.
        return Preconditions.checkNotNull(AppModule.provideSyncDataService(dbProvider.get(), storeProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
