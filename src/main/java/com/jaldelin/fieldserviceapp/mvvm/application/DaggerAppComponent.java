/*
 * Builds the application's object graph in the form of a Dagger component. The Builder collects
 * the modules and a parent ContextComponent. The private constructor wires every Provider in two
 * passes, and the public accessors hand out what those providers yield. Because each create() call
 * stores the providers it is given, the wiring order matters: initialize must finish before
 * initialize2, and every field must be set before it is passed on. The only cycle is around the
 * log service. It is closed through a DelegateFactory, so the HTTP interceptors, the authenticator
 * and the API holders can take the log service before it is bound.
 */
package com.jaldelin.fieldserviceapp.mvvm.application;

import android.app.Application;
import android.content.Context;

import com.google.gson.Gson;
import com.jaldelin.applicationservice.database.DaoProvider;
import com.jaldelin.applicationservice.database.buffering.BufferingQueue;
import com.jaldelin.applicationservice.database.jobs.JobDao;
import com.jaldelin.applicationservice.database.logmapping.LogEntryType;
import com.jaldelin.applicationservice.database.repository.appinfo2.SessionStore;
import com.jaldelin.applicationservice.database.repository.changelog.HeaderProvider;
import com.jaldelin.applicationservice.database.repository.dataproviders.SyncRepository;
import com.jaldelin.applicationservice.database.repository.parts.CarrierRepositoryFactory;
import com.jaldelin.applicationservice.database.repository.templates.ReportDao;
import com.jaldelin.applicationservice.sync.AppInfoApplicationService;
import com.jaldelin.applicationservice.sync.AssignmentFormService;
import com.jaldelin.applicationservice.sync.AttachmentService;
import com.jaldelin.applicationservice.sync.AttachmentService_Factory;
import com.jaldelin.applicationservice.sync.BillingExceptionService;
import com.jaldelin.applicationservice.sync.DayApplicationService;
import com.jaldelin.applicationservice.sync.DevService;
import com.jaldelin.applicationservice.sync.ISyncDataService;
import com.jaldelin.applicationservice.sync.ISynchronizer;
import com.jaldelin.applicationservice.sync.LogApplicationService;
import com.jaldelin.applicationservice.sync.MonitoringService;
import com.jaldelin.applicationservice.sync.NetworkExceptionObserverService;
import com.jaldelin.applicationservice.sync.NotificationService;
import com.jaldelin.applicationservice.sync.PartsApplicationService;
import com.jaldelin.applicationservice.sync.PartsApplicationService_Factory;
import com.jaldelin.applicationservice.sync.PendingTicketService;
import com.jaldelin.applicationservice.sync.ReportingApplicationService;
import com.jaldelin.applicationservice.sync.SignatureService;
import com.jaldelin.applicationservice.sync.TemplateApplicationService;
import com.jaldelin.applicationservice.sync.TicketApplicationService;
import com.jaldelin.applicationservice.sync.TicketGroupColorsService;
import com.jaldelin.applicationservice.sync.TicketInfoService;
import com.jaldelin.applicationservice.sync.TicketNoteService;
import com.jaldelin.applicationservice.sync.TicketNoteService_Factory;
import com.jaldelin.applicationservice.sync.TicketTimelogService;
import com.jaldelin.applicationservice.sync.VanStockService;
import com.jaldelin.presentation.component.ContextComponent;
import com.jaldelin.presentation.module.ApplicationModule;

