/*
 * Builds HomeSharedViewModel instances from four dependency providers: the ticket service, the
 * preferences store, a DispatcherProvider and the log service. Unlike
 * HomeOverviewViewModelProvider, it passes every dependency to the constructor and sets nothing
 * afterwards.
 */
package com.jaldelin.fieldserviceapp.home.overview;

import com.jaldelin.applicationservice.sync.LogApplicationService;
import com.jaldelin.applicationservice.sync.TicketApplicationService;

import app.core.util.dispatch.DispatcherProvider;

import app.core.data.prefs.SharedPreferencesStore;

import javax.inject.Provider;

public final class SharedViewModelProvider implements Provider {
    private final Provider<TicketApplicationService> ticketsServiceProvider;
    private final Provider<SharedPreferencesStore> sharedPrefsProvider;
    /**
     * Holds the provider given as the settingsModel argument; its DispatcherProvider becomes the
     * third constructor argument in get().
     */
    private final Provider<DispatcherProvider> dateFormatterProvider;
    private final Provider<LogApplicationService> logServiceProvider;

    public SharedViewModelProvider(Provider<TicketApplicationService> ticketApplicationService,
                                   Provider<SharedPreferencesStore> sharedPreferencesStore,
                                   Provider<DispatcherProvider> settingsModel,
                                   Provider<LogApplicationService> logService) {
        this.ticketsServiceProvider = ticketApplicationService;
        this.sharedPrefsProvider = sharedPreferencesStore;
        this.dateFormatterProvider = settingsModel;
        this.logServiceProvider = logService;
    }

    public static SharedViewModelProvider create(Provider<TicketApplicationService> ticketApplicationService,
                                                 Provider<SharedPreferencesStore> sharedPreferencesStore,
                                                 Provider<DispatcherProvider> settingsModel,
                                                 Provider<LogApplicationService> logService) {
        return new SharedViewModelProvider(ticketApplicationService, sharedPreferencesStore, settingsModel, logService);
    }

    @Override
    public HomeSharedViewModel get() {
        // Nothing is cached here: each call resolves all four providers and returns a new
        // HomeSharedViewModel, so whether screens share one instance depends on how this provider
        // is wrapped where it is used.
        return new HomeSharedViewModel(ticketsServiceProvider.get(), sharedPrefsProvider.get(), dateFormatterProvider.get(), logServiceProvider.get());
    }
}
