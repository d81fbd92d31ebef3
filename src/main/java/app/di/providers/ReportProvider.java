/*
 * Supplies a ReportingApi by resolving a BufferingQueue and an FsaApiHolder and passing them to
 * ServiceModule.provideCacheRepository. Nothing is cached here, so each get() repeats the call.
 */
package app.di.providers;

import app.http.client.ReportingApi;
import app.http.holder.FsaApiHolder;

import com.jaldelin.applicationservice.database.buffering.BufferingQueue;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ReportProvider implements Provider<ReportingApi> {
    private final Provider<BufferingQueue> databaseProvider;
    private final Provider<FsaApiHolder> repository;

    public ReportProvider(Provider<BufferingQueue> databaseProvider, Provider<FsaApiHolder> repository) {
        this.databaseProvider = databaseProvider;
        this.repository = repository;
    }

    public static ReportProvider create(Provider<BufferingQueue> databaseProvider, Provider<FsaApiHolder> repository) {
        return new ReportProvider(databaseProvider, repository);
    }

    @Override
    public ReportingApi get() {
        // The queue is resolved before the holder; if the module method returns null, checkNotNull
        // throws a NullPointerException carrying the message shown.
        return Preconditions.checkNotNull(ServiceModule.provideCacheRepository(databaseProvider.get(), repository.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
