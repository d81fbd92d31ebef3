package com.jaldelin.fieldserviceapp.mvvm.application;

import android.app.Application;
import android.content.Context;

import com.google.gson.Gson;
import com.jaldelin.applicationservice.database.AppDatabase;
import com.jaldelin.applicationservice.database.entity.converter.JsonConverter;
import com.jaldelin.applicationservice.database.entity.log.LogEntity;
import com.jaldelin.applicationservice.database.rawjson.ticket.InfoItem;
import com.jaldelin.applicationservice.database.repository.appinfo.AppInfoRepository;
import com.jaldelin.applicationservice.database.repository.assignment.AssignmentFormRepository;
import com.jaldelin.applicationservice.database.repository.billing.BillingExceptionRepository;
import com.jaldelin.applicationservice.database.repository.config.ConfigurationRepository;
import com.jaldelin.applicationservice.database.repository.eventlog.EventLogRepository;
import com.jaldelin.applicationservice.database.repository.form.FormRepository;
import com.jaldelin.applicationservice.database.jsontemplate.LogRepository;
import com.jaldelin.applicationservice.database.repository.log.model.LogEntry;
import com.jaldelin.applicationservice.database.repository.note.NoteRepository;
import com.jaldelin.applicationservice.database.repository.notification.NotificationRepository;
import com.jaldelin.applicationservice.database.repository.outbound.OutboundQueueRepository;
import com.jaldelin.applicationservice.database.repository.parts.PartsDataRepository;
import com.jaldelin.applicationservice.database.repository.parts.PartsDataRepositoryImpl_Factory;
import com.jaldelin.applicationservice.database.repository.parts.PartsRepository;
import com.jaldelin.applicationservice.database.repository.report.ReportRepository;
import com.jaldelin.applicationservice.database.repository.template.TemplateRepository;
import com.jaldelin.applicationservice.database.repository.ticket.PendingTicketRepository;
import com.jaldelin.applicationservice.database.repository.ticket.TicketRepository;
import com.jaldelin.applicationservice.database.repository.ticket.groupcolors.TicketGroupColorsRepository;
import com.jaldelin.applicationservice.http.outbound.ITypeMapper;
import com.jaldelin.applicationservice.http.outbound.event.OutboundEventLog;
import com.jaldelin.applicationservice.http.outbound.event.OutboundEventLogTypeMapper;
import com.jaldelin.applicationservice.http.outbound.part.OutboundPart;
import com.jaldelin.applicationservice.http.outbound.part.OutboundPartConfirmation;
import com.jaldelin.applicationservice.http.outbound.reporting.OutboundSignatureUpload;
import com.jaldelin.applicationservice.http.outbound.signature.SignatureModel;
import com.jaldelin.applicationservice.http.outbound.ticket.OutboundFileNote;
import com.jaldelin.applicationservice.http.outbound.ticket.OutboundTicket;
import com.jaldelin.applicationservice.http.outbound.ticket.OutboundTicketInfoItem;
import com.jaldelin.applicationservice.sync.AppInfoApplicationService;
import com.jaldelin.applicationservice.sync.AssignmentFormService;
import com.jaldelin.applicationservice.sync.AttachmentService;
import com.jaldelin.applicationservice.sync.AttachmentService_Factory;
import com.jaldelin.applicationservice.sync.BillingExceptionService;
import com.jaldelin.applicationservice.sync.DayApplicationService;
import com.jaldelin.applicationservice.sync.DevService;
import com.jaldelin.applicationservice.sync.EventLogApplicationService;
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
import com.jaldelin.fieldserviceapp.AppImageLoader_Factory;
import com.jaldelin.presentation.component.ContextComponent;

