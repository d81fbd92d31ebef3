/*
 * Supplies an InfoItemSyncer by resolving four injected dependencies and passing them to
 * ServiceModule.provideInfoItemRepository: a BufferingQueue, an ITypeMapper from InfoItem to
 * OutboundTicketInfoItem, a LogApplicationService and an FsaApiHolder. The dependencies are kept
 * as Providers, so none is created until get() runs.
 */
package app.di.providers;

import app.http.client.InfoItemSyncer;
import app.http.holder.FsaApiHolder;

import com.jaldelin.applicationservice.database.buffering.BufferingQueue;
import com.jaldelin.applicationservice.database.rawjson.ticket.InfoItem;
import com.jaldelin.applicationservice.http.outbound.ITypeMapper;
import com.jaldelin.applicationservice.http.outbound.ticket.OutboundTicketInfoItem;
import com.jaldelin.applicationservice.sync.LogApplicationService;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InfoItemProvider implements Provider<InfoItemSyncer> {

    private final Provider<BufferingQueue> databaseProvider;
    /**
     * Holds the mapper that the module method receives as its second argument, between the queue
     * and the log service.
     */
    private final Provider<ITypeMapper<InfoItem, OutboundTicketInfoItem>> infoItemMapper;
    private final Provider<LogApplicationService> logService;
    private final Provider<FsaApiHolder> repository;

    public InfoItemProvider(Provider<BufferingQueue> databaseProvider, Provider<ITypeMapper<InfoItem, OutboundTicketInfoItem>> infoItemMapper, Provider<LogApplicationService> logService, Provider<FsaApiHolder> repository) {
        this.databaseProvider = databaseProvider;
        this.infoItemMapper = infoItemMapper;
        this.logService = logService;
        this.repository = repository;
    }

    public static InfoItemProvider create(Provider<BufferingQueue> databaseProvider, Provider<ITypeMapper<InfoItem, OutboundTicketInfoItem>> infoItemMapper, Provider<LogApplicationService> logService, Provider<FsaApiHolder> repository) {
        return new InfoItemProvider(databaseProvider, infoItemMapper, logService, repository);
    }

    @Override
    public InfoItemSyncer get() {
        // Each call resolves all four providers in the order the arguments appear and calls the
        // module method again; a null result throws a NullPointerException instead of reaching the
        // caller.
        return Preconditions.checkNotNull(ServiceModule.provideInfoItemRepository(databaseProvider.get(), infoItemMapper.get(), logService.get(), repository.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
