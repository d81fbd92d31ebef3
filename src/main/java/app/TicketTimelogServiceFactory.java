/*
 * Supplies TicketTimelogService by pulling the timelog API, the ticket service and device info
 * from three providers and passing them to AppModule.provideTicketTimelogService, building a new
 * service on each get.
 */
package app;

import com.jaldelin.applicationservice.sync.TicketApplicationService;
import com.jaldelin.applicationservice.sync.TicketTimelogService;

import app.http.client.TimelogApi;
import app.device.DeviceInfoProvider;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TicketTimelogServiceFactory implements Provider {
    private final Provider<TimelogApi> timelogRepository;
    private final Provider<TicketApplicationService> ticketApplicationService;
    /**
     * The field called ticketAccess supplies the DeviceInfoProvider, and timelogRepository
     * supplies the TimelogApi.
     */
    private final Provider<DeviceInfoProvider> ticketAccess;

    public TicketTimelogServiceFactory(Provider<TimelogApi> timelogRepository,
                                       Provider<TicketApplicationService> ticketApplicationService,
                                       Provider<DeviceInfoProvider> ticketAccess) {
        this.timelogRepository = timelogRepository;
        this.ticketApplicationService = ticketApplicationService;
        this.ticketAccess = ticketAccess;
    }

    public static TicketTimelogServiceFactory create(Provider<TimelogApi> timelogRepository,
                                                     Provider<TicketApplicationService> ticketApplicationService,
                                                     Provider<DeviceInfoProvider> ticketAccess) {
        return new TicketTimelogServiceFactory(timelogRepository, ticketApplicationService, ticketAccess);
    }

    @Override
    public TicketTimelogService get() {
        // Providers are asked left to right; a null result from the module method makes
        // checkNotNull throw NullPointerException with the given message.
        return Preconditions.checkNotNull(AppModule.provideTicketTimelogService(this.timelogRepository.get(), this.ticketApplicationService.get(), this.ticketAccess.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
