/*
 * Sets the logService field of a LogDeletionWorker. injectMembers asks the provider for a value on
 * each call and passes it to the public static setter.
 */
package com.jaldelin.fieldserviceapp.settings.logViewer;

import com.jaldelin.applicationservice.sync.LogApplicationService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LogDeletionWorker_MembersInjector implements MembersInjector<LogDeletionWorker> {
    private final Provider<LogApplicationService> logServiceProvider;

    public LogDeletionWorker_MembersInjector(Provider<LogApplicationService> logServiceProvider) {
        this.logServiceProvider = logServiceProvider;
    }

    @Override
    public void injectMembers(LogDeletionWorker instance) {
        injectLogService(instance, logServiceProvider.get());
    }

    public static void injectLogService(LogDeletionWorker task, LogApplicationService logService) {
        task.logService = logService;
    }
}
