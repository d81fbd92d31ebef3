/*
 * Sets the dispatcher provider and log service fields of a BaseCoroutineViewModel through Dagger's
 * MembersInjector contract. injectMembers pulls one value from each Provider on every call and
 * hands it to the two static setters. Factories that construct a view model themselves call the
 * same setters directly.
 */
package com.jaldelin.fieldserviceapp.injection2;

import com.jaldelin.applicationservice.sync.LogApplicationService;

import app.core.util.dispatch.DispatcherProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ServiceMembersInjector implements MembersInjector<BaseCoroutineViewModel> {
    private final Provider<DispatcherProvider> contextProviderProvider;

    private final Provider<LogApplicationService> logServiceProvider;

    public ServiceMembersInjector(Provider<DispatcherProvider> contextProviderProvider, Provider<LogApplicationService> logServiceProvider) {
        this.contextProviderProvider = contextProviderProvider;
        this.logServiceProvider = logServiceProvider;
    }

    @Override
    public void injectMembers(BaseCoroutineViewModel instance) {
        injectSettings(instance, contextProviderProvider.get());
        injectLogService(instance, logServiceProvider.get());
    }


    /**
     * Assigns the DispatcherProvider to the view model's contextProvider field; the value is
     * stored as given, with no null check.
     */
    public static void injectSettings(BaseCoroutineViewModel baseCoroutineViewModel, DispatcherProvider dispatcherProvider) {
        baseCoroutineViewModel.contextProvider = dispatcherProvider;
    }

    public static void injectLogService(BaseCoroutineViewModel baseCoroutineViewModel, LogApplicationService logApplicationService) {
        baseCoroutineViewModel.logService = logApplicationService;
    }

}