import app.AppInfoServiceFactory;
import app.AssignmentFormServiceFactory;
import app.BillingExceptionServiceFactory;
import app.ContextFactory;
import app.DatabaseFactory;
import app.DayApplicationServiceFactory;
import app.DevServiceFactory;
import app.EventLogApplicationServiceFactory;
import app.MonitoringServiceFactory;
import app.NetworkExceptionObserverServiceFactory;
import app.NetworkLoggerFactory;
import app.NotificationServiceFactory;
import app.PendingTicketServiceFactory;
import app.ReportingApplicationServiceFactory;
import app.SettingsFactory;
import app.SignatureServiceFactory;
import app.SyncDataServiceFactory;
import app.SyncRepositoryFactory;
import app.SynchronizerFactory;
import app.TemplateServiceFactory;
import app.TicketApplicationServiceFactory;
import app.TicketGroupColorsServiceFactory;
import app.TicketInfoServiceFactory;
import app.TicketTimelogServiceFactory;
import app.VanStockServiceFactory;
import app.auth.SessionManager;
import app.calendar.FileStorage;
import app.core.data.prefs.SharedPreferencesStore;
import app.core.util.dispatch.DispatcherProvider;
import app.core.util.locale.LocaleInfo;
import app.device.DeviceInfoProvider;
import app.deviceinfo.SystemInfoProvider;
import app.di.providers.AuthenticatorFactory;
import app.di.providers.BindingFactory;
import app.di.providers.CacheProviderFactory;
import app.di.providers.ConfigurationFactory;
import app.di.providers.ConfirmationProvider;
import app.di.providers.ContactProvider;
import app.di.providers.ContextModule;
import app.di.providers.ContextProviderFactory;
import app.di.providers.ContextStoreFactory;
import app.di.providers.DatabaseProviderFactory;
import app.di.providers.DatabaseRepositoryProvider;
import app.di.providers.DefaultProviderFactory;
import app.di.providers.EventLogMapperFactory;
import app.di.providers.EventLogServiceFactory;
import app.di.providers.FileNoteMapperProvider;
import app.di.providers.GsonDaoProvider;
import app.di.providers.GsonMapperFactory;
import app.di.providers.GsonProviderFactory;
import app.di.providers.GsonStoreFactory;
import app.di.providers.InfoItemProvider;
import app.di.providers.ItemMapperFactory;
import app.di.providers.JobDaoFactory;
import app.di.providers.JsonDaoProvider;
import app.di.providers.LogDaoProvider;
import app.di.providers.LogRepositoryFactory;
import app.di.providers.LogServiceFactory;
import app.di.providers.MapperFactory;
import app.di.providers.MetadataDaoProvider;
import app.di.providers.ModelMapperFactory;
import app.di.providers.NoteDaoProvider;
import app.di.providers.OutboundPartMapperProvider;
import app.di.providers.PartConfirmationMapperFactory;
import app.di.providers.PrefsStoreFactory;
import app.di.providers.QueueDaoProvider;
import app.di.providers.ReaderFactory;
import app.di.providers.ReportDatabaseFactory;
import app.di.providers.ReportProvider;
import app.di.providers.ReportServiceFactory;
import app.di.providers.RepositoryBindingFactory;
import app.di.providers.RepositoryFactory;
import app.di.providers.SecurePrefsFactory;
import app.di.providers.ServiceProvider;
import app.di.providers.ServiceStoreFactory;
import app.di.providers.SessionManagerFactory;
import app.di.providers.SessionProvider;
import app.di.providers.SettingsRepositoryFactory;
import app.di.providers.SignatureMapperProvider;
import app.di.providers.SignatureUploadProvider;
import app.di.providers.StatusDaoProvider;
import app.di.providers.TicketInfoItemMapperFactory;
import app.di.providers.TicketMapperFactory;
import app.di.providers.TicketMapperProvider;
import app.di.providers.TicketProvider;
import app.di.providers.TicketRepositoryFactory;
import app.di.providers.TicketSyncProvider;
import app.di.providers.VisitStoreFactory;
import app.environment.EnvironmentSource;
import app.files.FileUtils;
import app.http.auth.SyncServiceProvider;
import app.http.client.FileNoteSyncProvider;
import app.http.client.LogSyncProvider;
import app.http.client.ReportingSyncProvider;
import app.http.client.SyncWorkerProvider;
import app.http.client.TicketNoteApi;
import app.http.codec.GsonConverterProvider;
import app.http.holder.ApiHolder;
import app.http.holder.FsaApiHolder;
import app.http.holder.FsaApiHolderFactory;
import app.http.holder.KeycloakApiHolder;
import app.http.holder.KeycloakApiHolderFactory;
import app.http.holder.LogApiHolderFactory;
import app.map.LocationProvider;
import app.map.ServiceFactory;
import app.mail.LogMailService;
import app.network.NetworkStatus;
import app.network.interceptor.BasicAuthInterceptorProvider;
import app.network.interceptor.BearerTokenInterceptorProvider;
import app.network.interceptor.LoggingInterceptor;
import app.network.interceptor.LoggingInterceptorProvider;
import app.secure.EncryptedPreferences;

import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import okhttp3.Authenticator;

