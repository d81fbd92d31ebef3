/*
 * Builds the app's HTTP client objects and the shared BufferingQueue from static @Provides
 * methods, which Dagger calls with arguments it resolves from the graph. provideDatabase makes the
 * BufferingRepository, and every method that constructs a client takes it as its BufferingQueue
 * argument, except provideFeedRepository. Every client-building method also takes the
 * FsaApiHolder. All methods carry @Singleton, so a @Singleton component builds each result at most
 * once. The last four methods construct nothing: they return their argument, so a concrete client
 * can also be injected through its interface type.
 */
package app.di.providers;

import android.app.Application;

import app.files.FileUtils;
import app.http.client.AccountApi;
import app.http.client.AppInfoClient;
import app.http.client.AttachmentApi;
import app.http.client.AttachmentClient;
import app.http.client.BillingConstantsApi;
import app.http.client.BillingExceptionClient;
import app.http.client.CalendarEventApi;
import app.http.client.DayClient;
import app.http.client.CarrierApi;
import app.http.client.CarriersClient;
import app.http.client.DocumentSyncApi;
import app.http.client.EventLogClient;
import app.http.client.InfoItemSyncer;
import app.http.client.LocationApi;
import app.http.client.MonitoringClient;
import app.http.client.MonitoringUploadApi;
import app.http.client.NotificationApi;
import app.http.client.NotificationClient;
import app.http.client.OutboundQueueApi;
import app.http.client.PartApi;
import app.http.client.PendingTicketClient;
import app.http.client.ReportingApi;
import app.http.client.SignatureApi;
import app.http.client.SignatureClient;
import app.http.client.TextNoteClient;
import app.http.client.TicketClient;
import app.http.client.TicketInfoClient;
import app.http.client.TicketNoteApi;
import app.http.client.TicketSyncApi;
import app.http.client.TicketTemplateClient;
import app.http.client.TimelogApi;
import app.http.client.TimelogClient;
import app.http.client.VanStockClient;
import app.http.holder.FsaApiHolder;
import app.environment.EnvironmentSource;
import app.ticket.model2.Notification2;
import app.mail.LogMailService;
import app.ticket.NotificationData;
import app.ticket.TicketAssignment;
import app.part.model.Part2;
import app.deviceinfo.SystemInfoProvider;
import app.core.util.dispatch.DispatcherProvider;

import com.google.gson.Gson;
import com.jaldelin.applicationservice.database.rawjson.ticket.InfoItem;
import com.jaldelin.applicationservice.database.buffering.BufferingQueue;
import com.jaldelin.applicationservice.database.buffering.BufferingRepository;
import com.jaldelin.applicationservice.http.outbound.ITypeMapper;
import com.jaldelin.applicationservice.http.outbound.event.OutboundEventLog;
import com.jaldelin.applicationservice.http.outbound.event.OutboundEventLogTypeMapper;
import com.jaldelin.applicationservice.http.outbound.part.OutboundPartConfirmation;
import com.jaldelin.applicationservice.http.outbound.reporting.OutboundSignatureUpload;
import com.jaldelin.applicationservice.http.outbound.signature.SignatureModel;
import com.jaldelin.applicationservice.http.outbound.ticket.OutboundTicket;
import com.jaldelin.applicationservice.http.outbound.ticket.OutboundTicketInfoItem;
import com.jaldelin.applicationservice.sync.DevService;
import com.jaldelin.applicationservice.sync.LogApplicationService;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

/**
 * Dagger module providing the HTTP clients and the {@link BufferingQueue}.
 */
@Module
public class ServiceModule {

    /**
     * The Singleton scope keeps one BillingExceptionClient per component. That client shares the
     * BufferingQueue from provideDatabase with the other clients in this module.
     */
    @Singleton
    @Provides
    static BillingConstantsApi provideDeliveryRepository(
            BufferingQueue buffering,
            final FsaApiHolder util) {
        return new BillingExceptionClient(buffering, util);
    }

    /**
     * This is the only BufferingQueue binding in this class, so every client below with a
     * BufferingQueue parameter receives this BufferingRepository, and under the scope they share
     * one instance. Its Application, Gson and DispatcherProvider are not bound in this class.
     */
    @Singleton
    @Provides
    static BufferingQueue provideDatabase(
            Application application,
            Gson gson,
            DispatcherProvider dispatchers) {
        return new BufferingRepository(application, gson, dispatchers);
    }

    @Singleton
    @Provides
    static CalendarEventApi provideQueryRepository(
            BufferingQueue buffering,
            final FsaApiHolder util) {
        return new DayClient(buffering, util);
    }

    /**
     * EventLogClient takes the mapper, queue, service and holder in this same order, and
     * EventLogServiceFactory passes its four provider values in that order as well.
     */
    @Singleton
    @Provides
    static LocationApi provideEventLogRepository(
            ITypeMapper<OutboundEventLogTypeMapper.EventLogHelper, OutboundEventLog> mapper,
            BufferingQueue buffering,
            final LogApplicationService appService,
            final FsaApiHolder util) {
        return new EventLogClient(mapper, buffering, appService, util);
    }

