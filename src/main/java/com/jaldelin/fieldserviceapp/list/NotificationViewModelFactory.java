/*
 * Builds a new ListItemViewModel on every get() call. It constructs the view model with a
 * NotificationService, then sets the dispatcher and log service through ServiceMembersInjector's
 * static setters. All three values come from Providers held since construction, so each call asks
 * every provider again.
 */
package com.jaldelin.fieldserviceapp.list;

import com.jaldelin.applicationservice.sync.LogApplicationService;
import com.jaldelin.applicationservice.sync.NotificationService;
import com.jaldelin.fieldserviceapp.injection2.ServiceMembersInjector;

import app.core.util.dispatch.DispatcherProvider;

import javax.inject.Provider;

/**
 * Implements the raw Provider type, so get() can narrow its return type to ListItemViewModel.
 */
public final class NotificationViewModelFactory implements Provider {

  private final Provider<NotificationService> notificationService;
  private final Provider<DispatcherProvider> dispatcherProvider;

  private final Provider<LogApplicationService> logService;

  public NotificationViewModelFactory(Provider<NotificationService> notificationService, Provider<DispatcherProvider> dispatcherProvider, Provider<LogApplicationService> logService) {
    this.notificationService = notificationService;
    this.dispatcherProvider = dispatcherProvider;
    this.logService = logService;
  }

  public static NotificationViewModelFactory create(Provider<NotificationService> provider, Provider<DispatcherProvider> provider1, Provider<LogApplicationService> provider2) {
      return new NotificationViewModelFactory(provider, provider1, provider2);
  }

  @Override
  public ListItemViewModel get() {
    ListItemViewModel listItemViewModel = new ListItemViewModel(notificationService.get());
      // These fields are set only after the constructor returns, so the ListItemViewModel
      // constructor cannot rely on contextProvider or logService.
      ServiceMembersInjector.injectSettings(listItemViewModel, this.dispatcherProvider.get());
      ServiceMembersInjector.injectLogService(listItemViewModel, this.logService.get());
      return listItemViewModel;
  }
}
