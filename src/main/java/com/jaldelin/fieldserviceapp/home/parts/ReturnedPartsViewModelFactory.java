/*
 * Builds a PartsViewModel for dependency injection. Each get call first constructs the view model
 * from the shared home view model and the parts service. It then injects the DispatcherProvider
 * and the log service through ServiceMembersInjector, so the object is only complete after both
 * setters run. Every get call asks each of the four providers once, so whether the returned view
 * models share those dependencies depends on how the providers are scoped.
 */
package com.jaldelin.fieldserviceapp.home.parts;

import com.jaldelin.applicationservice.sync.LogApplicationService;
import com.jaldelin.applicationservice.sync.PartsApplicationService;
import com.jaldelin.fieldserviceapp.injection2.ServiceMembersInjector;
import com.jaldelin.fieldserviceapp.home.overview.HomeSharedViewModel;

import app.core.util.dispatch.DispatcherProvider;

import javax.inject.Provider;

public final class ReturnedPartsViewModelFactory implements Provider<PartsViewModel> {

  private final Provider<HomeSharedViewModel> reportPresenterProvider;
  private final Provider<PartsApplicationService> partsServiceProvider;
  private final Provider<DispatcherProvider> settingsProvider;
  private final Provider<LogApplicationService> logServiceProvider;

  public ReturnedPartsViewModelFactory(Provider<HomeSharedViewModel> reportPresenterProvider,
      Provider<PartsApplicationService> partsServiceProvider,
      Provider<DispatcherProvider> settingsProvider,
      Provider<LogApplicationService> logServiceProvider) {
    this.reportPresenterProvider = reportPresenterProvider;
    this.partsServiceProvider = partsServiceProvider;
    this.settingsProvider = settingsProvider;
    this.logServiceProvider = logServiceProvider;
  }

  public static ReturnedPartsViewModelFactory create(
      Provider<HomeSharedViewModel> reportPresenterProvider,
      Provider<PartsApplicationService> partsServiceProvider,
      Provider<DispatcherProvider> settingsProvider,
      Provider<LogApplicationService> logServiceProvider) {
    return new ReturnedPartsViewModelFactory(reportPresenterProvider,
        partsServiceProvider,
        settingsProvider,
        logServiceProvider);
  }

  @Override
  public PartsViewModel get() {
    // Constructor arguments come first; the two setter injections below must follow before the
    // view model is handed out.
    PartsViewModel viewModel = new PartsViewModel(reportPresenterProvider.get(),
        partsServiceProvider.get());
    ServiceMembersInjector.injectSettings(viewModel, settingsProvider.get());
    ServiceMembersInjector.injectLogService(viewModel, logServiceProvider.get());
    return viewModel;
  }
}
