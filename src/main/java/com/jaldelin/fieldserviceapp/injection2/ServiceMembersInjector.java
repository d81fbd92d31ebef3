package com.jaldelin.fieldserviceapp.injection2;

import com.jaldelin.applicationservice.sync.LogApplicationService;

import app.core.util.dispatch.DispatcherProvider;

import dagger.MembersInjector;

/**
 * Each method writes one field of an already constructed view model; NotificationViewModelFactory
 * calls both right after the constructor.
 */
public final class ServiceMembersInjector implements MembersInjector<BaseCoroutineViewModel> {

    public static void injectSettings(BaseCoroutineViewModel baseCoroutineViewModel, DispatcherProvider dispatcherProvider) {
        baseCoroutineViewModel.contextProvider = dispatcherProvider;
    }

    public static void injectLogService(BaseCoroutineViewModel baseCoroutineViewModel, LogApplicationService logApplicationService) {
        baseCoroutineViewModel.logService = logApplicationService;
    }

}
