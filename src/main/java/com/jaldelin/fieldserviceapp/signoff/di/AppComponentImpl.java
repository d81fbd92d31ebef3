/*
 * Implements the sign-off AppComponent by forwarding each service accessor to the mvvm application
 * component and checking the result for null. Builder.build() requires that component, and the
 * private constructor then runs initialize(). initialize() wraps three mvvm accessors in small
 * Provider classes and passes them to SignOffSharedViewModelFactory. That factory sits inside
 * DoubleCheck.provider, so signOffFactory() builds the view model on its first call and returns
 * the same object after that. The other accessors call the mvvm component again on each request.
 */
package com.jaldelin.fieldserviceapp.signoff.di;

import android.app.Application;

import app.auth.SessionManager;
import app.core.util.dispatch.DispatcherProvider;
import app.environment.EnvironmentSource;

import com.jaldelin.applicationservice.sync.BillingExceptionService;
import com.jaldelin.applicationservice.sync.DayApplicationService;
import com.jaldelin.applicationservice.sync.LogApplicationService;
import com.jaldelin.applicationservice.sync.SignatureService;
import com.jaldelin.applicationservice.sync.TicketApplicationService;
import com.jaldelin.applicationservice.sync.VanStockService;
import com.jaldelin.fieldserviceapp.signoff.SignOffSharedViewModel;
import com.jaldelin.fieldserviceapp.signoff.SignOffSharedViewModelFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppComponentImpl implements AppComponent {
  /**
   * Memoized by DoubleCheck, so it holds the one SignOffSharedViewModel that this component
   * instance ever hands out.
   */
  private Provider<SignOffSharedViewModel> signOffProvider;

  /**
   * Source of every service this component exposes; it is set once in initialize() and never
   * replaced.
   */
  private com.jaldelin.fieldserviceapp.mvvm.application.AppComponent mvvmApplicationComponent;

  private Provider<SessionManager> serviceProvider;

  private Provider<DayApplicationService> dayServiceProvider;

  private Provider<EnvironmentSource> lookupProvider;

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Only stores providers, because the Provider classes defer each mvvm accessor call until their
   * get(); no service is fetched while the component is built.
   */
  private void initialize(final Builder builder) {

    mvvmApplicationComponent = builder.mvvmApplicationComponent;
    // Each provider must be assigned before the factory call below receives it, since passing a
    // still-null field would hand null to create().
    this.serviceProvider = new ConfigStoreProvider(builder.mvvmApplicationComponent);
    this.dayServiceProvider = new DayServiceProvider(builder.mvvmApplicationComponent);
    this.lookupProvider = new LocalDataSourceProvider(builder.mvvmApplicationComponent);

    // One shared instance for the lifetime of this component
    this.signOffProvider =
        DoubleCheck.provider(
            SignOffSharedViewModelFactory.create(
                serviceProvider,
                dayServiceProvider,
                lookupProvider
            )
        );
  }

    @Override
  public SignatureService signatureService() {
    // Throws NullPointerException with this message if the mvvm component returns null, instead of
    // passing the null on.
    return Preconditions.checkNotNull(mvvmApplicationComponent.signatureService(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public VanStockService vanStockService() {
    return Preconditions.checkNotNull(mvvmApplicationComponent.vanStockService(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public BillingExceptionService billingExceptionService() {
    return Preconditions.checkNotNull(mvvmApplicationComponent.billingExceptionService(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public Application application() {
    return Preconditions.checkNotNull(mvvmApplicationComponent.application(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public TicketApplicationService ticketService() {
    return Preconditions.checkNotNull(mvvmApplicationComponent.ticketApplicationService(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public SignOffSharedViewModel signOffFactory() {
    // The first call runs SignOffSharedViewModelFactory with the three providers, and later calls
    // return that same instance.
    return signOffProvider.get();
  }

  @Override
  public LogApplicationService logService() {
    return Preconditions.checkNotNull(mvvmApplicationComponent.logApplicationService(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public DispatcherProvider sessionStore() {
    // Hands out the mvvm component's ticketRepository() as the DispatcherProvider that the
    // sign-off view-model factories receive through sessionStore().
    return Preconditions.checkNotNull(mvvmApplicationComponent.ticketRepository(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Private, so components can only be built through Builder, which requires the mvvm component to
   * be set.
   */
  private AppComponentImpl(final Builder builder) {

    initialize(builder);
  }

  public static final class Builder {
    private com.jaldelin.fieldserviceapp.mvvm.application.AppComponent mvvmApplicationComponent;

    private Builder() {}

    /**
     * Throws IllegalStateException naming the mvvm AppComponent if it was never set; each call
     * builds a separate component with its own shared view model.
     */
    public AppComponent build() {
      if (mvvmApplicationComponent == null) {
        throw new IllegalStateException(com.jaldelin.fieldserviceapp.mvvm.application.AppComponent.class.getCanonicalName() + " must be set");
      }
      return new AppComponentImpl(this);
    }

    public Builder setMvvmApplicationComponent(final com.jaldelin.fieldserviceapp.mvvm.application.AppComponent mvvmApplicationComponent) {
      // Rejects null here with NullPointerException, so the check in build() only catches a setter
      // that was never called.
      this.mvvmApplicationComponent = Preconditions.checkNotNull(mvvmApplicationComponent);
      return this;
    }
  }

  /**
   * Adapts mvvm userSession() to Provider<SessionManager>; every get() calls the accessor again
   * and fails on null.
   */
  private static class ConfigStoreProvider implements Provider<SessionManager> {
    private final com.jaldelin.fieldserviceapp.mvvm.application.AppComponent mvvmApplicationComponent;

    ConfigStoreProvider(final com.jaldelin.fieldserviceapp.mvvm.application.AppComponent mvvmApplicationComponent) {
      this.mvvmApplicationComponent = mvvmApplicationComponent;
    }

    @Override
    public SessionManager get() {
      return Preconditions.checkNotNull(mvvmApplicationComponent.userSession(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class DayServiceProvider implements Provider<DayApplicationService> {
    private final com.jaldelin.fieldserviceapp.mvvm.application.AppComponent mvvmApplicationComponent;

    DayServiceProvider(final com.jaldelin.fieldserviceapp.mvvm.application.AppComponent mvvmApplicationComponent) {
      this.mvvmApplicationComponent = mvvmApplicationComponent;
    }

    @Override
    public DayApplicationService get() {
      // Calls dayApplicationService() anew on every get().
      return Preconditions.checkNotNull(mvvmApplicationComponent.dayApplicationService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class LocalDataSourceProvider implements Provider<EnvironmentSource> {
    private final com.jaldelin.fieldserviceapp.mvvm.application.AppComponent mvvmApplicationComponent;

    LocalDataSourceProvider(final com.jaldelin.fieldserviceapp.mvvm.application.AppComponent mvvmApplicationComponent) {
      this.mvvmApplicationComponent = mvvmApplicationComponent;
    }

    @Override
    public EnvironmentSource get() {
      // Supplies the mvvm ticketDataSource() as the EnvironmentSource argument of the view-model
      // factory.
      return Preconditions.checkNotNull(mvvmApplicationComponent.ticketDataSource(), "Cannot return null from a non-@Nullable component method");
    }
  }

}
