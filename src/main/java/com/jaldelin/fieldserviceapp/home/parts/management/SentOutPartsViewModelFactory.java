/*
 * Builds a new ReceivedPartsViewModel on each get() call. Four dependencies go to the constructor:
 * the shared parts view model, the ticket service, the parts service and the Application. The
 * dispatcher provider and the log service are then set on the instance through
 * ServiceMembersInjector. Every provider is resolved at the moment get() runs, so the factory
 * holds only providers and never instances.
 */
package com.jaldelin.fieldserviceapp.home.parts.management;

import android.app.Application;

import app.core.util.dispatch.DispatcherProvider;

import com.jaldelin.applicationservice.sync.LogApplicationService;
import com.jaldelin.applicationservice.sync.PartsApplicationService;
import com.jaldelin.applicationservice.sync.TicketApplicationService;
import com.jaldelin.fieldserviceapp.injection2.ServiceMembersInjector;

import javax.inject.Provider;

/**
 * The factory class which creates a viewModel instance.
 * Additionally, injects additional services which are not injected in the viewModel constructor.
 */
public final class SentOutPartsViewModelFactory implements Provider<ReceivedPartsViewModel> {
    private final Provider<PartsSharedViewModel> sharedViewModelProvider;
    private final Provider<TicketApplicationService> ticketServiceProvider;
    private final Provider<PartsApplicationService> partsServiceProvider;
    /**
     * This is the only factory here that supplies an Application to its view model.
     */
    private final Provider<Application> applicationProvider;
    private final Provider<DispatcherProvider> configProvider;
    private final Provider<LogApplicationService> logServiceProvider;

    public SentOutPartsViewModelFactory(
            Provider<PartsSharedViewModel> sharedViewModelProvider,
            Provider<TicketApplicationService> ticketServiceProvider,
            Provider<PartsApplicationService> partsServiceProvider,
            Provider<Application> applicationProvider,
            Provider<DispatcherProvider> configProvider,
            Provider<LogApplicationService> logServiceProvider
    ) {
        this.sharedViewModelProvider = sharedViewModelProvider;
        this.ticketServiceProvider = ticketServiceProvider;
        this.partsServiceProvider = partsServiceProvider;
        this.applicationProvider = applicationProvider;
        this.configProvider = configProvider;
        this.logServiceProvider = logServiceProvider;
    }

    /**
     * Static equivalent of the constructor; the provider order must match the constructor's,
     * because several parameters share the same Provider shape.
     */
    public static SentOutPartsViewModelFactory create(
            Provider<PartsSharedViewModel> sharedViewModelProvider,
            Provider<TicketApplicationService> ticketServiceProvider,
            Provider<PartsApplicationService> partsServiceProvider,
            Provider<Application> applicationProvider,
            Provider<DispatcherProvider> configProvider,
            Provider<LogApplicationService> logServiceProvider
    ) {
        return new SentOutPartsViewModelFactory(
                sharedViewModelProvider,
                ticketServiceProvider,
                partsServiceProvider,
                applicationProvider,
                configProvider,
                logServiceProvider
        );
    }

    @Override
    public ReceivedPartsViewModel get() {
        // The argument order must match the ReceivedPartsViewModel constructor: the ticket service
        // comes before the parts service here, which is the reverse of
        // InDeliveryPartsViewModelFactory.
        ReceivedPartsViewModel instance = new ReceivedPartsViewModel(
                sharedViewModelProvider.get(),
                ticketServiceProvider.get(),
                partsServiceProvider.get(),
                applicationProvider.get()
        );

        // Settings and logging are set after construction, so they are not available while the
        // constructor runs.
        ServiceMembersInjector.injectSettings(instance, configProvider.get());
        ServiceMembersInjector.injectLogService(instance, logServiceProvider.get());

        return instance;
    }
}
