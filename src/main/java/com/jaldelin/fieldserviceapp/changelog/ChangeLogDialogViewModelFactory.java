/*
 * Builds ChangeLogDialogViewModel instances for dependency injection. Each get call resolves a
 * HeaderProvider and an AppInfoApplicationService for the constructor. It then sets a
 * DispatcherProvider and a LogApplicationService on the new instance through
 * ServiceMembersInjector before returning it. The four Providers are kept unresolved, so every get
 * call fetches fresh values from them.
 */
package com.jaldelin.fieldserviceapp.changelog;

import com.jaldelin.applicationservice.database.repository.changelog.HeaderProvider;
import com.jaldelin.applicationservice.sync.AppInfoApplicationService;
import com.jaldelin.applicationservice.sync.LogApplicationService;
import com.jaldelin.fieldserviceapp.injection2.ServiceMembersInjector;

import app.core.util.dispatch.DispatcherProvider;

import javax.inject.Provider;

public final class ChangeLogDialogViewModelFactory implements Provider<ChangeLogDialogViewModel> {
    private final Provider<HeaderProvider> databaseProvider;
    private final Provider<AppInfoApplicationService> appInfoServiceProvider;
    /**
     * Despite its field name, this supplies the DispatcherProvider that goes to injectSettings.
     */
    private final Provider<DispatcherProvider> analyticsProvider;
    private final Provider<LogApplicationService> logServiceProvider;

    @Override
    public ChangeLogDialogViewModel get() {
        // Constructor dependencies come first and member injection follows on the finished object.
        // The two injected members are therefore not yet set while the constructor runs.
        final ChangeLogDialogViewModel instance = new ChangeLogDialogViewModel(databaseProvider.get(), appInfoServiceProvider.get());
        ServiceMembersInjector.injectSettings(instance, analyticsProvider.get());
        ServiceMembersInjector.injectLogService(instance, logServiceProvider.get());

        return instance;
    }

    /**
     * Static equivalent of the constructor. The arguments keep the same order: header, app info,
     * dispatcher, log.
     */
    public static ChangeLogDialogViewModelFactory create(Provider<HeaderProvider> databaseProvider, Provider<AppInfoApplicationService> appInfoServiceProvider, Provider<DispatcherProvider> analyticsProvider, Provider<LogApplicationService> logServiceProvider) {
        return new ChangeLogDialogViewModelFactory(databaseProvider, appInfoServiceProvider, analyticsProvider, logServiceProvider);
    }

    public ChangeLogDialogViewModelFactory(Provider<HeaderProvider> provider, Provider<AppInfoApplicationService> provider2, Provider<DispatcherProvider> provider3, Provider<LogApplicationService> provider4) {
        databaseProvider = provider;
        appInfoServiceProvider = provider2;
        analyticsProvider = provider3;
        logServiceProvider = provider4;
    }
}
