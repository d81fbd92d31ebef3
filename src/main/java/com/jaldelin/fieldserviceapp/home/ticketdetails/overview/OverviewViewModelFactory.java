/*
 * Builds a TicketDetailsOverviewViewModel from seven injected Providers. Five of them supply
 * constructor arguments; the other two supply a DispatcherProvider and a LogApplicationService,
 * which ServiceMembersInjector sets on the finished object. Nothing is cached, so each get call
 * pulls fresh values from every Provider and returns a new view model.
 */
package com.jaldelin.fieldserviceapp.home.ticketdetails.overview;

import android.app.Application;

import com.jaldelin.applicationservice.sync.LogApplicationService;
import com.jaldelin.applicationservice.sync.TicketApplicationService;
import com.jaldelin.fieldserviceapp.home.ticketdetails.SharedTicketNoteViewModel;
import com.jaldelin.fieldserviceapp.home.ticketdetails.TicketDetailsSharedViewModel;
import com.jaldelin.fieldserviceapp.injection2.ServiceMembersInjector;

import app.core.util.dispatch.DispatcherProvider;
import app.core.util.locale.LocaleInfo;

import javax.inject.Provider;

public final class OverviewViewModelFactory implements Provider<TicketDetailsOverviewViewModel> {
    private final Provider<Application> applicationProvider;
    private final Provider<LogApplicationService> logServiceProvider;
    private final Provider<SharedTicketNoteViewModel> presenterProvider;
    private final Provider<LocaleInfo> repositoryProvider;
    private final Provider<TicketDetailsSharedViewModel> sharedViewModelProvider;
    private final Provider<DispatcherProvider> settingsProvider;
    private final Provider<TicketApplicationService> ticketServiceProvider;

    /**
     * The constructor only stores the Providers and calls none of them, so no dependency is
     * resolved until get runs. The parameter order must match create and any caller that passes
     * Providers by position.
     */
    public OverviewViewModelFactory(Provider<SharedTicketNoteViewModel> provider, Provider<TicketDetailsSharedViewModel> provider2, Provider<TicketApplicationService> provider3, Provider<LocaleInfo> provider4, Provider<Application> provider5, Provider<DispatcherProvider> provider6, Provider<LogApplicationService> provider7) {
        this.presenterProvider = provider;
        this.sharedViewModelProvider = provider2;
        this.ticketServiceProvider = provider3;
        this.repositoryProvider = provider4;
        this.applicationProvider = provider5;
        this.settingsProvider = provider6;
        this.logServiceProvider = provider7;
    }

    /**
     * Static factory with the same parameter order as the constructor, for callers that build the
     * factory without calling new.
     */
    public static OverviewViewModelFactory create(Provider<SharedTicketNoteViewModel> provider, Provider<TicketDetailsSharedViewModel> provider2, Provider<TicketApplicationService> provider3, Provider<LocaleInfo> provider4, Provider<Application> provider5, Provider<DispatcherProvider> provider6, Provider<LogApplicationService> provider7) {
        return new OverviewViewModelFactory(provider, provider2, provider3, provider4, provider5, provider6, provider7);
    }

    @Override
    public TicketDetailsOverviewViewModel get() {
        // The Providers are read in the constructor's argument order; a Provider that builds its
        // value on every call gives each view model its own instance.
        SharedTicketNoteViewModel sharedTicketNoteViewModel = this.presenterProvider.get();
        TicketDetailsSharedViewModel ticketDetailsSharedViewModel = this.sharedViewModelProvider.get();
        TicketApplicationService ticketApplicationService = this.ticketServiceProvider.get();
        LocaleInfo repository = this.repositoryProvider.get();
        Application application = this.applicationProvider.get();
        TicketDetailsOverviewViewModel ticketDetailsOverviewViewModel = new TicketDetailsOverviewViewModel(sharedTicketNoteViewModel, ticketDetailsSharedViewModel, ticketApplicationService, repository, application);
        // Member injection must come after construction because these two values are not
        // constructor parameters. Code run inside the TicketDetailsOverviewViewModel constructor
        // cannot use them yet, since they are still unset there.
        ServiceMembersInjector.injectSettings(ticketDetailsOverviewViewModel, this.settingsProvider.get());
        ServiceMembersInjector.injectLogService(ticketDetailsOverviewViewModel, this.logServiceProvider.get());
        return ticketDetailsOverviewViewModel;
    }
}
