/*
 * Builds DatePickerViewModel instances for dependency injection. Each get() takes an
 * ArchiveViewModel from its provider and passes it to the constructor. It then injects the
 * DispatcherProvider and the log service through ServiceMembersInjector and returns the finished
 * view model.
 */
package com.jaldelin.fieldserviceapp.home.archive;

import com.jaldelin.applicationservice.sync.LogApplicationService;
import com.jaldelin.fieldserviceapp.injection2.ServiceMembersInjector;
import com.jaldelin.fieldserviceapp.home.archive2.ArchiveViewModel;

import app.core.util.dispatch.DispatcherProvider;

import javax.inject.Provider;

public final class DatePickerViewModelFactory implements Provider {
	private final Provider<ArchiveViewModel> sharedViewModelProvider;
	private final Provider<DispatcherProvider> componentProvider;
	private final Provider<LogApplicationService> logServiceProvider;

	public DatePickerViewModelFactory(Provider<ArchiveViewModel> sharedViewModelProvider, Provider<DispatcherProvider> componentProvider, Provider<LogApplicationService> logServiceProvider) {
		this.sharedViewModelProvider = sharedViewModelProvider;
		this.componentProvider = componentProvider;
		this.logServiceProvider = logServiceProvider;
	}

	public static DatePickerViewModelFactory create(Provider<ArchiveViewModel> sharedViewModelProvider, Provider<DispatcherProvider> componentProvider, Provider<LogApplicationService> logServiceProvider) {
		return new DatePickerViewModelFactory(sharedViewModelProvider, componentProvider, logServiceProvider);
	}

	@Override
	public DatePickerViewModel get() {
		// Construction has to come first because the member injection below works on the built
		// instance. Whether pickers share one ArchiveViewModel depends on how
		// sharedViewModelProvider is scoped.
		DatePickerViewModel viewModel = new DatePickerViewModel(sharedViewModelProvider.get());
		ServiceMembersInjector.injectSettings(viewModel, componentProvider.get());
		ServiceMembersInjector.injectLogService(viewModel, logServiceProvider.get());
		return viewModel;
	}
}
