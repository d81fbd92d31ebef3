/*
 * Supplies InfosViewModel instances to the dependency graph. The four providers are stored as
 * given, and get() pulls one value from each at call time. It passes the shared home view model
 * and the ticket info service to the constructor. It then sets the dispatcher provider and the log
 * service on the new instance through ServiceMembersInjector.
 */
package com.jaldelin.fieldserviceapp.home.infos;

import com.jaldelin.applicationservice.sync.LogApplicationService;
import com.jaldelin.applicationservice.sync.TicketInfoService;
import com.jaldelin.fieldserviceapp.home.overview.HomeSharedViewModel;
import com.jaldelin.fieldserviceapp.injection2.ServiceMembersInjector;

import javax.inject.Provider;

import app.core.util.dispatch.DispatcherProvider;

/**
 * Builds a new InfosViewModel (the home Info tab) on every get() and caches nothing.
 */
public final class InfoFragmentFactory implements Provider<InfosViewModel> {
    /**
     * Each provider is only asked for a value inside get(), so building the factory resolves no
     * dependency.
     */
    private final Provider<HomeSharedViewModel> sharedViewModelProvider;

    private final Provider<TicketInfoService> ticketInfoServiceProvider;

    private final Provider<DispatcherProvider> dispatcherProvider;

    private final Provider<LogApplicationService> logServiceProvider;

    public InfoFragmentFactory(Provider<HomeSharedViewModel> sharedViewModelProvider, Provider<TicketInfoService> ticketInfoServiceProvider, Provider<DispatcherProvider> dispatcherProvider, Provider<LogApplicationService> logServiceProvider) {
        this.sharedViewModelProvider = sharedViewModelProvider;
        this.ticketInfoServiceProvider = ticketInfoServiceProvider;
        this.dispatcherProvider = dispatcherProvider;
        this.logServiceProvider = logServiceProvider;
    }

    /**
     * Static form of the constructor with the same argument order; it adds no checks of its own.
     */
    public static InfoFragmentFactory create(Provider<HomeSharedViewModel> sharedViewModelProvider, Provider<TicketInfoService> ticketInfoServiceProvider, Provider<DispatcherProvider> dispatcherProvider, Provider<LogApplicationService> logServiceProvider) {
        return new InfoFragmentFactory(sharedViewModelProvider, ticketInfoServiceProvider, dispatcherProvider, logServiceProvider);
    }

    @Override
    public InfosViewModel get() {
        // Both member injections below run before the instance is returned, so get() never hands
        // out a view model without its dispatcher provider or log service.
        InfosViewModel instance = new InfosViewModel(sharedViewModelProvider.get(), ticketInfoServiceProvider.get());
        // These two dependencies are set after construction because they are not constructor
        // parameters of InfosViewModel.
        ServiceMembersInjector.injectSettings(instance, dispatcherProvider.get());
        ServiceMembersInjector.injectLogService(instance, logServiceProvider.get());
        return instance;
    }
}
