/*
 * Builds a new InDeliveryViewModel on each get() call. Three dependencies go to the constructor:
 * the shared parts view model, the parts service and the ticket service. The dispatcher provider
 * and the log service are then set on the instance through ServiceMembersInjector. Each provider
 * is resolved when get() runs, not when the factory is built, so each view model receives whatever
 * its providers return at that moment.
 */
package com.jaldelin.fieldserviceapp.home.parts.management;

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
public final class InDeliveryPartsViewModelFactory implements Provider<InDeliveryViewModel> {
    private final Provider<PartsSharedViewModel> sharedViewModelProvider;
    private final Provider<PartsApplicationService> partsServiceProvider;
    private final Provider<TicketApplicationService> ticketServiceProvider;
    /**
     * This provider supplies the DispatcherProvider that get() passes to injectSettings.
     */
    private final Provider<DispatcherProvider> configProvider;
    private final Provider<LogApplicationService> logServiceProvider;

    public InDeliveryPartsViewModelFactory(
            Provider<PartsSharedViewModel> sharedViewModelProvider,
            Provider<PartsApplicationService> partsServiceProvider,
            Provider<TicketApplicationService> ticketServiceProvider,
            Provider<DispatcherProvider> configProvider,
            Provider<LogApplicationService> logServiceProvider
    ) {
        this.sharedViewModelProvider = sharedViewModelProvider;
        this.partsServiceProvider = partsServiceProvider;
        this.ticketServiceProvider = ticketServiceProvider;
        this.configProvider = configProvider;
        this.logServiceProvider = logServiceProvider;
    }

    /**
     * Static equivalent of the constructor; the providers are stored as given and none is
     * resolved.
     */
    public static InDeliveryPartsViewModelFactory create(
            Provider<PartsSharedViewModel> sharedViewModelProvider,
            Provider<PartsApplicationService> partsServiceProvider,
            Provider<TicketApplicationService> ticketServiceProvider,
            Provider<DispatcherProvider> configProvider,
            Provider<LogApplicationService> logServiceProvider

    ) {
        return new InDeliveryPartsViewModelFactory(
                sharedViewModelProvider,
                partsServiceProvider,
                ticketServiceProvider,
                configProvider,
                logServiceProvider
        );
    }

    @Override
    public InDeliveryViewModel get() {
        // Only these three dependencies are available inside the constructor. Anything set
        // afterwards cannot be used there.
        InDeliveryViewModel instance = new InDeliveryViewModel(
                sharedViewModelProvider.get(),
                partsServiceProvider.get(),
                ticketServiceProvider.get()
        );

        // The settings and the log service are set after construction, so code that runs in the
        // constructor must not depend on them.
        ServiceMembersInjector.injectSettings(instance, configProvider.get());
        ServiceMembersInjector.injectLogService(instance, logServiceProvider.get());

        return instance;
    }
}
