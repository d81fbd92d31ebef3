/*
 * Produces an EventLogApplicationService by calling provideEventLogService on a stored AppModule
 * instance. It passes a VisitStore, a LocationApi, a LocationProvider and a LogApplicationService,
 * fetched in that order on every get(). Construction only records the module and providers, and a
 * null return from the module method is rejected with a NullPointerException.
 */
package app;

import app.http.client.LocationApi;
import app.map.LocationProvider;

import com.jaldelin.applicationservice.database.events.VisitStore;
import com.jaldelin.applicationservice.sync.EventLogApplicationService;
import com.jaldelin.applicationservice.sync.LogApplicationService;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EventLogApplicationServiceFactory implements Provider<EventLogApplicationService> {
    /**
     * Kept because provideEventLogService is an instance method, unlike the static provide methods
     * called by the factories in this package that hold no module.
     */
    private final AppModule module;

    private final Provider<VisitStore> repositoryProvider;

    private final Provider<LocationApi> listenerProvider;

    private final Provider<LocationProvider> eventStoreProvider;

    private final Provider<LogApplicationService> logServiceProvider;

    public EventLogApplicationServiceFactory(AppModule module,
            Provider<VisitStore> repositoryProvider, Provider<LocationApi> listenerProvider,
            Provider<LocationProvider> eventStoreProvider,
            Provider<LogApplicationService> logServiceProvider) {
        this.module = module;
        this.repositoryProvider = repositoryProvider;
        this.listenerProvider = listenerProvider;
        this.eventStoreProvider = eventStoreProvider;
        this.logServiceProvider = logServiceProvider;
    }

    public static EventLogApplicationServiceFactory create(AppModule module,
            Provider<VisitStore> repositoryProvider, Provider<LocationApi> listenerProvider,
            Provider<LocationProvider> eventStoreProvider,
            Provider<LogApplicationService> logServiceProvider) {
        return new EventLogApplicationServiceFactory(module, repositoryProvider, listenerProvider, eventStoreProvider, logServiceProvider);
    }

    @Override
    public EventLogApplicationService get() {
        // The four providers are read left to right before the module is invoked, so an exception
        // from one stops the later lookups and the module call.
        return Preconditions.checkNotNull(module.provideEventLogService(repositoryProvider.get(), listenerProvider.get(), eventStoreProvider.get(), logServiceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
