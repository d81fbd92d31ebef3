/*
 * Builds ChangeLogViewModel instances for dependency injection. Each get call passes the
 * Application and a HeaderProvider to the constructor. It then sets a DispatcherProvider and a
 * LogApplicationService through ServiceMembersInjector. The Providers are resolved on every call,
 * not when the factory is constructed.
 */
package com.jaldelin.fieldserviceapp.changelog;

import android.app.Application;

import com.jaldelin.applicationservice.database.repository.changelog.HeaderProvider;
import com.jaldelin.applicationservice.sync.LogApplicationService;
import com.jaldelin.fieldserviceapp.injection2.ServiceMembersInjector;

import app.core.util.dispatch.DispatcherProvider;

import javax.inject.Provider;

public final class ChangeLogViewModelFactory implements Provider<ChangeLogViewModel> {
    private final Provider<Application> applicationProvider;
    private final Provider<HeaderProvider> databaseProvider;
    private final Provider<DispatcherProvider> analyticsProvider;
    private final Provider<LogApplicationService> logServiceProvider;

    @Override
    public ChangeLogViewModel get() {
        // The constructor receives its two dependencies first, and the two member injections
        // happen only after the instance exists.
        final ChangeLogViewModel instance = new ChangeLogViewModel(applicationProvider.get(), databaseProvider.get());
        ServiceMembersInjector.injectSettings(instance, analyticsProvider.get());
        ServiceMembersInjector.injectLogService(instance, logServiceProvider.get());

        return instance;
    }

    /**
     * Static equivalent of the constructor. The argument order is the same: application, header,
     * dispatcher, log.
     */
    public static ChangeLogViewModelFactory create(Provider<Application> applicationProvider, Provider<HeaderProvider> databaseProvider, Provider<DispatcherProvider> analyticsProvider, Provider<LogApplicationService> logServiceProvider) {
        return new ChangeLogViewModelFactory(applicationProvider, databaseProvider, analyticsProvider, logServiceProvider);
    }

    public ChangeLogViewModelFactory(Provider<Application> provider, Provider<HeaderProvider> provider2, Provider<DispatcherProvider> provider3, Provider<LogApplicationService> provider4) {
        applicationProvider = provider;
        databaseProvider = provider2;
        analyticsProvider = provider3;
        logServiceProvider = provider4;
    }
}
