/*
 * Supplies VanStockService by resolving six stored providers and passing their values, in field
 * order, to the static AppModule.provideVanStockService. The constructor and create only keep the
 * providers. Each get asks all six again and builds a new service every call.
 */
package app;

import com.jaldelin.applicationservice.database.repository.spares.StatusDao;
import com.jaldelin.applicationservice.sync.DevService;
import com.jaldelin.applicationservice.sync.LogApplicationService;
import com.jaldelin.applicationservice.sync.TicketApplicationService;
import com.jaldelin.applicationservice.sync.VanStockService;

import app.http.client.OutboundQueueApi;
import app.auth.SessionManager;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Implements the raw Provider, so get returning VanStockService is a covariant override of the
 * Object-returning get.
 */
public final class VanStockServiceFactory implements Provider {
    /**
     * The field called repository supplies the OutboundQueueApi, database the StatusDao and
     * settings the SessionManager. Field order matches the module method's parameter order, so the
     * values pass straight through.
     */
    private final Provider<OutboundQueueApi> repository;
    private final Provider<StatusDao> database;
    private final Provider<LogApplicationService> logService;
    private final Provider<TicketApplicationService> ticketApplicationService;
    private final Provider<SessionManager> settings;
    private final Provider<DevService> devService;

    public VanStockServiceFactory(Provider<OutboundQueueApi> repository, Provider<StatusDao> database,
                                  Provider<LogApplicationService> logService,
                                  Provider<TicketApplicationService> ticketApplicationService,
                                  Provider<SessionManager> settings,
                                  Provider<DevService> devService) {
        this.repository = repository;
        this.database = database;
        this.logService = logService;
        this.ticketApplicationService = ticketApplicationService;
        this.settings = settings;
        this.devService = devService;
    }

    public static VanStockServiceFactory create(Provider<OutboundQueueApi> repository,
                                                Provider<StatusDao> database,
                                                Provider<LogApplicationService> logService,
                                                Provider<TicketApplicationService> ticketApplicationService,
                                                Provider<SessionManager> settings,
                                                Provider<DevService> devService) {
        return new VanStockServiceFactory(repository, database, logService, ticketApplicationService, settings, devService);
    }

    @Override
    public VanStockService get() {
        // Arguments are evaluated left to right, so the OutboundQueueApi is resolved first, and a
        // provider that throws leaves the later ones unasked. A null result raises
        // NullPointerException with the given message.
        return Preconditions.checkNotNull(AppModule.provideVanStockService(this.repository.get(), this.database.get(), this.logService.get(), this.ticketApplicationService.get(), this.settings.get(), this.devService.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
