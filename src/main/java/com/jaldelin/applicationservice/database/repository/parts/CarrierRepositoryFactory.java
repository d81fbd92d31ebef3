/*
 * Builds a CarriersRepositoryImpl on demand from two injected providers: one for the DaoProvider
 * and one for the DispatcherProvider.
 */
package com.jaldelin.applicationservice.database.repository.parts;

import com.jaldelin.applicationservice.database.DaoProvider;

import app.core.util.dispatch.DispatcherProvider;

import javax.inject.Provider;

public final class CarrierRepositoryFactory implements Provider {
  private final Provider<DaoProvider> database;
  /**
   * Holds the DispatcherProvider source, which becomes the repository's second constructor
   * argument.
   */
  private final Provider<DispatcherProvider> preferences;

  public CarrierRepositoryFactory(Provider<DaoProvider> provider,
      Provider<DispatcherProvider> provider2) {
    database = provider;
    preferences = provider2;
  }

  @Override
  public CarriersRepositoryImpl get() {
    // Each call resolves both providers and constructs a new repository. Nothing in this class
    // caches the instance, so any sharing comes only from what the injected providers return.
    return new CarriersRepositoryImpl(database.get(), preferences.get());
  }

  public static CarrierRepositoryFactory create(Provider<DaoProvider> provider,
      Provider<DispatcherProvider> provider2) {
    return new CarrierRepositoryFactory(provider, provider2);
  }
}
