/*
 * Sets the emailService field of a LogViewerViewModel from its provider. The static injectSettings
 * is also what LogViewerViewModelFactory calls directly after building the view model.
 */
package com.jaldelin.fieldserviceapp.settings.logViewer;

import app.mail.LogMailService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LogViewerViewModelMembersInjector implements MembersInjector<LogViewerViewModel> {
    private final Provider<LogMailService> emailServiceProvider;

    public LogViewerViewModelMembersInjector(Provider<LogMailService> emailServiceProvider) {
        this.emailServiceProvider = emailServiceProvider;
    }

    @Override
    public void injectMembers(LogViewerViewModel instance) {
        injectSettings(instance, emailServiceProvider.get());
    }

    public static void injectSettings(LogViewerViewModel viewModel, LogMailService emailService) {
        viewModel.emailService = emailService;
    }
}
