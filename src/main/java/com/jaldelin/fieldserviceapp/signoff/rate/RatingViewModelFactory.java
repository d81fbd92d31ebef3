/*
 * Builds a fully set-up RateSignOffViewModel each time get() is called, for a dependency-injection
 * graph that supplies one Provider per dependency. The shared sign-off view model and four
 * application services go into the constructor. The dispatcher provider and the log service are
 * then set through ServiceMembersInjector before the instance is returned. The static create
 * method only forwards its arguments to the constructor.
 */
package com.jaldelin.fieldserviceapp.signoff.rate;

import com.jaldelin.applicationservice.sync.BillingExceptionService;
import com.jaldelin.applicationservice.sync.LogApplicationService;
import com.jaldelin.applicationservice.sync.SignatureService;
import com.jaldelin.applicationservice.sync.TicketApplicationService;
import com.jaldelin.applicationservice.sync.VanStockService;
import com.jaldelin.fieldserviceapp.injection2.ServiceMembersInjector;
import com.jaldelin.fieldserviceapp.signoff.SignOffSharedViewModel;

import app.core.util.dispatch.DispatcherProvider;

import javax.inject.Provider;

public final class RatingViewModelFactory implements Provider<RateSignOffViewModel>
{
    /**
     * Each field holds a Provider rather than a value, so nothing is resolved until get() runs,
     * and every call asks each provider again.
     */
    private final Provider<SignOffSharedViewModel> sharedViewModelProvider;
    private final Provider<TicketApplicationService> ticketServiceProvider;
    private final Provider<SignatureService> signatureServiceProvider;
    private final Provider<VanStockService> vanStockServiceProvider;
    private final Provider<BillingExceptionService> billingExceptionServiceProvider;
    /**
     * Supplies the DispatcherProvider that is handed to ServiceMembersInjector.injectSettings
     * rather than to the constructor.
     */
    private final Provider<DispatcherProvider> sessionProvider;
    /**
     * Supplies the log service, which is likewise set only after construction.
     */
    private final Provider<LogApplicationService> logServiceProvider;

    public RatingViewModelFactory(Provider<SignOffSharedViewModel> sharedViewModelProvider,
                                  Provider<TicketApplicationService> ticketServiceProvider,
                                  Provider<SignatureService> signatureServiceProvider,
                                  Provider<VanStockService> vanStockServiceProvider,
                                  Provider<BillingExceptionService> billingExceptionServiceProvider,
                                  Provider<DispatcherProvider> sessionProvider,
                                  Provider<LogApplicationService> logServiceProvider)
    {
        this.sharedViewModelProvider = sharedViewModelProvider;
        this.ticketServiceProvider = ticketServiceProvider;
        this.signatureServiceProvider = signatureServiceProvider;
        this.vanStockServiceProvider = vanStockServiceProvider;
        this.billingExceptionServiceProvider = billingExceptionServiceProvider;
        this.sessionProvider = sessionProvider;
        this.logServiceProvider = logServiceProvider;
    }

    /**
     * Mirrors the constructor argument for argument, so either one can be used to wire the
     * factory.
     */
    public static RatingViewModelFactory create(Provider<SignOffSharedViewModel> sharedViewModelProvider,
                                                Provider<TicketApplicationService> ticketServiceProvider,
                                                Provider<SignatureService> signatureServiceProvider,
                                                Provider<VanStockService> vanStockServiceProvider,
                                                Provider<BillingExceptionService> billingExceptionServiceProvider,
                                                Provider<DispatcherProvider> sessionProvider,
                                                Provider<LogApplicationService> logServiceProvider)
    {
        return new RatingViewModelFactory(sharedViewModelProvider,
                                          ticketServiceProvider,
                                          signatureServiceProvider,
                                          vanStockServiceProvider,
                                          billingExceptionServiceProvider,
                                          sessionProvider,
                                          logServiceProvider);
    }

    @Override
    public RateSignOffViewModel get()
    {
	    // The providers are asked in argument order, one value each. Whether a value is new or
	    // shared depends on how each provider is bound.
	    final RateSignOffViewModel viewModel = new RateSignOffViewModel(sharedViewModelProvider.get(),
                                                                        ticketServiceProvider.get(),
                                                                        signatureServiceProvider.get(),
                                                                        vanStockServiceProvider.get(),
                                                                        billingExceptionServiceProvider.get());

        // Member injection runs only after the constructor returns, so the dispatcher provider and
        // the log service are not yet present while the constructor body runs. Both are set before
        // the instance leaves get().
        ServiceMembersInjector.injectSettings(viewModel, sessionProvider.get());
	    ServiceMembersInjector.injectLogService(viewModel, logServiceProvider.get());

        return viewModel;
    }
}
