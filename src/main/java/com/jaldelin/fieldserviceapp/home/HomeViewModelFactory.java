/*
 * Builds MainViewModel instances for dependency injection as a javax.inject Provider. It holds one
 * Provider per dependency. Each get() call pulls a value from every provider and builds a new view
 * model from thirteen of them. The remaining two, the dispatcher and log service, are set
 * afterwards through ServiceMembersInjector. Whether those values are shared between view models
 * is decided by the providers passed in, not by this class.
 */
package com.jaldelin.fieldserviceapp.home;

import android.app.Application;

import app.auth.SessionManager;
import app.environment.EnvironmentSource;
import app.map.LocationProvider;
import app.core.util.dispatch.DispatcherProvider;
import app.network.NetworkStatus;

import com.jaldelin.applicationservice.sync.AppInfoApplicationService;
import com.jaldelin.applicationservice.sync.DayApplicationService;
import com.jaldelin.applicationservice.sync.DevService;
import com.jaldelin.applicationservice.sync.ISynchronizer;
import com.jaldelin.applicationservice.sync.LogApplicationService;
import com.jaldelin.applicationservice.sync.NetworkExceptionObserverService;
import com.jaldelin.applicationservice.sync.NotificationService;
import com.jaldelin.applicationservice.sync.TicketApplicationService;
import com.jaldelin.applicationservice.sync.VanStockService;
import com.jaldelin.fieldserviceapp.injection2.ServiceMembersInjector;

import javax.inject.Provider;

public final class HomeViewModelFactory implements Provider<MainViewModel> {

    /**
     * These thirteen providers feed MainViewModel's constructor, in the order get() passes them.
     */
    private final Provider<DevService> devServiceProvider;
    private final Provider<DayApplicationService> dayApplicationServiceProvider;
    private final Provider<TicketApplicationService> ticketApplicationServiceProvider;
    private final Provider<VanStockService> vanStockServiceProvider;
    private final Provider<NetworkExceptionObserverService> networkExceptionObserverServiceProvider;

    private final Provider<AppInfoApplicationService> appInfoApplicationServiceProvider;
    private final Provider<NetworkStatus> networkStatusProvider;
    private final Provider<ISynchronizer> synchronizerProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<NotificationService> notificationServiceProvider;

    /**
     * The name means a Provider of LocationProvider.
     */
    private final Provider<LocationProvider> locationProviderProvider;

    private final Provider<SessionManager> sessionManagerProvider;
    private final Provider<EnvironmentSource> environmentSourceProvider;

    /**
     * This provider and logServiceProvider are not constructor arguments; get() passes their
     * values to ServiceMembersInjector after construction.
     */
    private final Provider<DispatcherProvider> dispatcherProvider;


    private final Provider<LogApplicationService> logServiceProvider;

    /**
     * Only stores the providers; nothing is fetched until get() runs.
     */
    public HomeViewModelFactory(
            Provider<DevService> devServiceProvider,
            Provider<DayApplicationService> dayApplicationServiceProvider,
            Provider<TicketApplicationService> ticketApplicationServiceProvider,
            Provider<VanStockService> vanStockServiceProvider,
            Provider<NetworkExceptionObserverService> networkExceptionObserverServiceProvider,
            Provider<AppInfoApplicationService> appInfoApplicationServiceProvider,
            Provider<NetworkStatus> networkStatusProvider,
            Provider<ISynchronizer> synchronizerProvider,
            Provider<Application> applicationProvider,
            Provider<NotificationService> notificationServiceProvider,
            Provider<LocationProvider> locationProviderProvider,
            Provider<SessionManager> sessionManagerProvider,
            Provider<EnvironmentSource> environmentSourceProvider,
            Provider<DispatcherProvider> dispatcherProvider,

            Provider<LogApplicationService> logServiceProvider
    ) {
        this.devServiceProvider = devServiceProvider;
        this.dayApplicationServiceProvider = dayApplicationServiceProvider;
        this.ticketApplicationServiceProvider = ticketApplicationServiceProvider;
        this.vanStockServiceProvider = vanStockServiceProvider;
        this.networkExceptionObserverServiceProvider = networkExceptionObserverServiceProvider;
        this.appInfoApplicationServiceProvider = appInfoApplicationServiceProvider;
        this.networkStatusProvider = networkStatusProvider;
        this.synchronizerProvider = synchronizerProvider;
        this.applicationProvider = applicationProvider;
        this.notificationServiceProvider = notificationServiceProvider;
        this.locationProviderProvider = locationProviderProvider;
        this.sessionManagerProvider = sessionManagerProvider;
        this.environmentSourceProvider = environmentSourceProvider;

        this.dispatcherProvider = dispatcherProvider;

        this.logServiceProvider = logServiceProvider;
    }

    /**
     * Static entry point that forwards its arguments unchanged, in the same order, to the
     * constructor.
     */
    public static HomeViewModelFactory create(
            Provider<DevService> devServiceProvider,
            Provider<DayApplicationService> dayApplicationServiceProvider,
            Provider<TicketApplicationService> ticketApplicationServiceProvider,
            Provider<VanStockService> vanStockServiceProvider,
            Provider<NetworkExceptionObserverService> networkExceptionObserverServiceProvider,
            Provider<AppInfoApplicationService> appInfoApplicationServiceProvider,
            Provider<NetworkStatus> networkStatusProvider,
            Provider<ISynchronizer> synchronizerProvider,
            Provider<Application> applicationProvider,
            Provider<NotificationService> notificationServiceProvider,
            Provider<LocationProvider> locationProviderProvider,
            Provider<SessionManager> sessionManagerProvider,
            Provider<EnvironmentSource> environmentSourceProvider,
            Provider<DispatcherProvider> dispatcherProvider,

            Provider<LogApplicationService> logServiceProvider
    ) {
        return new HomeViewModelFactory(
                devServiceProvider,
                dayApplicationServiceProvider,
                ticketApplicationServiceProvider,
                vanStockServiceProvider,
                networkExceptionObserverServiceProvider,
                appInfoApplicationServiceProvider,
                networkStatusProvider,
                synchronizerProvider,
                applicationProvider,
                notificationServiceProvider,
                locationProviderProvider,
                sessionManagerProvider,
                environmentSourceProvider,
                dispatcherProvider,
                logServiceProvider
        );
    }

    @Override
    public MainViewModel get() {
        // The arguments must follow MainViewModel's constructor parameter order; every provider is
        // asked for a value on every call.
        MainViewModel instance = new MainViewModel(
                devServiceProvider.get(),
                dayApplicationServiceProvider.get(),
                ticketApplicationServiceProvider.get(),
                vanStockServiceProvider.get(),
                networkExceptionObserverServiceProvider.get(),
                appInfoApplicationServiceProvider.get(),
                networkStatusProvider.get(),
                synchronizerProvider.get(),
                applicationProvider.get(),
                notificationServiceProvider.get(),
                locationProviderProvider.get(),
                sessionManagerProvider.get(),
                environmentSourceProvider.get()
        );

        // Member injection runs only after the constructor returns, so neither the dispatcher nor
        // the log service is set while MainViewModel's constructor runs.
        ServiceMembersInjector.injectSettings(instance, dispatcherProvider.get());
        ServiceMembersInjector.injectLogService(instance, logServiceProvider.get());

        return instance;
    }
}
