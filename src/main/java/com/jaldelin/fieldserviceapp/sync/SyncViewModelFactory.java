/*
 * Builds a new SynchronizationViewModel on every get(), with no caching. The sync data service and
 * the Application go to the constructor. The DispatcherProvider and LogApplicationService are then
 * set through the same ServiceMembersInjector calls that the settings factory uses. The static
 * create method only forwards its four providers to the constructor.
 */
package com.jaldelin.fieldserviceapp.sync;

import android.app.Application;

import com.jaldelin.applicationservice.sync.ISyncDataService;
import com.jaldelin.applicationservice.sync.LogApplicationService;

import app.core.util.dispatch.DispatcherProvider;

import com.jaldelin.fieldserviceapp.injection2.ServiceMembersInjector;

import javax.inject.Provider;

public final class SyncViewModelFactory implements Provider<SynchronizationViewModel> {
    private final Provider<ISyncDataService> syncDataServiceProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<DispatcherProvider> syncProvider;
    private final Provider<LogApplicationService> logServiceProvider;

    public SyncViewModelFactory(Provider<ISyncDataService> syncDataServiceProvider,
            Provider<Application> applicationProvider,
            Provider<DispatcherProvider> syncProvider,
            Provider<LogApplicationService> logServiceProvider) {
        this.syncDataServiceProvider = syncDataServiceProvider;
        this.applicationProvider = applicationProvider;
        this.syncProvider = syncProvider;
        this.logServiceProvider = logServiceProvider;
    }

    public static SyncViewModelFactory create(Provider<ISyncDataService> syncDataServiceProvider,
            Provider<Application> applicationProvider,
            Provider<DispatcherProvider> syncProvider,
            Provider<LogApplicationService> logServiceProvider) {
        return new SyncViewModelFactory(syncDataServiceProvider, applicationProvider, syncProvider,
                logServiceProvider);
    }

    @Override
    public SynchronizationViewModel get() {
        // The arguments are positional and must match the SynchronizationViewModel constructor.
        // Each provider's get() is called again on every call.
        SynchronizationViewModel viewModel = new SynchronizationViewModel(syncDataServiceProvider.get(),
                applicationProvider.get());
        // These two values are set after construction, so the view model's constructor cannot rely
        // on them.
        ServiceMembersInjector.injectSettings(viewModel, syncProvider.get());
        ServiceMembersInjector.injectLogService(viewModel, logServiceProvider.get());
        return viewModel;
    }
}
