/*
 * Supplies a TemplateApplicationService to the injector. It holds an AppModule instance and four
 * dependency providers, and on every get() it pulls one value from each provider and passes them
 * to the module's provideTemplateService. The factory caches nothing, so whether the result or its
 * inputs are shared depends on the providers handed in. Its LogApplicationService input is the
 * type LogServiceFactory produces, and SyncRepository and ReportDao are types DatabaseModule
 * binds.
 */
package app;

import app.http.client.ReportingApi;

import com.jaldelin.applicationservice.database.repository.dataproviders.SyncRepository;
import com.jaldelin.applicationservice.database.repository.templates.ReportDao;
import com.jaldelin.applicationservice.sync.LogApplicationService;
import com.jaldelin.applicationservice.sync.TemplateApplicationService;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TemplateServiceFactory implements Provider<TemplateApplicationService> {
  private final AppModule appModule;

  private final Provider<SyncRepository> dataRepositoryProvider;

  private final Provider<ReportDao> databaseProvider;

  private final Provider<ReportingApi> sessionManagerProvider;

  private final Provider<LogApplicationService> logServiceProvider;

  public TemplateServiceFactory(AppModule appModule,
      Provider<SyncRepository> dataRepositoryProvider, Provider<ReportDao> databaseProvider,
      Provider<ReportingApi> sessionManagerProvider,
      Provider<LogApplicationService> logServiceProvider) {
    this.appModule = appModule;
    this.dataRepositoryProvider = dataRepositoryProvider;
    this.databaseProvider = databaseProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.logServiceProvider = logServiceProvider;
  }

  @Override
  public TemplateApplicationService get() {
    // Java evaluates the arguments left to right, so if one provider throws, the module method
    // never runs. A null result is rejected with a NullPointerException carrying this message.
    return Preconditions.checkNotNull(appModule.provideTemplateService(dataRepositoryProvider.get(), databaseProvider.get(), sessionManagerProvider.get(), logServiceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static TemplateServiceFactory create(AppModule appModule,
      Provider<SyncRepository> dataRepositoryProvider, Provider<ReportDao> databaseProvider,
      Provider<ReportingApi> sessionManagerProvider,
      Provider<LogApplicationService> logServiceProvider) {
    return new TemplateServiceFactory(appModule, dataRepositoryProvider, databaseProvider, sessionManagerProvider, logServiceProvider);
  }
}
