/*
 * Assembles a TicketDetailsViewModel in two steps. First, eight providers are resolved into
 * constructor arguments. Then two more supply values that ServiceMembersInjector sets on the new
 * instance. Each provider is read once per get(), so a scoped provider yields a shared instance
 * and an unscoped one a fresh instance. create only wraps the constructor.
 */
package com.jaldelin.fieldserviceapp.home.ticketdetails;

import android.app.Application;

import com.jaldelin.applicationservice.sync.DevService;
import com.jaldelin.applicationservice.sync.LogApplicationService;
import com.jaldelin.applicationservice.sync.TicketApplicationService;
import com.jaldelin.applicationservice.sync.VanStockService;
import com.jaldelin.fieldserviceapp.injection2.ServiceMembersInjector;

import app.auth.SessionManager;
import app.calendar.FileStorage;
import app.core.util.dispatch.DispatcherProvider;
import app.mail.LogMailService;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new TicketDetailsViewModel on every get(); the dispatcher and log service are injected
 * right after construction.
 */
public final class TicketDetailsViewModelProvider implements Factory<TicketDetailsViewModel> {
    /**
     * This factory passes on whatever the shared view model provider returns. Whether the tabs
     * share one instance is decided there, not here.
     */
    private final Provider<TicketDetailsSharedViewModel> sharedViewModelProvider;
    private final Provider<TicketApplicationService> ticketServiceProvider;
    private final Provider<VanStockService> vanStockServiceProvider;
    private final Provider<SessionManager> sessionManagerProvider;
    private final Provider<FileStorage> fileStorageProvider;
    private final Provider<LogMailService> logMailServiceProvider;
    private final Provider<DevService> devServiceProvider;
    private final Provider<Application> applicationProvider;
    /**
     * These two are not constructor arguments. Their values go in through injectSettings and
     * injectLogService after the constructor returns.
     */
    private final Provider<DispatcherProvider> contextProvider;
    private final Provider<LogApplicationService> logServiceProvider;

    public TicketDetailsViewModelProvider(Provider<TicketDetailsSharedViewModel> sharedViewModelProvider, Provider<TicketApplicationService> ticketServiceProvider, Provider<VanStockService> vanStockServiceProvider, Provider<SessionManager> sessionManagerProvider, Provider<FileStorage> fileStorageProvider, Provider<LogMailService> logMailServiceProvider, Provider<DevService> devServiceProvider, Provider<Application> applicationProvider, Provider<DispatcherProvider> contextProvider, Provider<LogApplicationService> logServiceProvider) {
        this.sharedViewModelProvider = sharedViewModelProvider;
        this.ticketServiceProvider = ticketServiceProvider;
        this.vanStockServiceProvider = vanStockServiceProvider;
        this.sessionManagerProvider = sessionManagerProvider;
        this.fileStorageProvider = fileStorageProvider;
        this.logMailServiceProvider = logMailServiceProvider;
        this.devServiceProvider = devServiceProvider;
        this.applicationProvider = applicationProvider;
        this.contextProvider = contextProvider;
        this.logServiceProvider = logServiceProvider;
    }

    public static TicketDetailsViewModelProvider create(Provider<TicketDetailsSharedViewModel> sharedViewModelProvider, Provider<TicketApplicationService> ticketServiceProvider, Provider<VanStockService> vanStockServiceProvider, Provider<SessionManager> sessionManagerProvider, Provider<FileStorage> fileStorageProvider, Provider<LogMailService> logMailServiceProvider, Provider<DevService> devServiceProvider, Provider<Application> applicationProvider, Provider<DispatcherProvider> contextProvider, Provider<LogApplicationService> logServiceProvider) {
        return new TicketDetailsViewModelProvider(sharedViewModelProvider, ticketServiceProvider, vanStockServiceProvider, sessionManagerProvider, fileStorageProvider, logMailServiceProvider, devServiceProvider, applicationProvider, contextProvider, logServiceProvider);
    }

    @Override
    public TicketDetailsViewModel get() {
        // The argument order follows the view model's constructor exactly, from the shared view
        // model down to the Application.
        TicketDetailsViewModel instance = new TicketDetailsViewModel(sharedViewModelProvider.get(), ticketServiceProvider.get(), vanStockServiceProvider.get(), sessionManagerProvider.get(), fileStorageProvider.get(), logMailServiceProvider.get(), devServiceProvider.get(), applicationProvider.get());
        // Setting these after construction works because the view model's constructor and field
        // initializers do not read contextProvider or logService. Methods such as
        // changeAssignmentState and setCourtesyCallOutcome first use them, and those run only
        // after get() returns.
        ServiceMembersInjector.injectSettings(instance, contextProvider.get());
        ServiceMembersInjector.injectLogService(instance, logServiceProvider.get());
        return instance;
    }
}
