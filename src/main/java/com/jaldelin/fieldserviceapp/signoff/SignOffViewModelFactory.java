/*
 * Builds a SignOffViewModel on each get() call around the SignOffSharedViewModel from its
 * provider. It then sets the dispatcher provider and log service as members through
 * ServiceMembersInjector. Whether two view models see the same shared model depends on what that
 * provider returns.
 */
package com.jaldelin.fieldserviceapp.signoff;

import com.jaldelin.applicationservice.sync.LogApplicationService;
import com.jaldelin.fieldserviceapp.injection2.ServiceMembersInjector;

import app.core.util.dispatch.DispatcherProvider;

import javax.inject.Provider;

public final class SignOffViewModelFactory
		implements Provider
{
	private final Provider<SignOffSharedViewModel> sharedViewModel;
	/**
	 * Supplies the DispatcherProvider handed to injectSettings.
	 */
	private final Provider<DispatcherProvider> appSession;
	private final Provider<LogApplicationService> logService;

	public SignOffViewModelFactory(Provider<SignOffSharedViewModel> sharedViewModel,
			Provider<DispatcherProvider> appSession,
			Provider<LogApplicationService> logService)
	{
		this.sharedViewModel = sharedViewModel;
		this.appSession = appSession;
		this.logService = logService;
	}

	public static SignOffViewModelFactory create(Provider<SignOffSharedViewModel> sharedViewModel,
			Provider<DispatcherProvider> appSession,
			Provider<LogApplicationService> logService)
	{
		return new SignOffViewModelFactory(sharedViewModel, appSession,
				logService);
	}

	@Override
	public SignOffViewModel get()
	{
		SignOffViewModel viewModel = new SignOffViewModel(this.sharedViewModel.get());

		// Injection follows construction, so these members are still unset while the view model's
		// constructor runs.
		ServiceMembersInjector.injectSettings(viewModel,
				appSession.get());

		ServiceMembersInjector.injectLogService(viewModel,
				logService.get());
		return viewModel;
	}
}
