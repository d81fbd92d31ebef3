/*
 * Builds a TicketDetailsInfoViewModel from javax.inject providers. The constructor takes the
 * shared ticket-details view model and the ticket info service, and ServiceMembersInjector then
 * sets the dispatcher provider and the log service on the new object. Each get() asks every
 * provider again and returns a new view model; whether the providers hand back shared objects
 * depends on how they are bound.
 */
package com.jaldelin.fieldserviceapp.home.ticketdetails.info;

import com.jaldelin.applicationservice.sync.LogApplicationService;
import com.jaldelin.applicationservice.sync.TicketInfoService;
import com.jaldelin.fieldserviceapp.injection2.ServiceMembersInjector;
import com.jaldelin.fieldserviceapp.home.ticketdetails.TicketDetailsSharedViewModel;

import app.core.util.dispatch.DispatcherProvider;

import javax.inject.Provider;

/**
 * Provider for {@link TicketDetailsInfoViewModel}.
 */
public final class TicketInfoViewModelFactory implements Provider<TicketDetailsInfoViewModel> {
  private final Provider<TicketDetailsSharedViewModel> sharedViewModelProvider;

  private final Provider<TicketInfoService> ticketInfoServiceProvider;

  private final Provider<DispatcherProvider> settingsProvider;

  private final Provider<LogApplicationService> logServiceProvider;

  public TicketInfoViewModelFactory(
      Provider<TicketDetailsSharedViewModel> sharedViewModelProvider,
      Provider<TicketInfoService> ticketInfoServiceProvider,
      Provider<DispatcherProvider> settingsProvider,
      Provider<LogApplicationService> logServiceProvider) {
    this.sharedViewModelProvider = sharedViewModelProvider;
    this.ticketInfoServiceProvider = ticketInfoServiceProvider;
    this.settingsProvider = settingsProvider;
    this.logServiceProvider = logServiceProvider;
  }

  @Override
  public TicketDetailsInfoViewModel get() {
    // Members are injected only after construction, so anything the constructor runs sees the
    // dispatcher and log service still unset.
    TicketDetailsInfoViewModel instance = new TicketDetailsInfoViewModel(sharedViewModelProvider.get(), ticketInfoServiceProvider.get());
    ServiceMembersInjector.injectSettings(instance, settingsProvider.get());
    ServiceMembersInjector.injectLogService(instance, logServiceProvider.get());
    return instance;
  }

  /**
   * Static equivalent of the constructor; no provider is called until get().
   */
  public static TicketInfoViewModelFactory create(
      Provider<TicketDetailsSharedViewModel> sharedViewModelProvider,
      Provider<TicketInfoService> ticketInfoServiceProvider,
      Provider<DispatcherProvider> settingsProvider,
      Provider<LogApplicationService> logServiceProvider) {
    return new TicketInfoViewModelFactory(sharedViewModelProvider, ticketInfoServiceProvider, settingsProvider, logServiceProvider);
  }
}
