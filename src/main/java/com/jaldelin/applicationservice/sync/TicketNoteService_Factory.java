/*
 * Builds TicketNoteService instances for dependency injection. The factory stores five providers
 * and resolves none of them until get() is called. Each get() call then asks every provider for a
 * value and makes a new service. create is a static route to the same constructor.
 */
package com.jaldelin.applicationservice.sync;

import android.content.Context;

import com.jaldelin.applicationservice.database.jobs.JobDao;

import app.auth.SessionManager;
import app.http.client.DocumentSyncApi;
import app.device.DeviceInfoProvider;

import javax.inject.Provider;

public final class TicketNoteService_Factory implements Provider {
  private final Provider<Context> contextProvider;

  private final Provider<JobDao> databaseProvider;

  private final Provider<SessionManager> preferencesProvider;

  private final Provider<DocumentSyncApi> networkProvider;

  private final Provider<DeviceInfoProvider> fileStoreProvider;

  public TicketNoteService_Factory(Provider<Context> contextProvider,
      Provider<JobDao> databaseProvider, Provider<SessionManager> preferencesProvider,
      Provider<DocumentSyncApi> networkProvider, Provider<DeviceInfoProvider> fileStoreProvider) {
    this.contextProvider = contextProvider;
    this.databaseProvider = databaseProvider;
    this.preferencesProvider = preferencesProvider;
    this.networkProvider = networkProvider;
    this.fileStoreProvider = fileStoreProvider;
  }

  @Override
  public TicketNoteService get() {
    // The arguments follow the constructor order: Context, JobDao, SessionManager, then the
    // DocumentSyncApi from networkProvider and the DeviceInfoProvider from fileStoreProvider.
    // Every provider is queried again on each call.
    return new TicketNoteService(contextProvider.get(), databaseProvider.get(), preferencesProvider.get(), networkProvider.get(), fileStoreProvider.get());
  }

  public static TicketNoteService_Factory create(Provider<Context> contextProvider,
      Provider<JobDao> databaseProvider, Provider<SessionManager> preferencesProvider,
      Provider<DocumentSyncApi> networkProvider, Provider<DeviceInfoProvider> fileStoreProvider) {
    return new TicketNoteService_Factory(contextProvider, databaseProvider, preferencesProvider, networkProvider, fileStoreProvider);
  }
}
