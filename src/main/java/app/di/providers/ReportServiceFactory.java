/*
 * Provider for OutboundQueueApi. It combines the BufferingQueue, the LogApplicationService, the
 * EnvironmentSource and the FsaApiHolder through ServiceModule.provideServiceRepository. The log
 * service it needs is the singleton from ServiceModule2, which in turn needs LogEntryType,
 * SystemInfoProvider and others. Resolving this provider can therefore build that whole logging
 * chain first.
 */
package app.di.providers;

import com.jaldelin.applicationservice.database.buffering.BufferingQueue;
import com.jaldelin.applicationservice.sync.LogApplicationService;

import app.http.client.OutboundQueueApi;
import app.http.holder.FsaApiHolder;
import app.environment.EnvironmentSource;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ReportServiceFactory implements Provider<OutboundQueueApi> {
  /**
   * Supplies the BufferingQueue, which is passed first to the module method.
   */
  private final Provider<BufferingQueue> databaseProvider;

  private final Provider<LogApplicationService> logServiceProvider;

  private final Provider<EnvironmentSource> configProvider;

  private final Provider<FsaApiHolder> storeProvider;

  public ReportServiceFactory(Provider<BufferingQueue> databaseProvider,
      Provider<LogApplicationService> logServiceProvider, Provider<EnvironmentSource> configProvider,
      Provider<FsaApiHolder> storeProvider) {
    this.databaseProvider = databaseProvider;
    this.logServiceProvider = logServiceProvider;
    this.configProvider = configProvider;
    this.storeProvider = storeProvider;
  }

  public static ReportServiceFactory create(Provider<BufferingQueue> databaseProvider,
      Provider<LogApplicationService> logServiceProvider,
      Provider<EnvironmentSource> configProvider, Provider<FsaApiHolder> storeProvider) {
    return new ReportServiceFactory(databaseProvider, logServiceProvider, configProvider, storeProvider);
  }

  @Override
  public OutboundQueueApi get() {
    // The four values are taken in constructor order on every call, and the module method runs
    // each time. A null result throws NullPointerException with this message.
    return Preconditions.checkNotNull(ServiceModule.provideServiceRepository(databaseProvider.get(), logServiceProvider.get(), configProvider.get(), storeProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
