/*
 * Provider for FileUtils that passes the Context from its provider to AppModule2.provideSettings.
 */
package app.di.providers;

import android.content.Context;

import app.files.FileUtils;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PrefsStoreFactory implements Provider<FileUtils> {
  private final Provider<Context> contextProvider;

  public PrefsStoreFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static PrefsStoreFactory create(Provider<Context> contextProvider) {
    return new PrefsStoreFactory(contextProvider);
  }

  @Override
  public FileUtils get() {
    // The Context is fetched on each call, and each call builds a new FileUtils. A null result
    // throws NullPointerException with this message.
    return Preconditions.checkNotNull(AppModule2.provideSettings(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