import app.core.common.preferences.SharedPreferencesStore;
import app.core.common.preferences.SharedPreferencesStore_Factory;
import app.core.services.ServicesModule;
import app.core.services.ServicesModule_ProvideApiClientsFactory;
import app.core.services.ServicesModule_ProvideApiConfigurationFactory;
import app.core.services.ServicesModule_ProvideAppInfoApplicationServiceFactory;
import app.core.services.ServicesModule_ProvideAssignmentFormServiceFactory;
import app.core.services.ServicesModule_ProvideBackgroundTaskSchedulerFactory;
import app.core.services.ServicesModule_ProvideBillingExceptionServiceFactory;
import app.core.services.ServicesModule_ProvideContextFactory;
import app.core.services.ServicesModule_ProvideDayApplicationServiceFactory;
import app.core.services.ServicesModule_ProvideDevServiceFactory;
import app.core.services.ServicesModule_ProvideEventLogApplicationServiceFactory;
import app.core.services.ServicesModule_ProvideMonitoringServiceFactory;
import app.core.services.ServicesModule_ProvideNetworkErrorHandlerFactory;
import app.core.services.ServicesModule_ProvideNetworkExceptionObserverServiceFactory;
import app.core.services.ServicesModule_ProvideNotificationServiceFactory;
import app.core.services.ServicesModule_ProvidePartsDataRepositoryFactory;
import app.core.services.ServicesModule_ProvidePendingTicketServiceFactory;
import app.core.services.ServicesModule_ProvideReportingApplicationServiceFactory;
import app.core.services.ServicesModule_ProvideSignatureServiceFactory;
import app.core.services.ServicesModule_ProvideSyncDataServiceFactory;
import app.core.services.ServicesModule_ProvideSynchronizerFactory;
import app.core.services.ServicesModule_ProvideTemplateApplicationServiceFactory;
import app.core.services.ServicesModule_ProvideTicketApplicationServiceFactory;
import app.core.services.ServicesModule_ProvideTicketGroupColorsServiceFactory;
import app.core.services.ServicesModule_ProvideTicketInfoServiceFactory;
import app.core.services.ServicesModule_ProvideTicketTimelogServiceFactory;
import app.core.services.ServicesModule_ProvideVanStockServiceFactory;
import app.core.services.account.AccountManager;
import app.core.services.background.BackgroundTaskScheduler;
import app.core.services.connectivity.ConnectivityMonitor;
import app.core.services.connectivity.ConnectivityMonitor_Factory;
import app.core.services.domain.part.Part;
import app.core.services.domain.ticket.FileNote;
import app.core.services.domain.ticket.Notification;
import app.core.services.domain.ticket.Ticket;
import app.core.services.files.FileManager;
import app.core.services.http.ResponseParser_Factory;
import app.core.services.http.api.AppInfoApi;
import app.http.client.AttachmentApi;
import app.core.services.http.api.AttachmentApiImpl_Factory;
import app.core.services.http.api.BillingExceptionApi;
import app.core.services.http.api.DayApi;
import app.core.services.http.api.EventLogApi;
import app.core.services.http.api.MonitoringApi;
import app.core.services.http.api.MonitoringApiImpl_Factory;
import app.http.client.NotificationApi;
import app.core.services.http.api.PartInfoApi;
import app.core.services.http.api.PartInfoApiImpl_Factory;
import app.core.services.http.api.PartsApi;
import app.core.services.http.api.PendingTicketApi;
import app.http.client.SignatureApi;
import app.core.services.http.api.TemplateApi;
import app.core.services.http.api.TicketApi;
import app.core.services.http.api.TicketInfoApi;
import app.http.client.TicketNoteApi;
import app.core.services.http.api.TicketNoteApiImpl_Factory;
import app.http.client.TimelogApi;
import app.core.services.http.api.VanStockApi;
import app.core.services.http.auth.AuthenticationManager;
import app.core.services.http.auth.AuthenticationManager_Factory;
import app.core.services.http.client.ApiClients;
import app.core.services.http.client.BaseHttpClient;
import app.core.services.http.client.BaseHttpClient_Factory;
import app.core.services.http.client.RestClient;
import app.core.services.http.client.RestClient_Factory;
import app.core.services.http.client.UploadHttpClient;
import app.core.services.http.client.UploadHttpClient_Factory;
import app.core.services.http.client.config.ApiConfiguration;
import app.core.services.http.interceptor.HeaderInterceptor_Factory;
import app.core.services.http.interceptor.LoggingInterceptor_Factory;
import app.core.services.http.interceptor.RequestInterceptor_Factory;
import app.core.services.http.model.inbound.AttachmentResponse;
import app.core.services.http.model.inbound.NoteResponse;
import app.core.services.http.model.inbound.NotificationResponse;
import app.core.services.network.NetworkErrorHandler;
import app.core.services.profile.UserProfileProvider;
import app.core.services.providers.DataModule;
import app.core.services.providers.DataModule_ProvideAccountManagerFactory;
import app.core.services.providers.DataModule_ProvideAppDatabaseFactory;
import app.core.services.providers.DataModule_ProvideAppInfoApiFactory;
import app.core.services.providers.DataModule_ProvideAppInfoRepositoryFactory;
import app.core.services.providers.DataModule_ProvideAssignmentFormRepositoryFactory;
import app.core.services.providers.DataModule_ProvideAttachmentApiFactory;
import app.core.services.providers.DataModule_ProvideAttachmentMapperFactory;
import app.core.services.providers.DataModule_ProvideAuthenticatorFactory;
import app.core.services.providers.DataModule_ProvideBillingExceptionApiFactory;
import app.core.services.providers.DataModule_ProvideBillingExceptionRepositoryFactory;
import app.core.services.providers.DataModule_ProvideClockFactory;
import app.core.services.providers.DataModule_ProvideConfigurationRepositoryFactory;
import app.core.services.providers.DataModule_ProvideDateFormatProviderFactory;
import app.core.services.providers.DataModule_ProvideDayApiFactory;
import app.core.services.providers.DataModule_ProvideDeviceInfoProviderFactory;
import app.core.services.providers.DataModule_ProvideEventLogApiFactory;
import app.core.services.providers.DataModule_ProvideEventLogMapperFactory;
import app.core.services.providers.DataModule_ProvideEventLogRepositoryFactory;
import app.core.services.providers.DataModule_ProvideFileManagerFactory;
import app.core.services.providers.DataModule_ProvideFileNoteMapperFactory;
import app.core.services.providers.DataModule_ProvideFormRepositoryFactory;
import app.core.services.providers.DataModule_ProvideGsonFactory;
import app.core.services.providers.DataModule_ProvideJsonConverterFactory;
import app.core.services.providers.DataModule_ProvideLogApplicationServiceFactory;
import app.core.services.providers.DataModule_ProvideLogEntryMapperFactory;
import app.core.services.providers.DataModule_ProvideLogRepositoryFactory;
import app.core.services.providers.DataModule_ProvideMonitoringApiFactory;
import app.core.services.providers.DataModule_ProvideNoteMapperFactory;
import app.core.services.providers.DataModule_ProvideNoteRepositoryFactory;
import app.core.services.providers.DataModule_ProvideNotificationApiFactory;
import app.core.services.providers.DataModule_ProvideNotificationMapperFactory;
import app.core.services.providers.DataModule_ProvideNotificationRepositoryFactory;
import app.core.services.providers.DataModule_ProvideOutboundPartMapperFactory;
import app.core.services.providers.DataModule_ProvideOutboundQueueRepositoryFactory;
import app.core.services.providers.DataModule_ProvideOutboundTicketMapperFactory;
import app.core.services.providers.DataModule_ProvidePartConfirmationMapperFactory;
import app.core.services.providers.DataModule_ProvidePartInfoApiFactory;
import app.core.services.providers.DataModule_ProvidePartsApiFactory;
import app.core.services.providers.DataModule_ProvidePartsRepositoryFactory;
import app.core.services.providers.DataModule_ProvidePendingTicketApiFactory;
import app.core.services.providers.DataModule_ProvidePendingTicketRepositoryFactory;
import app.core.services.providers.DataModule_ProvideReportRepositoryFactory;
import app.core.services.providers.DataModule_ProvideSchedulerProviderFactory;
import app.core.services.providers.DataModule_ProvideSecureStorageFactory;
import app.core.services.providers.DataModule_ProvideSignatureApiFactory;
import app.core.services.providers.DataModule_ProvideSignatureUploadMapperFactory;
import app.core.services.providers.DataModule_ProvideTemplateApiFactory;
import app.core.services.providers.DataModule_ProvideTemplateRepositoryFactory;
import app.core.services.providers.DataModule_ProvideTicketApiFactory;
import app.core.services.providers.DataModule_ProvideTicketGroupColorsRepositoryFactory;
import app.core.services.providers.DataModule_ProvideTicketInfoApiFactory;
import app.core.services.providers.DataModule_ProvideTicketInfoItemMapperFactory;
import app.core.services.providers.DataModule_ProvideTicketNoteApiFactory;
import app.core.services.providers.DataModule_ProvideTicketRepositoryFactory;
import app.core.services.providers.DataModule_ProvideTimelogApiFactory;
import app.core.services.providers.DataModule_ProvideUserProfileProviderFactory;
import app.core.services.providers.DataModule_ProvideVanStockApiFactory;
import app.core.services.providers.DataModule_ProvideVanStockRepositoryFactory;
import app.core.services.storage.SecureStorage;
import app.core.services.util.clock.Clock;
import app.core.services.util.date.DateFormatProvider;
import app.device.DeviceInfoProvider;
import app.core.services.util.scheduler.SchedulerProvider;

