/*
 * Dagger Provider that builds LocaleInfo by calling the static AppModule2.provideCacheStore.
 * Having no dependencies, it is kept as one shared INSTANCE.
 */
package app.di.providers;

import app.core.util.locale.LocaleInfo;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CacheProviderFactory implements Provider<LocaleInfo> {
  private static final CacheProviderFactory INSTANCE = new CacheProviderFactory();

  public static CacheProviderFactory getInstance() {
    return INSTANCE;
  }

  @Override
  public LocaleInfo get() {
    // Runs the module method afresh on each call. A null result throws NullPointerException with
    // this message.
    return Preconditions.checkNotNull(AppModule2.provideCacheStore(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
