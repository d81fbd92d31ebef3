/*
 * Creates ArchiveInfosViewModel instances for dependency injection. Every get() builds a new
 * instance from the shared ArchiveViewModel, then injects the dispatcher and the log service into
 * it. Nothing is cached here, so any reuse must come from the caller.
 */
package com.jaldelin.fieldserviceapp.home.infos;

import com.jaldelin.applicationservice.sync.LogApplicationService;
import com.jaldelin.fieldserviceapp.injection2.ServiceMembersInjector;
import com.jaldelin.fieldserviceapp.home.archive2.ArchiveViewModel;

import javax.inject.Provider;

import app.core.util.dispatch.DispatcherProvider;

public final class ArchiveInfosViewModelFactory implements Provider {
    private final Provider<ArchiveViewModel> sharedViewModelProvider;

    private final Provider<DispatcherProvider> ticketRepositoryProvider;

    private final Provider<LogApplicationService> logServiceProvider;

    /**
     * Only stores the providers; no dependency is resolved until get() runs.
     */
    public ArchiveInfosViewModelFactory(Provider<ArchiveViewModel> sharedViewModelProvider, Provider<DispatcherProvider> ticketRepositoryProvider, Provider<LogApplicationService> logServiceProvider) {
        this.sharedViewModelProvider = sharedViewModelProvider;
        this.ticketRepositoryProvider = ticketRepositoryProvider;
        this.logServiceProvider = logServiceProvider;
    }

    public static ArchiveInfosViewModelFactory create(Provider<ArchiveViewModel> sharedViewModelProvider, Provider<DispatcherProvider> ticketRepositoryProvider, Provider<LogApplicationService> logServiceProvider) {
        return new ArchiveInfosViewModelFactory(sharedViewModelProvider, ticketRepositoryProvider, logServiceProvider);
    }

    @Override
    public ArchiveInfosViewModel get() {
        // The instance is constructed first and members are injected afterwards, so the
        // constructor must not rely on the dispatcher or the log service. Each call draws one
        // value from each of the three providers.
        ArchiveInfosViewModel instance = new ArchiveInfosViewModel(sharedViewModelProvider.get());
        ServiceMembersInjector.injectSettings(instance, ticketRepositoryProvider.get());
        ServiceMembersInjector.injectLogService(instance, logServiceProvider.get());
        return instance;
    }
}
