/*
 * Builds a new SettingsMainViewModel on every get(), with no caching. Four providers supply the
 * constructor arguments, and the DispatcherProvider and LogApplicationService are then set through
 * ServiceMembersInjector once the object exists. The static create method only forwards its six
 * providers to the constructor.
 */
package com.jaldelin.fieldserviceapp.settings2;

import com.jaldelin.applicationservice.sync.DevService;
import com.jaldelin.applicationservice.sync.ISyncDataService;
import com.jaldelin.applicationservice.sync.LogApplicationService;

import app.auth.SessionManager;
import app.core.util.dispatch.DispatcherProvider;
import app.network.NetworkStatus;

import com.jaldelin.fieldserviceapp.injection2.ServiceMembersInjector;

import javax.inject.Provider;

public final class SettingsViewModelFactory implements Provider<SettingsMainViewModel> {
    private final Provider<SessionManager> sessionProvider;
    private final Provider<DevService> devServiceProvider;
    private final Provider<ISyncDataService> syncDataServiceProvider;
    /**
     * Supplies the fourth constructor argument of the view model.
     */
    private final Provider<NetworkStatus> preferencesProvider;
    private final Provider<DispatcherProvider> syncProvider;
    private final Provider<LogApplicationService> logServiceProvider;

    public SettingsViewModelFactory(Provider<SessionManager> sessionProvider,
            Provider<DevService> devServiceProvider,
            Provider<ISyncDataService> syncDataServiceProvider,
            Provider<NetworkStatus> preferencesProvider,
            Provider<DispatcherProvider> syncProvider,
            Provider<LogApplicationService> logServiceProvider) {
        this.sessionProvider = sessionProvider;
        this.devServiceProvider = devServiceProvider;
        this.syncDataServiceProvider = syncDataServiceProvider;
        this.preferencesProvider = preferencesProvider;
        this.syncProvider = syncProvider;
        this.logServiceProvider = logServiceProvider;
    }

    public static SettingsViewModelFactory create(Provider<SessionManager> sessionProvider,
            Provider<DevService> devServiceProvider,
            Provider<ISyncDataService> syncDataServiceProvider,
            Provider<NetworkStatus> preferencesProvider,
            Provider<DispatcherProvider> syncProvider,
            Provider<LogApplicationService> logServiceProvider) {
        return new SettingsViewModelFactory(sessionProvider, devServiceProvider, syncDataServiceProvider,
                preferencesProvider, syncProvider, logServiceProvider);
    }

    @Override
    public SettingsMainViewModel get() {
        // The arguments are positional, so their order must match the SettingsMainViewModel
        // constructor. Each get() calls get() on every provider again.
        SettingsMainViewModel viewModel = new SettingsMainViewModel(sessionProvider.get(), devServiceProvider.get(),
                syncDataServiceProvider.get(), preferencesProvider.get());
        // These two values are set after construction, so the view model's constructor cannot use
        // them.
        ServiceMembersInjector.injectSettings(viewModel, syncProvider.get());
        ServiceMembersInjector.injectLogService(viewModel, logServiceProvider.get());
        return viewModel;
    }
}
