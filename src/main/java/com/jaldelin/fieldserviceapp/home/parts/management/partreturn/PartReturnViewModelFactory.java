/*
 * Creates a ReturnPartViewModel through its no-argument constructor, then hands it a
 * DispatcherProvider through injectSettings and a LogApplicationService through injectLogService.
 * Both values are taken from their providers on every get(), and create only wraps the
 * constructor.
 */
package com.jaldelin.fieldserviceapp.home.parts.management.partreturn;

import com.jaldelin.applicationservice.sync.LogApplicationService;
import com.jaldelin.fieldserviceapp.injection2.ServiceMembersInjector;

import app.core.util.dispatch.DispatcherProvider;

import javax.inject.Provider;

/**
 * Builds ReturnPartViewModel instances; each get() call creates a new one.
 */
public final class PartReturnViewModelFactory implements Provider<ReturnPartViewModel> {
	private final Provider<DispatcherProvider> repository;
	private final Provider<LogApplicationService> logService;

	public PartReturnViewModelFactory(Provider<DispatcherProvider> repository, Provider<LogApplicationService> logService) {
		this.repository = repository;
		this.logService = logService;
	}

	@Override
	public ReturnPartViewModel get() {
		ReturnPartViewModel model = new ReturnPartViewModel();
		// The field named repository supplies the DispatcherProvider. Both injections finish
		// before the model is returned, so a caller never receives it without them.
		ServiceMembersInjector.injectSettings(model, this.repository.get());
		ServiceMembersInjector.injectLogService(model, this.logService.get());
		return model;
	}

	public static PartReturnViewModelFactory create(Provider<DispatcherProvider> repository, Provider<LogApplicationService> logService) {
		return new PartReturnViewModelFactory(repository, logService);
	}
}
