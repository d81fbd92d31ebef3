/*
 * Supplies a PartApi by passing five injected dependencies to
 * ServiceModule.provideDeliveryPartRepository. Each dependency is held as a Provider and is
 * resolved only when get() runs, so building this object triggers no construction upstream. No
 * instance is cached here: each get() call runs the module method again, and Dagger's
 * Preconditions.checkNotNull turns a null result into an exception.
 */
package app.di.providers;

import app.part.model.Part2;
import app.http.client.PartApi;
import app.http.holder.FsaApiHolder;

import com.jaldelin.applicationservice.database.buffering.BufferingQueue;
import com.jaldelin.applicationservice.http.outbound.ITypeMapper;
import com.jaldelin.applicationservice.http.outbound.part.OutboundPartConfirmation;
import com.jaldelin.applicationservice.sync.DevService;
import com.jaldelin.applicationservice.sync.LogApplicationService;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConfirmationProvider implements Provider<PartApi> {
    private final Provider<ITypeMapper<Part2, OutboundPartConfirmation>> partMapper;
    private final Provider<BufferingQueue> databaseProvider;
    private final Provider<LogApplicationService> logService;
    private final Provider<FsaApiHolder> repository;
    private final Provider<DevService> devService;

    public ConfirmationProvider(Provider<ITypeMapper<Part2, OutboundPartConfirmation>> partMapper, Provider<BufferingQueue> databaseProvider, Provider<LogApplicationService> logService, Provider<FsaApiHolder> repository, Provider<DevService> devService) {
        this.partMapper = partMapper;
        this.databaseProvider = databaseProvider;
        this.logService = logService;
        this.repository = repository;
        this.devService = devService;
    }

    public static ConfirmationProvider create(Provider<ITypeMapper<Part2, OutboundPartConfirmation>> partMapper, Provider<BufferingQueue> databaseProvider, Provider<LogApplicationService> logService, Provider<FsaApiHolder> repository, Provider<DevService> devService) {
        return new ConfirmationProvider(partMapper, databaseProvider, logService, repository, devService);
    }

    @Override
    public PartApi get() {
        // Arguments are resolved left to right, so partMapper is obtained first and devService
        // last; if any upstream provider throws, the later ones are never asked.
        return Preconditions.checkNotNull(ServiceModule.provideDeliveryPartRepository(partMapper.get(), databaseProvider.get(), logService.get(), repository.get(), devService.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
