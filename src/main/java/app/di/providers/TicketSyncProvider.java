/*
 * Supplies a TicketSyncApi by resolving nine injected dependencies and passing them to
 * ServiceModule.provideTicketSyncRepository. The dependency types are the same as
 * TicketProvider's, but their order differs: the mapper from TicketAssignment to OutboundTicket,
 * the EnvironmentSource and the FsaApiHolder come before the BufferingQueue. Each dependency stays
 * behind its own Provider until get() runs, and no result is kept between calls.
 */
package app.di.providers;

import app.files.FileUtils;
import app.mail.LogMailService;
import app.ticket.TicketAssignment;
import app.http.client.TicketSyncApi;
import app.http.holder.FsaApiHolder;
import app.environment.EnvironmentSource;
import app.deviceinfo.SystemInfoProvider;

import com.google.gson.Gson;
import com.jaldelin.applicationservice.database.buffering.BufferingQueue;
import com.jaldelin.applicationservice.http.outbound.ITypeMapper;
import com.jaldelin.applicationservice.http.outbound.ticket.OutboundTicket;
import com.jaldelin.applicationservice.sync.LogApplicationService;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TicketSyncProvider implements Provider<TicketSyncApi> {
    private final Provider<LogMailService> ticketSource;
    /**
     * Holds the mapper from TicketAssignment to OutboundTicket, passed second, right after the
     * LogMailService.
     */
    private final Provider<ITypeMapper<TicketAssignment, OutboundTicket>> ticketMapper;
    private final Provider<EnvironmentSource> fileSource;
    private final Provider<FsaApiHolder> repository;
    /**
     * Holds the BufferingQueue, which this module method takes fifth rather than second as in
     * TicketProvider.
     */
    private final Provider<BufferingQueue> databaseProvider;
    private final Provider<Gson> gsonProvider;
    private final Provider<FileUtils> noteSource;
    private final Provider<LogApplicationService> logService;
    private final Provider<SystemInfoProvider> clock;

    /**
     * Stores the nine providers in the module method's argument order without calling any of them.
     */
    public TicketSyncProvider(Provider<LogMailService> ticketSource, Provider<ITypeMapper<TicketAssignment, OutboundTicket>> ticketMapper, Provider<EnvironmentSource> fileSource, Provider<FsaApiHolder> repository, Provider<BufferingQueue> databaseProvider, Provider<Gson> gsonProvider, Provider<FileUtils> noteSource, Provider<LogApplicationService> logService, Provider<SystemInfoProvider> clock) {
        this.ticketSource = ticketSource;
        this.ticketMapper = ticketMapper;
        this.fileSource = fileSource;
        this.repository = repository;
        this.databaseProvider = databaseProvider;
        this.gsonProvider = gsonProvider;
        this.noteSource = noteSource;
        this.logService = logService;
        this.clock = clock;
    }

    public static TicketSyncProvider create(Provider<LogMailService> ticketSource, Provider<ITypeMapper<TicketAssignment, OutboundTicket>> ticketMapper, Provider<EnvironmentSource> fileSource, Provider<FsaApiHolder> repository, Provider<BufferingQueue> databaseProvider, Provider<Gson> gsonProvider, Provider<FileUtils> noteSource, Provider<LogApplicationService> logService, Provider<SystemInfoProvider> clock) {
        return new TicketSyncProvider(ticketSource, ticketMapper, fileSource, repository, databaseProvider, gsonProvider, noteSource, logService, clock);
    }

    @Override
    public TicketSyncApi get() {
        // Arguments are evaluated left to right, from ticketSource to clock; an exception from one
        // provider stops the rest, and a null result raises a NullPointerException with the
        // message shown.
        return Preconditions.checkNotNull(ServiceModule.provideTicketSyncRepository(ticketSource.get(), ticketMapper.get(), fileSource.get(), repository.get(), databaseProvider.get(), gsonProvider.get(), noteSource.get(), logService.get(), clock.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
