/*
 * Builds PartsApplicationService instances for dependency injection. The factory stores seven
 * javax.inject providers and resolves none of them until get() is called. On every get() call,
 * each provider is asked for a value and the results go to the constructor, so every call makes a
 * new service. create is a static route to the same constructor.
 */
package com.jaldelin.applicationservice.sync;

import com.jaldelin.applicationservice.database.repository.parts.CarrierDao;
import com.jaldelin.applicationservice.database.repository.parts.ItemDao;

import app.core.data.prefs.SharedPreferencesStore;
import app.auth.SessionManager;
import app.http.client.CarrierApi;
import app.http.client.PartApi;

import javax.inject.Provider;

public final class PartsApplicationService_Factory implements Provider {
  private final Provider<SessionManager> contextProvider;

  private final Provider<ItemDao> databaseProvider;

  private final Provider<PartApi> networkProvider;

  private final Provider<CarrierApi> preferencesProvider;

  private final Provider<CarrierDao> repositoryProvider;

  private final Provider<LogApplicationService> logServiceProvider;

  private final Provider<SharedPreferencesStore> fileStoreProvider;

  public PartsApplicationService_Factory(Provider<SessionManager> contextProvider,
      Provider<ItemDao> databaseProvider, Provider<PartApi> networkProvider,
      Provider<CarrierApi> preferencesProvider, Provider<CarrierDao> repositoryProvider,
      Provider<LogApplicationService> logServiceProvider,
      Provider<SharedPreferencesStore> fileStoreProvider) {
    this.contextProvider = contextProvider;
    this.databaseProvider = databaseProvider;
    this.networkProvider = networkProvider;
    this.preferencesProvider = preferencesProvider;
    this.repositoryProvider = repositoryProvider;
    this.logServiceProvider = logServiceProvider;
    this.fileStoreProvider = fileStoreProvider;
  }

  @Override
  public PartsApplicationService get() {
    // The arguments follow the constructor order, and each field name is paired with the type it
    // supplies: contextProvider gives the SessionManager, databaseProvider the ItemDao,
    // networkProvider the PartApi, preferencesProvider the CarrierApi, repositoryProvider the
    // CarrierDao, logServiceProvider the LogApplicationService and fileStoreProvider the
    // SharedPreferencesStore.
    return new PartsApplicationService(contextProvider.get(), databaseProvider.get(), networkProvider.get(), preferencesProvider.get(), repositoryProvider.get(), logServiceProvider.get(), fileStoreProvider.get());
  }

  public static PartsApplicationService_Factory create(Provider<SessionManager> contextProvider,
      Provider<ItemDao> databaseProvider, Provider<PartApi> networkProvider,
      Provider<CarrierApi> preferencesProvider, Provider<CarrierDao> repositoryProvider,
      Provider<LogApplicationService> logServiceProvider,
      Provider<SharedPreferencesStore> fileStoreProvider) {
    // Only stores the providers and calls none of them, so dependencies are resolved later, inside
    // get().
    return new PartsApplicationService_Factory(contextProvider, databaseProvider, networkProvider, preferencesProvider, repositoryProvider, logServiceProvider, fileStoreProvider);
  }
}
