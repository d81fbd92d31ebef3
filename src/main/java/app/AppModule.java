/*
 * Dagger module that builds the application's sync, ticket, logging and network services from
 * DAOs, API clients, the application Context and one another, and pulls in the bindings of the
 * modules in its include list. Each @Provides method declares its inputs as parameters, so Dagger
 * orders construction from that graph. For example, TicketApplicationService is built after
 * EventLogApplicationService and is then passed into the timelog, info, day, monitoring,
 * pending-ticket and van-stock services. All bindings but Context are @Singleton, so one component
 * shares a single instance of each among its consumers. provideSynchronizer at the end gathers
 * fifteen of these services into the list handed to SynchronizeService.
 */
package app;

import android.app.Application;
import android.content.Context;

import com.google.gson.Gson;
import com.jaldelin.applicationservice.database.DaoProvider;
import com.jaldelin.applicationservice.database.repository.billingexceptions.BillingStore;
import com.jaldelin.applicationservice.database.buffering.BufferingQueue;
import com.jaldelin.applicationservice.database.repository.parts.CarrierDao;
import com.jaldelin.applicationservice.database.repository.parts.CarriersRepositoryImpl;
import com.jaldelin.applicationservice.database.jsontemplate.LogRepository;
import com.jaldelin.applicationservice.database.logmapping.LogEntryType;
import com.jaldelin.applicationservice.database.notifications.NotificationDao;
import com.jaldelin.applicationservice.database.dao.RecordDao;
import com.jaldelin.applicationservice.database.repository.templates.ReportDao;
import com.jaldelin.applicationservice.database.repository.appinfo2.SessionStore;
import com.jaldelin.applicationservice.database.repository.dataproviders.SyncRepository;
import com.jaldelin.applicationservice.database.repository.ticket.TicketRepository;
import com.jaldelin.applicationservice.database.repository.ticket.TicketStateDao;
import com.jaldelin.applicationservice.database.repository.ticket.groupcolors.TicketItemDao;
import com.jaldelin.applicationservice.database.repository.spares.StatusDao;
import com.jaldelin.applicationservice.database.events.VisitStore;
import com.jaldelin.applicationservice.sync.AppInfoApplicationService;
import com.jaldelin.applicationservice.sync.AssignmentFormService;
import com.jaldelin.applicationservice.sync.AttachmentService;
import com.jaldelin.applicationservice.sync.BillingExceptionService;
import com.jaldelin.applicationservice.sync.DayApplicationService;
import com.jaldelin.applicationservice.sync.DevService;
import com.jaldelin.applicationservice.sync.EventLogApplicationService;
import com.jaldelin.applicationservice.sync.ISyncDataService;
import com.jaldelin.applicationservice.sync.ISynchronizableService;
import com.jaldelin.applicationservice.sync.ISynchronizer;
import com.jaldelin.applicationservice.sync.LogApplicationService;
import com.jaldelin.applicationservice.sync.MonitoringService;
import com.jaldelin.applicationservice.sync.NetworkExceptionObserverService;
import com.jaldelin.applicationservice.sync.NotificationService;
import com.jaldelin.applicationservice.sync.PartsApplicationService;
import com.jaldelin.applicationservice.sync.PendingTicketService;
import com.jaldelin.applicationservice.sync.ReportingApplicationService;
import com.jaldelin.applicationservice.sync.SignatureService;
import com.jaldelin.applicationservice.sync.SyncDataService;
import com.jaldelin.applicationservice.sync.SynchronizeService;
import com.jaldelin.applicationservice.sync.TemplateApplicationService;
import com.jaldelin.applicationservice.sync.TicketApplicationService;
import com.jaldelin.applicationservice.sync.TicketGroupColorsService;
import com.jaldelin.applicationservice.sync.TicketInfoService;
import com.jaldelin.applicationservice.sync.TicketNoteService;
import com.jaldelin.applicationservice.sync.TicketTimelogService;
import com.jaldelin.applicationservice.sync.VanStockService;
import com.jaldelin.applicationservice.sync.synchelper.SyncDateTimeProvider;

