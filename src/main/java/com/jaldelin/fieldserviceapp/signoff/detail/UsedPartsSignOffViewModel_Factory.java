/*
 * Dependency provider for the used-parts sign-off view model. The shared sign-off view model and
 * the application go into the constructor, and ServiceMembersInjector then sets the dispatcher and
 * the log service. Nothing is cached, so every get() asks all four providers again. The results
 * are only as shared as those providers make them.
 */
package com.jaldelin.fieldserviceapp.signoff.detail;

import android.app.Application;

import com.jaldelin.applicationservice.sync.LogApplicationService;
import com.jaldelin.fieldserviceapp.injection2.ServiceMembersInjector;
import com.jaldelin.fieldserviceapp.signoff.SignOffSharedViewModel;

import app.core.util.dispatch.DispatcherProvider;

import javax.inject.Provider;

/**
 * Builds a new UsedPartsSignOffViewModel on every get(); the dispatcher and the log service are
 * set before it is returned.
 */
public final class UsedPartsSignOffViewModel_Factory implements Provider<UsedPartsSignOffViewModel> {
    private final Provider<SignOffSharedViewModel> sharedViewModelProvider;
    private final Provider<Application> applicationProvider;
    /**
     * Supplies the DispatcherProvider that get() passes to injectSettings.
     */
    private final Provider<DispatcherProvider> sessionProvider;
    private final Provider<LogApplicationService> logServiceProvider;

    public UsedPartsSignOffViewModel_Factory(Provider<SignOffSharedViewModel> sharedViewModelProvider,
                                             Provider<Application> applicationProvider,
                                             Provider<DispatcherProvider> sessionProvider,
                                             Provider<LogApplicationService> logServiceProvider) {
        this.sharedViewModelProvider = sharedViewModelProvider;
        this.applicationProvider = applicationProvider;
        this.sessionProvider = sessionProvider;
        this.logServiceProvider = logServiceProvider;
    }

    /**
     * Static entry point equal to calling the constructor with the same four providers. No
     * provider is read until get().
     */
    public static UsedPartsSignOffViewModel_Factory create(Provider<SignOffSharedViewModel> sharedViewModelProvider,
                                                           Provider<Application> applicationProvider,
                                                           Provider<DispatcherProvider> sessionProvider,
                                                           Provider<LogApplicationService> logServiceProvider) {
        return new UsedPartsSignOffViewModel_Factory(sharedViewModelProvider, applicationProvider, sessionProvider, logServiceProvider);
    }

    @Override
    public UsedPartsSignOffViewModel get() {
        // The constructor sets up its LiveData mappings from the shared view model right away, so
        // that provider must yield a usable instance here.
        final UsedPartsSignOffViewModel viewModel = new UsedPartsSignOffViewModel(sharedViewModelProvider.get(), applicationProvider.get());
        // Set after construction, so the constructor runs before the view model is given these two
        // values. Both setters run before the view model is returned.
        ServiceMembersInjector.injectSettings(viewModel, sessionProvider.get());
        ServiceMembersInjector.injectLogService(viewModel, logServiceProvider.get());
        return viewModel;
    }
}
