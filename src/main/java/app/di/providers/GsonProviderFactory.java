/*
 * Provider for the shared Gson that calls the static AppModule2.provideGson. Having no
 * dependencies, it exists as one INSTANCE.
 */
package app.di.providers;

import com.google.gson.Gson;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GsonProviderFactory implements Provider<Gson> {
  private static final GsonProviderFactory INSTANCE = new GsonProviderFactory();

  public static GsonProviderFactory getInstance() {
    return INSTANCE;
  }

  @Override
  public Gson get() {
    // Each call assembles a new Gson with all six adapters registered. A null result throws
    // NullPointerException.
    return Preconditions.checkNotNull(AppModule2.provideGson(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
