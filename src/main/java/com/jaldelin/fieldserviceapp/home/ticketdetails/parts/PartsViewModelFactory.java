/*
 * Assembles a TicketDetailsPartsViewModel from javax.inject providers. The shared ticket-details
 * view model, the parts service and the van stock service go into the constructor, and
 * ServiceMembersInjector then sets the dispatcher provider and the log service. Every get() call
 * asks each provider again and returns a fresh view model.
 */
package com.jaldelin.fieldserviceapp.home.ticketdetails.parts;

import com.jaldelin.applicationservice.sync.LogApplicationService;
import com.jaldelin.applicationservice.sync.PartsApplicationService;
import com.jaldelin.applicationservice.sync.VanStockService;
import com.jaldelin.fieldserviceapp.injection2.ServiceMembersInjector;
import com.jaldelin.fieldserviceapp.home.ticketdetails.TicketDetailsSharedViewModel;

import app.core.util.dispatch.DispatcherProvider;

import javax.inject.Provider;

/**
 * Provider for {@link TicketDetailsPartsViewModel}.
 */
public final class PartsViewModelFactory implements Provider<TicketDetailsPartsViewModel> {
  private final Provider<TicketDetailsSharedViewModel> sharedViewModelProvider;

  private final Provider<PartsApplicationService> partsServiceProvider;

  /**
   * Supplies the third constructor argument; the order of the three constructor arguments in get()
   * must match the view model's constructor.
   */
  private final Provider<VanStockService> vanStockServiceProvider;

  private final Provider<DispatcherProvider> settingsProvider;

  private final Provider<LogApplicationService> logServiceProvider;

  public PartsViewModelFactory(
      Provider<TicketDetailsSharedViewModel> sharedViewModelProvider,
      Provider<PartsApplicationService> partsServiceProvider,
      Provider<VanStockService> vanStockServiceProvider,
      Provider<DispatcherProvider> settingsProvider,
      Provider<LogApplicationService> logServiceProvider) {
    this.sharedViewModelProvider = sharedViewModelProvider;
    this.partsServiceProvider = partsServiceProvider;
    this.vanStockServiceProvider = vanStockServiceProvider;
    this.settingsProvider = settingsProvider;
    this.logServiceProvider = logServiceProvider;
  }

  @Override
  public TicketDetailsPartsViewModel get() {
    // Construction comes first and member injection second, so the dispatcher and log service are
    // not yet set while the constructor runs.
    TicketDetailsPartsViewModel instance = new TicketDetailsPartsViewModel(sharedViewModelProvider.get(), partsServiceProvider.get(), vanStockServiceProvider.get());
    ServiceMembersInjector.injectSettings(instance, settingsProvider.get());
    ServiceMembersInjector.injectLogService(instance, logServiceProvider.get());
    return instance;
  }

  /**
   * Static equivalent of the constructor; it only stores the providers and calls none of them.
   */
  public static PartsViewModelFactory create(
      Provider<TicketDetailsSharedViewModel> sharedViewModelProvider,
      Provider<PartsApplicationService> partsServiceProvider,
      Provider<VanStockService> vanStockServiceProvider,
      Provider<DispatcherProvider> settingsProvider,
      Provider<LogApplicationService> logServiceProvider) {
    return new PartsViewModelFactory(sharedViewModelProvider, partsServiceProvider, vanStockServiceProvider, settingsProvider, logServiceProvider);
  }
}
