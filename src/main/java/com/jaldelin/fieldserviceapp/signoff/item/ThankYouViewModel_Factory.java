/*
 * Dependency provider for the thank-you page view model. Only the shared sign-off view model
 * reaches the constructor, and ServiceMembersInjector sets the dispatcher and the log service
 * afterwards. The three providers are kept as given and read again on each get(), with no caching
 * here.
 */
package com.jaldelin.fieldserviceapp.signoff.item;

import com.jaldelin.applicationservice.sync.LogApplicationService;
import com.jaldelin.fieldserviceapp.injection2.ServiceMembersInjector;
import com.jaldelin.fieldserviceapp.signoff.SignOffSharedViewModel;

import app.core.util.dispatch.DispatcherProvider;

import javax.inject.Provider;

/**
 * Builds a new ThankYouViewModel on every get(); the dispatcher and the log service are set before
 * it is returned.
 */
public final class ThankYouViewModel_Factory implements Provider<ThankYouViewModel> {
    private final Provider<SignOffSharedViewModel> sharedViewModelProvider;
    /**
     * Supplies the DispatcherProvider that get() passes to injectSettings.
     */
    private final Provider<DispatcherProvider> sessionProvider;
    private final Provider<LogApplicationService> logServiceProvider;

    public ThankYouViewModel_Factory(Provider<SignOffSharedViewModel> sharedViewModelProvider,
                                     Provider<DispatcherProvider> sessionProvider,
                                     Provider<LogApplicationService> logServiceProvider) {
        this.sharedViewModelProvider = sharedViewModelProvider;
        this.sessionProvider = sessionProvider;
        this.logServiceProvider = logServiceProvider;
    }

    /**
     * Static entry point that only wraps the constructor. The providers are not read until get().
     */
    public static ThankYouViewModel_Factory create(Provider<SignOffSharedViewModel> sharedViewModelProvider,
                                                   Provider<DispatcherProvider> sessionProvider,
                                                   Provider<LogApplicationService> logServiceProvider) {
        return new ThankYouViewModel_Factory(sharedViewModelProvider, sessionProvider, logServiceProvider);
    }

    @Override
    public ThankYouViewModel get() {
        final ThankYouViewModel viewModel = new ThankYouViewModel(sharedViewModelProvider.get());
        // Both setters run before the view model is returned, so a caller never receives one
        // without its dispatcher and log service.
        ServiceMembersInjector.injectSettings(viewModel, sessionProvider.get());
        ServiceMembersInjector.injectLogService(viewModel, logServiceProvider.get());
        return viewModel;
    }
}
