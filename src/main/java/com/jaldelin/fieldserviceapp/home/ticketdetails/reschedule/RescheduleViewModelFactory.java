/*
 * Creates RequestDialogViewModel from javax.inject providers. The ticket info service, the ticket
 * service, the Application and a DeviceInfoProvider are passed to the constructor in that order.
 * ServiceMembersInjector then sets the dispatcher provider and the log service. Each get() calls
 * every provider again and returns a new view model.
 */
package com.jaldelin.fieldserviceapp.home.ticketdetails.reschedule;

import android.app.Application;

import com.jaldelin.applicationservice.sync.LogApplicationService;
import com.jaldelin.applicationservice.sync.TicketApplicationService;
import com.jaldelin.applicationservice.sync.TicketInfoService;
import com.jaldelin.fieldserviceapp.injection2.ServiceMembersInjector;

import app.device.DeviceInfoProvider;
import app.core.util.dispatch.DispatcherProvider;

import javax.inject.Provider;

/**
 * Provider for {@link RequestDialogViewModel}.
 */
public final class RescheduleViewModelFactory implements Provider<RequestDialogViewModel> {
  private final Provider<TicketInfoService> ticketInfoServiceProvider;

  private final Provider<TicketApplicationService> ticketServiceProvider;

  private final Provider<Application> applicationProvider;

  /**
   * Despite the field name, this supplies a DeviceInfoProvider, which becomes the fourth
   * constructor argument.
   */
  private final Provider<DeviceInfoProvider> preferenceStoreProvider;

  private final Provider<DispatcherProvider> settingsProvider;

  private final Provider<LogApplicationService> logServiceProvider;

  public RescheduleViewModelFactory(
      Provider<TicketInfoService> ticketInfoServiceProvider,
      Provider<TicketApplicationService> ticketServiceProvider,
      Provider<Application> applicationProvider,
      Provider<DeviceInfoProvider> preferenceStoreProvider,
      Provider<DispatcherProvider> settingsProvider,
      Provider<LogApplicationService> logServiceProvider) {
    this.ticketInfoServiceProvider = ticketInfoServiceProvider;
    this.ticketServiceProvider = ticketServiceProvider;
    this.applicationProvider = applicationProvider;
    this.preferenceStoreProvider = preferenceStoreProvider;
    this.settingsProvider = settingsProvider;
    this.logServiceProvider = logServiceProvider;
  }

  @Override
  public RequestDialogViewModel get() {
    // The argument order must match RequestDialogViewModel's constructor. The dispatcher and log
    // service are set only after construction, so the constructor sees them unset.
    RequestDialogViewModel instance = new RequestDialogViewModel(ticketInfoServiceProvider.get(), ticketServiceProvider.get(), applicationProvider.get(), preferenceStoreProvider.get());
    ServiceMembersInjector.injectSettings(instance, settingsProvider.get());
    ServiceMembersInjector.injectLogService(instance, logServiceProvider.get());
    return instance;
  }

  /**
   * Static equivalent of the constructor; it calls none of the providers.
   */
  public static RescheduleViewModelFactory create(
      Provider<TicketInfoService> ticketInfoServiceProvider,
      Provider<TicketApplicationService> ticketServiceProvider,
      Provider<Application> applicationProvider,
      Provider<DeviceInfoProvider> preferenceStoreProvider,
      Provider<DispatcherProvider> settingsProvider,
      Provider<LogApplicationService> logServiceProvider) {
    return new RescheduleViewModelFactory(ticketInfoServiceProvider, ticketServiceProvider, applicationProvider, preferenceStoreProvider, settingsProvider, logServiceProvider);
  }
}
