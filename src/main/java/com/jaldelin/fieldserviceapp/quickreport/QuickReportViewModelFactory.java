/*
 * Builds PendingTicketsViewModel from seven injected providers. Five of them feed the constructor
 * and two are applied afterwards through ServiceMembersInjector, so a view model is returned only
 * after both member injections. Each get() queries every provider again and constructs a new view
 * model, and this class caches nothing itself. create is a static shortcut that forwards to the
 * constructor with the same arguments in the same order.
 */
package com.jaldelin.fieldserviceapp.quickreport;

import android.app.Application;

import com.jaldelin.applicationservice.sync.AssignmentFormService;
import com.jaldelin.applicationservice.sync.LogApplicationService;
import com.jaldelin.applicationservice.sync.PendingTicketService;
import com.jaldelin.fieldserviceapp.injection2.ServiceMembersInjector;

import app.core.util.dispatch.DispatcherProvider;
import app.device.DeviceInfoProvider;

import app.core.data.prefs.SharedPreferencesStore;

import javax.inject.Provider;

public final class QuickReportViewModelFactory implements Provider<PendingTicketsViewModel> {

    /**
     * The providers are stored unresolved, so each get() receives whatever its provider yields at
     * that moment; whether that is a shared instance is up to the provider.
     */
    private final Provider<PendingTicketService> pendingTicketServiceProvider;
    private final Provider<SharedPreferencesStore> sessionProvider;
    private final Provider<AssignmentFormService> assignmentFormServiceProvider;
    private final Provider<DeviceInfoProvider> dataProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<DispatcherProvider> settingsProvider;
    private final Provider<LogApplicationService> logServiceProvider;

    public QuickReportViewModelFactory(Provider<PendingTicketService> pendingTicketServiceProvider, Provider<SharedPreferencesStore> sessionProvider, Provider<AssignmentFormService> assignmentFormServiceProvider, Provider<DeviceInfoProvider> dataProvider, Provider<Application> applicationProvider, Provider<DispatcherProvider> settingsProvider, Provider<LogApplicationService> logServiceProvider) {
        this.pendingTicketServiceProvider = pendingTicketServiceProvider;
        this.sessionProvider = sessionProvider;
        this.assignmentFormServiceProvider = assignmentFormServiceProvider;
        this.dataProvider = dataProvider;
        this.applicationProvider = applicationProvider;
        this.settingsProvider = settingsProvider;
        this.logServiceProvider = logServiceProvider;
    }

    public static QuickReportViewModelFactory create(Provider<PendingTicketService> pendingTicketServiceProvider, Provider<SharedPreferencesStore> sessionProvider, Provider<AssignmentFormService> assignmentFormServiceProvider, Provider<DeviceInfoProvider> dataProvider, Provider<Application> applicationProvider, Provider<DispatcherProvider> settingsProvider, Provider<LogApplicationService> logServiceProvider) {
        return new QuickReportViewModelFactory(pendingTicketServiceProvider, sessionProvider, assignmentFormServiceProvider, dataProvider, applicationProvider, settingsProvider, logServiceProvider);
    }

    @Override
    public PendingTicketsViewModel get() {
        // The argument order must match the constructor's parameter order, and the providers are
        // queried in this order.
        PendingTicketsViewModel viewModel = new PendingTicketsViewModel(
                pendingTicketServiceProvider.get(),
                sessionProvider.get(),
                assignmentFormServiceProvider.get(),
                dataProvider.get(),
                applicationProvider.get()
        );
        // Settings and the log service are assigned after construction, so the constructor cannot
        // rely on them. The view model is returned only once both are set.
        ServiceMembersInjector.injectSettings(viewModel, settingsProvider.get());
        ServiceMembersInjector.injectLogService(viewModel, logServiceProvider.get());
        return viewModel;
    }
}
