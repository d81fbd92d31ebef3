/*
 * Creates DiagnoseViewModel instances for dependency injection. Each get() calls every provider
 * once and builds the view model from the shared view model and the Application. It then sets the
 * dispatcher provider and log service on it through ServiceMembersInjector, so a returned instance
 * carries both.
 */
package com.jaldelin.fieldserviceapp.home.ticketdetails.diagnose;

import android.app.Application;

import com.jaldelin.applicationservice.sync.LogApplicationService;
import com.jaldelin.fieldserviceapp.home.ticketdetails.TicketDetailsSharedViewModel;
import com.jaldelin.fieldserviceapp.injection2.ServiceMembersInjector;

import app.core.util.dispatch.DispatcherProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new DiagnoseViewModel on every get(); the dispatcher and log service are injected right
 * after construction.
 */
public final class DiagnoseViewModel_Factory implements Factory<DiagnoseViewModel> {
    private final Provider<TicketDetailsSharedViewModel> sharedViewModelProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<DispatcherProvider> contextProvider;
    private final Provider<LogApplicationService> logServiceProvider;

    public DiagnoseViewModel_Factory(Provider<TicketDetailsSharedViewModel> sharedViewModelProvider, Provider<Application> applicationProvider, Provider<DispatcherProvider> contextProvider, Provider<LogApplicationService> logServiceProvider) {
        this.sharedViewModelProvider = sharedViewModelProvider;
        this.applicationProvider = applicationProvider;
        this.contextProvider = contextProvider;
        this.logServiceProvider = logServiceProvider;
    }

    /**
     * Static entry point with the same arguments as the constructor; it only stores the providers,
     * so none is called before get().
     */
    public static DiagnoseViewModel_Factory create(Provider<TicketDetailsSharedViewModel> sharedViewModelProvider, Provider<Application> applicationProvider, Provider<DispatcherProvider> contextProvider, Provider<LogApplicationService> logServiceProvider) {
        return new DiagnoseViewModel_Factory(sharedViewModelProvider, applicationProvider, contextProvider, logServiceProvider);
    }

    @Override
    public DiagnoseViewModel get() {
        DiagnoseViewModel instance = new DiagnoseViewModel(sharedViewModelProvider.get(), applicationProvider.get());
        // These two values are set after construction because the constructor does not take them,
        // so code running inside DiagnoseViewModel's constructor cannot see them yet.
        ServiceMembersInjector.injectSettings(instance, contextProvider.get());
        ServiceMembersInjector.injectLogService(instance, logServiceProvider.get());
        return instance;
    }
}
