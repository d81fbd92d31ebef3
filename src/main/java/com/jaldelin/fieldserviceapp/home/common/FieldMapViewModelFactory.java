/*
 * Builds FieldMapViewModel instances for dependency injection. Each get() reads a fresh value from
 * each of the four providers, passes the shared view model and location provider to the
 * constructor, and then sets the dispatcher and log service through member injection. Because
 * member injection runs after construction, neither the FieldMapViewModel constructor nor the
 * LocationViewModel constructor uses the log service.
 */
package com.jaldelin.fieldserviceapp.home.common;

import com.jaldelin.applicationservice.sync.LogApplicationService;
import com.jaldelin.fieldserviceapp.injection2.ServiceMembersInjector;
import com.jaldelin.fieldserviceapp.home.overview.HomeSharedViewModel;

import app.map.LocationProvider;
import app.core.util.dispatch.DispatcherProvider;

import javax.inject.Provider;

public final class FieldMapViewModelFactory implements Provider {
    private final Provider<HomeSharedViewModel> sharedViewModelProvider;
    private final Provider<LocationProvider> locationProviderSource;
    /**
     * Supplies the DispatcherProvider that get() passes to injectSettings.
     */
    private final Provider<DispatcherProvider> settingsProvider;
    private final Provider<LogApplicationService> logServiceProvider;

    public FieldMapViewModelFactory(Provider<HomeSharedViewModel> sharedViewModelProvider, Provider<LocationProvider> locationProviderSource, Provider<DispatcherProvider> settingsProvider, Provider<LogApplicationService> logServiceProvider) {
        this.sharedViewModelProvider = sharedViewModelProvider;
        this.locationProviderSource = locationProviderSource;
        this.settingsProvider = settingsProvider;
        this.logServiceProvider = logServiceProvider;
    }

    /**
     * Static creator equivalent to the constructor.
     */
    public static FieldMapViewModelFactory create(Provider<HomeSharedViewModel> sharedViewModelProvider, Provider<LocationProvider> locationProviderSource, Provider<DispatcherProvider> settingsProvider, Provider<LogApplicationService> logServiceProvider) {
        return new FieldMapViewModelFactory(sharedViewModelProvider, locationProviderSource, settingsProvider, logServiceProvider);
    }

    @Override
    public FieldMapViewModel get() {
        FieldMapViewModel instance = new FieldMapViewModel(this.sharedViewModelProvider.get(), this.locationProviderSource.get());
        ServiceMembersInjector.injectSettings(instance, this.settingsProvider.get());
        ServiceMembersInjector.injectLogService(instance, this.logServiceProvider.get());
        return instance;
    }
}
