/*
 * Supplies BarcodeScannerPresenter instances for injection. The preferences store goes into the
 * constructor. The DispatcherProvider held in repository and the log service are set afterwards
 * through ServiceMembersInjector.
 */
package com.jaldelin.fieldserviceapp.home.parts.barcodescanner;

import com.jaldelin.applicationservice.sync.LogApplicationService;
import com.jaldelin.fieldserviceapp.injection2.ServiceMembersInjector;

import app.core.data.prefs.SharedPreferencesStore;
import app.core.util.dispatch.DispatcherProvider;

import javax.inject.Provider;

/**
 * Builds BarcodeScannerPresenter instances; each get() call creates a new one.
 */
public final class BarcodeScannerViewModelFactory implements Provider<BarcodeScannerPresenter> {
	private final Provider<SharedPreferencesStore> sharedPrefs;
	private final Provider<DispatcherProvider> repository;
	private final Provider<LogApplicationService> logService;

	/**
	 * Only stores the providers; nothing is resolved until get().
	 */
	public BarcodeScannerViewModelFactory(Provider<SharedPreferencesStore> sharedPrefs, Provider<DispatcherProvider> repository, Provider<LogApplicationService> logService) {
		this.sharedPrefs = sharedPrefs;
		this.repository = repository;
		this.logService = logService;
	}

	@Override
	public BarcodeScannerPresenter get() {
		// The presenter reads its saved zoom level from the preferences while it is being built,
		// so this store must be usable at this point.
		BarcodeScannerPresenter model = new BarcodeScannerPresenter(this.sharedPrefs.get());
		ServiceMembersInjector.injectSettings(model, this.repository.get());
		ServiceMembersInjector.injectLogService(model, this.logService.get());
		return model;
	}

	/**
	 * Static form of the constructor, with the same argument order.
	 */
	public static BarcodeScannerViewModelFactory create(Provider<SharedPreferencesStore> sharedPrefs, Provider<DispatcherProvider> repository, Provider<LogApplicationService> logService) {
		return new BarcodeScannerViewModelFactory(sharedPrefs, repository, logService);
	}
}
