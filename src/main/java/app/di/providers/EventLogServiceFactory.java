package app.di.providers;

import app.http.client.LocationApi;
import app.http.holder.FsaApiHolder;

import com.jaldelin.applicationservice.database.buffering.BufferingQueue;
import com.jaldelin.applicationservice.http.outbound.ITypeMapper;
import com.jaldelin.applicationservice.http.outbound.event.OutboundEventLog;
import com.jaldelin.applicationservice.http.outbound.event.OutboundEventLogTypeMapper;
import com.jaldelin.applicationservice.sync.LogApplicationService;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory for {@link LocationApi} instances.
 */
public final class EventLogServiceFactory implements Provider<LocationApi> {

    /**
     * All four dependencies are providers, so the mapper, queue, service and holder are resolved
     * only when get() runs.
     */
    private final Provider<ITypeMapper<OutboundEventLogTypeMapper.EventLogHelper, OutboundEventLog>> mapperProvider;
    private final Provider<BufferingQueue> databaseProvider;
    private final Provider<LogApplicationService> serviceProvider;
    private final Provider<FsaApiHolder> utilProvider;

    /**
     * Constructs a new EventLogServiceFactory with the required dependencies.
     *
     * @param mapperProvider   The mapper for event log data conversion.
     * @param databaseProvider The provider for BufferingQueue instances.
     * @param serviceProvider  The provider for LogApplicationService instances.
     * @param utilProvider     The provider for FsaApiHolder instances.
     */
    public EventLogServiceFactory(Provider<ITypeMapper<OutboundEventLogTypeMapper.EventLogHelper, OutboundEventLog>> mapperProvider,
                                  Provider<BufferingQueue> databaseProvider,
                                  Provider<LogApplicationService> serviceProvider,
                                  Provider<FsaApiHolder> utilProvider) {
        // The fields are stored in the same order as the module method's parameters, which is also
        // the order get() resolves them.
        this.mapperProvider = mapperProvider;
        this.databaseProvider = databaseProvider;
        this.serviceProvider = serviceProvider;
        this.utilProvider = utilProvider;
    }

    /**
     * Creates a new EventLogServiceFactory instance.
     *
     * @param mapperProvider   The provider for ITypeMapper instances.
     * @param databaseProvider The provider for BufferingQueue instances.
     * @param serviceProvider  The provider for LogApplicationService instances.
     * @param utilProvider     The provider for FsaApiHolder instances.
     * @return A new event log client factory.
     */
    public static EventLogServiceFactory create(final Provider<ITypeMapper<OutboundEventLogTypeMapper.EventLogHelper, OutboundEventLog>> mapperProvider,
                                                final Provider<BufferingQueue> databaseProvider,
                                                final Provider<LogApplicationService> serviceProvider,
                                                final Provider<FsaApiHolder> utilProvider) {
        return new EventLogServiceFactory(mapperProvider, databaseProvider, serviceProvider, utilProvider);
    }

    @Override
    public LocationApi get() {
        // The order here must match ServiceModule.provideEventLogRepository: the mapper, then the
        // queue, then the application service, then the API holder. That method creates a new
        // EventLogClient on each call, and this factory keeps no instance. A null result throws
        // NullPointerException with the message below.
        return Preconditions.checkNotNull(ServiceModule.provideEventLogRepository(
                mapperProvider.get(),
                databaseProvider.get(),
                serviceProvider.get(),
                utilProvider.get()
        ), "Cannot return null from a non-@Nullable @Provides method");
    }
}
