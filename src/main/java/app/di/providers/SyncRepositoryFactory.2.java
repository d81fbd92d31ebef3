package app.di.providers;

import android.content.Context;

import app.auth.SessionManager;
import app.core.util.locale.LocaleInfo;
import app.deviceinfo.SystemInfoProvider;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies SystemInfoProvider from ServiceModule2.provideConnectivityCheck. Resolving it also
 * resolves a SessionManager and a LocaleInfo.
 */
public final class SyncRepositoryFactory implements Provider<SystemInfoProvider> {
  private final Provider<Context> contextProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<LocaleInfo> localeInfoProvider;

  public SyncRepositoryFactory(Provider<Context> contextProvider,
      Provider<SessionManager> sessionManagerProvider, Provider<LocaleInfo> localeInfoProvider) {
    this.contextProvider = contextProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.localeInfoProvider = localeInfoProvider;
  }

  @Override
  public SystemInfoProvider get() {
    // All three dependencies are resolved on every call, and a null result throws a
    // NullPointerException.
    return Preconditions.checkNotNull(ServiceModule2.provideConnectivityCheck(contextProvider.get(), sessionManagerProvider.get(), localeInfoProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SyncRepositoryFactory create(Provider<Context> contextProvider,
      Provider<SessionManager> sessionManagerProvider, Provider<LocaleInfo> localeInfoProvider) {
    return new SyncRepositoryFactory(contextProvider, sessionManagerProvider, localeInfoProvider);
  }
}
