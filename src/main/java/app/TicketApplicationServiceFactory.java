/*
 * Supplies TicketApplicationService by resolving five stored providers and handing their values,
 * in field order, to the static AppModule.provideTicketApplicationService. The constructor and
 * create only record the providers, and nothing is resolved before get. Each get asks every
 * provider again and builds a new service, so the factory itself holds no shared instance.
 */
package app;

import com.jaldelin.applicationservice.database.repository.ticket.TicketRepository;
import com.jaldelin.applicationservice.sync.EventLogApplicationService;
import com.jaldelin.applicationservice.sync.LogApplicationService;
import com.jaldelin.applicationservice.sync.TicketApplicationService;

import app.http.client.TicketSyncApi;
import app.device.DeviceInfoProvider;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Implements the raw Provider, so get returning TicketApplicationService is a covariant override
 * of the Object-returning get.
 */
public final class TicketApplicationServiceFactory implements Provider {
    /**
     * The provider called database supplies the TicketRepository, ticketRepository supplies the
     * TicketSyncApi and ticketRepositoryAccess supplies the DeviceInfoProvider; they fill the
     * first, third and fourth arguments.
     */
    private final Provider<TicketRepository> database;
    private final Provider<EventLogApplicationService> eventLogService;
    private final Provider<TicketSyncApi> ticketRepository;
    private final Provider<DeviceInfoProvider> ticketRepositoryAccess;
    private final Provider<LogApplicationService> logService;

    public TicketApplicationServiceFactory(Provider<TicketRepository> database,
                                           Provider<EventLogApplicationService> eventLogService,
                                           Provider<TicketSyncApi> ticketRepository,
                                           Provider<DeviceInfoProvider> ticketRepositoryAccess,
                                           Provider<LogApplicationService> logService) {
        this.database = database;
        this.eventLogService = eventLogService;
        this.ticketRepository = ticketRepository;
        this.ticketRepositoryAccess = ticketRepositoryAccess;
        this.logService = logService;
    }

    public static TicketApplicationServiceFactory create(Provider<TicketRepository> database,
                                                         Provider<EventLogApplicationService> eventLogService,
                                                         Provider<TicketSyncApi> ticketRepository,
                                                         Provider<DeviceInfoProvider> ticketRepositoryAccess,
                                                         Provider<LogApplicationService> logService) {
        return new TicketApplicationServiceFactory(database, eventLogService, ticketRepository, ticketRepositoryAccess, logService);
    }

    @Override
    public TicketApplicationService get() {
        // Evaluated left to right: the repository is resolved before the event-log service. A null
        // result from the module method raises NullPointerException with the given message.
        return Preconditions.checkNotNull(
                AppModule.provideTicketApplicationService(
                        this.database.get(),
                        this.eventLogService.get(),
                        this.ticketRepository.get(),
                        this.ticketRepositoryAccess.get(),
                        this.logService.get()
                ),
                "Cannot return null from a non-@Nullable @Provides method"
        );
    }
}
