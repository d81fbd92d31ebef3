/*
 * Creates a new VanStockViewModel on each get(). The stock service goes to the constructor, then
 * the dispatcher provider and the log service are set through ServiceMembersInjector before the
 * instance is returned. Each dependency is drawn from its Provider at the moment of that call.
 */
package com.jaldelin.fieldserviceapp.vanstock;

import com.jaldelin.applicationservice.sync.LogApplicationService;
import com.jaldelin.applicationservice.sync.VanStockService;
import com.jaldelin.fieldserviceapp.injection2.ServiceMembersInjector;

import app.core.util.dispatch.DispatcherProvider;

import javax.inject.Provider;

public final class VanStockViewModelFactory implements Provider<VanStockViewModel> {
    private final Provider<DispatcherProvider> syncSettingsProvider;
    private final Provider<LogApplicationService> logServiceProvider;
    private final Provider<VanStockService> vanStockServiceProvider;

    public VanStockViewModelFactory(Provider<VanStockService> vanStockService, final Provider<DispatcherProvider> syncSettings, Provider<LogApplicationService> logService) {
        vanStockServiceProvider = vanStockService;
        syncSettingsProvider = syncSettings;
        logServiceProvider = logService;
    }

    @Override
    public VanStockViewModel get() {
        final VanStockViewModel item = new VanStockViewModel(vanStockServiceProvider.get());
        // These members are set only after construction, so they are not yet available while the
        // constructor runs.
        ServiceMembersInjector.injectSettings(item, syncSettingsProvider.get());
        ServiceMembersInjector.injectLogService(item, logServiceProvider.get());
        return item;
    }

    /**
     * Static entry point taking the same arguments, in the same order, as the constructor.
     */
    public static VanStockViewModelFactory create(Provider<VanStockService> vanStockServiceProvider, Provider<DispatcherProvider> syncSettingsProvider, Provider<LogApplicationService> logService) {
        return new VanStockViewModelFactory(vanStockServiceProvider, syncSettingsProvider, logService);
    }
}