import app.di.providers.AppModule2;
import app.di.providers.ContextModule;
import app.di.providers.DatabaseModule;
import app.di.providers.DatabaseModule2;
import app.di.providers.MapperModule;
import app.di.providers.ServiceModule;
import app.di.providers.ServiceModule2;
import app.http.holder.ApiHolder;
import app.http.holder.CompositeApiHolder;
import app.http.holder.FsaApiHolder;
import app.http.holder.KeycloakApiHolder;
import app.http.holder.LogApiHolder;
import app.environment.EnvironmentManager;
import app.environment.LocalEnvironment;
import app.environment.EnvironmentSource;
import app.http.client.AccountApi;
import app.http.client.BillingConstantsApi;
import app.http.client.CalendarEventApi;
import app.http.client.InfoItemSyncer;
import app.http.client.LocationApi;
import app.http.client.MonitoringUploadApi;
import app.http.client.NotificationApi;
import app.http.client.OutboundQueueApi;
import app.http.client.ReportingApi;
import app.http.client.SignatureApi;
import app.http.client.TicketNoteApi;
import app.http.client.TicketSyncApi;
import app.http.client.TimelogApi;
import app.map.LocationProvider;
import app.mail.LogMailSender;
import app.mail.LogMailService;
import app.auth.SessionManager;
import app.calendar.CalendarService;
import app.calendar.FileStorage;
import app.core.util.dispatch.DispatcherProvider;
import app.device.DeviceInfoProvider;
import app.core.util.locale.LocaleInfo;
import app.network.NetworkStatus;

import app.core.data.prefs.SharedPreferencesStore;

import com.jaldelin.presentation.BaseApplication;
import com.jaldelin.presentation.module.ApplicationModule;

import dagger.Module;
import dagger.Provides;

import java.util.Arrays;
import java.util.List;

import javax.inject.Singleton;

@Module(includes = {ApplicationModule.class, ServiceModule.class, ServiceModule2.class, AppModule2.class, MapperModule.class, app.di.providers.AppModule.class, DatabaseModule.class, DatabaseModule2.class, ContextModule.class})
public class AppModule  extends ApplicationModule {

    // The application is handed to ApplicationModule, which provideContext later returns.
    public AppModule(BaseApplication app){
        super(app);
    }

    // This is an instance method, like the seven non-static methods after it, so the component
    // needs an AppModule built with the application. It is unscoped but returns the same field
    // each time, and it is the Context that provideLocalStore and provideAppInfoService receive.
    // ContextFactory throws NullPointerException if it returns null.
    @Provides
    Context provideContext() { return this.application; }

    // Exposes whatever CarriersRepositoryImpl Dagger supplies under the CarrierDao type. The
    // @Singleton scope keeps the first object for every later CarrierDao request, so Dagger must
    // have its own way to build CarriersRepositoryImpl, such as an @Inject constructor or another
    // binding.
    @Provides
    @Singleton
    CarrierDao provideDatabaseCache(CarriersRepositoryImpl cacheImpl) {
        return cacheImpl;
    }

    // ApiHolder resolves to one CompositeApiHolder that receives the EnvironmentSource from
    // provideLogSink plus the three holder bindings, so every ApiHolder consumer shares that
    // composite.
    @Provides
    @Singleton
    ApiHolder provideTaskExecutor(EnvironmentSource configStore,
                                           KeycloakApiHolder keycloakApi,
                                           LogApiHolder logApi,
                                           FsaApiHolder fsaApi
    ) {
        return new CompositeApiHolder(configStore, keycloakApi, logApi, fsaApi);
    }

    // The single TemplateApplicationService built here is the one that
    // provideDayApplicationService and provideAssignmentFormService both receive.
    @Provides
    @Singleton
    TemplateApplicationService provideTemplateService(SyncRepository syncRepository,
                                                    ReportDao reportDao,
                                                    ReportingApi api,
                                                    LogApplicationService logService
    ) {
        return new TemplateApplicationService(syncRepository, reportDao, api, logService);
    }

    @Provides
    @Singleton
    EnvironmentSource provideLogSink() {
        // A run may point the backend at a server of its own (the stand-in on this machine).
        String base = System.getProperty(LocalEnvironment.BASE_URL_SETTING);
        // System.getProperty returns null only when the property is unset, so any set value takes
        // the LocalEnvironment branch. The singleton scope means the property is read once, at the
        // first EnvironmentSource request, and later changes to it are not seen.
        return base == null ? new EnvironmentManager() : new EnvironmentManager(new LocalEnvironment(base));
    }

