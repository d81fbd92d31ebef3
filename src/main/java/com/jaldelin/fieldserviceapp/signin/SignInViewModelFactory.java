/*
 * Builds a SignInViewModel on each get() call. The session manager and network status go into its
 * constructor, then the dispatcher provider and log service are set as members through
 * ServiceMembersInjector. Nothing is cached, so each call yields a new view model and pulls fresh
 * values from all four providers.
 */
package com.jaldelin.fieldserviceapp.signin;

import com.jaldelin.applicationservice.sync.LogApplicationService;
import com.jaldelin.fieldserviceapp.injection2.ServiceMembersInjector;

import app.auth.SessionManager;
import app.core.util.dispatch.DispatcherProvider;
import app.network.NetworkStatus;

import javax.inject.Provider;

public final class SignInViewModelFactory
		implements Provider
{
	private final Provider<SessionManager> authService;
	/**
	 * Supplies the NetworkStatus passed as the view model's second constructor argument.
	 */
	private final Provider<NetworkStatus> loginRepository;
	/**
	 * Supplies the DispatcherProvider handed to injectSettings.
	 */
	private final Provider<DispatcherProvider> appSession;
	private final Provider<LogApplicationService> logService;

	public SignInViewModelFactory(Provider<SessionManager> authService,
			Provider<NetworkStatus> loginRepository,
			Provider<DispatcherProvider> appSession,
			Provider<LogApplicationService> logService)
	{
		this.authService = authService;
		this.loginRepository = loginRepository;
		this.appSession = appSession;
		this.logService = logService;
	}

	public static SignInViewModelFactory create(Provider<SessionManager> authService,
			Provider<NetworkStatus> loginRepository,
			Provider<DispatcherProvider> appSession,
			Provider<LogApplicationService> logService)
	{
		return new SignInViewModelFactory(authService, loginRepository,
				appSession, logService);
	}

	@Override
	public SignInViewModel get()
	{
		SignInViewModel viewModel = new SignInViewModel(authService.get(),
				loginRepository.get());

		// Member injection runs only after construction, so the view model's constructor cannot
		// rely on the dispatcher or log service being set.
		ServiceMembersInjector.injectSettings(viewModel,
				appSession.get());

		ServiceMembersInjector.injectLogService(viewModel,
				logService.get());
		return viewModel;
	}
}
