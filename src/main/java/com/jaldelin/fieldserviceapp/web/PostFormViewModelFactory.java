/*
 * Provider that builds a PostFormViewModel with its no-argument constructor, then sets two members
 * through ServiceMembersInjector: the value from repositoryProvider and the log service.
 */
package com.jaldelin.fieldserviceapp.web;

import com.jaldelin.applicationservice.sync.LogApplicationService;
import com.jaldelin.fieldserviceapp.injection2.ServiceMembersInjector;

import app.core.util.dispatch.DispatcherProvider;

import javax.inject.Provider;

public final class PostFormViewModelFactory implements Provider {
    private final Provider<DispatcherProvider> repositoryProvider;
    private final Provider<LogApplicationService> logServiceProvider;

    public PostFormViewModelFactory(Provider<DispatcherProvider> repositoryProvider,
                                    Provider<LogApplicationService> logServiceProvider) {
        this.repositoryProvider = repositoryProvider;
        this.logServiceProvider = logServiceProvider;
    }

    public static PostFormViewModelFactory newInstance(Provider<DispatcherProvider> repositoryProvider,
                                                       Provider<LogApplicationService> logServiceProvider) {
        // Only stores the providers; nothing is resolved until get.
        return new PostFormViewModelFactory(repositoryProvider, logServiceProvider);
    }

    /**
     * Each call builds a new view model and reads both providers once. The view model is returned
     * only after both members are set.
     */
    @Override
    public PostFormViewModel get() {
        PostFormViewModel model = new PostFormViewModel();
        ServiceMembersInjector.injectSettings(model, repositoryProvider.get());
        ServiceMembersInjector.injectLogService(model, logServiceProvider.get());
        return model;
    }
}
