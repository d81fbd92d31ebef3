/*
 * Supplies a TicketNoteApi by resolving nine injected dependencies and passing them to
 * ServiceModule.provideTicketRepository. They are a LogMailService, a BufferingQueue, a mapper
 * from TicketAssignment to OutboundTicket, a Gson, a FileUtils, an EnvironmentSource, an
 * FsaApiHolder, a LogApplicationService and a SystemInfoProvider. Every dependency stays behind
 * its own Provider until get() runs, and this class keeps no result between calls, so each get()
 * reruns the module method.
 */
package app.di.providers;

import app.files.FileUtils;
import app.mail.LogMailService;
import app.ticket.TicketAssignment;
import app.http.client.TicketNoteApi;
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

public final class TicketProvider implements Provider<TicketNoteApi> {
    /**
     * Holds the LogMailService, passed first to the module method.
     */
    private final Provider<LogMailService> ticketSource;
    private final Provider<BufferingQueue> databaseProvider;
    private final Provider<ITypeMapper<TicketAssignment, OutboundTicket>> ticketMapper;
    private final Provider<Gson> gsonProvider;
    private final Provider<FileUtils> noteSource;
    private final Provider<EnvironmentSource> fileSource;
    private final Provider<FsaApiHolder> repository;
    private final Provider<LogApplicationService> logService;
    /**
     * Holds the SystemInfoProvider, passed last to the module method.
     */
    private final Provider<SystemInfoProvider> clock;

    /**
     * Stores all nine providers without calling any of them, so building this object triggers no
     * upstream construction.
     */
    public TicketProvider(Provider<LogMailService> ticketSource, Provider<BufferingQueue> databaseProvider, Provider<ITypeMapper<TicketAssignment, OutboundTicket>> ticketMapper, Provider<Gson> gsonProvider, Provider<FileUtils> noteSource, Provider<EnvironmentSource> fileSource, Provider<FsaApiHolder> repository, Provider<LogApplicationService> logService, Provider<SystemInfoProvider> clock) {
        this.ticketSource = ticketSource;
        this.databaseProvider = databaseProvider;
        this.ticketMapper = ticketMapper;
        this.gsonProvider = gsonProvider;
        this.noteSource = noteSource;
        this.fileSource = fileSource;
        this.repository = repository;
        this.logService = logService;
        this.clock = clock;
    }

    public static TicketProvider create(Provider<LogMailService> ticketSource, Provider<BufferingQueue> databaseProvider, Provider<ITypeMapper<TicketAssignment, OutboundTicket>> ticketMapper, Provider<Gson> gsonProvider, Provider<FileUtils> noteSource, Provider<EnvironmentSource> fileSource, Provider<FsaApiHolder> repository, Provider<LogApplicationService> logService, Provider<SystemInfoProvider> clock) {
        return new TicketProvider(ticketSource, databaseProvider, ticketMapper, gsonProvider, noteSource, fileSource, repository, logService, clock);
    }

    @Override
    public TicketNoteApi get() {
        // Arguments are resolved left to right, from ticketSource to clock; if one provider
        // throws, the later ones are not asked, and a null result from the module method raises a
        // NullPointerException with the message shown.
        return Preconditions.checkNotNull(ServiceModule.provideTicketRepository(ticketSource.get(), databaseProvider.get(), ticketMapper.get(), gsonProvider.get(), noteSource.get(), fileSource.get(), repository.get(), logService.get(), clock.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
