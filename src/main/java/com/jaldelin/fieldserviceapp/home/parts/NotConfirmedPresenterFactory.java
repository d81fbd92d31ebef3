/*
 * Provider that builds a fresh NotConfirmedPartViewModel on each get call: the parts service goes
 * into the constructor, then the DispatcherProvider and log service are set through
 * ServiceMembersInjector.
 */
package com.jaldelin.fieldserviceapp.home.parts;

import com.jaldelin.applicationservice.sync.LogApplicationService;
import com.jaldelin.applicationservice.sync.PartsApplicationService;
import com.jaldelin.fieldserviceapp.injection2.ServiceMembersInjector;

import app.core.util.dispatch.DispatcherProvider;

import javax.inject.Provider;

public final class NotConfirmedPresenterFactory implements Provider<NotConfirmedPartViewModel> {
	private final Provider<PartsApplicationService> partService;
	private final Provider<DispatcherProvider> repository;
	private final Provider<LogApplicationService> logService;

	public NotConfirmedPresenterFactory(Provider<PartsApplicationService> partService, Provider<DispatcherProvider> repository, Provider<LogApplicationService> logService) {
		this.partService = partService;
		this.repository = repository;
		this.logService = logService;
	}

	@Override
	public NotConfirmedPartViewModel get() {
		// Each provider is queried anew on every get call, so models share dependencies only if
		// those providers return shared instances.
		NotConfirmedPartViewModel model = new NotConfirmedPartViewModel(this.partService.get());
		ServiceMembersInjector.injectSettings(model, this.repository.get());
		ServiceMembersInjector.injectLogService(model, this.logService.get());

		return model;
	}

	/**
	 * Static entry point equivalent to the constructor.
	 */
	public static NotConfirmedPresenterFactory create(Provider<PartsApplicationService> partService, Provider<DispatcherProvider> repository, Provider<LogApplicationService> logService) {
		return new NotConfirmedPresenterFactory(partService, repository, logService);
	}
}
