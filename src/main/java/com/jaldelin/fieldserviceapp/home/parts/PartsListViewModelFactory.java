/*
 * Provider that builds a new PartsListViewModel on each get call from the shared ArchiveViewModel
 * and the parts service, then sets its DispatcherProvider and log service through
 * ServiceMembersInjector.
 */
package com.jaldelin.fieldserviceapp.home.parts;

import com.jaldelin.applicationservice.sync.LogApplicationService;
import com.jaldelin.applicationservice.sync.PartsApplicationService;
import com.jaldelin.fieldserviceapp.home.archive2.ArchiveViewModel;
import com.jaldelin.fieldserviceapp.injection2.ServiceMembersInjector;

import app.core.util.dispatch.DispatcherProvider;

import javax.inject.Provider;

public final class PartsListViewModelFactory implements Provider<PartsListViewModel> {
	private final Provider<ArchiveViewModel> sharedViewModel;
	private final Provider<PartsApplicationService> partService;
	private final Provider<DispatcherProvider> repository;
	private final Provider<LogApplicationService> logService;

	public PartsListViewModelFactory(Provider<ArchiveViewModel> sharedViewModel, Provider<PartsApplicationService> partService, Provider<DispatcherProvider> repository, Provider<LogApplicationService> logService) {
		this.sharedViewModel = sharedViewModel;
		this.partService = partService;
		this.repository = repository;
		this.logService = logService;
	}

	@Override
	public PartsListViewModel get() {
		// Each provider is queried anew per call, so whether lists built by separate calls observe
		// the same archive depends on what the ArchiveViewModel provider returns.
		PartsListViewModel model = new PartsListViewModel(this.sharedViewModel.get(), this.partService.get());
		// Member injection runs after construction, so these dependencies are not yet set while
		// the constructor wires the archive mapping.
		ServiceMembersInjector.injectSettings(model, this.repository.get());
		ServiceMembersInjector.injectLogService(model, this.logService.get());

		return model;
	}

	/**
	 * Static entry point equivalent to the constructor.
	 */
	public static PartsListViewModelFactory create(Provider<ArchiveViewModel> sharedViewModel, Provider<PartsApplicationService> partService, Provider<DispatcherProvider> repository, Provider<LogApplicationService> logService) {
		return new PartsListViewModelFactory(sharedViewModel, partService, repository, logService);
	}
}
