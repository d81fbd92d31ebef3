/*
 * Builds a CheatMenuViewModel each time get is called. It calls get on the first seven providers,
 * passes the results to the constructor in the order the fields are declared, and then sets the
 * dispatcher provider and log service through ServiceMembersInjector. The fields hold providers
 * rather than instances, so each dependency is resolved only when a view model is built. create is
 * a static shorthand for the constructor.
 */
package com.jaldelin.fieldserviceapp.cheatmenu;

import com.jaldelin.applicationservice.sync.DayApplicationService;
import com.jaldelin.applicationservice.sync.DevService;
import com.jaldelin.applicationservice.sync.LogApplicationService;
import com.jaldelin.applicationservice.sync.TicketApplicationService;
import com.jaldelin.fieldserviceapp.injection2.ServiceMembersInjector;

import app.auth.SessionManager;
import app.core.util.dispatch.DispatcherProvider;
import app.environment.EnvironmentSource;
import app.http.holder.ApiHolder;
import app.network.NetworkStatus;

import javax.inject.Provider;

public final class CheatMenuViewModelFactory implements Provider<CheatMenuViewModel> {
    private final Provider<TicketApplicationService> ticketService;

  private final Provider<DayApplicationService> dayService;

  private final Provider<DevService> devService;

  /**
   * Holds a NetworkStatus provider and supplies the fourth constructor argument.
   */
  private final Provider<NetworkStatus> engineerRepository;

  private final Provider<SessionManager> syncRepository;

  /**
   * Holds an ApiHolder provider and supplies the sixth constructor argument.
   */
  private final Provider<ApiHolder> resetRepository;

  private final Provider<EnvironmentSource> environmentRepository;

  /**
   * Holds a DispatcherProvider and is used only for member injection, not for construction.
   */
  private final Provider<DispatcherProvider> settingsStore;

  private final Provider<LogApplicationService> logService;

  public CheatMenuViewModelFactory(Provider<TicketApplicationService> ticketService,
      Provider<DayApplicationService> dayService, Provider<DevService> devService,
      Provider<NetworkStatus> engineerRepository, Provider<SessionManager> syncRepository,
      Provider<ApiHolder> resetRepository, Provider<EnvironmentSource> environmentRepository,
      Provider<DispatcherProvider> settingsStore, Provider<LogApplicationService> logService) {
    this.ticketService = ticketService;
    this.dayService = dayService;
    this.devService = devService;
    this.engineerRepository = engineerRepository;
    this.syncRepository = syncRepository;
    this.resetRepository = resetRepository;
    this.environmentRepository = environmentRepository;
    this.settingsStore = settingsStore;
    this.logService = logService;
  }

  public static CheatMenuViewModelFactory create(Provider<TicketApplicationService> ticketService,
      Provider<DayApplicationService> dayService, Provider<DevService> devService,
      Provider<NetworkStatus> engineerRepository, Provider<SessionManager> syncRepository,
      Provider<ApiHolder> resetRepository, Provider<EnvironmentSource> environmentRepository,
      Provider<DispatcherProvider> settingsStore, Provider<LogApplicationService> logService) {
    return new CheatMenuViewModelFactory(ticketService, dayService, devService, engineerRepository, syncRepository, resetRepository, environmentRepository, settingsStore, logService);
  }

  @Override
    public CheatMenuViewModel get() {
        // The argument order must match the view model constructor. Swapping two providers of the
        // same type would still compile.
        CheatMenuViewModel instance = new CheatMenuViewModel(ticketService.get(),
                dayService.get(),
                devService.get(),
                engineerRepository.get(),
                syncRepository.get(),
                resetRepository.get(),
                environmentRepository.get());
        // Both members are set after construction, so the constructor cannot rely on them.
        ServiceMembersInjector.injectSettings(instance, settingsStore.get());
        ServiceMembersInjector.injectLogService(instance, logService.get());
        return instance;
    }
}