    @Singleton
    @Provides
    static PartApi provideDeliveryPartRepository(
            ITypeMapper<Part2, OutboundPartConfirmation> mapper,
            BufferingQueue buffering,
            final LogApplicationService appService,
            final FsaApiHolder util,
            final DevService remote) {
        // PartClient is named by its full package path rather than an import. It gets all five
        // arguments in declaration order, including the DevService, which no other method here
        // takes.
        return new app.http.client.PartClient(
                mapper,
                buffering,
                appService,
                util,
                remote
        );
    }

    @Singleton
    @Provides
    static TicketNoteApi provideTicketRepository(
            LogMailService mailService,
            BufferingQueue buffering,
            ITypeMapper<TicketAssignment, OutboundTicket> mapper,
            Gson gson,
            FileUtils manager,
            EnvironmentSource sources,
            FsaApiHolder util,
            LogApplicationService appService,
            SystemInfoProvider monitoring) {
        // PendingTicketClient's constructor takes the SystemInfoProvider second, right after the
        // mail service, although it is declared last here. When adding or moving arguments, keep
        // the call matched to the constructor, not to this parameter list.
        return new PendingTicketClient(
                mailService,
                monitoring,
                buffering,
                mapper,
                gson,
                manager,
                sources,
                util,
                appService
        );
    }

    @Singleton
    @Provides
    static SignatureApi provideSignatureRepository(
            ITypeMapper<SignatureModel, OutboundSignatureUpload> mapper,
            BufferingQueue buffering,
            final LogApplicationService appService,
            final EnvironmentSource sources,
            final FsaApiHolder util) {
        // All five arguments are passed in declaration order.
        return new SignatureClient(
                mapper,
                buffering,
                appService,
                sources,
                util
        );
    }

    /**
     * The method returns ReportingApi but builds a TicketTemplateClient, so any injection site
     * asking for ReportingApi receives this client.
     */
    @Singleton
    @Provides
    static ReportingApi provideCacheRepository(
            BufferingQueue buffering,
            final FsaApiHolder util) {
        return new TicketTemplateClient(buffering, util);
    }

    @Singleton
    @Provides
    static TicketSyncApi provideTicketSyncRepository(
            final LogMailService mailService,
            final ITypeMapper<TicketAssignment, OutboundTicket> mapper,
            final EnvironmentSource sources,
            final FsaApiHolder util,
            BufferingQueue buffering,
            final Gson gson,
            final FileUtils fileManager,
            final LogApplicationService appService,
            final SystemInfoProvider systemInfo) {
        // As in provideTicketRepository, the SystemInfoProvider moves to second place and the rest
        // follow this list, which puts the queue sixth. Both ticket methods ask for the same
        // TicketAssignment mapper type, so they receive the same mapper binding.
        return new TicketClient(
                mailService,
                systemInfo,
                mapper,
                sources,
                util,
                buffering,
                gson,
                fileManager,
                appService
        );
    }

    @Singleton
    @Provides
    static InfoItemSyncer provideInfoItemRepository(
            BufferingQueue buffering,
            ITypeMapper<InfoItem, OutboundTicketInfoItem> mapper,
            final LogApplicationService appService,
            final FsaApiHolder util) {
        // TicketInfoClient takes the mapper before the queue, the reverse of this parameter list.
        return new TicketInfoClient(mapper, buffering, appService, util);
    }

    @Singleton
    @Provides
    static TimelogApi provideNotificationRepository(
            BufferingQueue buffering,
            final FsaApiHolder util) {
        return new TimelogClient(buffering, util);
    }

    @Singleton
    @Provides
    static AccountApi provideLocalRepository(
            BufferingQueue buffering,
            final FsaApiHolder util) {
        return new AppInfoClient(buffering, util);
    }

    @Singleton
    @Provides
    static NotificationApi provideFeedRepository(
            ITypeMapper<Notification2, NotificationData> mapper,
            final FsaApiHolder util) {
        // NotificationClient gets only the mapper and the holder, so it is the one client here
        // that does not write through the BufferingQueue.
        return new NotificationClient(mapper, util);
    }

    @Singleton
    @Provides
    static OutboundQueueApi provideServiceRepository(
            BufferingQueue buffering,
            final LogApplicationService appService,
            final EnvironmentSource environment,
            final FsaApiHolder util) {
        // VanStockClient takes the LogApplicationService first and the queue second, swapped
        // against this parameter list.
        return new VanStockClient(appService, buffering, environment, util);
    }

    @Singleton
    @Provides
    static AttachmentApi provideRepositoryBinding(final AttachmentClient repository) {
        // The argument is returned unchanged, so the AttachmentApi handed out is the
        // AttachmentClient the graph supplied, not a new object. RepositoryBindingFactory calls
        // this with its provider's value.
        return repository;
    }

    @Singleton
    @Provides
    static CarrierApi provideBinding(final CarriersClient repository) {
        // This uses the same pattern for CarrierApi, and BindingFactory is what reaches it.
        return repository;
    }

    @Singleton
    @Provides
    static MonitoringUploadApi provideMonitoringUploadApi(final MonitoringClient repository) {
        // The same pattern exposes MonitoringClient as MonitoringUploadApi.
        return repository;
    }

    @Singleton
    @Provides
    static DocumentSyncApi provideDocumentSyncApi(final TextNoteClient repository) {
        // The same pattern exposes TextNoteClient as DocumentSyncApi.
        return repository;
    }
}