    // FileStorage consumers get a CalendarService built on the Context from provideContext and the
    // injected DispatcherProvider.
    @Provides
    @Singleton
    FileStorage provideLocalStore(Context context,
                                                 DispatcherProvider dispatcherProvider
    ) {
        return new CalendarService(context, dispatcherProvider);
    }

    // The service built here is fed into provideTicketApplicationService, so building the ticket
    // service first builds this one together with its location sources.
    @Provides
    @Singleton
    EventLogApplicationService provideEventLogService(VisitStore visitStore,
                                                      LocationApi locationApi,
                                                      LocationProvider location,
                                                      LogApplicationService logService
    ) {
        return new EventLogApplicationService(visitStore, locationApi, location, logService);
    }

    // This NotificationService instance is the last entry in the list that provideSynchronizer
    // hands to SynchronizeService.
    @Provides
    @Singleton
    NotificationService provideNotificationService(NotificationDao notificationDao,
                                                   NotificationApi notificationApi,
                                                   LogApplicationService logService
    ) {
        return new NotificationService(notificationDao, notificationApi, logService);
    }

    // This is the first static method; from here on, no module instance is needed to call a
    // provider. The parameter called dateTimeProvider carries the SharedPreferencesStore and the
    // one called settings carries the DispatcherProvider; all five go to DevService in parameter
    // order. The one DevService is shared by the day, pending-ticket and van-stock services.
    @Provides
    @Singleton
    static DevService provideDevService(DaoProvider database,
                                        SessionManager preferences,
                                        SharedPreferencesStore dateTimeProvider,
                                        Application application,
                                        DispatcherProvider settings
    ) {
        return new DevService(database, preferences, dateTimeProvider, application, settings);
    }

    // LogMailService is backed by LogMailSender. It receives the same singleton
    // NetworkExceptionObserverService that provideNetworkExceptionObserver creates.
    @Provides
    @Singleton
    static LogMailService provideNetworkLogger(LogApplicationService logService,
                                               NetworkExceptionObserverService networkObserver
    ) {
        return new LogMailSender(logService, networkObserver);
    }

    // It has no dependencies, so Dagger can construct it before any other service; it is not among
    // the services provideSynchronizer lists.
    @Provides
    @Singleton
    static NetworkExceptionObserverService provideNetworkExceptionObserver() {
        return new NetworkExceptionObserverService();
    }

    // The instance built here is passed to the timelog, info, day, monitoring, pending-ticket and
    // van-stock services and to the synchronizer. None of these may become a direct dependency of
    // it without creating a cycle that Dagger rejects at compile time.
    @Provides
    @Singleton
    static TicketApplicationService provideTicketApplicationService(TicketRepository ticketRepository,
                                                                    EventLogApplicationService eventLogApplicationService,
                                                                    TicketSyncApi ticketSyncApi,
                                                                    DeviceInfoProvider deviceInfoProvider,
                                                                    LogApplicationService logService
    ) {
        return new TicketApplicationService(ticketRepository, eventLogApplicationService, ticketSyncApi, deviceInfoProvider, logService);
    }

    // Depends on the shared TicketApplicationService; the DeviceInfoProvider is the same binding
    // the ticket service itself receives.
    @Provides
    @Singleton
    static TicketTimelogService provideTicketTimelogService(TimelogApi timelogApi,
                                                            TicketApplicationService ticketApplicationService,
                                                            DeviceInfoProvider deviceInfoProvider
    ) {
        return new TicketTimelogService(timelogApi, ticketApplicationService, deviceInfoProvider);
    }

    // Combines InfoItemSyncer with the shared TicketApplicationService; the result is the
    // ticketInfoService entry in the synchronizer list.
    @Provides
    @Singleton
    static TicketInfoService provideTicketInfoService(InfoItemSyncer repository,
                                                      TicketApplicationService ticketApplicationService
    ) {
        return new TicketInfoService(repository, ticketApplicationService);
    }

