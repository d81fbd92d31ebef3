/*
 * Turns four providers into a TicketDetailsSharedViewModel. get() resolves the day service, the
 * ticket service, the dispatcher and the lifecycle, in that order, and passes them straight to the
 * constructor. Nothing is set on the instance after it is built. create is the static entry that
 * builds this provider from the same four providers.
 */
package com.jaldelin.fieldserviceapp.home.ticketdetails;

import androidx.lifecycle.Lifecycle;

import com.jaldelin.applicationservice.sync.DayApplicationService;
import com.jaldelin.applicationservice.sync.TicketApplicationService;

import app.core.util.dispatch.DispatcherProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new TicketDetailsSharedViewModel on every get(); the component wraps it in DoubleCheck so
 * its fragments share one.
 */
public final class TicketDetailsSharedViewModelProvider implements Factory<TicketDetailsSharedViewModel> {
    private final Provider<DayApplicationService> dayServiceProvider;
    private final Provider<TicketApplicationService> ticketServiceProvider;
    private final Provider<DispatcherProvider> contextProvider;
    /**
     * The Lifecycle is not held here. Each new view model gets whatever Lifecycle this provider
     * yields at the moment get() runs.
     */
    private final Provider<Lifecycle> lifecycleProvider;

    public TicketDetailsSharedViewModelProvider(Provider<DayApplicationService> dayServiceProvider, Provider<TicketApplicationService> ticketServiceProvider, Provider<DispatcherProvider> contextProvider, Provider<Lifecycle> lifecycleProvider) {
        this.dayServiceProvider = dayServiceProvider;
        this.ticketServiceProvider = ticketServiceProvider;
        this.contextProvider = contextProvider;
        this.lifecycleProvider = lifecycleProvider;
    }

    public static TicketDetailsSharedViewModelProvider create(Provider<DayApplicationService> dayServiceProvider, Provider<TicketApplicationService> ticketServiceProvider, Provider<DispatcherProvider> contextProvider, Provider<Lifecycle> lifecycleProvider) {
        return new TicketDetailsSharedViewModelProvider(dayServiceProvider, ticketServiceProvider, contextProvider, lifecycleProvider);
    }

    @Override
    public TicketDetailsSharedViewModel get() {
        // The argument order must match the constructor's parameter order. Each provider is read
        // once per call.
        return new TicketDetailsSharedViewModel(dayServiceProvider.get(), ticketServiceProvider.get(), contextProvider.get(), lifecycleProvider.get());
    }
}