import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import imaging.ImageLoader;

import javax.inject.Provider;

import okhttp3.Authenticator;

/**
 * Application-wide dependency graph. Bindings wrapped in DoubleCheck live as long as this
 * component. The rest (context, preferences store, interceptors, response parser and the API
 * implementation factories) yield a new object on each request. Instances come only from
 * builder().
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Every field is assigned during construction and never changed afterwards.
   */
  private Provider<AuthenticationManager> authenticationManagerProvider;

  private Provider<PartsDataRepository> partsDataRepositoryProvider;

  private Provider<Authenticator> authenticatorProvider;

  private Provider<PartsApplicationService> partsApplicationServiceProvider;

  private Provider<DayApi> dayApiProvider;

  private Provider<ITypeMapper<SignatureModel, OutboundSignatureUpload>> signatureUploadMapperProvider;

  private Provider<TimelogApi> timelogApiProvider;

  private Provider<SignatureApi> signatureApiProvider;

  private Provider<JsonConverter> jsonConverterProvider;

  private Provider<SignatureService> signatureServiceProvider;

  private Provider<TicketRepository> ticketRepositoryProvider;

  private Provider<BillingExceptionRepository> billingExceptionRepositoryProvider;

  private Provider<EventLogRepository> eventLogRepositoryProvider;

  private Provider<BillingExceptionApi> billingExceptionApiProvider;

  private Provider<ITypeMapper<OutboundEventLogTypeMapper.EventLogHelper, OutboundEventLog>> eventLogMapperProvider;

  private Provider<BillingExceptionService> billingExceptionServiceProvider;

  private Provider<EventLogApi> eventLogApiProvider;

  private Provider<VanStockApi> vanStockApiProvider;

  private Provider<EventLogApplicationService> eventLogApplicationServiceProvider;

  private Provider<VanStockRepository> vanStockRepositoryProvider;

  private Provider<NetworkExceptionObserverService> networkExceptionObserverServiceProvider;

  private Provider<VanStockService> vanStockServiceProvider;

  private Provider<NetworkErrorHandler> networkErrorHandlerProvider;

  private Provider<AppInfoApi> appInfoApiProvider;

  private Provider<ITypeMapper<Part, OutboundPart>> outboundPartMapperProvider;

  private Provider<AppInfoApplicationService> appInfoApplicationServiceProvider;

  private Provider<ITypeMapper<Ticket, OutboundTicket>> outboundTicketMapperProvider;

  private Provider<ITypeMapper<InfoItem, OutboundTicketInfoItem>> ticketInfoItemMapperProvider;

  private Provider<FileManager> fileManagerProvider;

  private Provider<TicketInfoApi> ticketInfoApiProvider;

  private Provider<TicketApi> ticketApiProvider;

  private Provider<TicketInfoService> ticketInfoServiceProvider;

  private Provider<Clock> clockProvider;

  private Provider<ISyncDataService> syncDataServiceProvider;

  private Provider<TicketApplicationService> ticketApplicationServiceProvider;

  private Provider<NotificationRepository> notificationRepositoryProvider;

  private Provider<TicketTimelogService> ticketTimelogServiceProvider;

  private Provider<ITypeMapper<NotificationResponse, Notification>> notificationMapperProvider;

  private Provider<TemplateRepository> templateRepositoryProvider;

  private Provider<NotificationApi> notificationApiProvider;

  private Provider<ReportRepository> reportRepositoryProvider;

  private Provider<NotificationService> notificationServiceProvider;

  private Provider<TemplateApi> templateApiProvider;

  private Provider<ISynchronizer> synchronizerProvider;

  private Provider<TemplateApplicationService> templateApplicationServiceProvider;

  private Provider<ConfigurationRepository> configurationRepositoryProvider;

  private Provider<NoteRepository> noteRepositoryProvider;

  private Provider<ReportingApplicationService> reportingApplicationServiceProvider;

  private Provider<ITypeMapper<NoteResponse, FileNote>> noteMapperProvider;

  private Provider<TicketGroupColorsRepository> ticketGroupColorsRepositoryProvider;

  private TicketNoteApiImpl_Factory ticketNoteApiImplFactory;

  private Provider<TicketGroupColorsService> ticketGroupColorsServiceProvider;

  private ContextComponent contextComponent;

  private Provider<TicketNoteApi> ticketNoteApiProvider;

  private Provider<BackgroundTaskScheduler> backgroundTaskSchedulerProvider;

  private ServicesModule servicesModule;

  private Provider<TicketNoteService> ticketNoteServiceProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private AppModule appModule;

  private Provider<ITypeMapper<FileNote, OutboundFileNote>> fileNoteMapperProvider;

  private ServicesModule_ProvideContextFactory provideContextProvider;

  private Provider<ITypeMapper<AttachmentResponse, FileNote>> attachmentMapperProvider;

  private SharedPreferencesStore_Factory sharedPreferencesStoreFactory;

  private AttachmentApiImpl_Factory attachmentApiImplFactory;

  private AppModule_ProvideApplicationFactory provideApplicationProvider;

  private Provider<AttachmentApi> attachmentApiProvider;

  private Provider<Gson> gsonProvider;

  private Provider<AttachmentService> attachmentServiceProvider;

  private Provider<SchedulerProvider> schedulerProviderProvider;

  private Provider<DevService> devServiceProvider;

  private Provider<OutboundQueueRepository> outboundQueueRepositoryProvider;

  private Provider<DayApplicationService> dayApplicationServiceProvider;

  private Provider<SecureStorage> secureStorageProvider;

  private MonitoringApiImpl_Factory monitoringApiImplFactory;

  private HeaderInterceptor_Factory headerInterceptorFactory;

  private Provider<MonitoringApi> monitoringApiProvider;

  private Provider<LogRepository> logRepositoryProvider;

  private Provider<DeviceInfoProvider> deviceInfoProviderProvider;

  private Provider<AppDatabase> appDatabaseProvider;

  private Provider<AppInfoRepository> appInfoRepositoryProvider;

  private Provider<ApiConfiguration> apiConfigurationProvider;

  private Provider<MonitoringService> monitoringServiceProvider;

  private Provider<LogApplicationService> logApplicationServiceProvider;

  private Provider<PendingTicketRepository> pendingTicketRepositoryProvider;

  private LoggingInterceptor_Factory loggingInterceptorFactory;

  private Provider<PendingTicketApi> pendingTicketApiProvider;

  private Provider<BaseHttpClient> baseHttpClientProvider;

  private Provider<AssignmentFormRepository> assignmentFormRepositoryProvider;

  private ResponseParser_Factory responseParserFactory;

  private Provider<FormRepository> formRepositoryProvider;

  private Provider<AccountManager> accountManagerProvider;

  private Provider<AssignmentFormService> assignmentFormServiceProvider;

  private Provider<ConnectivityMonitor> connectivityMonitorProvider;

  private Provider<PendingTicketService> pendingTicketServiceProvider;

  private Provider<ITypeMapper<LogEntry, LogEntity>> logEntryMapperProvider;

  private Provider<PartsRepository> partsRepositoryProvider;

  private Provider<UploadHttpClient> uploadHttpClientProvider;

  private Provider<ITypeMapper<Part, OutboundPartConfirmation>> partConfirmationMapperProvider;

  private Provider<RestClient> restClientProvider;

  private Provider<PartsApi> partsApiProvider;

  private Provider<ApiClients> apiClientsProvider;

  private PartInfoApiImpl_Factory partInfoApiImplFactory;

  private Provider<DateFormatProvider> dateFormatProviderProvider;

  private Provider<PartInfoApi> partInfoApiProvider;

  private Provider<UserProfileProvider> userProfileProviderProvider;

  private PartsDataRepositoryImpl_Factory partsDataRepositoryImplFactory;

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds every provider in dependency order. Each create() call captures the provider objects it
   * is handed, so a field must be assigned before any line that passes it, or null is captured.
   * Only creation happens here and get() is never called, which is why the two delegates may stay
   * empty for a while. The raw local aliases are what need the unchecked and rawtypes suppression.
   */
  @SuppressWarnings({"unchecked", "rawtypes"})
  private void initialize(Builder builder) {
    this.contextComponent = builder.contextComponent;
    this.servicesModule = builder.servicesModule;
    // Neither the context factory nor the preferences-store factory is scoped, so each get() on
    // sharedPreferencesStoreFactory creates a new store. Every consumer handed this factory
    // receives its own instance.
    this.sharedPreferencesStoreFactory = SharedPreferencesStore_Factory.create(provideContextProvider = ServicesModule_ProvideContextFactory.create(builder.servicesModule));
    this.provideApplicationProvider = AppModule_ProvideApplicationFactory.create(builder.appModule);
    // DoubleCheck turns each wrapped binding into a lazily created singleton for this component.
    // The first get() builds the object under a lock, and every later call returns that same
    // object. The single Gson instance is shared in this way by the repositories and APIs below.
    this.gsonProvider = DoubleCheck.provider(DataModule_ProvideGsonFactory.create());
    Provider scheduler = schedulerProviderProvider = DoubleCheck.provider(DataModule_ProvideSchedulerProviderFactory.create(builder.dataModule));
    // scheduler is the same provider object as schedulerProviderProvider, just held in a raw
    // local.
    this.outboundQueueRepositoryProvider = DoubleCheck.provider(DataModule_ProvideOutboundQueueRepositoryFactory.create(provideApplicationProvider, gsonProvider, scheduler));
    // The secure storage is scoped and shared. The header interceptor factory is not, so the REST
    // client and the image loader each get their own interceptor.
    this.headerInterceptorFactory = HeaderInterceptor_Factory.create(secureStorageProvider = DoubleCheck.provider(DataModule_ProvideSecureStorageFactory.create(provideContextProvider)));
    this.logRepositoryProvider = DoubleCheck.provider(DataModule_ProvideLogRepositoryFactory.create(provideApplicationProvider, gsonProvider, schedulerProviderProvider));
    // The database provider takes the secure storage provider, so the secure storage assignment on
    // the line above must stay ahead of it.
    this.appDatabaseProvider = DoubleCheck.provider(DataModule_ProvideAppDatabaseFactory.create(provideContextProvider, secureStorageProvider, schedulerProviderProvider));
    // The logging interceptor created next needs this provider, so it must be assigned first.
    this.apiConfigurationProvider = DoubleCheck.provider(ServicesModule_ProvideApiConfigurationFactory.create(builder.servicesModule));
    // The log service is only bound further down; the delegate breaks the dependency cycle.
    LoggingInterceptor_Factory loggingInterceptor = loggingInterceptorFactory = LoggingInterceptor_Factory.create(logApplicationServiceProvider = new DelegateFactory<>(), apiConfigurationProvider);
    // The base HTTP client reaches the log service only through the logging interceptor, which
    // holds the still-empty delegate. The account manager built from this client inherits the same
    // rule: neither may be resolved until the log service is bound further down.
    this.baseHttpClientProvider = DoubleCheck.provider(BaseHttpClient_Factory.create(apiConfigurationProvider, loggingInterceptor));
    // Unscoped. The account manager is its only consumer here, and it receives its own parser.
    ResponseParser_Factory responseParser = responseParserFactory = ResponseParser_Factory.create(gsonProvider);
    this.accountManagerProvider = DoubleCheck.provider(DataModule_ProvideAccountManagerFactory.create(appDatabaseProvider, secureStorageProvider, baseHttpClientProvider, apiConfigurationProvider, schedulerProviderProvider, responseParser));
    this.connectivityMonitorProvider = DoubleCheck.provider(ConnectivityMonitor_Factory.create(provideApplicationProvider, schedulerProviderProvider));
    this.logEntryMapperProvider = DoubleCheck.provider(DataModule_ProvideLogEntryMapperFactory.create(gsonProvider));
    // Uses the same logging interceptor factory as the base client. The upload client therefore
    // also reaches the log service through the delegate.
    this.uploadHttpClientProvider = DoubleCheck.provider(UploadHttpClient_Factory.create(RequestInterceptor_Factory.create(), apiConfigurationProvider, loggingInterceptorFactory));
    // The REST client is only bound further down; the delegate breaks the dependency cycle.
    this.restClientProvider = new DelegateFactory<>();
    // The API clients capture the REST client delegate, not the final scoped provider. Once the
    // delegate is set, both return the same instance. These clients feed the log service, and the
    // log service is reached from the REST client through the logging interceptor. The two
    // delegates are what let this loop be wired at all. It holds only if resolving one of these
    // types does not need a finished instance of another type in the same loop during
    // construction. Otherwise a get() re-enters itself without end.
    this.apiClientsProvider = DoubleCheck.provider(ServicesModule_ProvideApiClientsFactory.create(builder.servicesModule, apiConfigurationProvider, baseHttpClientProvider, uploadHttpClientProvider, restClientProvider));
    Provider dateFormat = dateFormatProviderProvider = DoubleCheck.provider(DataModule_ProvideDateFormatProviderFactory.create());
    // The user profile takes the account manager, so it must follow it. It is then passed to the
    // log service and to both ticket APIs.
    Provider userProfile = userProfileProviderProvider = DoubleCheck.provider(DataModule_ProvideUserProfileProviderFactory.create(provideContextProvider, accountManagerProvider, dateFormat));
    ((DelegateFactory) logApplicationServiceProvider).setDelegatedProvider(logApplicationServiceProvider = DoubleCheck.provider(DataModule_ProvideLogApplicationServiceFactory.create(logRepositoryProvider, accountManagerProvider, provideContextProvider, connectivityMonitorProvider, logEntryMapperProvider, schedulerProviderProvider, apiConfigurationProvider, apiClientsProvider, userProfile)));
    // By this point the log service delegate has been given its target and
    // logApplicationServiceProvider has been reassigned to the scoped provider itself, so the
    // authentication manager receives the singleton directly. The authenticator must be built
    // here, after the log service and before the REST client, because the REST client takes it as
    // an input.
    Provider authenticator = authenticatorProvider = DoubleCheck.provider(DataModule_ProvideAuthenticatorFactory.create(authenticationManagerProvider = DoubleCheck.provider(AuthenticationManager_Factory.create(secureStorageProvider, logApplicationServiceProvider, apiConfigurationProvider, baseHttpClientProvider))));
    ((DelegateFactory) restClientProvider).setDelegatedProvider(restClientProvider = DoubleCheck.provider(RestClient_Factory.create(headerInterceptorFactory, authenticator, accountManagerProvider, apiConfigurationProvider, loggingInterceptorFactory)));
    // From here on restClientProvider is the scoped provider itself, so every API bound below
    // skips the delegate. Moving any of these lines above the delegate assignment would make it
    // capture null instead of a provider.
    this.dayApiProvider = DoubleCheck.provider(DataModule_ProvideDayApiFactory.create(outboundQueueRepositoryProvider, restClientProvider));
    this.timelogApiProvider = DoubleCheck.provider(DataModule_ProvideTimelogApiFactory.create(outboundQueueRepositoryProvider, restClientProvider));
    Provider jsonConverter = jsonConverterProvider = DoubleCheck.provider(DataModule_ProvideJsonConverterFactory.create(gsonProvider));
    this.ticketRepositoryProvider = DoubleCheck.provider(DataModule_ProvideTicketRepositoryFactory.create(appDatabaseProvider, jsonConverter, gsonProvider, schedulerProviderProvider));
    this.eventLogRepositoryProvider = DoubleCheck.provider(DataModule_ProvideEventLogRepositoryFactory.create(appDatabaseProvider, gsonProvider, schedulerProviderProvider));
    // The event log mapper is created inline and stored in its field. It has no inputs, so only
    // its place relative to this line matters.
    this.eventLogApiProvider = DoubleCheck.provider(DataModule_ProvideEventLogApiFactory.create(eventLogMapperProvider = DoubleCheck.provider(DataModule_ProvideEventLogMapperFactory.create()), outboundQueueRepositoryProvider, logApplicationServiceProvider, restClientProvider));
    this.eventLogApplicationServiceProvider = DoubleCheck.provider(ServicesModule_ProvideEventLogApplicationServiceFactory.create(builder.servicesModule, eventLogRepositoryProvider, eventLogApiProvider, connectivityMonitorProvider, logApplicationServiceProvider));
    Provider networkExceptionObserver = networkExceptionObserverServiceProvider = DoubleCheck.provider(ServicesModule_ProvideNetworkExceptionObserverServiceFactory.create());
    this.networkErrorHandlerProvider = DoubleCheck.provider(ServicesModule_ProvideNetworkErrorHandlerFactory.create(logApplicationServiceProvider, networkExceptionObserver));
    this.outboundTicketMapperProvider = DoubleCheck.provider(DataModule_ProvideOutboundTicketMapperFactory.create(outboundPartMapperProvider = DoubleCheck.provider(DataModule_ProvideOutboundPartMapperFactory.create())));
    Provider fileManager = fileManagerProvider = DoubleCheck.provider(DataModule_ProvideFileManagerFactory.create(provideContextProvider));
    // Takes the network error handler, the file manager and the user profile, so all three
    // assignments must stay above this line.
    this.ticketApiProvider = DoubleCheck.provider(DataModule_ProvideTicketApiFactory.create(networkErrorHandlerProvider, outboundTicketMapperProvider, apiConfigurationProvider, restClientProvider, outboundQueueRepositoryProvider, gsonProvider, fileManager, logApplicationServiceProvider, userProfileProviderProvider));
    Provider clock = clockProvider = DoubleCheck.provider(DataModule_ProvideClockFactory.create());
    // One ticket service instance is shared by the timelog, attachment, day, monitoring, pending
    // ticket, van stock and ticket info services. All of them see the same state.
    Provider ticketApplicationService = ticketApplicationServiceProvider = DoubleCheck.provider(ServicesModule_ProvideTicketApplicationServiceFactory.create(ticketRepositoryProvider, eventLogApplicationServiceProvider, ticketApiProvider, clock, logApplicationServiceProvider));
    this.ticketTimelogServiceProvider = DoubleCheck.provider(ServicesModule_ProvideTicketTimelogServiceFactory.create(timelogApiProvider, ticketApplicationService, clockProvider));
    this.templateRepositoryProvider = DoubleCheck.provider(DataModule_ProvideTemplateRepositoryFactory.create(appDatabaseProvider, gsonProvider, schedulerProviderProvider));
    this.reportRepositoryProvider = DoubleCheck.provider(DataModule_ProvideReportRepositoryFactory.create(appDatabaseProvider, gsonProvider, schedulerProviderProvider));
    this.templateApiProvider = DoubleCheck.provider(DataModule_ProvideTemplateApiFactory.create(outboundQueueRepositoryProvider, restClientProvider));
    this.templateApplicationServiceProvider = DoubleCheck.provider(ServicesModule_ProvideTemplateApplicationServiceFactory.create(builder.servicesModule, templateRepositoryProvider, reportRepositoryProvider, templateApiProvider, logApplicationServiceProvider));
    this.noteRepositoryProvider = DoubleCheck.provider(DataModule_ProvideNoteRepositoryFactory.create(appDatabaseProvider, schedulerProviderProvider));
    // The note API implementation factory is unscoped. Sharing comes only from the DoubleCheck
    // around the module's ticket note API binding.
    Provider ticketNoteApi = ticketNoteApiProvider = DoubleCheck.provider(DataModule_ProvideTicketNoteApiFactory.create(ticketNoteApiImplFactory = TicketNoteApiImpl_Factory.create(noteMapperProvider = DoubleCheck.provider(DataModule_ProvideNoteMapperFactory.create()), outboundQueueRepositoryProvider, logApplicationServiceProvider, restClientProvider)));
    this.ticketNoteServiceProvider = DoubleCheck.provider(TicketNoteService_Factory.create(provideContextProvider, noteRepositoryProvider, accountManagerProvider, ticketNoteApi, clockProvider));
    this.fileNoteMapperProvider = DoubleCheck.provider(DataModule_ProvideFileNoteMapperFactory.create());
    Provider attachmentMapper = attachmentMapperProvider = DoubleCheck.provider(DataModule_ProvideAttachmentMapperFactory.create());
    Provider attachmentApi = attachmentApiProvider = DoubleCheck.provider(DataModule_ProvideAttachmentApiFactory.create(attachmentApiImplFactory = AttachmentApiImpl_Factory.create(fileNoteMapperProvider, attachmentMapper, outboundQueueRepositoryProvider, logApplicationServiceProvider,
        restClientProvider)));
    this.attachmentServiceProvider = DoubleCheck.provider(AttachmentService_Factory.create(provideContextProvider, noteRepositoryProvider, accountManagerProvider, ticketApplicationServiceProvider, attachmentApi, fileManagerProvider, clockProvider));
    Provider devService = devServiceProvider = DoubleCheck.provider(ServicesModule_ProvideDevServiceFactory.create(appDatabaseProvider, accountManagerProvider, sharedPreferencesStoreFactory, provideApplicationProvider, schedulerProviderProvider));
    // The day service gathers the timelog, template, note, attachment, ticket and dev services. It
    // has to come after every one of those bindings.
    this.dayApplicationServiceProvider = DoubleCheck.provider(ServicesModule_ProvideDayApplicationServiceFactory.create(dayApiProvider, sharedPreferencesStoreFactory, accountManagerProvider, ticketTimelogServiceProvider, templateApplicationServiceProvider, ticketNoteServiceProvider, attachmentServiceProvider, ticketApplicationServiceProvider, clockProvider, logApplicationServiceProvider, devService));
    this.monitoringApiProvider = DoubleCheck.provider(DataModule_ProvideMonitoringApiFactory.create(monitoringApiImplFactory = MonitoringApiImpl_Factory.create(logApplicationServiceProvider, restClientProvider)));
    this.deviceInfoProviderProvider = DoubleCheck.provider(DataModule_ProvideDeviceInfoProviderFactory.create(provideContextProvider, logApplicationServiceProvider));
    Provider appInfoRepository = appInfoRepositoryProvider = DoubleCheck.provider(DataModule_ProvideAppInfoRepositoryFactory.create(appDatabaseProvider, schedulerProviderProvider));
    this.monitoringServiceProvider = DoubleCheck.provider(ServicesModule_ProvideMonitoringServiceFactory.create(monitoringApiProvider, accountManagerProvider, connectivityMonitorProvider, ticketApplicationServiceProvider, deviceInfoProviderProvider, logApplicationServiceProvider, clockProvider, appInfoRepository, provideApplicationProvider));
    this.pendingTicketRepositoryProvider = DoubleCheck.provider(DataModule_ProvidePendingTicketRepositoryFactory.create(appDatabaseProvider, schedulerProviderProvider, gsonProvider));
    this.pendingTicketApiProvider = DoubleCheck.provider(DataModule_ProvidePendingTicketApiFactory.create(networkErrorHandlerProvider, outboundQueueRepositoryProvider, outboundTicketMapperProvider, gsonProvider, fileManagerProvider, apiConfigurationProvider, restClientProvider, logApplicationServiceProvider, userProfileProviderProvider));
    this.assignmentFormRepositoryProvider = DoubleCheck.provider(DataModule_ProvideAssignmentFormRepositoryFactory.create(appDatabaseProvider, schedulerProviderProvider, gsonProvider));
    Provider formRepository = formRepositoryProvider = DoubleCheck.provider(DataModule_ProvideFormRepositoryFactory.create(appDatabaseProvider, schedulerProviderProvider, gsonProvider));
    Provider assignmentFormService = assignmentFormServiceProvider = DoubleCheck.provider(ServicesModule_ProvideAssignmentFormServiceFactory.create(assignmentFormRepositoryProvider, formRepository, pendingTicketApiProvider, templateApplicationServiceProvider, logApplicationServiceProvider));
    // Reads devServiceProvider from the field, so the dev service binding must stay above.
    this.pendingTicketServiceProvider = DoubleCheck.provider(ServicesModule_ProvidePendingTicketServiceFactory.create(pendingTicketRepositoryProvider, pendingTicketApiProvider, assignmentFormService, ticketApplicationServiceProvider, accountManagerProvider, devServiceProvider, logApplicationServiceProvider));
    this.partsRepositoryProvider = DoubleCheck.provider(DataModule_ProvidePartsRepositoryFactory.create(appDatabaseProvider, jsonConverterProvider, schedulerProviderProvider));
    this.partsApiProvider = DoubleCheck.provider(DataModule_ProvidePartsApiFactory.create(partConfirmationMapperProvider = DoubleCheck.provider(DataModule_ProvidePartConfirmationMapperFactory.create()), outboundQueueRepositoryProvider, logApplicationServiceProvider, restClientProvider, devServiceProvider));
    this.partInfoApiProvider = DoubleCheck.provider(DataModule_ProvidePartInfoApiFactory.create(partInfoApiImplFactory = PartInfoApiImpl_Factory.create(restClientProvider)));
    // Left unscoped. The DoubleCheck around the module's parts data repository binding on the next
    // line is what makes the result shared.
    this.partsDataRepositoryImplFactory = PartsDataRepositoryImpl_Factory.create(appDatabaseProvider, schedulerProviderProvider);
    Provider partsDataRepository = partsDataRepositoryProvider = DoubleCheck.provider(ServicesModule_ProvidePartsDataRepositoryFactory.create(builder.servicesModule, partsDataRepositoryImplFactory));
    this.partsApplicationServiceProvider = DoubleCheck.provider(PartsApplicationService_Factory.create(accountManagerProvider, partsRepositoryProvider, partsApiProvider, partInfoApiProvider, partsDataRepository, logApplicationServiceProvider, sharedPreferencesStoreFactory));
    this.signatureServiceProvider = DoubleCheck.provider(ServicesModule_ProvideSignatureServiceFactory.create(signatureApiProvider = DoubleCheck.provider(DataModule_ProvideSignatureApiFactory.create(signatureUploadMapperProvider = DoubleCheck.provider(DataModule_ProvideSignatureUploadMapperFactory.create()), outboundQueueRepositoryProvider, logApplicationServiceProvider, apiConfigurationProvider, restClientProvider)),
        logApplicationServiceProvider));
    this.billingExceptionRepositoryProvider = DoubleCheck.provider(DataModule_ProvideBillingExceptionRepositoryFactory.create(appDatabaseProvider, gsonProvider, schedulerProviderProvider));
    // The billing exception API takes the scoped REST client directly, as do all APIs bound after
    // the REST client.
    Provider billingExceptionApi = billingExceptionApiProvider = DoubleCheck.provider(DataModule_ProvideBillingExceptionApiFactory.create(outboundQueueRepositoryProvider, restClientProvider));
    this.billingExceptionServiceProvider = DoubleCheck.provider(ServicesModule_ProvideBillingExceptionServiceFactory.create(billingExceptionRepositoryProvider, billingExceptionApi, logApplicationServiceProvider));
    this.vanStockApiProvider = DoubleCheck.provider(DataModule_ProvideVanStockApiFactory.create(outboundQueueRepositoryProvider, logApplicationServiceProvider, apiConfigurationProvider, restClientProvider));
    Provider vanStockRepository = vanStockRepositoryProvider = DoubleCheck.provider(DataModule_ProvideVanStockRepositoryFactory.create(appDatabaseProvider, schedulerProviderProvider));
    this.vanStockServiceProvider = DoubleCheck.provider(ServicesModule_ProvideVanStockServiceFactory.create(vanStockApiProvider, vanStockRepository, logApplicationServiceProvider, ticketApplicationServiceProvider, accountManagerProvider, devServiceProvider));
    Provider appInfoApi = appInfoApiProvider = DoubleCheck.provider(DataModule_ProvideAppInfoApiFactory.create(outboundQueueRepositoryProvider, restClientProvider));
    this.appInfoApplicationServiceProvider = DoubleCheck.provider(ServicesModule_ProvideAppInfoApplicationServiceFactory.create(accountManagerProvider, appInfoApi, appInfoRepositoryProvider, logApplicationServiceProvider, provideContextProvider));
    Provider ticketInfoItemMapper = ticketInfoItemMapperProvider = DoubleCheck.provider(DataModule_ProvideTicketInfoItemMapperFactory.create());
    this.ticketInfoServiceProvider = DoubleCheck.provider(ServicesModule_ProvideTicketInfoServiceFactory.create(ticketInfoApiProvider = DoubleCheck.provider(DataModule_ProvideTicketInfoApiFactory.create(outboundQueueRepositoryProvider, ticketInfoItemMapper, logApplicationServiceProvider, restClientProvider)), ticketApplicationServiceProvider));
    this.syncDataServiceProvider = DoubleCheck.provider(ServicesModule_ProvideSyncDataServiceFactory.create(outboundQueueRepositoryProvider, logRepositoryProvider));
    this.notificationRepositoryProvider = DoubleCheck.provider(DataModule_ProvideNotificationRepositoryFactory.create(appDatabaseProvider, schedulerProviderProvider));
    this.notificationApiProvider = DoubleCheck.provider(DataModule_ProvideNotificationApiFactory.create(notificationMapperProvider = DoubleCheck.provider(DataModule_ProvideNotificationMapperFactory.create()), restClientProvider));
    this.notificationServiceProvider = DoubleCheck.provider(ServicesModule_ProvideNotificationServiceFactory.create(builder.servicesModule, notificationRepositoryProvider, notificationApiProvider, logApplicationServiceProvider));
  }

  /**
   * Second half of setup. It reads many providers assigned in initialize, so the order of the two
   * calls in the constructor must stay as it is.
   */
  @SuppressWarnings("unchecked")
  private void initialize2(Builder builder) {
    // Receives providers rather than instances, so nothing is constructed until the synchronizer
    // itself is first requested. With twenty-one inputs, that first get() can pull a large part of
    // the graph into existence at once. sharedPreferencesStoreFactory is unscoped, so the store it
    // yields here is not shared with other consumers.
    this.synchronizerProvider = DoubleCheck.provider(ServicesModule_ProvideSynchronizerFactory.create(sharedPreferencesStoreFactory, dayApplicationServiceProvider, monitoringServiceProvider, ticketApplicationServiceProvider, pendingTicketServiceProvider, partsApplicationServiceProvider, ticketNoteServiceProvider, attachmentServiceProvider, signatureServiceProvider, logApplicationServiceProvider, billingExceptionServiceProvider, vanStockServiceProvider, appInfoApplicationServiceProvider, ticketInfoServiceProvider, ticketTimelogServiceProvider, gsonProvider, syncDataServiceProvider, deviceInfoProviderProvider,
        clockProvider, notificationServiceProvider, accountManagerProvider));
    this.configurationRepositoryProvider = DoubleCheck.provider(DataModule_ProvideConfigurationRepositoryFactory.create(provideContextProvider, gsonProvider, schedulerProviderProvider));
    this.reportingApplicationServiceProvider = DoubleCheck.provider(ServicesModule_ProvideReportingApplicationServiceFactory.create(reportRepositoryProvider, templateRepositoryProvider, dateFormatProviderProvider, logApplicationServiceProvider, provideApplicationProvider));
    // appModule is kept only for application(). It is assigned this late safely because nothing
    // reads it until the constructor has returned.
    this.appModule = builder.appModule;
    // The group colors repository is built inline and stored in its field in the same expression.
    // Only this service takes it.
    this.ticketGroupColorsServiceProvider = DoubleCheck.provider(ServicesModule_ProvideTicketGroupColorsServiceFactory.create(ticketGroupColorsRepositoryProvider = DoubleCheck.provider(DataModule_ProvideTicketGroupColorsRepositoryFactory.create(appDatabaseProvider, schedulerProviderProvider))));
    this.backgroundTaskSchedulerProvider = DoubleCheck.provider(ServicesModule_ProvideBackgroundTaskSchedulerFactory.create(builder.servicesModule, provideContextProvider, schedulerProviderProvider));
    // Gets its own header interceptor from the unscoped factory, separate from the REST client's,
    // but backed by the same secure storage.
    this.imageLoaderProvider = DoubleCheck.provider(AppImageLoader_Factory.create(provideContextProvider, headerInterceptorFactory));
  }

  /**
   * Accessors backed by a DoubleCheck provider return the same instance on every call. The first
   * call builds that instance and whatever it needs.
   */
  @Override
  public DateFormatProvider dateFormatProvider() {
    return dateFormatProviderProvider.get();
  }

  @Override
  public NotificationService notificationService() {
    return notificationServiceProvider.get();
  }

  @Override
  public DevService devService() {
    return devServiceProvider.get();
  }

  @Override
  public DayApplicationService dayApplicationService() {
    return dayApplicationServiceProvider.get();
  }

  @Override
  public ReportingApplicationService reportingApplicationService() {
    return reportingApplicationServiceProvider.get();
  }

  @Override
  public ISynchronizer synchronizer() {
    return synchronizerProvider.get();
  }

  @Override
  public PendingTicketService pendingTicketService() {
    return pendingTicketServiceProvider.get();
  }

  @Override
  public ApiConfiguration apiConfiguration() {
    return apiConfigurationProvider.get();
  }

  @Override
  public TicketInfoService ticketInfoService() {
    return ticketInfoServiceProvider.get();
  }

  @Override
  public ConnectivityMonitor connectivityMonitor() {
    return connectivityMonitorProvider.get();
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

  @Override
  public Context context() {
    // Reads the context from the parent component on each call. A null from there fails here with
    // a NullPointerException carrying this message, instead of reaching the caller.
    return Preconditions.checkNotNull(contextComponent.context(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public TicketApplicationService ticketApplicationService() {
    return ticketApplicationServiceProvider.get();
  }

  @Override
  public DeviceInfoProvider deviceInfoProvider() {
    return deviceInfoProviderProvider.get();
  }

  @Override
  public AccountManager accountManager() {
    return accountManagerProvider.get();
  }

  @Override
  public ImageLoader imageLoader() {
    return imageLoaderProvider.get();
  }

  @Override
  public ConfigurationRepository configurationRepository() {
    return configurationRepositoryProvider.get();
  }

  @Override
  public NetworkExceptionObserverService networkExceptionObserverService() {
    return networkExceptionObserverServiceProvider.get();
  }

  @Override
  public FileManager fileManager() {
    return fileManagerProvider.get();
  }

  @Override
  public AssignmentFormService assignmentFormService() {
    return assignmentFormServiceProvider.get();
  }

  @Override
  public TicketNoteService ticketNoteService() {
    return ticketNoteServiceProvider.get();
  }

  @Override
  public SchedulerProvider schedulerProvider() {
    return schedulerProviderProvider.get();
  }

  @Override
  public AttachmentService attachmentService() {
    return attachmentServiceProvider.get();
  }

  @Override
  public SharedPreferencesStore sharedPreferencesStore() {
    // Not scoped: every call creates a new store from the services module's context, just as
    // sharedPreferencesStoreFactory does for injected consumers. Two calls do not return the same
    // object.
    return SharedPreferencesStore_Factory.newInstance(ServicesModule_ProvideContextFactory.provideContext(servicesModule));
  }

  @Override
  public PartsApplicationService partsApplicationService() {
    return partsApplicationServiceProvider.get();
  }

  @Override
  public ISyncDataService syncDataService() {
    return syncDataServiceProvider.get();
  }

  @Override
  public ApiClients apiClients() {
    return apiClientsProvider.get();
  }

  @Override
  public Application application() {
    // Asks the module on every call instead of caching the result.
    return AppModule_ProvideApplicationFactory.provideApplication(appModule);
  }

  @Override
  public BackgroundTaskScheduler backgroundTaskScheduler() {
    return backgroundTaskSchedulerProvider.get();
  }

  @Override
  public TicketGroupColorsService ticketGroupColorsService() {
    return ticketGroupColorsServiceProvider.get();
  }

  @Override
  public LogApplicationService logApplicationService() {
    // Returns the scoped log service: the same object the logging interceptor reaches through its
    // delegate.
    return logApplicationServiceProvider.get();
  }

  @Override
  public AppInfoApplicationService appInfoApplicationService() {
    return appInfoApplicationServiceProvider.get();
  }

  @Override
  public NetworkErrorHandler networkErrorHandler() {
    return networkErrorHandlerProvider.get();
  }

  @Override
  public Clock clock() {
    return clockProvider.get();
  }

  /**
   * initialize must run before initialize2, which reads providers assigned in the first half.
   * Neither half calls get(), so building the component constructs no service.
   */
  private DaggerAppComponent(Builder builder) {
    initialize(builder);
    initialize2(builder);
  }

  /**
   * Collects the component's inputs. Setters reject null immediately, and build() checks that the
   * required ones were supplied.
   */
  public static final class Builder {
    private ServicesModule servicesModule;

    private AppModule appModule;

    private DataModule dataModule;

    private ContextComponent contextComponent;

    /**
     * Throws NullPointerException on null. Calling it again replaces the earlier module.
     */
    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    /**
     * servicesModule, appModule and contextComponent are required, and each missing one raises
     * IllegalStateException naming its type. Only build() assigns dataModule, so the component
     * always uses a fresh DataModule.
     */
    public AppComponent build() {
      if (servicesModule == null) {
        throw new IllegalStateException(ServicesModule.class.getCanonicalName() + " must be set");
      }
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      if (dataModule == null) {
        dataModule = new DataModule();
      }
      if (contextComponent == null) {
        throw new IllegalStateException(ContextComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAppComponent(this);
    }

    /**
     * Throws NullPointerException on null. The component reads its context through this parent on
     * every context() call.
     */
    public Builder contextComponent(ContextComponent contextComponent) {
      this.contextComponent = Preconditions.checkNotNull(contextComponent);
      return this;
    }

    /**
     * Throws NullPointerException on null. This module backs the context, API configuration and
     * several services, and is called directly by sharedPreferencesStore().
     */
    public Builder servicesModule(ServicesModule servicesModule) {
      this.servicesModule = Preconditions.checkNotNull(servicesModule);
      return this;
    }

    /**
     * Private, so the only way to obtain a builder is builder().
     */
    private Builder() {
    }
  }
}
