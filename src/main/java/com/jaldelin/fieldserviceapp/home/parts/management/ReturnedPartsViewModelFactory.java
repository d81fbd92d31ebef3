/*
 * Builds a new ReturnedPartsViewModel on each get() call. The shared parts view model goes to the
 * constructor. The dispatcher provider and the log service are then set through
 * ServiceMembersInjector. All providers are resolved inside get(), not when the factory is built.
 */
package com.jaldelin.fieldserviceapp.home.parts.management;

import app.core.util.dispatch.DispatcherProvider;

import com.jaldelin.applicationservice.sync.LogApplicationService;
import com.jaldelin.fieldserviceapp.injection2.ServiceMembersInjector;

import javax.inject.Provider;

/**
 * The factory class which creates a viewModel instance.
 * Additionally, injects additional services which are not injected in the viewModel constructor.
 */
public final class ReturnedPartsViewModelFactory implements Provider<ReturnedPartsViewModel> {
    private final Provider<PartsSharedViewModel> sharedViewModelProvider;
    private final Provider<DispatcherProvider> configProvider;
    private final Provider<LogApplicationService> logServiceProvider;

    public ReturnedPartsViewModelFactory(
            Provider<PartsSharedViewModel> sharedViewModelProvider,
            Provider<DispatcherProvider> configProvider,
            Provider<LogApplicationService> logServiceProvider
    ) {
        this.sharedViewModelProvider = sharedViewModelProvider;
        this.configProvider = configProvider;
        this.logServiceProvider = logServiceProvider;
    }

    public static ReturnedPartsViewModelFactory create(
            Provider<PartsSharedViewModel> sharedViewModelProvider,
            Provider<DispatcherProvider> configProvider,
            Provider<LogApplicationService> logServiceProvider
    ) {
        // Static equivalent of the constructor; the providers are stored without being resolved.
        return new ReturnedPartsViewModelFactory(sharedViewModelProvider, configProvider, logServiceProvider);
    }

    @Override
    public ReturnedPartsViewModel get() {
        // The shared view model is the only constructor dependency. The returned list is derived
        // from this shared view model.
        ReturnedPartsViewModel instance = new ReturnedPartsViewModel(
                sharedViewModelProvider.get()
        );

        // Settings and logging are set after construction, so they are missing while the
        // constructor runs.
        ServiceMembersInjector.injectSettings(instance, configProvider.get());
        ServiceMembersInjector.injectLogService(instance, logServiceProvider.get());

        return instance;
    }
}
