/*
 * Creates ContactViewModel instances for dependency injection. Each get() calls every provider
 * once. It constructs the view model from the shared view model and the location provider. It then
 * sets the dispatcher provider and log service through ServiceMembersInjector before returning the
 * instance, so a returned instance carries both.
 */
package com.jaldelin.fieldserviceapp.home.ticketdetails.contact;

import com.jaldelin.applicationservice.sync.LogApplicationService;
import com.jaldelin.fieldserviceapp.home.ticketdetails.TicketDetailsSharedViewModel;
import com.jaldelin.fieldserviceapp.injection2.ServiceMembersInjector;

import app.core.util.dispatch.DispatcherProvider;
import app.map.LocationProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new ContactViewModel on every get(); the dispatcher and log service are injected right
 * after construction.
 */
public final class ContactViewModelFactory implements Factory<ContactViewModel> {
    private final Provider<TicketDetailsSharedViewModel> sharedViewModelProvider;
    private final Provider<LocationProvider> locationProvider;
    private final Provider<DispatcherProvider> contextProvider;
    private final Provider<LogApplicationService> logServiceProvider;

    public ContactViewModelFactory(Provider<TicketDetailsSharedViewModel> sharedViewModelProvider, Provider<LocationProvider> locationProvider, Provider<DispatcherProvider> contextProvider, Provider<LogApplicationService> logServiceProvider) {
        this.sharedViewModelProvider = sharedViewModelProvider;
        this.locationProvider = locationProvider;
        this.contextProvider = contextProvider;
        this.logServiceProvider = logServiceProvider;
    }

    /**
     * Static entry point with the same arguments as the constructor; it only stores the providers,
     * so none is called before get().
     */
    public static ContactViewModelFactory create(Provider<TicketDetailsSharedViewModel> sharedViewModelProvider, Provider<LocationProvider> locationProvider, Provider<DispatcherProvider> contextProvider, Provider<LogApplicationService> logServiceProvider) {
        return new ContactViewModelFactory(sharedViewModelProvider, locationProvider, contextProvider, logServiceProvider);
    }

    @Override
    public ContactViewModel get() {
        ContactViewModel instance = new ContactViewModel(sharedViewModelProvider.get(), locationProvider.get());
        // These two values are set on the finished instance, not passed to the constructor, so
        // code running inside ContactViewModel's constructor cannot see them yet.
        ServiceMembersInjector.injectSettings(instance, contextProvider.get());
        ServiceMembersInjector.injectLogService(instance, logServiceProvider.get());
        return instance;
    }
}
