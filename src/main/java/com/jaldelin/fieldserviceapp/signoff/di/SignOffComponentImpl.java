/*
 * Injects the four sign-off fragments with their view models. initialize() wraps eight sign-off
 * AppComponent accessors in one Provider class each and combines them into four view-model
 * factories, one per fragment type. Each inject method passes its fragment and the matching
 * factory, wrapped in DoubleCheck.lazy, to BaseFragment_MembersInjector.injectViewModel, so a view
 * model is made only when that Lazy is first read. All four factories take the same
 * SignOffProvider, whose target AppComponentImpl memoizes, so every view model built here gets one
 * SignOffSharedViewModel. getLifecycleOwner() passes through to the LifecycleComponent given to
 * the Builder.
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
import com.jaldelin.fieldserviceapp.signoff.detail.UsedPartsSignOffFragment;
import com.jaldelin.fieldserviceapp.signoff.detail.UsedPartsSignOffViewModel_Factory;
import com.jaldelin.fieldserviceapp.signoff.item.ThankYouFragment;
import com.jaldelin.fieldserviceapp.signoff.item.ThankYouViewModel_Factory;
import com.jaldelin.fieldserviceapp.signoff.rate.RatingFragment;
import com.jaldelin.fieldserviceapp.signoff.rate.RatingViewModelFactory;
import com.jaldelin.fieldserviceapp.signoff.servicereport.ServiceReportFragment;
import com.jaldelin.fieldserviceapp.signoff.servicereport.ServiceReportViewModelFactory;
import com.jaldelin.presentation.base.BaseFragment_MembersInjector;
import com.jaldelin.presentation.component.LifecycleComponent;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SignOffComponentImpl implements SignOffComponent {
  /**
   * Shared by all four factories; every get() asks the AppComponent again instead of caching
   * locally.
   */
  private Provider<SignOffSharedViewModel> signOffProvider;

  /**
   * Passed to all four factories; it resolves to AppComponent.sessionStore().
   */
  private Provider<DispatcherProvider> sessionStoreProvider;

  private Provider<LogApplicationService> logServiceProvider;

  /**
   * Builds the ServiceReportFragment view model from the shared view model, session store and log
   * service providers; read by populateListFragment.
   */
  private ServiceReportViewModelFactory presenterFactory;

  /**
   * Used only by the UsedPartsSignOffFragment factory.
   */
  private Provider<Application> applicationProvider;

  /**
   * This provider and the next three feed only RatingViewModelFactory.
   */
  private Provider<TicketApplicationService> ticketServiceProvider;

  private Provider<SignatureService> signatureServiceProvider;

  private Provider<VanStockService> vanStockServiceProvider;

  private Provider<BillingExceptionService> billingExceptionServiceProvider;

  /**
   * Builds the RatingFragment view model; it is the only factory that also takes the ticket,
   * signature, van stock and billing exception services.
   */
  private RatingViewModelFactory detailFragmentFactory;

  /**
   * Builds the ThankYouFragment view model.
   */
  private ThankYouViewModel_Factory signaturePadFactory;

  /**
   * Builds the UsedPartsSignOffFragment view model, with Application as its one extra input.
   */
  private UsedPartsSignOffViewModel_Factory signOffFactory;

  /**
   * Backs getLifecycleOwner(); nothing else here reads it.
   */
  private LifecycleComponent presentationFragmentComponent;

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each Provider field is assigned before the factory that takes it, because
   * create() receives the field's current value, and a later assignment would leave the factory
   * holding null. No service is fetched here, since the providers only keep the AppComponent.
   */
  private void initialize(final Builder builder) {

    presentationFragmentComponent = builder.presentationFragmentComponent;
    this.signOffProvider = new SignOffProvider(builder.appComponent);
    this.sessionStoreProvider = new SessionStoreProvider(builder.appComponent);
    this.logServiceProvider = new LogServiceProvider(builder.appComponent);

    this.presenterFactory =
        ServiceReportViewModelFactory.create(
            signOffProvider,
            sessionStoreProvider,
            logServiceProvider
        );

    this.applicationProvider = new ApplicationProvider(builder.appComponent);

    // Placed after applicationProvider is assigned, which is its one input beyond the shared
    // three.
    this.signOffFactory =
        UsedPartsSignOffViewModel_Factory.create(
            signOffProvider,
            applicationProvider,
            sessionStoreProvider,
            logServiceProvider
        );

    this.ticketServiceProvider = new TicketServiceProvider(builder.appComponent);

    this.signatureServiceProvider = new SignatureServiceProvider(builder.appComponent);

    this.vanStockServiceProvider = new VanStockServiceProvider(builder.appComponent);

    this.billingExceptionServiceProvider = new BillingExceptionServiceProvider(builder.appComponent);

    // Takes all seven non-Application providers, so it must stay after the four service providers
    // above.
    this.detailFragmentFactory =
        RatingViewModelFactory.create(
            signOffProvider,
            ticketServiceProvider,
            signatureServiceProvider,
            vanStockServiceProvider,
            billingExceptionServiceProvider,
            sessionStoreProvider,
            logServiceProvider
        );

    this.signaturePadFactory =
        ThankYouViewModel_Factory.create(
            signOffProvider,
            sessionStoreProvider,
            logServiceProvider
        );
  }

  /**
   * Each call wraps the factory in a new DoubleCheck.lazy, so memoization is per injected
   * fragment, not per component: two RatingFragments get separate Lazy holders.
   */
  private RatingFragment populateDetailFragment(RatingFragment instance) {
    BaseFragment_MembersInjector.injectViewModel(instance, DoubleCheck.lazy(detailFragmentFactory));
    return instance;
  }

  /**
   * Pairs ServiceReportFragment with presenterFactory; the returned instance is the same one
   * passed in.
   */
  private ServiceReportFragment populateListFragment(ServiceReportFragment instance) {
    BaseFragment_MembersInjector.injectViewModel(instance, DoubleCheck.lazy(presenterFactory));
    return instance;
  }

  /**
   * Pairs ThankYouFragment with signaturePadFactory.
   */
  private ThankYouFragment populateSignaturePadFragment(ThankYouFragment instance) {
    BaseFragment_MembersInjector.injectViewModel(instance, DoubleCheck.lazy(signaturePadFactory));
    return instance;
  }

  /**
   * Pairs UsedPartsSignOffFragment with the field named signOffFactory, not with
   * AppComponent.signOffFactory().
   */
  private UsedPartsSignOffFragment populateReportFragment(UsedPartsSignOffFragment instance) {
    BaseFragment_MembersInjector.injectViewModel(instance, DoubleCheck.lazy(signOffFactory));
    return instance;
  }

  /**
   * Takes a RatingFragment; the method name and the fragment type differ, so callers are matched
   * by parameter type.
   */
  @Override
  public void injectDetailFragment(final RatingFragment fragment) {
    populateDetailFragment(fragment);
  }

  /**
   * Takes a ThankYouFragment.
   */
  @Override
  public void injectSignaturePadFragment(final ThankYouFragment fragment) {
    populateSignaturePadFragment(fragment);
  }

  @Override
  public androidx.lifecycle.Lifecycle getLifecycleOwner() {
    // Checked on each call; throws NullPointerException if the lifecycle component returns null.
    return Preconditions.checkNotNull(presentationFragmentComponent.getLifecycleOwner(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Takes a UsedPartsSignOffFragment.
   */
  @Override
  public void injectReportFragment(final UsedPartsSignOffFragment fragment) {
    populateReportFragment(fragment);
  }

  /**
   * Takes a ServiceReportFragment.
   */
  @Override
  public void injectListFragment(final ServiceReportFragment fragment) {
    populateListFragment(fragment);
  }

  private SignOffComponentImpl(final Builder builder) {

    initialize(builder);
  }

  public static final class Builder {
    private com.jaldelin.fieldserviceapp.signoff.di.AppComponent appComponent;

    private LifecycleComponent presentationFragmentComponent;

    private Builder() {}

    /**
     * Both dependencies are required; the lifecycle component is checked first, so with neither
     * set the message names LifecycleComponent.
     */
    public SignOffComponent build() {
      if (presentationFragmentComponent == null) {
        throw new IllegalStateException(LifecycleComponent.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new SignOffComponentImpl(this);
    }

    public Builder setPresentationFragmentComponent(final LifecycleComponent presentationFragmentComponent) {
      // Null is rejected here with NullPointerException rather than at build().
      this.presentationFragmentComponent = Preconditions.checkNotNull(presentationFragmentComponent);
      return this;
    }

    public Builder setAppComponent(final com.jaldelin.fieldserviceapp.signoff.di.AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Calls appComponent.signOffFactory() on every get(); the single instance comes from
   * AppComponentImpl's DoubleCheck, not from this class.
   */
  private static class SignOffProvider implements Provider<SignOffSharedViewModel> {
    private final com.jaldelin.fieldserviceapp.signoff.di.AppComponent appComponent;

    SignOffProvider(final com.jaldelin.fieldserviceapp.signoff.di.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public SignOffSharedViewModel get() {
      return Preconditions.checkNotNull(appComponent.signOffFactory(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class SessionStoreProvider implements Provider<DispatcherProvider> {
    private final com.jaldelin.fieldserviceapp.signoff.di.AppComponent appComponent;

    SessionStoreProvider(final com.jaldelin.fieldserviceapp.signoff.di.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public DispatcherProvider get() {
      // Resolves to the mvvm ticketRepository() when the AppComponent is an AppComponentImpl.
      return Preconditions.checkNotNull(appComponent.sessionStore(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class LogServiceProvider implements Provider<LogApplicationService> {
    private final com.jaldelin.fieldserviceapp.signoff.di.AppComponent appComponent;

    LogServiceProvider(final com.jaldelin.fieldserviceapp.signoff.di.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public LogApplicationService get() {
      // Calls logService() on each get(), so this class adds no caching.
      return Preconditions.checkNotNull(appComponent.logService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ApplicationProvider implements Provider<Application> {
    private final com.jaldelin.fieldserviceapp.signoff.di.AppComponent appComponent;

    ApplicationProvider(final com.jaldelin.fieldserviceapp.signoff.di.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      // Forwards application(); a null return throws NullPointerException here.
      return Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class TicketServiceProvider implements Provider<TicketApplicationService> {
    private final com.jaldelin.fieldserviceapp.signoff.di.AppComponent appComponent;

    TicketServiceProvider(final com.jaldelin.fieldserviceapp.signoff.di.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public TicketApplicationService get() {
      // Forwards ticketService() on every get().
      return Preconditions.checkNotNull(appComponent.ticketService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class SignatureServiceProvider implements Provider<SignatureService> {
    private final com.jaldelin.fieldserviceapp.signoff.di.AppComponent appComponent;

    SignatureServiceProvider(final com.jaldelin.fieldserviceapp.signoff.di.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public SignatureService get() {
      // Forwards signatureService() on every get().
      return Preconditions.checkNotNull(appComponent.signatureService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class VanStockServiceProvider implements Provider<VanStockService> {
    private final com.jaldelin.fieldserviceapp.signoff.di.AppComponent appComponent;

    VanStockServiceProvider(final com.jaldelin.fieldserviceapp.signoff.di.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public VanStockService get() {
      // Forwards vanStockService() on every get().
      return Preconditions.checkNotNull(appComponent.vanStockService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class BillingExceptionServiceProvider implements Provider<BillingExceptionService> {
    private final com.jaldelin.fieldserviceapp.signoff.di.AppComponent appComponent;

    BillingExceptionServiceProvider(final com.jaldelin.fieldserviceapp.signoff.di.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public BillingExceptionService get() {
      // Forwards billingExceptionService() on every get().
      return Preconditions.checkNotNull(appComponent.billingExceptionService(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
