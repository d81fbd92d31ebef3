/*
 * Builds TicketListViewModel instances for dependency injection. Each get call asks every provider
 * for a value. The shared ArchiveViewModel goes to the constructor, then the DispatcherProvider
 * and LogApplicationService are set through ServiceMembersInjector. create is a static entry point
 * that wraps the three providers in a new factory.
 */
package com.jaldelin.fieldserviceapp.home.tickets;

import com.jaldelin.applicationservice.sync.LogApplicationService;
import com.jaldelin.fieldserviceapp.home.archive2.ArchiveViewModel;
import com.jaldelin.fieldserviceapp.injection2.ServiceMembersInjector;

import app.core.util.dispatch.DispatcherProvider;

import javax.inject.Provider;

public final class TicketListViewModel_Factory implements Provider {
	private final Provider<ArchiveViewModel> sharedViewModelProvider;
	/**
	 * Supplies the DispatcherProvider handed to injectSettings.
	 */
	private final Provider<DispatcherProvider> settingsProvider;
	private final Provider<LogApplicationService> logServiceProvider;

	public TicketListViewModel_Factory(Provider<ArchiveViewModel> sharedViewModelProvider, Provider<DispatcherProvider> settingsProvider, Provider<LogApplicationService> logServiceProvider) {
		this.sharedViewModelProvider = sharedViewModelProvider;
		this.settingsProvider = settingsProvider;
		this.logServiceProvider = logServiceProvider;
	}

	@Override
	public TicketListViewModel get() {
		// Construction comes first because member injection needs the instance it creates.
		TicketListViewModel viewModel = new TicketListViewModel(this.sharedViewModelProvider.get());
		ServiceMembersInjector.injectSettings(viewModel, this.settingsProvider.get());
		ServiceMembersInjector.injectLogService(viewModel, this.logServiceProvider.get());
		// A new view model is returned on each call; this factory caches no instance.
		return viewModel;
	}

	public static TicketListViewModel_Factory create(Provider<ArchiveViewModel> sharedViewModelProvider, Provider<DispatcherProvider> settingsProvider, Provider<LogApplicationService> logServiceProvider) {
		return new TicketListViewModel_Factory(sharedViewModelProvider, settingsProvider, logServiceProvider);
	}
}
