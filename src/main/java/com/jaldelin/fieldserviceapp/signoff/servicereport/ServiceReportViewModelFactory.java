/*
 * Builds a ServiceReportViewModel on each get() call. The shared sign-off view model goes into the
 * constructor, then ServiceMembersInjector sets the dispatcher provider and the log service before
 * the instance is returned.
 */
package com.jaldelin.fieldserviceapp.signoff.servicereport;

import com.jaldelin.applicationservice.sync.LogApplicationService;
import com.jaldelin.fieldserviceapp.injection2.ServiceMembersInjector;
import com.jaldelin.fieldserviceapp.signoff.SignOffSharedViewModel;

import app.core.util.dispatch.DispatcherProvider;

import javax.inject.Provider;

public final class ServiceReportViewModelFactory implements Provider<ServiceReportViewModel> {

    private final Provider<SignOffSharedViewModel> sharedViewModelProvider;
    /**
     * Holds the DispatcherProvider that get() passes to injectSettings.
     */
    private final Provider<DispatcherProvider> ticketProvider;
    private final Provider<LogApplicationService> logServiceProvider;

    public ServiceReportViewModelFactory(final Provider<SignOffSharedViewModel> sharedViewModelProvider,
                                         final Provider<DispatcherProvider> ticketProvider,
                                         final Provider<LogApplicationService> logServiceProvider) {
        this.sharedViewModelProvider = sharedViewModelProvider;
        this.ticketProvider = ticketProvider;
        this.logServiceProvider = logServiceProvider;
    }

    /**
     * Forwards its arguments to the constructor unchanged.
     */
    public static ServiceReportViewModelFactory create(final Provider<SignOffSharedViewModel> sharedViewModelProvider,
                                                       final Provider<DispatcherProvider> ticketProvider,
                                                       final Provider<LogApplicationService> logServiceProvider) {
        return new ServiceReportViewModelFactory(sharedViewModelProvider, ticketProvider, logServiceProvider);
    }

    @Override
    public ServiceReportViewModel get() {
        // Each get() asks every provider once, so each call yields a separate view model wired
        // with whatever the providers return.
        final ServiceReportViewModel viewModel = new ServiceReportViewModel(sharedViewModelProvider.get());

        // Member injection happens after construction, so these two values are absent while the
        // constructor runs.
        ServiceMembersInjector.injectSettings(viewModel, ticketProvider.get());
        ServiceMembersInjector.injectLogService(viewModel, logServiceProvider.get());

        return viewModel;
    }
}
