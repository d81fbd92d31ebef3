/*
 * Builds a new PartDetailsViewModel on each get() call. The parts service is passed to the
 * constructor. The dispatcher provider and the log service are set afterwards through
 * ServiceMembersInjector. Every provider is resolved inside get(), so a new call picks up whatever
 * each provider currently returns.
 */
package com.jaldelin.fieldserviceapp.home.parts.management;

import com.jaldelin.applicationservice.sync.LogApplicationService;
import com.jaldelin.applicationservice.sync.PartsApplicationService;
import com.jaldelin.fieldserviceapp.injection2.ServiceMembersInjector;

import app.core.util.dispatch.DispatcherProvider;

import javax.inject.Provider;

/**
 * The factory class which creates a viewModel instance.
 * Additionally, injects additional services which are not declared in the viewModel constructor.
 */
public final class PartsViewModelFactory implements Provider<PartDetailsViewModel> {
    private final Provider<PartsApplicationService> partsServiceProvider;
    private final Provider<DispatcherProvider> configProvider;
    private final Provider<LogApplicationService> logServiceProvider;

    public PartsViewModelFactory(
        Provider<PartsApplicationService> partsServiceProvider,
        Provider<DispatcherProvider> configProvider,
        Provider<LogApplicationService> logServiceProvider
    ) {
        this.partsServiceProvider = partsServiceProvider;
        this.configProvider = configProvider;
        this.logServiceProvider = logServiceProvider;
    }

    /**
     * Static equivalent of the constructor; no provider is resolved until get() runs.
     */
    public static PartsViewModelFactory create(
        Provider<PartsApplicationService> partsServiceProvider,
        Provider<DispatcherProvider> configProvider,
        Provider<LogApplicationService> logServiceProvider
    ) {
        return new PartsViewModelFactory(
            partsServiceProvider,
            configProvider,
            logServiceProvider
        );
    }

    @Override
    public PartDetailsViewModel get() {
        // The parts service is the only dependency that the constructor receives.
        PartDetailsViewModel instance = new PartDetailsViewModel(
            partsServiceProvider.get()
        );

        // These two are set after construction, so the view model's constructor cannot rely on
        // them.
        ServiceMembersInjector.injectSettings(instance, configProvider.get());
        ServiceMembersInjector.injectLogService(instance, logServiceProvider.get());

        return instance;
    }
}
