/*
 * Creates a MonitoringService from nine inputs: a MonitoringUploadApi, a SessionManager, a
 * LocationProvider, a TicketApplicationService, a NetworkStatus, a LogApplicationService, a
 * DeviceInfoProvider, a SessionStore and the Android Application. The factory only holds the
 * providers. get() pulls one value from each and passes them by position to the static
 * AppModule.provideMonitoringService, rejecting a null result.
 */
package app;

import android.app.Application;

import app.auth.SessionManager;
import app.http.client.MonitoringUploadApi;
import app.map.LocationProvider;
import app.device.DeviceInfoProvider;
import app.network.NetworkStatus;

import com.jaldelin.applicationservice.database.repository.appinfo2.SessionStore;
import com.jaldelin.applicationservice.sync.LogApplicationService;
import com.jaldelin.applicationservice.sync.MonitoringService;
import com.jaldelin.applicationservice.sync.TicketApplicationService;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MonitoringServiceFactory implements Provider<MonitoringService> {
    private final Provider<MonitoringUploadApi> formProvider;

    private final Provider<SessionManager> ticketStoreProvider;

    private final Provider<LocationProvider> eventProvider;

    private final Provider<TicketApplicationService> ticketServiceProvider;

    private final Provider<NetworkStatus> connectionProvider;

    private final Provider<LogApplicationService> logServiceProvider;

    private final Provider<DeviceInfoProvider> timeStoreProvider;

    /**
     * Yields the SessionStore passed eighth.
     */
    private final Provider<SessionStore> storeProvider;

    /**
     * Yields the Android Application, the ninth and last argument of provideMonitoringService.
     */
    private final Provider<Application> applicationProvider;

    /**
     * Records the providers without null checks or calls to get(), so building the factory
     * constructs no dependency.
     */
    public MonitoringServiceFactory(Provider<MonitoringUploadApi> formProvider,
            Provider<SessionManager> ticketStoreProvider,
            Provider<LocationProvider> eventProvider,
            Provider<TicketApplicationService> ticketServiceProvider,
            Provider<NetworkStatus> connectionProvider,
            Provider<LogApplicationService> logServiceProvider,
            Provider<DeviceInfoProvider> timeStoreProvider, Provider<SessionStore> storeProvider,
            Provider<Application> applicationProvider) {
        this.formProvider = formProvider;
        this.ticketStoreProvider = ticketStoreProvider;
        this.eventProvider = eventProvider;
        this.ticketServiceProvider = ticketServiceProvider;
        this.connectionProvider = connectionProvider;
        this.logServiceProvider = logServiceProvider;
        this.timeStoreProvider = timeStoreProvider;
        this.storeProvider = storeProvider;
        this.applicationProvider = applicationProvider;
    }

    /**
     * Static counterpart of the constructor, forwarding its nine arguments in the same order;
     * every Provider type differs, so a reordered argument fails to compile.
     */
    public static MonitoringServiceFactory create(Provider<MonitoringUploadApi> formProvider,
            Provider<SessionManager> ticketStoreProvider,
            Provider<LocationProvider> eventProvider,
            Provider<TicketApplicationService> ticketServiceProvider,
            Provider<NetworkStatus> connectionProvider,
            Provider<LogApplicationService> logServiceProvider,
            Provider<DeviceInfoProvider> timeStoreProvider, Provider<SessionStore> storeProvider,
            Provider<Application> applicationProvider) {
        return new MonitoringServiceFactory(formProvider, ticketStoreProvider, eventProvider, ticketServiceProvider, connectionProvider, logServiceProvider, timeStoreProvider, storeProvider, applicationProvider);
    }

    /**
     * Each call requests values from all nine providers and asks provideMonitoringService for a
     * service; nothing is cached here, and a null result throws NullPointerException with the
     * quoted message.
     */
    @Override
    public MonitoringService get() {
        return Preconditions.checkNotNull(AppModule.provideMonitoringService(formProvider.get(), ticketStoreProvider.get(), eventProvider.get(), ticketServiceProvider.get(), connectionProvider.get(), logServiceProvider.get(), timeStoreProvider.get(), storeProvider.get(), applicationProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
