/*
 * Builds the ISynchronizer from twenty-one providers. Each get() requests one value from every
 * provider, left to right, then passes them by position to the static
 * AppModule.provideSynchronizer. Several inputs have types made by other factories in this
 * package: DayApplicationService, MonitoringService, PendingTicketService, SignatureService,
 * BillingExceptionService, ISyncDataService and NotificationService. If those factories are the
 * providers passed in, one call here also runs their get() methods and their own lookups. A null
 * synchronizer is rejected with NullPointerException, and nothing is cached.
 */
package app;

import app.auth.SessionManager;
import app.device.DeviceInfoProvider;
import app.network.NetworkStatus;

import com.google.gson.Gson;
import com.jaldelin.applicationservice.sync.AppInfoApplicationService;
import com.jaldelin.applicationservice.sync.AttachmentService;
import com.jaldelin.applicationservice.sync.BillingExceptionService;
import com.jaldelin.applicationservice.sync.DayApplicationService;
import com.jaldelin.applicationservice.sync.ISyncDataService;
import com.jaldelin.applicationservice.sync.ISynchronizer;
import com.jaldelin.applicationservice.sync.LogApplicationService;
import com.jaldelin.applicationservice.sync.MonitoringService;
import com.jaldelin.applicationservice.sync.NotificationService;
import com.jaldelin.applicationservice.sync.PartsApplicationService;
import com.jaldelin.applicationservice.sync.PendingTicketService;
import com.jaldelin.applicationservice.sync.SignatureService;
import com.jaldelin.applicationservice.sync.TicketApplicationService;
import com.jaldelin.applicationservice.sync.TicketInfoService;
import com.jaldelin.applicationservice.sync.TicketNoteService;
import com.jaldelin.applicationservice.sync.TicketTimelogService;
import com.jaldelin.applicationservice.sync.VanStockService;

