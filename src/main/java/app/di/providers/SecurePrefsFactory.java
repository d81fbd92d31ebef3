/*
 * Supplies EncryptedPreferences by passing the Context from its single provider to
 * AppModule.provideSecurePrefs on each get(). That method pairs a fixed preferences name with a
 * new AesCipher. This factory caches nothing, and a null result becomes a NullPointerException.
 */
package app.di.providers;

import android.content.Context;

import app.secure.EncryptedPreferences;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SecurePrefsFactory implements Provider<EncryptedPreferences> {
  private final Provider<Context> contextProvider;

  public SecurePrefsFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public EncryptedPreferences get() {
    return Preconditions.checkNotNull(AppModule.provideSecurePrefs(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SecurePrefsFactory create(Provider<Context> contextProvider) {
    return new SecurePrefsFactory(contextProvider);
  }
}