/**
 * Application-wide dependency graph. Bindings wrapped in DoubleCheck live as long as this
 * component. The rest (context, application, interceptors, the preferences store and the HTTP
 * clients behind the API bindings) yield a new object on each request. Instances come only from
 * builder().
 *
 * The bindings come from app.AppModule (the services), the modules it includes in
 * app.di.providers (databases, repositories, HTTP APIs, mappers, utilities) and this package's
 * AppModule (the Application), through the hand-written factories beside those modules.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Parent component. getContext() asks it for the context on each call, while the graph's own
   * context binding comes from servicesModule.
   */
  private ContextComponent contextComponent;

  /**
   * Assigned only near the end of initialize2, after all providers exist. application() passes it
   * straight to ApplicationFactory instead of going through provideApplicationProvider.
   */
  private AppModule appModule;

  /**
   * The app.AppModule that build() creates over the application that appModule returns. The
   * providers themselves are wired from builder.servicesModule.
   */
  private app.AppModule servicesModule;

  /**
   * Unscoped, as the class comment says. It feeds the settings repository, the location provider,
   * the buffering queue, the reporting and monitoring services and the dev service.
   */
  private Provider<Application> provideApplicationProvider;
  /**
   * Scoped around a lambda, so appModule.provideHttpClient() runs on the first get() and its
   * result is then reused.
   */
  private Provider<OkHttpClient> httpClientProvider;

  /**
   * Comes from servicesModule, unlike getContext(), which asks the parent component. The secure
   * preferences, the database provider and many services take this binding.
   */
  private Provider<Context> provideContextProvider;

  /**
   * Scoped binding from the ContextModule that build() always creates. The database, the DAOs and
   * the repositories take it. The accessor ticketRepository() returns it.
   */
  private Provider<DispatcherProvider> dispatcherProviderProvider;

  private Provider<Gson> gsonProvider;

  private Provider<EnvironmentSource> environmentSourceProvider;

  /**
   * Declared as a Provider, but it holds the DelegateFactory created in initialize, which is why
   * the line that sets its target has to cast.
   */
  private Provider<LogApplicationService> logApplicationServiceProvider;

  /**
   * Not wrapped in DoubleCheck, unlike the three API holders that take it.
   */
  private Provider<LoggingInterceptor> loggingInterceptorProvider;

  private Provider<KeycloakApiHolder> keycloakApiHolderProvider;

  /**
   * Scoped encrypted preferences. They feed the database provider, the session manager, the token
   * authenticator and the bearer token interceptor.
   */
  private Provider<EncryptedPreferences> encryptedPreferencesProvider;

  /**
   * Scoped database provider. Almost every DAO and repository built in either pass takes it, so
   * its first get() happens when the first of those is created.
   */
  private Provider<DaoProvider> daoProviderProvider;

  /**
   * Scoped session manager. It depends on the Keycloak holder and the database, and most services
   * take it.
   */
  private Provider<SessionManager> sessionManagerProvider;

  private Provider<Authenticator> authenticatorProvider;

  /**
   * Scoped holder that uses a bearer token and the authenticator. Nearly every sync API built in
   * both passes takes it.
   */
  private Provider<FsaApiHolder> fsaApiHolderProvider;

  /**
   * Scoped composite holder. The log service takes it, and the accessor ticketSyncRepository()
   * returns it.
   */
  private Provider<ApiHolder> apiHolderProvider;

  /**
   * Shared by the log service and the sync data service.
   */
  private Provider<LogEntryType> logEntryTypeProvider;

  private Provider<LocaleInfo> localeInfoProvider;

  /**
   * Shared by the log service, the ticket sync API and the ticket note API.
   */
  private Provider<SystemInfoProvider> systemInfoProviderProvider;

  private Provider<LocationProvider> locationProviderProvider;

  /**
   * Scoped queue. Most sync APIs and the sync data service take it, so they all work on the same
   * queue object.
   */
  private Provider<BufferingQueue> bufferingQueueProvider;

  private Provider<DeviceInfoProvider> deviceInfoProviderProvider;

  private Provider<FileUtils> fileUtilsProvider;

  private Provider<NetworkStatus> networkStatusProvider;

  private Provider<NetworkExceptionObserverService> networkExceptionObserverServiceProvider;

  private Provider<LogMailService> logMailServiceProvider;

  private Provider<SharedPreferencesStore> sharedPreferencesStoreProvider;

  private Provider<TicketApplicationService> ticketApplicationServiceProvider;

  private Provider<TicketTimelogService> ticketTimelogServiceProvider;

  private Provider<TicketInfoService> ticketInfoServiceProvider;

  private Provider<SyncRepository> syncRepositoryProvider;

  /**
   * Shared by the template service and the reporting service.
   */
  private Provider<ReportDao> reportDaoProvider;

  private Provider<TemplateApplicationService> templateApplicationServiceProvider;

  /**
   * Shared by the note service and the attachment service.
   */
  private Provider<JobDao> jobDaoProvider;

  private Provider<TicketNoteService> ticketNoteServiceProvider;

  private Provider<AttachmentService> attachmentServiceProvider;

  private Provider<DevService> devServiceProvider;

  private Provider<DayApplicationService> dayApplicationServiceProvider;

  /**
   * Shared by the monitoring service and the app info service.
   */
  private Provider<SessionStore> sessionStoreProvider;

  private Provider<MonitoringService> monitoringServiceProvider;

  /**
   * Shared by the assignment form service and the pending ticket service. The two of them
   * therefore reach the same API object.
   */
  private Provider<TicketNoteApi> ticketNoteApiProvider;

  private Provider<AssignmentFormService> assignmentFormServiceProvider;

  private Provider<PendingTicketService> pendingTicketServiceProvider;

  private Provider<PartsApplicationService> partsApplicationServiceProvider;

  private Provider<SignatureService> signatureServiceProvider;

  private Provider<BillingExceptionService> billingExceptionServiceProvider;

  private Provider<VanStockService> vanStockServiceProvider;

  private Provider<AppInfoApplicationService> appInfoApplicationServiceProvider;

  private Provider<NotificationService> notificationServiceProvider;

  private Provider<ISyncDataService> syncDataServiceProvider;

  private Provider<ISynchronizer> synchronizerProvider;

  private Provider<ReportingApplicationService> reportingApplicationServiceProvider;

  private Provider<TicketGroupColorsService> ticketGroupColorsServiceProvider;

  private Provider<HeaderProvider> headerProviderProvider;

  private Provider<FileStorage> fileStorageProvider;

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds every provider in dependency order. Each create() call captures the provider objects it
   * is handed, so a field must be assigned before any line that passes it, or null is captured.
   * Only creation happens here and get() is never called, which is why the log service delegate
   * may stay empty for a while. The raw local aliases are what need the unchecked and rawtypes
   * suppression.
   */
  @SuppressWarnings({"unchecked", "rawtypes"})
  private void initialize(Builder builder) {
    this.contextComponent = builder.contextComponent;
    this.servicesModule = builder.servicesModule;
    // Neither the application nor the context binding is scoped: each get() asks its module again,
    // and both modules always return the same application object.
    this.provideApplicationProvider = ApplicationFactory.create(builder.appModule);
    // The lambda reads builder.appModule only on the first get(). The DoubleCheck then caches that
    // client.
    this.httpClientProvider = DoubleCheck.provider(() -> builder.appModule.provideHttpClient());
    this.provideContextProvider = ContextFactory.create(builder.servicesModule);
    // contextModule is never null here, because build() creates it before calling the constructor.
    this.dispatcherProviderProvider = DoubleCheck.provider(ContextProviderFactory.create(builder.contextModule));
    this.gsonProvider = DoubleCheck.provider(GsonProviderFactory.getInstance());
    this.environmentSourceProvider = DoubleCheck.provider(SettingsFactory.create(builder.servicesModule));
    // The log service is only bound further down; the delegate breaks the dependency cycle. The
    // logging interceptor and the token authenticator read it lazily, at their first request.
    this.logApplicationServiceProvider = new DelegateFactory<>();
    // Until the delegate is given its target, a get() on logApplicationServiceProvider would throw
    // IllegalStateException. Only create() calls happen between here and that point, so none is
    // reached.
    this.loggingInterceptorProvider = LoggingInterceptorProvider.create(logApplicationServiceProvider, environmentSourceProvider);
    this.keycloakApiHolderProvider = DoubleCheck.provider(KeycloakApiHolderFactory.create(environmentSourceProvider, loggingInterceptorProvider));
    this.encryptedPreferencesProvider = DoubleCheck.provider(SecurePrefsFactory.create(provideContextProvider));
    this.daoProviderProvider = DoubleCheck.provider(DatabaseProviderFactory.create(provideContextProvider, encryptedPreferencesProvider, dispatcherProviderProvider));
    // GsonConverterProvider wraps the same scoped Gson, so the session manager's converter and the
    // rest of the graph serialize with one Gson object.
    this.sessionManagerProvider = DoubleCheck.provider(SessionManagerFactory.create(daoProviderProvider, encryptedPreferencesProvider, keycloakApiHolderProvider, environmentSourceProvider, dispatcherProviderProvider, GsonConverterProvider.create(gsonProvider)));
    // This raw local is passed only to AuthenticatorFactory on the next line. Both are scoped, so
    // the authenticator and its token source are each created once.
    Provider tokenAuthenticator = DoubleCheck.provider(SyncServiceProvider.create(encryptedPreferencesProvider, logApplicationServiceProvider, environmentSourceProvider, keycloakApiHolderProvider));
    this.authenticatorProvider = DoubleCheck.provider(AuthenticatorFactory.create(tokenAuthenticator));
    this.fsaApiHolderProvider = DoubleCheck.provider(FsaApiHolderFactory.create(BearerTokenInterceptorProvider.create(encryptedPreferencesProvider), authenticatorProvider, sessionManagerProvider, environmentSourceProvider, loggingInterceptorProvider));
    // Uses basic auth instead of the bearer token. The only consumer is the composite holder on
    // the next line.
    Provider logApiHolder = DoubleCheck.provider(LogApiHolderFactory.create(BasicAuthInterceptorProvider.getInstance(), environmentSourceProvider, loggingInterceptorProvider));
    // The ApiHolder handed out is the composite over the three holders.
    this.apiHolderProvider = DoubleCheck.provider(SyncRepositoryFactory.create(builder.servicesModule, environmentSourceProvider, keycloakApiHolderProvider, logApiHolder, fsaApiHolderProvider));
    // Takes the application binding rather than the context binding. The log service and the sync
    // data service both read it.
    this.logEntryTypeProvider = DoubleCheck.provider(SettingsRepositoryFactory.create(provideApplicationProvider, gsonProvider, dispatcherProviderProvider));
    this.localeInfoProvider = DoubleCheck.provider(CacheProviderFactory.getInstance());
    // Written with its full name because the imported SyncRepositoryFactory is the one in package
    // app, used just above.
    this.systemInfoProviderProvider = DoubleCheck.provider(app.di.providers.SyncRepositoryFactory.SystemInfoProviderFactory.create(provideContextProvider, sessionManagerProvider, localeInfoProvider));
    this.locationProviderProvider = DoubleCheck.provider(ServiceFactory.create(provideApplicationProvider, dispatcherProviderProvider));
    // Raw local mapper that only the log service, bound on the next line, receives.
    Provider logItemMapper = DoubleCheck.provider(GsonMapperFactory.create(gsonProvider));
    ((DelegateFactory) logApplicationServiceProvider).setDelegatedProvider(DoubleCheck.provider(LogServiceFactory.create(logEntryTypeProvider, sessionManagerProvider, provideContextProvider, locationProviderProvider, logItemMapper, dispatcherProviderProvider, environmentSourceProvider, apiHolderProvider, systemInfoProviderProvider)));
    // From here on every binding that takes the log service reaches the scoped log service through
    // the delegate, which now has its target.
    this.bufferingQueueProvider = DoubleCheck.provider(app.di.providers.DatabaseFactory.create(provideApplicationProvider, gsonProvider, dispatcherProviderProvider));
    this.deviceInfoProviderProvider = DoubleCheck.provider(DefaultProviderFactory.create());
    this.fileUtilsProvider = DoubleCheck.provider(PrefsStoreFactory.create(provideContextProvider));
    // Reaches the log service through the delegate. The target is already set here, but a get()
    // still goes through one extra indirection.
    this.networkStatusProvider = DoubleCheck.provider(ConfigurationFactory.create(provideContextProvider, logApplicationServiceProvider));
    this.networkExceptionObserverServiceProvider = DoubleCheck.provider(NetworkExceptionObserverServiceFactory.getInstance());
    // Combines the log service with the network exception observer. The ticket sync API and the
    // ticket note API take it.
    this.logMailServiceProvider = DoubleCheck.provider(NetworkLoggerFactory.create(logApplicationServiceProvider, networkExceptionObserverServiceProvider));
    // Not scoped: every consumer handed this provider receives its own store over the same
    // preferences file.
    this.sharedPreferencesStoreProvider = () -> new SharedPreferencesStore(provideContextProvider.get());
    // This scoped mapper is used only by the note repository on the next line. initialize2 wraps
    // the same factory in its own DoubleCheck, so the two are cached independently.
    Provider partMapper = DoubleCheck.provider(GsonDaoProvider.create(gsonProvider));
    Provider ticketRepository = DoubleCheck.provider(NoteDaoProvider.create(daoProviderProvider, partMapper, gsonProvider, dispatcherProviderProvider));
    Provider visitStore = DoubleCheck.provider(VisitStoreFactory.create(daoProviderProvider, gsonProvider, dispatcherProviderProvider));
    // The event log mapper is wrapped inline, so only this API holds it. The API writes through
    // the buffering queue and the authenticated holder.
    Provider locationApi = DoubleCheck.provider(EventLogServiceFactory.create(DoubleCheck.provider(EventLogMapperFactory.getInstance()), bufferingQueueProvider, logApplicationServiceProvider, fsaApiHolderProvider));
    // Takes servicesModule with the visit store, the location API and the location provider. Its
    // only consumer is the ticket application service.
    Provider eventLogApplicationService = DoubleCheck.provider(EventLogApplicationServiceFactory.create(builder.servicesModule, visitStore, locationApi, locationProviderProvider, logApplicationServiceProvider));
    // A second DoubleCheck over the same factory appears in initialize2. Each wrapper caches its
    // own result.
    Provider outboundTicketMapper = DoubleCheck.provider(TicketMapperFactory.create(DoubleCheck.provider(OutboundPartMapperProvider.getInstance())));
    Provider ticketSyncApi = DoubleCheck.provider(TicketSyncProvider.create(logMailServiceProvider, outboundTicketMapper, environmentSourceProvider, fsaApiHolderProvider, bufferingQueueProvider, gsonProvider, fileUtilsProvider, logApplicationServiceProvider, systemInfoProviderProvider));
    // Central ticket service. The timelog, info, attachment, day, monitoring, pending ticket, van
    // stock and synchronizer bindings all take it, so it must be assigned before any of them.
    this.ticketApplicationServiceProvider = DoubleCheck.provider(TicketApplicationServiceFactory.create(ticketRepository, eventLogApplicationService, ticketSyncApi, deviceInfoProviderProvider, logApplicationServiceProvider));
    // The contact provider is wrapped inline and only the timelog service receives it. The timelog
    // service takes the ticket service assigned on the previous line.
    this.ticketTimelogServiceProvider = DoubleCheck.provider(TicketTimelogServiceFactory.create(DoubleCheck.provider(ContactProvider.create(bufferingQueueProvider, fsaApiHolderProvider)), ticketApplicationServiceProvider, deviceInfoProviderProvider));
    Provider infoItemSyncer = DoubleCheck.provider(InfoItemProvider.create(bufferingQueueProvider, DoubleCheck.provider(TicketInfoItemMapperFactory.getInstance()), logApplicationServiceProvider, fsaApiHolderProvider));
    // Its info item syncer is the raw local above, which nothing else receives.
    this.ticketInfoServiceProvider = DoubleCheck.provider(TicketInfoServiceFactory.create(infoItemSyncer, ticketApplicationServiceProvider));
    this.syncRepositoryProvider = DoubleCheck.provider(app.di.providers.SyncRepositoryFactory.create(daoProviderProvider, gsonProvider, dispatcherProviderProvider));
    this.reportDaoProvider = DoubleCheck.provider(JsonDaoProvider.create(daoProviderProvider, gsonProvider, dispatcherProviderProvider));
    Provider reportingApi = DoubleCheck.provider(ReportProvider.create(bufferingQueueProvider, fsaApiHolderProvider));
    // The template service needs syncRepositoryProvider and reportDaoProvider, so both are
    // assigned on the lines just before.
    this.templateApplicationServiceProvider = DoubleCheck.provider(TemplateServiceFactory.create(builder.servicesModule, syncRepositoryProvider, reportDaoProvider, reportingApi, logApplicationServiceProvider));
    this.jobDaoProvider = DoubleCheck.provider(JobDaoFactory.create(daoProviderProvider, dispatcherProviderProvider));
    // The note and attachment clients are unscoped. Sharing comes only from the DoubleCheck around
    // the module bindings that hand them out as their API interfaces.
    Provider documentSyncApi = DoubleCheck.provider(SessionProvider.create(SyncWorkerProvider.create(DoubleCheck.provider(TicketMapperProvider.getInstance()), bufferingQueueProvider, logApplicationServiceProvider, fsaApiHolderProvider)));
    // Takes jobDaoProvider, assigned just above, and the document sync API.
    this.ticketNoteServiceProvider = DoubleCheck.provider(TicketNoteService_Factory.create(provideContextProvider, jobDaoProvider, sessionManagerProvider, documentSyncApi, deviceInfoProviderProvider));
    Provider attachmentApi = DoubleCheck.provider(RepositoryBindingFactory.create(FileNoteSyncProvider.create(DoubleCheck.provider(FileNoteMapperProvider.getInstance()), DoubleCheck.provider(ItemMapperFactory.getInstance()), bufferingQueueProvider, logApplicationServiceProvider, fsaApiHolderProvider)));
    // Takes the ticket service and the file utilities as well, which the note service does not.
    this.attachmentServiceProvider = DoubleCheck.provider(AttachmentService_Factory.create(provideContextProvider, jobDaoProvider, sessionManagerProvider, ticketApplicationServiceProvider, attachmentApi, fileUtilsProvider, deviceInfoProviderProvider));
    this.devServiceProvider = DoubleCheck.provider(DevServiceFactory.create(daoProviderProvider, sessionManagerProvider, sharedPreferencesStoreProvider, provideApplicationProvider, dispatcherProviderProvider));
    // Takes eleven providers, among them the timelog, template, note, attachment and dev services.
    // All of them are assigned above, because a later assignment would leave a null captured here.
    this.dayApplicationServiceProvider = DoubleCheck.provider(DayApplicationServiceFactory.create(DoubleCheck.provider(ReaderFactory.create(bufferingQueueProvider, fsaApiHolderProvider)), sharedPreferencesStoreProvider, sessionManagerProvider, ticketTimelogServiceProvider, templateApplicationServiceProvider, ticketNoteServiceProvider, attachmentServiceProvider, ticketApplicationServiceProvider, deviceInfoProviderProvider, logApplicationServiceProvider, devServiceProvider));
    this.sessionStoreProvider = DoubleCheck.provider(RepositoryFactory.create(daoProviderProvider, dispatcherProviderProvider));
    Provider monitoringUploadApi = DoubleCheck.provider(ServiceProvider.create(LogSyncProvider.create(logApplicationServiceProvider, fsaApiHolderProvider)));
    // Closes the first pass. It takes networkStatusProvider and sessionStoreProvider, both
    // assigned earlier in this method.
    this.monitoringServiceProvider = DoubleCheck.provider(MonitoringServiceFactory.create(monitoringUploadApi, sessionManagerProvider, locationProviderProvider, ticketApplicationServiceProvider, networkStatusProvider, logApplicationServiceProvider, deviceInfoProviderProvider, sessionStoreProvider, provideApplicationProvider));
  }

  /**
   * Second half of the wiring. It must run after initialize because it reads daoProviderProvider,
   * fsaApiHolderProvider, the log service delegate and the services assigned there.
   */
  @SuppressWarnings({"unchecked", "rawtypes"})
  private void initialize2(Builder builder) {
    Provider ticketStateDao = DoubleCheck.provider(StatusDaoProvider.create(daoProviderProvider, dispatcherProviderProvider, gsonProvider));
    // Not the same wrapper as the outbound ticket mapper in initialize. This one is cached apart
    // and used only by the ticket note API on the next line.
    Provider outboundTicketMapper = DoubleCheck.provider(TicketMapperFactory.create(DoubleCheck.provider(OutboundPartMapperProvider.getInstance())));
    // Built from the same inputs as the ticket sync API in initialize, but stored as a separate
    // scoped binding.
    this.ticketNoteApiProvider = DoubleCheck.provider(TicketProvider.create(logMailServiceProvider, bufferingQueueProvider, outboundTicketMapper, gsonProvider, fileUtilsProvider, environmentSourceProvider, fsaApiHolderProvider, logApplicationServiceProvider, systemInfoProviderProvider));
    Provider recordDao = DoubleCheck.provider(ReportDatabaseFactory.create(daoProviderProvider, dispatcherProviderProvider, gsonProvider));
    Provider logRepository = DoubleCheck.provider(LogRepositoryFactory.create(daoProviderProvider, dispatcherProviderProvider, gsonProvider));
    // Takes the ticket note API assigned just above, plus two DAOs that only this service
    // receives.
    this.assignmentFormServiceProvider = DoubleCheck.provider(AssignmentFormServiceFactory.create(recordDao, logRepository, ticketNoteApiProvider, templateApplicationServiceProvider, logApplicationServiceProvider));
    // Must follow the assignment form service, because it captures assignmentFormServiceProvider.
    this.pendingTicketServiceProvider = DoubleCheck.provider(PendingTicketServiceFactory.create(ticketStateDao, ticketNoteApiProvider, assignmentFormServiceProvider, ticketApplicationServiceProvider, sessionManagerProvider, devServiceProvider, logApplicationServiceProvider));
    // Wraps GsonDaoProvider in a fresh DoubleCheck, separate from the part mapper in initialize.
    Provider itemDao = DoubleCheck.provider(QueueDaoProvider.create(daoProviderProvider, DoubleCheck.provider(GsonDaoProvider.create(gsonProvider)), dispatcherProviderProvider));
    // Also takes the dev service, so the part confirmation API depends on devServiceProvider from
    // the first pass.
    Provider partApi = DoubleCheck.provider(ConfirmationProvider.create(DoubleCheck.provider(PartConfirmationMapperFactory.getInstance()), bufferingQueueProvider, logApplicationServiceProvider, fsaApiHolderProvider, devServiceProvider));
    Provider carrierApi = DoubleCheck.provider(BindingFactory.create(ReportingSyncProvider.create(fsaApiHolderProvider)));
    // Written as app.RepositoryFactory because the imported RepositoryFactory belongs to
    // app.di.providers. The inner carrier repository provider is unscoped, so sharing comes from
    // the outer DoubleCheck alone.
    Provider carrierDao = DoubleCheck.provider(app.RepositoryFactory.create(builder.servicesModule, CarrierRepositoryFactory.create(daoProviderProvider, dispatcherProviderProvider)));
    // Takes the unscoped preferences provider. The store it yields is not shared with the day
    // service or the dev service.
    this.partsApplicationServiceProvider = DoubleCheck.provider(PartsApplicationService_Factory.create(sessionManagerProvider, itemDao, partApi, carrierApi, carrierDao, logApplicationServiceProvider, sharedPreferencesStoreProvider));
    // The signature mapper and the upload API are both built inline and scoped, so only this
    // service holds them.
    this.signatureServiceProvider = DoubleCheck.provider(SignatureServiceFactory.create(DoubleCheck.provider(SignatureUploadProvider.create(DoubleCheck.provider(SignatureMapperProvider.getInstance()), bufferingQueueProvider, logApplicationServiceProvider, environmentSourceProvider, fsaApiHolderProvider)), logApplicationServiceProvider));
    Provider billingStore = DoubleCheck.provider(GsonStoreFactory.create(daoProviderProvider, gsonProvider, dispatcherProviderProvider));
    // The billing store and the ticket repository built inline are scoped, and only this service
    // receives them.
    this.billingExceptionServiceProvider = DoubleCheck.provider(BillingExceptionServiceFactory.create(billingStore, DoubleCheck.provider(TicketRepositoryFactory.create(bufferingQueueProvider, fsaApiHolderProvider)), logApplicationServiceProvider));
    Provider outboundQueueApi = DoubleCheck.provider(ReportServiceFactory.create(bufferingQueueProvider, logApplicationServiceProvider, environmentSourceProvider, fsaApiHolderProvider));
    Provider statusDao = DoubleCheck.provider(MetadataDaoProvider.create(daoProviderProvider, dispatcherProviderProvider));
    // Takes the dev service and the session manager along with the outbound queue API and the
    // metadata DAO.
    this.vanStockServiceProvider = DoubleCheck.provider(VanStockServiceFactory.create(outboundQueueApi, statusDao, logApplicationServiceProvider, ticketApplicationServiceProvider, sessionManagerProvider, devServiceProvider));
    Provider accountApi = DoubleCheck.provider(ServiceStoreFactory.create(bufferingQueueProvider, fsaApiHolderProvider));
    // Takes the account API built just above, which nothing else receives.
    this.appInfoApplicationServiceProvider = DoubleCheck.provider(AppInfoServiceFactory.create(sessionManagerProvider, accountApi, sessionStoreProvider, logApplicationServiceProvider, provideContextProvider));
    Provider notificationDao = DoubleCheck.provider(DatabaseRepositoryProvider.create(daoProviderProvider, dispatcherProviderProvider));
    Provider notificationApi = DoubleCheck.provider(MapperFactory.create(DoubleCheck.provider(ModelMapperFactory.getInstance()), fsaApiHolderProvider));
    // Takes servicesModule with a notification DAO and an API that only this service holds.
    this.notificationServiceProvider = DoubleCheck.provider(NotificationServiceFactory.create(builder.servicesModule, notificationDao, notificationApi, logApplicationServiceProvider));
    // Depends only on the buffering queue and the settings repository, with no API holder.
    this.syncDataServiceProvider = DoubleCheck.provider(SyncDataServiceFactory.create(bufferingQueueProvider, logEntryTypeProvider));
    // Receives providers rather than instances, so nothing is constructed until the synchronizer
    // itself is first requested. With twenty-one inputs, that first get() can pull a large part of
    // the graph into existence at once. The preferences store is unscoped, so the store it yields
    // here is not shared with other consumers.
    this.synchronizerProvider = DoubleCheck.provider(SynchronizerFactory.create(sharedPreferencesStoreProvider, dayApplicationServiceProvider, monitoringServiceProvider, ticketApplicationServiceProvider, pendingTicketServiceProvider, partsApplicationServiceProvider, ticketNoteServiceProvider, attachmentServiceProvider, signatureServiceProvider, logApplicationServiceProvider, billingExceptionServiceProvider, vanStockServiceProvider, appInfoApplicationServiceProvider, ticketInfoServiceProvider, ticketTimelogServiceProvider, gsonProvider, syncDataServiceProvider, networkStatusProvider,
        deviceInfoProviderProvider, notificationServiceProvider, sessionManagerProvider));
    // Reuses the report DAO and the sync repository that the template service also holds, together
    // with the scoped LocaleInfo.
    this.reportingApplicationServiceProvider = DoubleCheck.provider(ReportingApplicationServiceFactory.create(reportDaoProvider, syncRepositoryProvider, localeInfoProvider, logApplicationServiceProvider, provideApplicationProvider));
    // Set late, but the constructor finishes before any accessor can run, so application() always
    // sees it.
    this.appModule = builder.appModule;
    // The group colors repository is built inline. Only this service takes it.
    this.ticketGroupColorsServiceProvider = DoubleCheck.provider(TicketGroupColorsServiceFactory.create(DoubleCheck.provider(LogDaoProvider.create(daoProviderProvider, dispatcherProviderProvider))));
    // Scoped header provider over the context, Gson and the dispatcher. The accessor
    // databaseHelper() returns it.
    this.headerProviderProvider = DoubleCheck.provider(ContextStoreFactory.create(provideContextProvider, gsonProvider, dispatcherProviderProvider));
    // The imported app.DatabaseFactory, which takes servicesModule along with the context and the
    // dispatcher.
    this.fileStorageProvider = DoubleCheck.provider(DatabaseFactory.create(builder.servicesModule, provideContextProvider, dispatcherProviderProvider));
  }

  /**
   * The first call creates the LocaleInfo through CacheProviderFactory's shared instance, and
   * later calls return the cached object.
   */
  @Override
  public LocaleInfo dataStore() {
    return localeInfoProvider.get();
  }

  /**
   * On its first call this creates the notification service and its inline DAO and API.
   */
  @Override
  public NotificationService notificationService() {
    return notificationServiceProvider.get();
  }

  /**
   * The dev service is created once. Its preferences store, though, came from the unscoped
   * provider.
   */
  @Override
  public DevService devService() {
    return devServiceProvider.get();
  }

  /**
   * The first call can build most of the first pass, because the day service takes eleven
   * providers.
   */
  @Override
  public DayApplicationService dayApplicationService() {
    return dayApplicationServiceProvider.get();
  }

  @Override
  public ReportingApplicationService reportingApplicationService() {
    return reportingApplicationServiceProvider.get();
  }

  /**
   * Triggers the large first-time construction described where synchronizerProvider is assigned.
   */
  @Override
  public ISynchronizer synchronizer() {
    return synchronizerProvider.get();
  }

  @Override
  public PendingTicketService pendingTicketService() {
    return pendingTicketServiceProvider.get();
  }

  @Override
  public TicketInfoService ticketInfoService() {
    return ticketInfoServiceProvider.get();
  }

  @Override
  public SignatureService signatureService() {
    return signatureServiceProvider.get();
  }

  @Override
  public VanStockService vanStockService() {
    return vanStockServiceProvider.get();
  }

  @Override
  public BillingExceptionService billingExceptionService() {
    return billingExceptionServiceProvider.get();
  }

  /**
   * Goes to the parent component on each call instead of using provideContextProvider. If the
   * parent returns null, checkNotNull throws NullPointerException with this message.
   */
  @Override
  public Context getContext() {
    return Preconditions.checkNotNull(contextComponent.getContext(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public TicketApplicationService ticketApplicationService() {
    return ticketApplicationServiceProvider.get();
  }

  /**
   * Returns the scoped DeviceInfoProvider made by DefaultProviderFactory, whatever the method name
   * suggests.
   */
  @Override
  public DeviceInfoProvider offlineStorage() {
    return deviceInfoProviderProvider.get();
  }

  @Override
  public HeaderProvider databaseHelper() {
    return headerProviderProvider.get();
  }

  /**
   * Returns the same observer object that the log mail service was built with.
   */
  @Override
  public NetworkExceptionObserverService networkExceptionObserverService() {
    return networkExceptionObserverServiceProvider.get();
  }

  /**
   * Returns the scoped FileUtils from PrefsStoreFactory. The attachment service and both ticket
   * APIs hold the same object.
   */
  @Override
  public FileUtils connectivityMonitor() {
    return fileUtilsProvider.get();
  }

  @Override
  public AssignmentFormService assignmentFormService() {
    return assignmentFormServiceProvider.get();
  }

  @Override
  public TicketNoteService ticketNoteService() {
    return ticketNoteServiceProvider.get();
  }

  /**
   * Returns the scoped DispatcherProvider that every DAO in the graph was given.
   */
  @Override
  public DispatcherProvider ticketRepository() {
    return dispatcherProviderProvider.get();
  }

  @Override
  public AttachmentService attachmentService() {
    return attachmentServiceProvider.get();
  }

  @Override
  public SharedPreferencesStore preferences() {
    // Not scoped: every call creates a new store over the application's preferences file. Two
    // calls do not return the same object.
    return sharedPreferencesStoreProvider.get();
  }

  @Override
  public PartsApplicationService partsApplicationService() {
    return partsApplicationServiceProvider.get();
  }

  @Override
  public ISyncDataService syncDataService() {
    return syncDataServiceProvider.get();
  }

  /**
   * Returns the composite ApiHolder, not the FSA holder that most sync APIs use.
   */
  @Override
  public ApiHolder ticketSyncRepository() {
    return apiHolderProvider.get();
  }

  /**
   * Does not go through provideApplicationProvider. Each call asks ApplicationFactory to read the
   * application from appModule again.
   */
  @Override
  public Application application() {
    return ApplicationFactory.provideApplication(appModule);
  }

  /**
   * Always returns the one client cached on the first call.
   */
  @Override
  public OkHttpClient httpClient() {
    return httpClientProvider.get();
  }

  /**
   * The first call also creates the database provider, the encrypted preferences and the Keycloak
   * holder that the session manager depends on.
   */
  @Override
  public SessionManager userSession() {
    return sessionManagerProvider.get();
  }

  @Override
  public TicketGroupColorsService ticketGroupColorsService() {
    return ticketGroupColorsServiceProvider.get();
  }

  /**
   * Goes through the DelegateFactory to the scoped log service. The first call creates it along
   * with the composite API holder and the system info provider.
   */
  @Override
  public LogApplicationService logApplicationService() {
    return logApplicationServiceProvider.get();
  }

  @Override
  public AppInfoApplicationService appInfoApplicationService() {
    return appInfoApplicationServiceProvider.get();
  }

  /**
   * Returns the scoped EnvironmentSource from servicesModule. The interceptors, holders and APIs
   * all read this same object.
   */
  @Override
  public EnvironmentSource ticketDataSource() {
    return environmentSourceProvider.get();
  }

  @Override
  public LocationProvider clientSettings() {
    return locationProviderProvider.get();
  }

  /**
   * The first call creates FileStorage through app.DatabaseFactory.
   */
  @Override
  public FileStorage appSettings() {
    return fileStorageProvider.get();
  }

  /**
   * Returns the scoped NetworkStatus. Its creation takes the log service through the delegate.
   */
  @Override
  public NetworkStatus partsRepository() {
    return networkStatusProvider.get();
  }

  /**
   * Returns the scoped LogMailService that the two ticket APIs were also given.
   */
  @Override
  public LogMailService keyStore() {
    return logMailServiceProvider.get();
  }

  /**
   * Reached only from Builder.build(), after the required modules have been checked. The two
   * passes run in this order because initialize2 reads fields set by initialize.
   */
  private DaggerAppComponent(Builder builder) {
    initialize(builder);
    initialize2(builder);
  }

  /**
   * Collects the modules through its setters. Instances come only from builder(), because the
   * constructor is private.
   */
  public static final class Builder {
    /**
     * No setter exists for this field, so build() creates it from appModule every time.
     */
    private app.AppModule servicesModule;

    private AppModule appModule;

    /**
     * build() requires this field. The graph does not read it when wiring.
     */
    private ApplicationModule applicationModule;

    /**
     * No setter exists for this field, so build() always creates a fresh ContextModule.
     */
    private ContextModule contextModule;

    private ContextComponent contextComponent;

    /**
     * Throws NullPointerException on null. Calling it again replaces the earlier module.
     */
    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    /**
     * Throws NullPointerException on null. The context bindings of the graph come from the
     * application this module holds.
     */
    public Builder applicationModule(ApplicationModule applicationModule) {
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }

    /**
     * appModule, applicationModule and contextComponent are required, and each missing one raises
     * IllegalStateException naming its type. Only build() assigns servicesModule and
     * contextModule: the services module is made over the application of appModule, and the
     * component always uses a fresh ContextModule.
     */
    public AppComponent build() {
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      if (applicationModule == null) {
        throw new IllegalStateException(ApplicationModule.class.getCanonicalName() + " must be set");
      }
      // This runs before the contextComponent check below. If contextComponent is missing,
      // appModule has already been asked for the application, and a retried build() keeps the
      // module created here.
      if (servicesModule == null) {
        servicesModule = new app.AppModule(appModule.provideFSAJaldelinApplication());
      }
      if (contextModule == null) {
        contextModule = new ContextModule();
      }
      if (contextComponent == null) {
        throw new IllegalStateException(ContextComponent.class.getCanonicalName() + " must be set");
      }
      // The builder itself is handed to the constructor, and the HTTP client lambda keeps reading
      // builder.appModule until its first get().
      return new DaggerAppComponent(this);
    }

    /**
     * Throws NullPointerException on null. The component reads its context through this parent on
     * every getContext() call.
     */
    public Builder contextComponent(ContextComponent contextComponent) {
      this.contextComponent = Preconditions.checkNotNull(contextComponent);
      return this;
    }

    /**
     * Private, so builder() is the only way to get a Builder.
     */
    private Builder() {
    }
  }
}
