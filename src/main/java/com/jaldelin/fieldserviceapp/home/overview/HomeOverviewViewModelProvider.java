/*
 * Builds HomeOverviewViewModel instances from four dependency providers. The shared view model and
 * the preferences store go to the constructor. The DispatcherProvider and the log service are set
 * afterwards through ServiceMembersInjector.
 */
package com.jaldelin.fieldserviceapp.home.overview;

import com.jaldelin.applicationservice.sync.LogApplicationService;
import com.jaldelin.fieldserviceapp.injection2.ServiceMembersInjector;

import app.core.util.dispatch.DispatcherProvider;

import app.core.data.prefs.SharedPreferencesStore;

import javax.inject.Provider;

public final class HomeOverviewViewModelProvider implements Provider {
    /**
     * Holds the HomeSharedViewModel provider given as the first constructor argument.
     */
    private final Provider<HomeSharedViewModel> applicationComponent;
    private final Provider<SharedPreferencesStore> sharedPrefsProvider;
    /**
     * Holds the DispatcherProvider provider, whose value get() passes to injectSettings.
     */
    private final Provider<DispatcherProvider> sharedViewModelProvider;
    private final Provider<LogApplicationService> logServiceProvider;

    public HomeOverviewViewModelProvider(Provider<HomeSharedViewModel> homeSharedViewModel, Provider<SharedPreferencesStore> sharedPreferencesStore, Provider<DispatcherProvider> settingsModel, Provider<LogApplicationService> logService) {
        this.applicationComponent = homeSharedViewModel;
        this.sharedPrefsProvider = sharedPreferencesStore;
        this.sharedViewModelProvider = settingsModel;
        this.logServiceProvider = logService;
    }

    public static HomeOverviewViewModelProvider create(Provider<HomeSharedViewModel> homeSharedViewModel, Provider<SharedPreferencesStore> sharedPreferencesStore, Provider<DispatcherProvider> settingsModel, Provider<LogApplicationService> logService) {
        return new HomeOverviewViewModelProvider(homeSharedViewModel, sharedPreferencesStore, settingsModel, logService);
    }

    @Override
    public HomeOverviewViewModel get() {
        // Each call resolves the providers and builds a new view model; any reuse depends on how
        // the supplied providers are scoped.
        HomeOverviewViewModel viewModel = new HomeOverviewViewModel(applicationComponent.get(), sharedPrefsProvider.get());
        // Field injection runs after construction, so the settings and log service are not yet set
        // while the constructor or anything it calls is running.
        ServiceMembersInjector.injectSettings(viewModel, sharedViewModelProvider.get());
        ServiceMembersInjector.injectLogService(viewModel, logServiceProvider.get());
        return viewModel;

    }

}
