/*
 * Builds DetailsBaseViewModel instances for dependency injection. get constructs the view model
 * from the shared ticket-details view model and the application, then injects the dispatcher
 * provider and the log service into its members. Every get call asks each provider once and
 * returns a new instance.
 */
package com.jaldelin.fieldserviceapp.home.ticketdetails.ticketdetailsbase;

import android.app.Application;

import com.jaldelin.applicationservice.sync.LogApplicationService;
import com.jaldelin.fieldserviceapp.injection2.ServiceMembersInjector;
import com.jaldelin.fieldserviceapp.home.ticketdetails.TicketDetailsSharedViewModel;

import app.core.util.dispatch.DispatcherProvider;

import javax.inject.Provider;

public final class DetailsBaseViewModelFactory implements Provider<DetailsBaseViewModel> {
	public DetailsBaseViewModelFactory(final Provider<TicketDetailsSharedViewModel> sharedViewModelProvider, final Provider<Application> appContextProvider, final Provider<DispatcherProvider> componentProvider, final Provider<LogApplicationService> logServiceProvider){
		this.sharedViewModelProvider = sharedViewModelProvider;
		this.appContextProvider = appContextProvider;
		this.componentProvider = componentProvider;
		this.logServiceProvider = logServiceProvider;
	}

	/**
	 * Static factory, equivalent to calling the constructor with the same four providers.
	 */
	public static DetailsBaseViewModelFactory create(final Provider<TicketDetailsSharedViewModel> sharedViewModelProvider, final Provider<Application> appContextProvider, final Provider<DispatcherProvider> componentProvider, final Provider<LogApplicationService> logServiceProvider){
		return new DetailsBaseViewModelFactory(sharedViewModelProvider, appContextProvider, componentProvider, logServiceProvider);
	}

	@Override
	public DetailsBaseViewModel get() {
		DetailsBaseViewModel viewModel = new DetailsBaseViewModel(sharedViewModelProvider.get(), appContextProvider.get());
		// These members are set only after construction, so anything the view model does with the
		// dispatcher provider or log service, such as logError, depends on these two injections
		// having run.
		ServiceMembersInjector.injectSettings(viewModel, componentProvider.get());
		ServiceMembersInjector.injectLogService(viewModel, logServiceProvider.get());
		return viewModel;
	}

	private final Provider<TicketDetailsSharedViewModel> sharedViewModelProvider;
	private final Provider<Application> appContextProvider;
	private final Provider<DispatcherProvider> componentProvider;
	private final Provider<LogApplicationService> logServiceProvider;
}
