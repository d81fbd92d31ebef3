/*
 * Creates a new SignOffSharedViewModel on every get() call from the session manager, day service
 * and environment source providers, each resolved at that moment. Any sharing of one instance
 * between screens comes from how this factory is used, not from the factory itself.
 */
package com.jaldelin.fieldserviceapp.signoff;

import com.jaldelin.applicationservice.sync.DayApplicationService;

import app.auth.SessionManager;
import app.environment.EnvironmentSource;

import javax.inject.Provider;

public final class SignOffSharedViewModelFactory
		implements Provider
{
	private final Provider<SessionManager> authService;
	private final Provider<DayApplicationService> dayService;
	private final Provider<EnvironmentSource> environmentService;

	public SignOffSharedViewModelFactory(Provider<SessionManager> authService,
			Provider<DayApplicationService> dayService,
			Provider<EnvironmentSource> environmentService)
	{
		this.authService = authService;
		this.dayService = dayService;
		this.environmentService = environmentService;
	}

	public static SignOffSharedViewModelFactory create(Provider<SessionManager> authService,
			Provider<DayApplicationService> dayService,
			Provider<EnvironmentSource> environmentService)
	{
		return new SignOffSharedViewModelFactory(authService, dayService,
				environmentService);
	}

	@Override
	public SignOffSharedViewModel get()
	{
		// Providers are resolved in constructor-parameter order: session, then day service, then
		// environment.
		return new SignOffSharedViewModel(authService.get(),
				dayService.get(),
				environmentService.get());
	}
}
