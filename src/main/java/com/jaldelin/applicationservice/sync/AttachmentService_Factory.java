/*
 * Builds AttachmentService instances for dependency injection. The factory stores seven
 * javax.inject providers and resolves none of them until get() is called. On every get() call,
 * each provider is asked for a value and the seven results go to the AttachmentService
 * constructor, so every call makes a new service. create is a static route to the same
 * constructor, with the same argument order.
 */
package com.jaldelin.applicationservice.sync;

import android.content.Context;

import com.jaldelin.applicationservice.database.jobs.JobDao;

import app.auth.SessionManager;
import app.files.FileUtils;
import app.http.client.AttachmentApi;
import app.device.DeviceInfoProvider;

import javax.inject.Provider;

public final class AttachmentService_Factory implements Provider {
  private final Provider<Context> contextProvider;

  private final Provider<JobDao> databaseProvider;

  private final Provider<SessionManager> preferencesProvider;

  private final Provider<TicketApplicationService> ticketServiceProvider;

  private final Provider<AttachmentApi> repositoryProvider;

  private final Provider<FileUtils> logServiceProvider;

  private final Provider<DeviceInfoProvider> fileStoreProvider;

  public AttachmentService_Factory(Provider<Context> contextProvider,
      Provider<JobDao> databaseProvider, Provider<SessionManager> preferencesProvider,
      Provider<TicketApplicationService> ticketServiceProvider,
      Provider<AttachmentApi> repositoryProvider, Provider<FileUtils> logServiceProvider,
      Provider<DeviceInfoProvider> fileStoreProvider) {
    this.contextProvider = contextProvider;
    this.databaseProvider = databaseProvider;
    this.preferencesProvider = preferencesProvider;
    this.ticketServiceProvider = ticketServiceProvider;
    this.repositoryProvider = repositoryProvider;
    this.logServiceProvider = logServiceProvider;
    this.fileStoreProvider = fileStoreProvider;
  }

  @Override
  public AttachmentService get() {
    // Arguments follow the AttachmentService constructor order: Context, JobDao, SessionManager,
    // TicketApplicationService, AttachmentApi, FileUtils, DeviceInfoProvider. By field,
    // repositoryProvider gives the AttachmentApi, logServiceProvider gives the FileUtils and
    // fileStoreProvider gives the DeviceInfoProvider. Every provider is queried again on each
    // call, so any reuse of instances is up to the providers themselves.
    return new AttachmentService(contextProvider.get(), databaseProvider.get(), preferencesProvider.get(), ticketServiceProvider.get(), repositoryProvider.get(), logServiceProvider.get(), fileStoreProvider.get());
  }

  public static AttachmentService_Factory create(Provider<Context> contextProvider,
      Provider<JobDao> databaseProvider, Provider<SessionManager> preferencesProvider,
      Provider<TicketApplicationService> ticketServiceProvider,
      Provider<AttachmentApi> repositoryProvider, Provider<FileUtils> logServiceProvider,
      Provider<DeviceInfoProvider> fileStoreProvider) {
    // Only stores the providers and calls none of them, so dependencies are resolved later, inside
    // get().
    return new AttachmentService_Factory(contextProvider, databaseProvider, preferencesProvider, ticketServiceProvider, repositoryProvider, logServiceProvider, fileStoreProvider);
  }
}
