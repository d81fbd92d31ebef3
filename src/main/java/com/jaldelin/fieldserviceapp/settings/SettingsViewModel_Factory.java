/*
 * Creates SettingsViewModel instances. get() builds a new view model from the DevService provider,
 * then sets its DispatcherProvider and LogApplicationService through ServiceMembersInjector after
 * construction.
 */
package com.jaldelin.fieldserviceapp.settings;

import app.core.util.dispatch.DispatcherProvider;

import com.jaldelin.applicationservice.sync.DevService;
import com.jaldelin.applicationservice.sync.LogApplicationService;
import com.jaldelin.fieldserviceapp.injection2.ServiceMembersInjector;

import javax.inject.Provider;

/**
 * Declared with the raw Provider type, but get() is typed to return SettingsViewModel.
 */
public final class SettingsViewModel_Factory implements Provider {

    private final Provider<DevService> devServiceProvider;
    private final Provider<DispatcherProvider> appPreferencesProvider;
    private final Provider<LogApplicationService> logApplicationServiceProvider;

    public SettingsViewModel_Factory(Provider<DevService> devServiceProvider, Provider<DispatcherProvider> appPreferencesProvider, Provider<LogApplicationService> logApplicationServiceProvider) {
        this.devServiceProvider = devServiceProvider;
        this.appPreferencesProvider = appPreferencesProvider;
        this.logApplicationServiceProvider = logApplicationServiceProvider;
    }

    public static SettingsViewModel_Factory create(Provider<DevService> devServiceProvider, Provider<DispatcherProvider> appPreferencesProvider, Provider<LogApplicationService> logApplicationServiceProvider) {
        return new SettingsViewModel_Factory(devServiceProvider, appPreferencesProvider, logApplicationServiceProvider);
    }

    /**
     * Each call returns a new instance and calls each of the three providers exactly once.
     */
    @Override
    public SettingsViewModel get() {
        // Only DevService goes through the constructor. The other two are set afterwards, so they
        // are not yet present while the constructor runs.
        SettingsViewModel viewModel = new SettingsViewModel(this.devServiceProvider.get());
        ServiceMembersInjector.injectSettings(viewModel, this.appPreferencesProvider.get());
        ServiceMembersInjector.injectLogService(viewModel, this.logApplicationServiceProvider.get());
        return viewModel;
    }

}
