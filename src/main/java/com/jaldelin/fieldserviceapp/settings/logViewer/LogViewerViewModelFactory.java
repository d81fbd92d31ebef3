/*
 * Provider that builds a LogViewerViewModel with its no-argument constructor and then fills its
 * dependencies through static injector calls. ServiceMembersInjector sets the value from
 * repositoryProvider and the log service, and LogViewerViewModelMembersInjector sets the mail
 * service.
 */
package com.jaldelin.fieldserviceapp.settings.logViewer;

import com.jaldelin.applicationservice.sync.LogApplicationService;
import com.jaldelin.fieldserviceapp.injection2.ServiceMembersInjector;

import app.mail.LogMailService;
import app.core.util.dispatch.DispatcherProvider;

import javax.inject.Provider;

public final class LogViewerViewModelFactory implements Provider {
    private final Provider<DispatcherProvider> repositoryProvider;
    private final Provider<LogApplicationService> logServiceProvider;
    private final Provider<LogMailService> settingsProvider;

    public LogViewerViewModelFactory(
            Provider<DispatcherProvider> repositoryProvider,
            Provider<LogApplicationService> logServiceProvider,
            Provider<LogMailService> settingsProvider) {
        this.repositoryProvider = repositoryProvider;
        this.logServiceProvider = logServiceProvider;
        this.settingsProvider = settingsProvider;
    }

    public static LogViewerViewModelFactory newInstance(
            Provider<DispatcherProvider> repositoryProvider,
            Provider<LogApplicationService> logServiceProvider,
            Provider<LogMailService> settingsProvider) {
        // Only stores the providers; nothing is resolved until get.
        return new LogViewerViewModelFactory(repositoryProvider, logServiceProvider, settingsProvider);
    }

    /**
     * Builds a new view model on every call and reads each provider once per call. The view model
     * is returned only after all three members are set.
     */
    @Override
    public LogViewerViewModel get() {
        LogViewerViewModel viewModel = new LogViewerViewModel();
        ServiceMembersInjector.injectSettings(viewModel, repositoryProvider.get());
        ServiceMembersInjector.injectLogService(viewModel, logServiceProvider.get());
        LogViewerViewModelMembersInjector.injectSettings(viewModel, settingsProvider.get());
        return viewModel;
    }
}