    // Both SharedPreferencesStore parameters resolve to the same binding. sharedPrefsService feeds
    // the SyncDateTimeProvider built below, while preferences goes straight to the service as its
    // last argument.
    @Provides
    @Singleton
    static DayApplicationService provideDayApplicationService(CalendarEventApi calendarEventApi,
                                                              SharedPreferencesStore sharedPrefsService,
                                                              SessionManager sessionManager,
                                                              TicketTimelogService ticketTimelogService,
                                                              TemplateApplicationService templateApplicationService,
                                                              TicketNoteService ticketNoteService,
                                                              AttachmentService attachmentService,
                                                              TicketApplicationService ticketApplicationService,
                                                              DeviceInfoProvider deviceInfoProvider,
                                                              LogApplicationService logService,
                                                              DevService devService,
                                                              SharedPreferencesStore preferences
    ) {
        // Built here rather than injected, so no other binding sees this SyncDateTimeProvider;
        // with the singleton scope, exactly one is made, for the day service.
        SyncDateTimeProvider times = new SyncDateTimeProvider(sharedPrefsService);
        // The constructor's order differs from this method's parameter order: the template and
        // ticket services come before the session manager, and times sits between attachments and
        // device info. Edits must follow the DayApplicationService constructor, not the parameter
        // list above.
        return new DayApplicationService(calendarEventApi,
                templateApplicationService,
                ticketApplicationService,
                sessionManager,
                ticketTimelogService,
                ticketNoteService,
                attachmentService,
                times,
                deviceInfoProvider,
                logService,
                devService,
                preferences
        );
    }

    @Provides
    @Singleton
    static MonitoringService provideMonitoringService(MonitoringUploadApi repository,
                                                      SessionManager preferences,
                                                      LocationProvider location,
                                                      TicketApplicationService ticketApplicationService,
                                                      NetworkStatus networkStatus,
                                                      LogApplicationService logService,
                                                      DeviceInfoProvider deviceInfo,
                                                      SessionStore database,
                                                      Application application
    ) {
        // The arguments are reordered for the constructor: database is passed sixth, before
        // deviceInfo, and logService comes after deviceInfo, unlike the parameter list.
        return new MonitoringService(repository,
                preferences,
                location,
                ticketApplicationService,
                networkStatus,
                database,
                deviceInfo,
                logService,
                application
        );
    }

    // Pulls in AssignmentFormService, so building this service also builds
    // TemplateApplicationService through provideAssignmentFormService; TicketNoteApi is injected
    // both here and into the assignment form service.
    @Provides
    @Singleton
    static PendingTicketService providePendingTicketService(TicketStateDao ticketStateDao,
                                                           TicketNoteApi ticketNoteApi,
                                                           AssignmentFormService assignmentFormService,
                                                           TicketApplicationService ticketApplicationService,
                                                           SessionManager sessionManager,
                                                           DevService devService,
                                                           LogApplicationService logService
    ) {
        return new PendingTicketService(
                ticketStateDao,
                ticketNoteApi,
                assignmentFormService,
                ticketApplicationService,
                sessionManager,
                devService,
                logService);
    }

    // Not in the synchronizer list. It shares ReportDao and SyncRepository with
    // provideTemplateService and is built only when something requests
    // ReportingApplicationService.
    @Provides
    @Singleton
    static ReportingApplicationService provideReportingService(ReportDao reportDao,
                                                       SyncRepository syncRepository,
                                                       LocaleInfo locale,
                                                       LogApplicationService logService,
                                                       Application application) {
        return new ReportingApplicationService(reportDao, syncRepository, locale, logService, application);
    }

    @Provides
    @Singleton
    static AppInfoApplicationService provideAppInfoService(SessionManager preferences,
                                                                 AccountApi repository,
                                                                 SessionStore database,
                                                                 LogApplicationService logService,
                                                                 Context context
    ) {
        // The service takes the SessionStore before the AccountApi, the reverse of this method's
        // parameter order; AppInfoServiceFactory calls this static method directly.
        return new AppInfoApplicationService(preferences, database, repository, logService, context);
    }

