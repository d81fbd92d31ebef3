package app.di.providers;

import app.http.client.BillingConstantsApi;
import app.http.holder.FsaApiHolder;

import com.jaldelin.applicationservice.database.buffering.BufferingQueue;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory for {@link BillingConstantsApi} instances.
 */
public final class TicketRepositoryFactory implements Provider<BillingConstantsApi> {

    /**
     * The queue and holder are providers, so neither is resolved before get().
     */
    private final Provider<BufferingQueue> databaseProvider;
    private final Provider<FsaApiHolder> utilProvider;

    /**
     * Constructs a new TicketRepositoryFactory with the required dependencies.
     *
     * @param databaseProvider The provider for BufferingQueue instances.
     * @param utilProvider     The provider for FsaApiHolder instances.
     */
    public TicketRepositoryFactory(Provider<BufferingQueue> databaseProvider,
                                   Provider<FsaApiHolder> utilProvider) {
        this.databaseProvider = databaseProvider;
        this.utilProvider = utilProvider;
    }

    /**
     * Creates a new TicketRepositoryFactory instance.
     *
     * @param databaseProvider The provider for BufferingQueue instances.
     * @param utilProvider     The provider for FsaApiHolder instances.
     * @return A new billing client factory.
     */
    public static TicketRepositoryFactory create(final Provider<BufferingQueue> databaseProvider,
                                                 final Provider<FsaApiHolder> utilProvider) {
        return new TicketRepositoryFactory(databaseProvider, utilProvider);
    }

    @Override
    public BillingConstantsApi get() {
        // This builds through ServiceModule.provideDeliveryRepository, passing the queue first and
        // then the holder. That method creates a new BillingExceptionClient each time, and this factory
        // keeps none. A null result throws NullPointerException.
        return Preconditions.checkNotNull(ServiceModule.provideDeliveryRepository(
                databaseProvider.get(),
                utilProvider.get()
        ), "Cannot return null from a non-@Nullable @Provides method");
    }
}
