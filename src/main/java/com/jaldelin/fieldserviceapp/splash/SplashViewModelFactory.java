/*
 * Dependency provider for the splash view model. It builds in two steps: construction with the
 * session manager, then setting the dispatcher and the log service.
 */
package com.jaldelin.fieldserviceapp.splash;

import com.jaldelin.applicationservice.sync.LogApplicationService;
import com.jaldelin.fieldserviceapp.injection2.ServiceMembersInjector;

import app.auth.SessionManager;
import app.core.util.dispatch.DispatcherProvider;

import javax.inject.Provider;

/**
 * Providers are used by position. The SessionManager provider feeds the constructor, the
 * DispatcherProvider goes to injectSettings and the log service to injectLogService. Each get()
 * returns a new view model.
 */
public final class SplashViewModelFactory
		implements Provider<SplashViewModel>
{
	/**
	 * Read on each get(). Its value is the only constructor argument.
	 */
	private final Provider<SessionManager> authService;
	private final Provider<DispatcherProvider> contextProvider;
	private final Provider<LogApplicationService> logService;

	public SplashViewModelFactory(Provider<SessionManager> authService,
			Provider<DispatcherProvider> contextProvider,
			Provider<LogApplicationService> logService)
	{
		this.authService = authService;
		this.contextProvider = contextProvider;
		this.logService = logService;
	}

	/**
	 * Static entry point equal to the constructor, with the providers in the same order.
	 */
	public static SplashViewModelFactory create(Provider<SessionManager> authService,
			Provider<DispatcherProvider> contextProvider,
			Provider<LogApplicationService> logService)
	{
		return new SplashViewModelFactory(authService, contextProvider, logService);
	}

	@Override
	public SplashViewModel get()
	{
		SplashViewModel viewModel = new SplashViewModel(authService.get());

		// Runs after construction, so the constructor does not see the dispatcher.
		ServiceMembersInjector.injectSettings(viewModel,
				contextProvider.get());

		ServiceMembersInjector.injectLogService(viewModel,
				logService.get());
		return viewModel;
	}
}