    // The parameter called database carries the RecordDao, formDatabase the LogRepository and
    // repository the TicketNoteApi; the result is consumed by providePendingTicketService.
    @Provides
    @Singleton
    static AssignmentFormService provideAssignmentFormService(RecordDao database,
                                                              LogRepository formDatabase,
                                                              TicketNoteApi repository,
                                                              TemplateApplicationService templateApplicationService,
                                                              LogApplicationService logService
    ) {
        return new AssignmentFormService(database, formDatabase, repository, templateApplicationService, logService);
    }

    @Provides
    @Singleton
    static VanStockService provideVanStockService(OutboundQueueApi outboundQueueApi,
                                                  StatusDao database,
                                                  LogApplicationService logService,
                                                  TicketApplicationService ticketApplicationService,
                                                  SessionManager settings,
                                                  DevService devService
    ) {
        // Arguments pass in parameter order. settings carries the SessionManager and database the
        // StatusDao, and the DevService is the shared one from provideDevService.
        return new VanStockService(outboundQueueApi,
                database,
                logService,
                ticketApplicationService,
                settings,
                devService);
    }

    @Provides
    @Singleton
    static BillingExceptionService provideBillingExceptionService(BillingStore billingStore,
                                                 BillingConstantsApi billingConstantsApi,
                                                 LogApplicationService logService
    ) {
        // Needs only the billing store, the billing constants API and logging; the result is one
        // entry in the synchronizer list.
        return new BillingExceptionService(billingStore, billingConstantsApi, logService);
    }

    @Provides
    @Singleton
    static SignatureService provideSignatureService(SignatureApi signatureApi, LogApplicationService logService) {
        // Needs only the signature API and logging; the result is one entry in the synchronizer
        // list.
        return new SignatureService(signatureApi, logService);
    }

    // Gathers the synchronizable services into one list and hands it to SynchronizeService, which
    // is bound as ISynchronizer, together with preferences, the sync data service, logging, Gson,
    // network status, device info and the session manager. A new synchronizable service is
    // included only when it is added both as a parameter and to the list below.
    @Provides
    @Singleton
    static ISynchronizer provideSynchronizer(SharedPreferencesStore preferencesService,
                                             DayApplicationService dayApplicationService,
                                             MonitoringService monitoringService,
                                             TicketApplicationService ticketApplicationService,
                                             PendingTicketService pendingTicketService,
                                             PartsApplicationService partsApplicationService,
                                             TicketNoteService ticketNoteService,
                                             AttachmentService attachmentService,
                                             SignatureService signatureService,
                                             LogApplicationService logService,
                                             BillingExceptionService billingExceptionService,
                                             VanStockService vanStockService,
                                             AppInfoApplicationService appInfoApplicationService,
                                             TicketInfoService ticketInfoService,
                                             TicketTimelogService ticketTimelogService,
                                             Gson gson,
                                             ISyncDataService syncDataService,
                                             NetworkStatus networkStatus,
                                             DeviceInfoProvider deviceInfoProvider,
                                             NotificationService notificationService,
                                             SessionManager sessionManager
    ) {
        // Arrays.asList yields a fixed-size list, so add or remove on it throws
        // UnsupportedOperationException. The target type makes the compiler reject any entry that
        // is not an ISynchronizableService. Entries keep the order written here, and logService is
        // both an entry and a separate constructor argument.
        List<ISynchronizableService> synchers = Arrays.asList(
                dayApplicationService, monitoringService, ticketApplicationService, ticketInfoService, ticketTimelogService, pendingTicketService, partsApplicationService, ticketNoteService, attachmentService, signatureService, logService, billingExceptionService, vanStockService, appInfoApplicationService, notificationService
        );

        return new SynchronizeService(sessionManager, synchers, preferencesService, syncDataService, logService, gson, networkStatus, deviceInfoProvider);
    }

    @Provides
    @Singleton
    static TicketGroupColorsService provideTicketGroupColorsService(TicketItemDao ticketItemDao) {
        // Built from TicketItemDao alone and not placed in the synchronizer list.
        return new TicketGroupColorsService(ticketItemDao);
    }

    @Provides
    @Singleton
    static ISyncDataService provideSyncDataService(BufferingQueue bufferingQueue, LogEntryType logEntryType) {
        // The SyncDataService built here from the buffering queue and log entry type is the
        // ISyncDataService that provideSynchronizer receives.
        return new SyncDataService(bufferingQueue, logEntryType);
    }
}