import app.core.data.prefs.SharedPreferencesStore;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SynchronizerFactory implements Provider<ISynchronizer> {
    /**
     * Yields the SharedPreferencesStore, the first argument; DayApplicationServiceFactory also
     * consumes this type.
     */
    private final Provider<SharedPreferencesStore> configProvider;

    /**
     * Yields the DayApplicationService, the second argument.
     */
    private final Provider<DayApplicationService> dayServiceProvider;

    /**
     * Yields the MonitoringService passed third.
     */
    private final Provider<MonitoringService> monitoringProvider;

    /**
     * Day, monitoring and pending-ticket factories in this package also take a
     * TicketApplicationService, so one get() here can request that type more than once unless its
     * provider returns a shared instance.
     */
    private final Provider<TicketApplicationService> ticketServiceProvider;

    /**
     * Yields the PendingTicketService passed fifth.
     */
    private final Provider<PendingTicketService> pendingTicketProvider;

    private final Provider<PartsApplicationService> partsServiceProvider;

    private final Provider<TicketNoteService> noteServiceProvider;

    private final Provider<AttachmentService> attachmentServiceProvider;

    private final Provider<SignatureService> signatureServiceProvider;

    /**
     * Yields the LogApplicationService passed tenth; eight other factories in this package also
     * request this type.
     */
    private final Provider<LogApplicationService> logServiceProvider;

    private final Provider<BillingExceptionService> billingServiceProvider;

    private final Provider<VanStockService> vanStockServiceProvider;

    private final Provider<AppInfoApplicationService> appInfoServiceProvider;

    private final Provider<TicketInfoService> ticketInfoServiceProvider;

    private final Provider<TicketTimelogService> timelogServiceProvider;

    /**
     * Yields the Gson instance, the sixteenth argument.
     */
    private final Provider<Gson> gsonProvider;

    /**
     * Yields the ISyncDataService passed seventeenth.
     */
    private final Provider<ISyncDataService> syncDataServiceProvider;

    /**
     * Yields the NetworkStatus passed eighteenth.
     */
    private final Provider<NetworkStatus> syncStoreProvider;

    /**
     * Yields the DeviceInfoProvider passed nineteenth.
     */
    private final Provider<DeviceInfoProvider> dayStoreProvider;

    /**
     * Yields the NotificationService passed twentieth.
     */
    private final Provider<NotificationService> notificationServiceProvider;

    /**
     * Yields the SessionManager, the twenty-first and last argument.
     */
    private final Provider<SessionManager> ticketStoreProvider;

    /**
     * Stores all twenty-one providers without calling or checking them, so constructing the
     * factory cannot trigger the dependency chains behind them.
     */
    public SynchronizerFactory(Provider<SharedPreferencesStore> configProvider,
            Provider<DayApplicationService> dayServiceProvider,
            Provider<MonitoringService> monitoringProvider,
            Provider<TicketApplicationService> ticketServiceProvider,
            Provider<PendingTicketService> pendingTicketProvider,
            Provider<PartsApplicationService> partsServiceProvider,
            Provider<TicketNoteService> noteServiceProvider,
            Provider<AttachmentService> attachmentServiceProvider,
            Provider<SignatureService> signatureServiceProvider,
            Provider<LogApplicationService> logServiceProvider,
            Provider<BillingExceptionService> billingServiceProvider,
            Provider<VanStockService> vanStockServiceProvider,
            Provider<AppInfoApplicationService> appInfoServiceProvider,
            Provider<TicketInfoService> ticketInfoServiceProvider,
            Provider<TicketTimelogService> timelogServiceProvider, Provider<Gson> gsonProvider,
            Provider<ISyncDataService> syncDataServiceProvider,
            Provider<NetworkStatus> syncStoreProvider,
            Provider<DeviceInfoProvider> dayStoreProvider,
            Provider<NotificationService> notificationServiceProvider,
            Provider<SessionManager> ticketStoreProvider) {
        this.configProvider = configProvider;
        this.dayServiceProvider = dayServiceProvider;
        this.monitoringProvider = monitoringProvider;
        this.ticketServiceProvider = ticketServiceProvider;
        this.pendingTicketProvider = pendingTicketProvider;
        this.partsServiceProvider = partsServiceProvider;
        this.noteServiceProvider = noteServiceProvider;
        this.attachmentServiceProvider = attachmentServiceProvider;
        this.signatureServiceProvider = signatureServiceProvider;
        this.logServiceProvider = logServiceProvider;
        this.billingServiceProvider = billingServiceProvider;
        this.vanStockServiceProvider = vanStockServiceProvider;
        this.appInfoServiceProvider = appInfoServiceProvider;
        this.ticketInfoServiceProvider = ticketInfoServiceProvider;
        this.timelogServiceProvider = timelogServiceProvider;
        this.gsonProvider = gsonProvider;
        this.syncDataServiceProvider = syncDataServiceProvider;
        this.syncStoreProvider = syncStoreProvider;
        this.dayStoreProvider = dayStoreProvider;
        this.notificationServiceProvider = notificationServiceProvider;
        this.ticketStoreProvider = ticketStoreProvider;
    }

    /**
     * Static entry point forwarding its arguments to the constructor in the same order. Each
     * parameter has a distinct Provider type, so a reordered argument list fails to compile rather
     * than feeding a service into the wrong slot.
     */
    public static SynchronizerFactory create(Provider<SharedPreferencesStore> configProvider,
            Provider<DayApplicationService> dayServiceProvider,
            Provider<MonitoringService> monitoringProvider,
            Provider<TicketApplicationService> ticketServiceProvider,
            Provider<PendingTicketService> pendingTicketProvider,
            Provider<PartsApplicationService> partsServiceProvider,
            Provider<TicketNoteService> noteServiceProvider,
            Provider<AttachmentService> attachmentServiceProvider,
            Provider<SignatureService> signatureServiceProvider,
            Provider<LogApplicationService> logServiceProvider,
            Provider<BillingExceptionService> billingServiceProvider,
            Provider<VanStockService> vanStockServiceProvider,
            Provider<AppInfoApplicationService> appInfoServiceProvider,
            Provider<TicketInfoService> ticketInfoServiceProvider,
            Provider<TicketTimelogService> timelogServiceProvider, Provider<Gson> gsonProvider,
            Provider<ISyncDataService> syncDataServiceProvider,
            Provider<NetworkStatus> syncStoreProvider,
            Provider<DeviceInfoProvider> dayStoreProvider,
            Provider<NotificationService> notificationServiceProvider,
            Provider<SessionManager> ticketStoreProvider) {
        return new SynchronizerFactory(configProvider, dayServiceProvider, monitoringProvider, ticketServiceProvider, pendingTicketProvider, partsServiceProvider, noteServiceProvider, attachmentServiceProvider, signatureServiceProvider, logServiceProvider, billingServiceProvider, vanStockServiceProvider, appInfoServiceProvider, ticketInfoServiceProvider, timelogServiceProvider, gsonProvider, syncDataServiceProvider, syncStoreProvider, dayStoreProvider, notificationServiceProvider, ticketStoreProvider);
    }

    /**
     * Every call repeats all twenty-one lookups and the provide call; the factory memoises
     * nothing.
     */
    @Override
    public ISynchronizer get() {
        // Arguments are evaluated left to right, so dayServiceProvider.get() runs second, after
        // the preferences store. An exception from any provider aborts the later ones and skips
        // provideSynchronizer. When providers return new objects per call, services built within
        // this one call share instances only where their providers cache.
        return Preconditions.checkNotNull(AppModule.provideSynchronizer(configProvider.get(), dayServiceProvider.get(), monitoringProvider.get(), ticketServiceProvider.get(), pendingTicketProvider.get(), partsServiceProvider.get(), noteServiceProvider.get(), attachmentServiceProvider.get(), signatureServiceProvider.get(), logServiceProvider.get(), billingServiceProvider.get(), vanStockServiceProvider.get(), appInfoServiceProvider.get(), ticketInfoServiceProvider.get(), timelogServiceProvider.get(), gsonProvider.get(), syncDataServiceProvider.get(), syncStoreProvider.get(), dayStoreProvider.get(), notificationServiceProvider.get(), ticketStoreProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
