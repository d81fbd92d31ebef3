package app.di.providers;

import app.http.client.CalendarEventApi;
import app.http.holder.FsaApiHolder;

import com.jaldelin.applicationservice.database.buffering.BufferingQueue;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory for {@link CalendarEventApi} instances.
 */
public final class ReaderFactory implements Provider<CalendarEventApi> {

    /**
     * The queue and the holder stay unresolved until get() is called.
     */
    private final Provider<BufferingQueue> databaseProvider;
    private final Provider<FsaApiHolder> utilProvider;

    /**
     * Constructs a new ReaderFactory with the required dependencies.
     *
     * @param databaseProvider The provider for BufferingQueue instances.
     * @param utilProvider     The provider for FsaApiHolder instances.
     */
    public ReaderFactory(Provider<BufferingQueue> databaseProvider,
                         Provider<FsaApiHolder> utilProvider) {
        this.databaseProvider = databaseProvider;
        this.utilProvider = utilProvider;
    }

    /**
     * Creates a new ReaderFactory instance.
     *
     * @param databaseProvider The provider for BufferingQueue instances.
     * @param utilProvider     The provider for FsaApiHolder instances.
     * @return A new calendar client factory.
     */
    public static ReaderFactory create(final Provider<BufferingQueue> databaseProvider,
                                       final Provider<FsaApiHolder> utilProvider) {
        return new ReaderFactory(databaseProvider, utilProvider);
    }

    @Override
    public CalendarEventApi get() {
        // This builds through ServiceModule.provideQueryRepository, which creates a new
        // DayClient from the queue and holder on each call. A null result throws
        // NullPointerException with this message.
        return Preconditions.checkNotNull(ServiceModule.provideQueryRepository(
                databaseProvider.get(),
                utilProvider.get()
        ), "Cannot return null from a non-@Nullable @Provides method");
    }
}
