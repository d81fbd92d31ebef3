/*
 * Builds a ContactUsViewModel each time get is called. It calls get on seven providers, passes the
 * results to the constructor in field order, and then sets the dispatcher provider and log service
 * through ServiceMembersInjector. The providers are resolved only inside get, never when the
 * factory is created. create is a static shorthand for the constructor.
 */
package com.jaldelin.fieldserviceapp.contactus;

import android.app.Application;

import com.jaldelin.applicationservice.sync.AttachmentService;
import com.jaldelin.applicationservice.sync.LogApplicationService;
import com.jaldelin.applicationservice.sync.TicketApplicationService;
import com.jaldelin.fieldserviceapp.injection2.ServiceMembersInjector;

import app.auth.SessionManager;
import app.core.util.dispatch.DispatcherProvider;
import app.core.util.locale.LocaleInfo;
import app.files.FileUtils;
import app.mail.LogMailService;

import javax.inject.Provider;

public final class SyncServiceFactory implements Provider<ContactUsViewModel> {
    private final Provider<SessionManager> sessionManager;

  /**
   * Holds a LogMailService provider and supplies the second constructor argument.
   */
  private final Provider<LogMailService> eventRepository;

  private final Provider<TicketApplicationService> ticketService;

  private final Provider<LocaleInfo> ticketMapper;

  /**
   * Holds a FileUtils provider and supplies the fifth constructor argument.
   */
  private final Provider<FileUtils> networkMonitor;

  private final Provider<AttachmentService> attachmentService;

  private final Provider<Application> application;

  /**
   * Holds a DispatcherProvider and is used only for member injection after construction.
   */
  private final Provider<DispatcherProvider> settingsStore;

  private final Provider<LogApplicationService> logService;

  public SyncServiceFactory(Provider<SessionManager> sessionManager,
      Provider<LogMailService> eventRepository, Provider<TicketApplicationService> ticketService,
      Provider<LocaleInfo> ticketMapper, Provider<FileUtils> networkMonitor,
      Provider<AttachmentService> attachmentService, Provider<Application> application,
      Provider<DispatcherProvider> settingsStore, Provider<LogApplicationService> logService) {
    this.sessionManager = sessionManager;
    this.eventRepository = eventRepository;
    this.ticketService = ticketService;
    this.ticketMapper = ticketMapper;
    this.networkMonitor = networkMonitor;
    this.attachmentService = attachmentService;
    this.application = application;
    this.settingsStore = settingsStore;
    this.logService = logService;
  }

  public static SyncServiceFactory create(Provider<SessionManager> sessionManager,
      Provider<LogMailService> eventRepository, Provider<TicketApplicationService> ticketService,
      Provider<LocaleInfo> ticketMapper, Provider<FileUtils> networkMonitor,
      Provider<AttachmentService> attachmentService, Provider<Application> application,
      Provider<DispatcherProvider> settingsStore, Provider<LogApplicationService> logService) {
    return new SyncServiceFactory(sessionManager, eventRepository, ticketService, ticketMapper, networkMonitor, attachmentService, application, settingsStore, logService);
  }

  @Override
    public ContactUsViewModel get() {
        // The argument order must match the ContactUsViewModel constructor, with Application last.
        ContactUsViewModel instance = new ContactUsViewModel(
                sessionManager.get(),
                eventRepository.get(),
                ticketService.get(),
                ticketMapper.get(),
                networkMonitor.get(),
                attachmentService.get(), application.get());
        // Both members are set only after the constructor returns, so they are unset during
        // construction.
        ServiceMembersInjector.injectSettings(instance, settingsStore.get());
        ServiceMembersInjector.injectLogService(instance, logService.get());
        return instance;
    }
}
