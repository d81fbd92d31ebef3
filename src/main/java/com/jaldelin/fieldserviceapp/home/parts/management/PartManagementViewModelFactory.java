/*
 * A Provider that builds PartManagementViewModel. Each get call pulls a value from each of the
 * four providers, constructs the view model with the shared view model and the preferences store,
 * and then injects the dispatcher provider and the log service through ServiceMembersInjector.
 * These two injections happen after construction, so they are not yet set while the constructor
 * runs.
 */
package com.jaldelin.fieldserviceapp.home.parts.management;

import com.jaldelin.applicationservice.sync.LogApplicationService;
import com.jaldelin.fieldserviceapp.injection2.ServiceMembersInjector;

import app.core.util.dispatch.DispatcherProvider;
import app.core.data.prefs.SharedPreferencesStore;

import javax.inject.Provider;

public final class PartManagementViewModelFactory implements Provider {
    private final Provider<PartsSharedViewModel> sharedViewModelProvider;
    private final Provider<SharedPreferencesStore> sharedPrefsProvider;
    private final Provider<DispatcherProvider> dispatcherProvider;
    private final Provider<LogApplicationService> logServiceProvider;

    public PartManagementViewModelFactory(Provider<PartsSharedViewModel> sharedViewModelProvider, Provider<SharedPreferencesStore> sharedPrefsProvider, Provider<DispatcherProvider> dispatcherProvider, Provider<LogApplicationService> logServiceProvider) {
        this.sharedViewModelProvider = sharedViewModelProvider;
        this.sharedPrefsProvider = sharedPrefsProvider;
        this.dispatcherProvider = dispatcherProvider;
        this.logServiceProvider = logServiceProvider;
    }

    public static PartManagementViewModelFactory create(Provider<PartsSharedViewModel> sharedViewModelProvider, Provider<SharedPreferencesStore> sharedPrefsProvider, Provider<DispatcherProvider> dispatcherProvider, Provider<LogApplicationService> logServiceProvider) {
        // A static shorthand that only forwards to the constructor.
        return new PartManagementViewModelFactory(sharedViewModelProvider, sharedPrefsProvider, dispatcherProvider, logServiceProvider);
    }

    @Override
    public PartManagementViewModel get() {
        // Each get call builds a new view model. Whether the shared view model is shared between
        // calls depends on what sharedViewModelProvider returns.
        PartManagementViewModel var1 = new PartManagementViewModel(this.sharedViewModelProvider.get(), this.sharedPrefsProvider.get());
        ServiceMembersInjector.injectSettings(var1, this.dispatcherProvider.get());
        ServiceMembersInjector.injectLogService(var1, this.logServiceProvider.get());
        return var1;
    }
}
