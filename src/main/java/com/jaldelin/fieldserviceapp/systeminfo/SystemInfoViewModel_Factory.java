/*
 * Dependency provider for the system info view model, built in two steps: constructor arguments
 * first, then member injection through ServiceMembersInjector. The five providers are stored as
 * passed and nothing is cached. Whether the session, locale, application, dispatcher or log
 * service instances are shared depends on those providers.
 */
package com.jaldelin.fieldserviceapp.systeminfo;

import android.app.Application;

import app.auth.SessionManager;
import app.core.util.dispatch.DispatcherProvider;
import app.core.util.locale.LocaleInfo;

import com.jaldelin.applicationservice.sync.LogApplicationService;
import com.jaldelin.fieldserviceapp.injection2.ServiceMembersInjector;

import javax.inject.Provider;

/**
 * Every get() builds a new SystemInfoViewModel and asks each provider afresh.
 */
public final class SystemInfoViewModel_Factory implements Provider<SystemInfoViewModel> {

    /**
     * Supplies the SessionManager, the first constructor argument.
     */
    private final Provider<SessionManager> sessionProvider;
    private final Provider<LocaleInfo> localeInfoProvider;
    private final Provider<Application> applicationProvider;
    /**
     * Read in get() for injectSettings, not for the constructor.
     */
    private final Provider<DispatcherProvider> dispatcherProvider;
    private final Provider<LogApplicationService> logApplicationServiceProvider;

    public SystemInfoViewModel_Factory(Provider<SessionManager> sessionProvider, Provider<LocaleInfo> localeInfoProvider, Provider<Application> applicationProvider, Provider<DispatcherProvider> dispatcherProvider, Provider<LogApplicationService> logApplicationServiceProvider) {
        this.sessionProvider = sessionProvider;
        this.localeInfoProvider = localeInfoProvider;
        this.applicationProvider = applicationProvider;
        this.dispatcherProvider = dispatcherProvider;
        this.logApplicationServiceProvider = logApplicationServiceProvider;
    }

    /**
     * Static entry point equal to the constructor, with the providers in the same order.
     */
    public static SystemInfoViewModel_Factory create(Provider<SessionManager> sessionProvider, Provider<LocaleInfo> localeInfoProvider, Provider<Application> applicationProvider, Provider<DispatcherProvider> dispatcherProvider, Provider<LogApplicationService> logApplicationServiceProvider) {
        return new SystemInfoViewModel_Factory(sessionProvider, localeInfoProvider, applicationProvider, dispatcherProvider, logApplicationServiceProvider);
    }

    @Override
    public SystemInfoViewModel get() {
        // The session, locale and application go through the constructor; the dispatcher and log
        // service are set after construction.
        SystemInfoViewModel viewModel = new SystemInfoViewModel(this.sessionProvider.get(), this.localeInfoProvider.get(), this.applicationProvider.get());
        // The dispatcher is set first, then the log service, and both come before the view model
        // is returned.
        ServiceMembersInjector.injectSettings(viewModel, this.dispatcherProvider.get());
        ServiceMembersInjector.injectLogService(viewModel, this.logApplicationServiceProvider.get());
        return viewModel;
    }
}
