/*
 * Implements ArchiveComponent by wiring the archive fragments' view model factories from services
 * fetched out of an AppComponent, and the lifecycle from a LifecycleComponent. Construction runs
 * only through Builder.build(), which needs both dependencies set and then calls initialize() to
 * create the providers and factories once per component. All four factories share one memoized
 * ArchiveViewModel provider, so fragments injected by the same component see the same
 * ArchiveViewModel. Each public inject method delegates to a private helper that hands the
 * fragment a lazily built view model through BaseFragment_MembersInjector.
 */
package com.jaldelin.fieldserviceapp.home.archive.di;

import com.jaldelin.applicationservice.sync.LogApplicationService;
import com.jaldelin.applicationservice.sync.PartsApplicationService;
import com.jaldelin.applicationservice.sync.TicketApplicationService;
import com.jaldelin.fieldserviceapp.home.archive2.ArchiveViewModel;
import com.jaldelin.fieldserviceapp.home.archive2.ArchiveViewModelFactory;
import com.jaldelin.fieldserviceapp.home.archive.ArchiveDetailsFragment;
import com.jaldelin.fieldserviceapp.home.archive.DatePickerViewModelFactory;
import com.jaldelin.fieldserviceapp.home.infos.ArchiveInfosFragment;
import com.jaldelin.fieldserviceapp.home.infos.ArchiveInfosViewModelFactory;
import com.jaldelin.fieldserviceapp.home.parts.PartsListViewModelFactory;
import com.jaldelin.fieldserviceapp.home.tickets.ArchiveTicketsFragment;
import com.jaldelin.fieldserviceapp.home.tickets.TicketListViewModel_Factory;
import com.jaldelin.fieldserviceapp.mvvm.application.AppComponent;
import com.jaldelin.presentation.base.BaseFragment_MembersInjector;
import com.jaldelin.presentation.component.LifecycleComponent;

