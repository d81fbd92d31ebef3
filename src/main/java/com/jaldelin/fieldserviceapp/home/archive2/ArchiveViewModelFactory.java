/*
 * Injection provider that builds a new ArchiveViewModel from the ticket service on every get().
 */
package com.jaldelin.fieldserviceapp.home.archive2;

import com.jaldelin.applicationservice.sync.TicketApplicationService;

import javax.inject.Provider;

public final class ArchiveViewModelFactory implements Provider<ArchiveViewModel> {
    private final Provider<TicketApplicationService> ticketService;

    public ArchiveViewModelFactory(Provider<TicketApplicationService> ticketServiceProvider) {
        this.ticketService = ticketServiceProvider;
    }

    public static ArchiveViewModelFactory create(Provider<TicketApplicationService> ticketServiceProvider) {
        return new ArchiveViewModelFactory(ticketServiceProvider);
    }

    @Override
    public ArchiveViewModel get() {
        // No member injection follows, unlike the other view-model factories here.
        return new ArchiveViewModel(ticketService.get());
    }
}
