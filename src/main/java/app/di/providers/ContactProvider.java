/*
 * Supplies a TimelogApi by resolving a BufferingQueue and an FsaApiHolder and passing them to
 * ServiceModule.provideNotificationRepository. Nothing is cached, so each get() calls the module
 * method afresh.
 */
package app.di.providers;

import app.http.client.TimelogApi;
import app.http.holder.FsaApiHolder;

import com.jaldelin.applicationservice.database.buffering.BufferingQueue;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ContactProvider implements Provider<TimelogApi> {
    private final Provider<BufferingQueue> databaseProvider;
    private final Provider<FsaApiHolder> repository;

    public ContactProvider(Provider<BufferingQueue> databaseProvider, Provider<FsaApiHolder> repository) {
        this.databaseProvider = databaseProvider;
        this.repository = repository;
    }

    public static ContactProvider create(Provider<BufferingQueue> databaseProvider, Provider<FsaApiHolder> repository) {
        return new ContactProvider(databaseProvider, repository);
    }

    @Override
    public TimelogApi get() {
        // checkNotNull throws a NullPointerException carrying the given message when the module
        // method returns null, so callers never receive null.
        return Preconditions.checkNotNull(ServiceModule.provideNotificationRepository(databaseProvider.get(), repository.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
