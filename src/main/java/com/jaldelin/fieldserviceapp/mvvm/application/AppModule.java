package com.jaldelin.fieldserviceapp.mvvm.application;

import android.app.Application;

import dagger.Module;
import dagger.Provides;

/**
 * Hands out the one application object under two types, so injecting Application or
 * FSAJaldelinApplication yields the same instance.
 */
@Module
class AppModule {

	private final FSAJaldelinApplication application;

	public AppModule(final FSAJaldelinApplication application) {
		this.application = application;
	}


	@Provides
	Application provideApplication() {
		return application;
	}

	@Provides
	FSAJaldelinApplication provideFSAJaldelinApplication() {
		return application;
	}
}
