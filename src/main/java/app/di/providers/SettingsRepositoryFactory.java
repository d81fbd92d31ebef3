/*
 * Supplies a LogEntryType by passing an Application, the shared Gson and a DispatcherProvider to
 * ServiceModule2's provideDatabaseService on every get(), and caches nothing. LogServiceFactory
 * takes a LogEntryType as its first input.
 */
package app.di.providers;

import android.app.Application;

import app.core.util.dispatch.DispatcherProvider;

import com.google.gson.Gson;
import com.jaldelin.applicationservice.database.logmapping.LogEntryType;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SettingsRepositoryFactory implements Provider<LogEntryType> {
  private final Provider<Application> applicationProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  public SettingsRepositoryFactory(Provider<Application> applicationProvider,
      Provider<Gson> gsonProvider, Provider<DispatcherProvider> dispatcherProvider) {
    this.applicationProvider = applicationProvider;
    this.gsonProvider = gsonProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public LogEntryType get() {
    // Providers are read in field order before the module call, and a null result fails with a
    // NullPointerException carrying this message.
    return Preconditions.checkNotNull(ServiceModule2.provideDatabaseService(applicationProvider.get(), gsonProvider.get(), dispatcherProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SettingsRepositoryFactory create(Provider<Application> applicationProvider,
      Provider<Gson> gsonProvider, Provider<DispatcherProvider> dispatcherProvider) {
    return new SettingsRepositoryFactory(applicationProvider, gsonProvider, dispatcherProvider);
  }
}
