/*
 * Builds a PendingTicketService from seven dependencies: a TicketStateDao, a TicketNoteApi, an
 * AssignmentFormService, a TicketApplicationService, a SessionManager, a DevService and a
 * LogApplicationService. The constructor and create() only store the providers. get() requests one
 * value from each, in that order, and passes them to the static
 * AppModule.providePendingTicketService, whose null result is rejected with NullPointerException.
 */
package app;

import app.http.client.TicketNoteApi;
import app.auth.SessionManager;

import com.jaldelin.applicationservice.database.repository.ticket.TicketStateDao;
import com.jaldelin.applicationservice.sync.AssignmentFormService;
import com.jaldelin.applicationservice.sync.DevService;
import com.jaldelin.applicationservice.sync.LogApplicationService;
import com.jaldelin.applicationservice.sync.PendingTicketService;
import com.jaldelin.applicationservice.sync.TicketApplicationService;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PendingTicketServiceFactory implements Provider<PendingTicketService> {
    /**
     * Yields the TicketStateDao, the first argument.
     */
    private final Provider<TicketStateDao> dbProvider;

    private final Provider<TicketNoteApi> formProvider;

    private final Provider<AssignmentFormService> assignmentFormServiceProvider;

    private final Provider<TicketApplicationService> ticketServiceProvider;

    /**
     * Yields the SessionManager passed fifth, between the ticket service and the DevService.
     */
    private final Provider<SessionManager> storeProvider;

    private final Provider<DevService> devServiceProvider;

    private final Provider<LogApplicationService> logServiceProvider;

    /**
     * Stores the seven providers as given; none is invoked or null-checked until get() runs.
     */
    public PendingTicketServiceFactory(Provider<TicketStateDao> dbProvider,
            Provider<TicketNoteApi> formProvider,
            Provider<AssignmentFormService> assignmentFormServiceProvider,
            Provider<TicketApplicationService> ticketServiceProvider,
            Provider<SessionManager> storeProvider, Provider<DevService> devServiceProvider,
            Provider<LogApplicationService> logServiceProvider) {
        this.dbProvider = dbProvider;
        this.formProvider = formProvider;
        this.assignmentFormServiceProvider = assignmentFormServiceProvider;
        this.ticketServiceProvider = ticketServiceProvider;
        this.storeProvider = storeProvider;
        this.devServiceProvider = devServiceProvider;
        this.logServiceProvider = logServiceProvider;
    }

    /**
     * Forwards its arguments to the constructor in the same order; the seven Provider types all
     * differ, so swapping two would not compile.
     */
    public static PendingTicketServiceFactory create(Provider<TicketStateDao> dbProvider,
            Provider<TicketNoteApi> formProvider,
            Provider<AssignmentFormService> assignmentFormServiceProvider,
            Provider<TicketApplicationService> ticketServiceProvider,
            Provider<SessionManager> storeProvider, Provider<DevService> devServiceProvider,
            Provider<LogApplicationService> logServiceProvider) {
        return new PendingTicketServiceFactory(dbProvider, formProvider, assignmentFormServiceProvider, ticketServiceProvider, storeProvider, devServiceProvider, logServiceProvider);
    }

    @Override
    public PendingTicketService get() {
        // Providers are called left to right, so if one throws, the later ones and
        // providePendingTicketService are skipped; nothing is memoised between calls.
        return Preconditions.checkNotNull(AppModule.providePendingTicketService(dbProvider.get(), formProvider.get(), assignmentFormServiceProvider.get(), ticketServiceProvider.get(), storeProvider.get(), devServiceProvider.get(), logServiceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
