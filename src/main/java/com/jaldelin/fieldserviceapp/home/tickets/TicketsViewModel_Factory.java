/*
 * Builds TicketsViewModel instances for dependency injection. Each get call asks the four
 * constructor providers for values, in this order: HomeSharedViewModel, Application,
 * TicketGroupColorsService and AssignmentFormService. It passes them to the constructor, then sets
 * the DispatcherProvider and LogApplicationService on the new instance through
 * ServiceMembersInjector. create only wraps the six providers in a new factory. No instance is
 * cached between calls, so whether dependencies are shared depends on the providers passed in.
 */
package com.jaldelin.fieldserviceapp.home.tickets;

import android.app.Application;

import com.jaldelin.applicationservice.sync.AssignmentFormService;
import com.jaldelin.applicationservice.sync.LogApplicationService;
import com.jaldelin.applicationservice.sync.TicketGroupColorsService;
import com.jaldelin.fieldserviceapp.home.overview.HomeSharedViewModel;
import com.jaldelin.fieldserviceapp.injection2.ServiceMembersInjector;

import app.core.util.dispatch.DispatcherProvider;

import javax.inject.Provider;

public final class TicketsViewModel_Factory implements Provider {
	/**
	 * Supplies the HomeSharedViewModel used as the first constructor argument.
	 */
	private final Provider<HomeSharedViewModel> ticketGroupProvider;
	private final Provider<Application> applicationProvider;
	private final Provider<TicketGroupColorsService> ticketGroupColorsProvider;
	private final Provider<AssignmentFormService> assignmentFormProvider;
	/**
	 * Supplies the DispatcherProvider handed to injectSettings.
	 */
	private final Provider<DispatcherProvider> settingsProvider;
	private final Provider<LogApplicationService> logServiceProvider;

	public TicketsViewModel_Factory(Provider<HomeSharedViewModel> ticketGroupProvider, Provider<Application> applicationProvider, Provider<TicketGroupColorsService> ticketGroupColorsProvider, Provider<AssignmentFormService> assignmentFormProvider, Provider<DispatcherProvider> settingsProvider, Provider<LogApplicationService> logServiceProvider) {
		this.ticketGroupProvider = ticketGroupProvider;
		this.applicationProvider = applicationProvider;
		this.ticketGroupColorsProvider = ticketGroupColorsProvider;
		this.assignmentFormProvider = assignmentFormProvider;
		this.settingsProvider = settingsProvider;
		this.logServiceProvider = logServiceProvider;
	}

	@Override
	public TicketsViewModel get() {
		TicketsViewModel viewModel = new TicketsViewModel(this.ticketGroupProvider.get(),
				this.applicationProvider.get(), this.ticketGroupColorsProvider.get(),
				this.assignmentFormProvider.get());
		// Member injection runs after construction, so the dispatcher and log service are not yet
		// set while the constructor runs.
		ServiceMembersInjector.injectSettings(viewModel, this.settingsProvider.get());
		ServiceMembersInjector.injectLogService(viewModel, this.logServiceProvider.get());
		return viewModel;
	}

	public static TicketsViewModel_Factory create(Provider<HomeSharedViewModel> ticketGroupProvider, Provider<Application> applicationProvider, Provider<TicketGroupColorsService> ticketGroupColorsProvider, Provider<AssignmentFormService> assignmentFormProvider, Provider<DispatcherProvider> settingsProvider, Provider<LogApplicationService> logServiceProvider) {
		return new TicketsViewModel_Factory(ticketGroupProvider, applicationProvider,
				ticketGroupColorsProvider, assignmentFormProvider, settingsProvider, logServiceProvider);
	}
}
