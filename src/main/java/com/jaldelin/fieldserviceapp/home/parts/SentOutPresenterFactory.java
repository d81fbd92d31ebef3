/*
 * Provider that builds a fresh ReturnedPartReportViewModel on each get call: the parts service
 * goes into the constructor, then the DispatcherProvider and log service are set through
 * ServiceMembersInjector.
 */
package com.jaldelin.fieldserviceapp.home.parts;

import com.jaldelin.applicationservice.sync.LogApplicationService;
import com.jaldelin.applicationservice.sync.PartsApplicationService;
import com.jaldelin.fieldserviceapp.injection2.ServiceMembersInjector;

import app.core.util.dispatch.DispatcherProvider;

import javax.inject.Provider;

public final class SentOutPresenterFactory implements Provider<ReturnedPartReportViewModel> {
	private final Provider<PartsApplicationService> partService;
	private final Provider<DispatcherProvider> repository;
	private final Provider<LogApplicationService> logService;

	public SentOutPresenterFactory(Provider<PartsApplicationService> partService, Provider<DispatcherProvider> repository, Provider<LogApplicationService> logService) {
		this.partService = partService;
		this.repository = repository;
		this.logService = logService;
	}

	@Override
	public ReturnedPartReportViewModel get() {
		// Providers are queried anew on every call, so models share dependencies only when those
		// providers return shared instances.
		ReturnedPartReportViewModel model = new ReturnedPartReportViewModel(this.partService.get());
		// Injection follows construction, so the constructor runs before these two are set.
		ServiceMembersInjector.injectSettings(model, this.repository.get());
		ServiceMembersInjector.injectLogService(model, this.logService.get());

		return model;
	}

	/**
	 * Static entry point equivalent to the constructor.
	 */
	public static SentOutPresenterFactory create(Provider<PartsApplicationService> partService, Provider<DispatcherProvider> repository, Provider<LogApplicationService> logService) {
		return new SentOutPresenterFactory(partService, repository, logService);
	}
}