import app.core.util.dispatch.DispatcherProvider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerArchiveComponent implements ArchiveComponent {
  private TicketApplicationServiceProvider ticketsServiceProvider;

  private DateFormatterProvider dateFormatterProvider;

  private LogApplicationServiceProvider logServiceProvider;

  /**
   * Wrapped by DoubleCheck in initialize, so each factory of this component gets the same
   * ArchiveViewModel, created on the first get() and returned on every later call.
   */
  private Provider<ArchiveViewModel> sharedViewModelProvider;

  private PartsApplicationServiceProvider partsServiceProvider;

  private DatePickerViewModelFactory partsFactory;

  private TicketListViewModel_Factory ticketsFactory;

  private PartsListViewModelFactory mapFactory;

  private ArchiveInfosViewModelFactory infoFactory;

  /**
   * Assigned only from the Builder, which rejects null, and read by getLifecycleOwner.
   */
  private LifecycleComponent presentationComponent;

  /**
   * Private, so the only way in is Builder.build() after both dependencies have been checked.
   */
  private DaggerArchiveComponent(Builder builder) {
    initialize(builder);

  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.presentationComponent = builder.presentationComponent;
    this.ticketsServiceProvider = new TicketApplicationServiceProvider(builder.applicationComponent);
    this.dateFormatterProvider = new DateFormatterProvider(builder.applicationComponent);
    this.logServiceProvider = new LogApplicationServiceProvider(builder.applicationComponent);
    // The factories below capture this provider, so it must be created before them; with
    // DoubleCheck the ticket service is asked for once, when the single ArchiveViewModel is first
    // built.
    this.sharedViewModelProvider =
        DoubleCheck.provider(
            ArchiveViewModelFactory.create(ticketsServiceProvider));
    this.partsFactory = DatePickerViewModelFactory.create(sharedViewModelProvider, dateFormatterProvider, logServiceProvider);
    this.ticketsFactory = TicketListViewModel_Factory.create(sharedViewModelProvider, dateFormatterProvider, logServiceProvider);
    // Created before mapFactory, the only factory here that takes the parts service.
    this.partsServiceProvider = new PartsApplicationServiceProvider(builder.applicationComponent);
    this.mapFactory = PartsListViewModelFactory.create(sharedViewModelProvider, partsServiceProvider, dateFormatterProvider, logServiceProvider);
    this.infoFactory = ArchiveInfosViewModelFactory.create(sharedViewModelProvider, dateFormatterProvider, logServiceProvider);
  }

  @Override
  public androidx.lifecycle.Lifecycle getLifecycleOwner() {
    // Delegates to the presentation component; a null lifecycle there throws NullPointerException
    // with this message instead of being returned.
    return Preconditions.checkNotNull(presentationComponent.getLifecycleOwner(), "Cannot return null from a non-@Nullable component method");
  }

  private ArchiveInfosFragment injectInfoView2(ArchiveInfosFragment archiveInfosFragment) {
    // A new Lazy is made per call, so the view model is built on first access and then reused by
    // that fragment, while the ArchiveViewModel behind the factory stays shared.
    BaseFragment_MembersInjector.injectViewModel(archiveInfosFragment, DoubleCheck.lazy(infoFactory));
    return archiveInfosFragment;
  }

  private ArchiveTicketsFragment injectTicketsView2(ArchiveTicketsFragment archiveTicketsFragment) {
    BaseFragment_MembersInjector.injectViewModel(archiveTicketsFragment, DoubleCheck.lazy(ticketsFactory));
    return archiveTicketsFragment;
  }

  private ArchiveDetailsFragment injectPartsView2(ArchiveDetailsFragment archiveDetailsFragment) {
    BaseFragment_MembersInjector.injectViewModel(archiveDetailsFragment, DoubleCheck.lazy(partsFactory));
    return archiveDetailsFragment;
  }

  @Override
  public void injectPartsView(ArchiveDetailsFragment archiveInfosPartsFragment) {
    // The helper's returned fragment is dropped; injection happens in place on the passed
    // instance.
    injectPartsView2(archiveInfosPartsFragment);
  }

  @Override
  public void injectTicketsView(ArchiveTicketsFragment archiveInfosAufträgeFragment) {
    injectTicketsView2(archiveInfosAufträgeFragment);
  }

  @Override
  public void injectInfoView(ArchiveInfosFragment archiveInfosGrunddatenFragment) {
    injectInfoView2(archiveInfosGrunddatenFragment);
  }

  /**
   * Nothing is cached: every get() asks the app component again, and a null result throws
   * NullPointerException with Dagger's message. The three provider classes below follow the same
   * pattern.
   */
  private static class TicketApplicationServiceProvider implements Provider<TicketApplicationService> {
    private final AppComponent applicationComponent;

    TicketApplicationServiceProvider(AppComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public TicketApplicationService get() {
      return Preconditions.checkNotNull(applicationComponent.ticketApplicationService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies the DispatcherProvider returned by the app component's ticketRepository() on each
   * call.
   */
  private static class DateFormatterProvider implements Provider<DispatcherProvider> {
    private final AppComponent applicationComponent;

    DateFormatterProvider(AppComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public DispatcherProvider get() {
      return Preconditions.checkNotNull(applicationComponent.ticketRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class LogApplicationServiceProvider implements Provider<LogApplicationService> {
    private final AppComponent applicationComponent;

    LogApplicationServiceProvider(AppComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public LogApplicationService get() {
      return Preconditions.checkNotNull(applicationComponent.logApplicationService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class PartsApplicationServiceProvider implements Provider<PartsApplicationService> {
    private final AppComponent applicationComponent;

    PartsApplicationServiceProvider(AppComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public PartsApplicationService get() {
      return Preconditions.checkNotNull(applicationComponent.partsApplicationService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Both setters must run before build(). Each setter throws NullPointerException on a null
   * argument, and build() throws IllegalStateException naming the first unset dependency, checking
   * the presentation component before the app component.
   */
  public static final class Builder {
    private LifecycleComponent presentationComponent;

    private AppComponent applicationComponent;

    private Builder() {
    }

    public ArchiveComponent build() {
      if (presentationComponent == null) {
        throw new IllegalStateException(LifecycleComponent.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerArchiveComponent(this);
    }

    public Builder setPresentationComponent(LifecycleComponent presentationComponent) {
      this.presentationComponent = Preconditions.checkNotNull(presentationComponent);
      return this;
    }

    public Builder setApplicationComponent(AppComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
