/*
 * Supplies SignatureViewModel instances for dependency injection. Each get() call builds a new
 * view model with its no-argument constructor. It then sets a dispatcher provider and a log
 * service on it through ServiceMembersInjector, taking a fresh value from each of the two
 * providers per call. create is a static shortcut for the constructor.
 */
package com.jaldelin.fieldserviceapp.signoff.signature;

import app.core.util.dispatch.DispatcherProvider;

import com.jaldelin.applicationservice.sync.LogApplicationService;
import com.jaldelin.fieldserviceapp.injection2.ServiceMembersInjector;

import javax.inject.Provider;

public final class SignatureViewModelFactory implements Provider<SignatureViewModel> {
	private final Provider<DispatcherProvider> repositoryProvider;
	private final Provider<LogApplicationService> logServiceProvider;

	public SignatureViewModelFactory(Provider<DispatcherProvider> repositoryProvider, Provider<LogApplicationService> logServiceProvider) {
		this.repositoryProvider = repositoryProvider;
		this.logServiceProvider = logServiceProvider;
	}

	public static SignatureViewModelFactory create(Provider<DispatcherProvider> repositoryProvider, Provider<LogApplicationService> logServiceProvider) {
		return new SignatureViewModelFactory(repositoryProvider, logServiceProvider);
	}

	@Override
	public SignatureViewModel get() {
		SignatureViewModel viewModel = new SignatureViewModel();

		// Both values are set only after the constructor has already run.
		ServiceMembersInjector.injectSettings(viewModel, repositoryProvider.get());
		ServiceMembersInjector.injectLogService(viewModel, logServiceProvider.get());

		return viewModel;
	}
}
