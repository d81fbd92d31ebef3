/*
 * Supplies TicketInfoService by taking the InfoItemSyncer and the TicketApplicationService from
 * their providers and passing them to AppModule.provideTicketInfoService; nothing is cached, so
 * each get builds a new service.
 */
package app;

import com.jaldelin.applicationservice.sync.TicketApplicationService;
import com.jaldelin.applicationservice.sync.TicketInfoService;

import app.http.client.InfoItemSyncer;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TicketInfoServiceFactory implements Provider {
    private final Provider<InfoItemSyncer> repository;
    private final Provider<TicketApplicationService> ticketApplicationService;

    public TicketInfoServiceFactory(Provider<InfoItemSyncer> repository,
                                    Provider<TicketApplicationService> ticketApplicationService) {
        this.repository = repository;
        this.ticketApplicationService = ticketApplicationService;
    }

    public static TicketInfoServiceFactory create(Provider<InfoItemSyncer> repository,
                                                  Provider<TicketApplicationService> ticketApplicationService) {
        return new TicketInfoServiceFactory(repository, ticketApplicationService);
    }

    @Override
    public TicketInfoService get() {
        // checkNotNull turns a null from the module method into NullPointerException with this
        // message; the syncer is resolved before the ticket service.
        return Preconditions.checkNotNull(
                AppModule.provideTicketInfoService(this.repository.get(), this.ticketApplicationService.get()),
                "Cannot return null from a non-@Nullable @Provides method"
        );
    }
}
