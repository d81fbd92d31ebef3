/*
 * Builds AppInfoViewModel instances for injection. Each get() makes a new view model from the app
 * info service, then sets the dispatcher and log service through ServiceMembersInjector.
 */
package com.jaldelin.fieldserviceapp.home.appinfo;

import app.core.util.dispatch.DispatcherProvider;

import com.jaldelin.applicationservice.sync.AppInfoApplicationService;
import com.jaldelin.applicationservice.sync.LogApplicationService;
import com.jaldelin.fieldserviceapp.injection2.ServiceMembersInjector;

import javax.inject.Provider;

public final class AppInfoViewModelFactory implements Provider<AppInfoViewModel> {
    private final Provider<AppInfoApplicationService> appInfoService;
    /**
     * Despite its name, this field provides a DispatcherProvider; get() passes its value to
     * injectSettings.
     */
    private final Provider<DispatcherProvider> repository;
    private final Provider<LogApplicationService> logService;

    public AppInfoViewModelFactory(
            Provider<AppInfoApplicationService> appInfoServiceProvider,
            Provider<DispatcherProvider> repositoryProvider,
            Provider<LogApplicationService> logServiceProvider
    ) {
        this.appInfoService = appInfoServiceProvider;
        this.repository = repositoryProvider;
        this.logService = logServiceProvider;
    }

    public static AppInfoViewModelFactory create(
            Provider<AppInfoApplicationService> appInfoServiceProvider,
            Provider<DispatcherProvider> repositoryProvider,
            Provider<LogApplicationService> logServiceProvider
    ) {
        return new AppInfoViewModelFactory(
                appInfoServiceProvider,
                repositoryProvider,
                logServiceProvider
        );
    }

    @Override
    public AppInfoViewModel get() {
        AppInfoViewModel instance = new AppInfoViewModel(
                appInfoService.get()
        );

        // Both injections run after construction, so neither value is available inside
        // AppInfoViewModel's constructor.
        ServiceMembersInjector.injectSettings(instance, repository.get());
        ServiceMembersInjector.injectLogService(instance, logService.get());

        return instance;
    }
}
