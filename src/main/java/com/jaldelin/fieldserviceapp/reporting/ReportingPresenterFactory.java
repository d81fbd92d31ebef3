/*
 * Builds a fully wired ReportingViewModel each time one is requested, from nine injected
 * providers. Seven providers supply the view model's constructor arguments. The other two supply a
 * DispatcherProvider and a LogApplicationService, which ServiceMembersInjector sets on the
 * instance after construction. The factory holds only providers, so every dependency is resolved
 * afresh on each get() call rather than when the factory is built.
 */
package com.jaldelin.fieldserviceapp.reporting;

import com.jaldelin.applicationservice.sync.AssignmentFormService;
import com.jaldelin.applicationservice.sync.BillingExceptionService;
import com.jaldelin.applicationservice.sync.LogApplicationService;
import com.jaldelin.applicationservice.sync.PartsApplicationService;
import com.jaldelin.applicationservice.sync.PendingTicketService;
import com.jaldelin.applicationservice.sync.ReportingApplicationService;
import com.jaldelin.applicationservice.sync.TicketApplicationService;
import com.jaldelin.fieldserviceapp.injection2.ServiceMembersInjector;
import com.jaldelin.fieldserviceapp.home.ticketdetails.SharedTicketNoteViewModel;

import app.core.util.dispatch.DispatcherProvider;

import javax.inject.Provider;

public final class ReportingPresenterFactory implements Provider<ReportingViewModel> {
  private final Provider<SharedTicketNoteViewModel> ticketDetailsProvider;

  private final Provider<ReportingApplicationService> reportingServiceProvider;

  private final Provider<PartsApplicationService> partsServiceProvider;

  private final Provider<BillingExceptionService> billingServiceProvider;

  private final Provider<TicketApplicationService> ticketServiceProvider;

  private final Provider<AssignmentFormService> assignmentFormServiceProvider;

  private final Provider<PendingTicketService> pendingTicketServiceProvider;

  /**
   * Supplies the DispatcherProvider that get() hands to ServiceMembersInjector.injectSettings; it
   * is not a constructor argument of the view model.
   */
  private final Provider<DispatcherProvider> readOnlyProvider;

  private final Provider<LogApplicationService> logServiceProvider;

  public ReportingPresenterFactory(Provider<SharedTicketNoteViewModel> ticketDetailsProvider,
      Provider<ReportingApplicationService> reportingServiceProvider,
      Provider<PartsApplicationService> partsServiceProvider,
      Provider<BillingExceptionService> billingServiceProvider,
      Provider<TicketApplicationService> ticketServiceProvider,
      Provider<AssignmentFormService> assignmentFormServiceProvider,
      Provider<PendingTicketService> pendingTicketServiceProvider,
      Provider<DispatcherProvider> readOnlyProvider,
      Provider<LogApplicationService> logServiceProvider) {
    this.ticketDetailsProvider = ticketDetailsProvider;
    this.reportingServiceProvider = reportingServiceProvider;
    this.partsServiceProvider = partsServiceProvider;
    this.billingServiceProvider = billingServiceProvider;
    this.ticketServiceProvider = ticketServiceProvider;
    this.assignmentFormServiceProvider = assignmentFormServiceProvider;
    this.pendingTicketServiceProvider = pendingTicketServiceProvider;
    this.readOnlyProvider = readOnlyProvider;
    this.logServiceProvider = logServiceProvider;
  }

  /**
   * Returns a new ReportingViewModel on every call and calls each of the nine providers exactly
   * once. The seven constructor arguments must keep this exact order, because several share the
   * same declared position types only by convention and a swap would not be caught unless the
   * types differ.
   */
  @Override
  public ReportingViewModel get() {
    ReportingViewModel instance = new ReportingViewModel(ticketDetailsProvider.get(), reportingServiceProvider.get(), partsServiceProvider.get(), billingServiceProvider.get(), ticketServiceProvider.get(), assignmentFormServiceProvider.get(), pendingTicketServiceProvider.get());
    // Member injection can only run once the instance exists, so these two calls must follow
    // construction; until both run, the settings and log service members of the returned object
    // are unset.
    ServiceMembersInjector.injectSettings(instance, readOnlyProvider.get());
    ServiceMembersInjector.injectLogService(instance, logServiceProvider.get());
    return instance;
  }

  /**
   * Static entry point equivalent to the constructor, taking the same nine providers in the same
   * order.
   */
  public static ReportingPresenterFactory create(
      Provider<SharedTicketNoteViewModel> ticketDetailsProvider,
      Provider<ReportingApplicationService> reportingServiceProvider,
      Provider<PartsApplicationService> partsServiceProvider,
      Provider<BillingExceptionService> billingServiceProvider,
      Provider<TicketApplicationService> ticketServiceProvider,
      Provider<AssignmentFormService> assignmentFormServiceProvider,
      Provider<PendingTicketService> pendingTicketServiceProvider,
      Provider<DispatcherProvider> readOnlyProvider,
      Provider<LogApplicationService> logServiceProvider) {
    return new ReportingPresenterFactory(ticketDetailsProvider, reportingServiceProvider, partsServiceProvider, billingServiceProvider, ticketServiceProvider, assignmentFormServiceProvider, pendingTicketServiceProvider, readOnlyProvider, logServiceProvider);
  }
}
