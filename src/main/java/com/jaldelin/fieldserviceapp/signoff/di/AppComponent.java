/*
 * Dagger component interface that re-exposes services from the mvvm application component to the
 * sign-off screens, along with one shared SignOffSharedViewModel. SignOffComponent and
 * SignOffReportingComponent read these provision methods through their Provider classes.
 */
package com.jaldelin.fieldserviceapp.signoff.di;

import android.app.Application;

import app.core.util.dispatch.DispatcherProvider;

import com.jaldelin.applicationservice.sync.BillingExceptionService;
import com.jaldelin.applicationservice.sync.LogApplicationService;
import com.jaldelin.applicationservice.sync.SignatureService;
import com.jaldelin.applicationservice.sync.TicketApplicationService;
import com.jaldelin.applicationservice.sync.VanStockService;
import com.jaldelin.fieldserviceapp.signoff.SignOffSharedViewModel;

import dagger.Component;

@Component(dependencies = {com.jaldelin.fieldserviceapp.mvvm.application.AppComponent.class})
public interface AppComponent {
    Application application();

    SignatureService signatureService();

    TicketApplicationService ticketService();

    VanStockService vanStockService();

    BillingExceptionService billingExceptionService();

    LogApplicationService logService();

    // Returns the view model itself, not a factory; AppComponentImpl returns the same instance on
    // every call.
    SignOffSharedViewModel signOffFactory();

    DispatcherProvider sessionStore();
}
