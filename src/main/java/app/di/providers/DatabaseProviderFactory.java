/*
 * Provider for DaoProvider. It pulls a Context, EncryptedPreferences and DispatcherProvider from
 * its three providers and hands them to DatabaseModule2.provideDatabase.
 */
package app.di.providers;

import android.content.Context;

import com.jaldelin.applicationservice.database.DaoProvider;

import app.core.util.dispatch.DispatcherProvider;
import app.secure.EncryptedPreferences;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseProviderFactory implements Provider<DaoProvider> {
  private final Provider<Context> contextProvider;

  private final Provider<EncryptedPreferences> prefsProvider;

  /**
   * Supplies the DispatcherProvider. The contextProvider field above supplies the Android Context.
   */
  private final Provider<DispatcherProvider> contextProvider2;

  public DatabaseProviderFactory(Provider<Context> contextProvider,
      Provider<EncryptedPreferences> prefsProvider,
      Provider<DispatcherProvider> contextProvider2) {
    this.contextProvider = contextProvider;
    this.prefsProvider = prefsProvider;
    this.contextProvider2 = contextProvider2;
  }

  public static DatabaseProviderFactory create(Provider<Context> contextProvider,
      Provider<EncryptedPreferences> prefsProvider,
      Provider<DispatcherProvider> contextProvider2) {
    return new DatabaseProviderFactory(contextProvider, prefsProvider, contextProvider2);
  }

  @Override
  public DaoProvider get() {
    // Every call pulls fresh values from all three providers, in the module's parameter order, and
    // runs the module method again; the factory itself caches nothing. A null result throws
    // NullPointerException with this message.
    return Preconditions.checkNotNull(DatabaseModule2.provideDatabase(contextProvider.get(), prefsProvider.get(), contextProvider2.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
