/*
 * Builds WeekViewModel instances for dependency injection. Each get() takes the device info
 * service, ticket service and Application from their providers and passes them to the constructor.
 * It then injects the DispatcherProvider and log service through ServiceMembersInjector and
 * returns the view model, following the same pattern as the date picker factory.
 */
package com.jaldelin.fieldserviceapp.home.archive2;

import android.app.Application;

import com.jaldelin.applicationservice.sync.LogApplicationService;
import com.jaldelin.applicationservice.sync.TicketApplicationService;
import com.jaldelin.fieldserviceapp.injection2.ServiceMembersInjector;

import app.device.DeviceInfoProvider;
import app.core.util.dispatch.DispatcherProvider;

import javax.inject.Provider;

public final class WeekViewModelFactory implements Provider {
	private final Provider<DeviceInfoProvider> systemInfoServiceProvider;
	private final Provider<TicketApplicationService> ticketServiceProvider;
	private final Provider<Application> applicationProvider;
	private final Provider<DispatcherProvider> componentProvider;
	private final Provider<LogApplicationService> logServiceProvider;

	public WeekViewModelFactory(Provider<DeviceInfoProvider> systemInfoServiceProvider, Provider<TicketApplicationService> ticketServiceProvider, Provider<Application> applicationProvider, Provider<DispatcherProvider> componentProvider, Provider<LogApplicationService> logServiceProvider) {
		this.systemInfoServiceProvider = systemInfoServiceProvider;
		this.ticketServiceProvider = ticketServiceProvider;
		this.applicationProvider = applicationProvider;
		this.componentProvider = componentProvider;
		this.logServiceProvider = logServiceProvider;
	}

	/**
	 * Static entry point that only wraps the constructor and keeps the five providers in the same
	 * order.
	 */
	public static WeekViewModelFactory create(Provider<DeviceInfoProvider> systemInfoServiceProvider, Provider<TicketApplicationService> ticketServiceProvider, Provider<Application> applicationProvider, Provider<DispatcherProvider> componentProvider, Provider<LogApplicationService> logServiceProvider) {
		return new WeekViewModelFactory(systemInfoServiceProvider, ticketServiceProvider, applicationProvider, componentProvider, logServiceProvider);
	}

	@Override
	public WeekViewModel get() {
		// The constructor calls systemInfoService.getCalendar() right away to seed the selected
		// week, so that provider must already be usable when get() runs.
		WeekViewModel viewModel = new WeekViewModel(systemInfoServiceProvider.get(), ticketServiceProvider.get(), applicationProvider.get());
		// These members are set only after the constructor has returned, so they are unavailable
		// during construction. The week-ticket mediator is not built until getWeekTickets is first
		// called.
		ServiceMembersInjector.injectSettings(viewModel, componentProvider.get());
		ServiceMembersInjector.injectLogService(viewModel, logServiceProvider.get());
		return viewModel;
	}
}
