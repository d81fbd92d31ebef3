package com.jaldelin.fieldserviceapp.mvvm.application;

import android.app.Application;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import okhttp3.OkHttpClient;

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

	/** The client the parts report dialog loads its images with; one for the whole app. */
	@Provides
	@Singleton
	OkHttpClient provideHttpClient() {
		return new OkHttpClient();
	}
}
