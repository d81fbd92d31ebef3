/*
 * Wires the reporting screen's dependencies. The builder collects an AppComponent and a
 * LifecycleComponent. The constructor turns the AppComponent into small providers, each fetching
 * one object from it when asked. Those providers feed TicketNoteViewModelProvider and
 * ReportingPresenterFactory, and the second also receives the first. Injecting a fragment gives it
 * a lazy handle on the presenter factory, and getLifecycleOwner is answered by the
 * LifecycleComponent. Every lookup made through these providers turns a null into a
 * NullPointerException instead of passing it on.
 */
package com.jaldelin.fieldserviceapp.reporting.component;

import android.content.Context;

import androidx.lifecycle.Lifecycle;

import app.core.util.dispatch.DispatcherProvider;
import app.files.FileUtils;

import com.jaldelin.applicationservice.sync.AssignmentFormService;
import com.jaldelin.applicationservice.sync.AttachmentService;
import com.jaldelin.applicationservice.sync.BillingExceptionService;
import com.jaldelin.applicationservice.sync.LogApplicationService;
import com.jaldelin.applicationservice.sync.PartsApplicationService;
import com.jaldelin.applicationservice.sync.PendingTicketService;
import com.jaldelin.applicationservice.sync.ReportingApplicationService;
import com.jaldelin.applicationservice.sync.TicketApplicationService;
import com.jaldelin.applicationservice.sync.TicketNoteService;
import com.jaldelin.fieldserviceapp.CompressorFactory;
import com.jaldelin.fieldserviceapp.home.ticketdetails.TicketNoteViewModelProvider;
import com.jaldelin.fieldserviceapp.mvvm.application.AppComponent;
import com.jaldelin.fieldserviceapp.reporting.ReportingFragment;
import com.jaldelin.fieldserviceapp.reporting.ReportingPresenterFactory;
import com.jaldelin.presentation.base.BaseFragment_MembersInjector;
import com.jaldelin.presentation.component.LifecycleComponent;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Each field is assigned once, in initialize, and is not reassigned afterwards.
 */
public final class DaggerReportingComponent implements ReportingComponent {
  /**
   * Built in initialize from contextProvider and passed to TicketNoteViewModelProvider as its last
   * argument; no other member here reads it.
   */
  private CompressorFactory appModule;

  /**
   * Read only by getLifecycleOwner.
   */
  private LifecycleComponent presentationComponent;

  private TicketNoteServiceProvider ticketNoteServiceProvider;

  private AttachmentServiceProvider attachmentServiceProvider;

  private AppPreferencesProvider appPreferencesProvider;

  private LogApplicationServiceProvider logApplicationServiceProvider;

  private DataCacheProvider dataCacheProvider;

  /**
   * Assigned inside the CompressorFactory.create argument in initialize and read nowhere else in
   * this class.
   */
  private ContextProvider contextProvider;

  private TicketNoteViewModelProvider ticketDetailsFactory;

  private ReportingServiceProvider reportingServiceProvider;

  private PartsServiceProvider partsServiceProvider;

  private BillingExceptionServiceProvider billingExceptionServiceProvider;

  private TicketServiceProvider ticketServiceProvider;

  private AssignmentFormServiceProvider assignmentFormServiceProvider;

  private PendingTicketServiceProvider pendingTicketServiceProvider;

  /**
   * Handed to every injected fragment. It is not wrapped in DoubleCheck.provider, so this
   * component adds no caching of its own across fragments.
   */
  private ReportingPresenterFactory injector;

  /**
   * Only Builder.build calls this, and build has already checked that both components are set.
   */
  private DaggerReportingComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Every provider passed to a factory must be assigned before that factory is created, because
   * the field is read at the moment of the create call. For example, moving the
   * ticketDetailsFactory line above the appModule line would pass null as its last argument. The
   * provider constructors only store the AppComponent, so no service is fetched here.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.presentationComponent = builder.presentationComponent;
    this.ticketNoteServiceProvider = new TicketNoteServiceProvider(builder.applicationComponent);
    this.attachmentServiceProvider = new AttachmentServiceProvider(builder.applicationComponent);
    this.appPreferencesProvider = new AppPreferencesProvider(builder.applicationComponent);
    this.logApplicationServiceProvider =
        new LogApplicationServiceProvider(builder.applicationComponent);
    this.dataCacheProvider = new DataCacheProvider(builder.applicationComponent);
    // contextProvider is assigned inside the argument expression, so the instance kept in the
    // field is the same one CompressorFactory receives.
    this.appModule = CompressorFactory.create(contextProvider = new ContextProvider(builder.applicationComponent));
    this.ticketDetailsFactory =
        TicketNoteViewModelProvider.create(ticketNoteServiceProvider, attachmentServiceProvider, appPreferencesProvider, logApplicationServiceProvider, dataCacheProvider, appModule);
    this.reportingServiceProvider =
        new ReportingServiceProvider(builder.applicationComponent);
    this.partsServiceProvider =
        new PartsServiceProvider(builder.applicationComponent);
    this.billingExceptionServiceProvider =
        new BillingExceptionServiceProvider(builder.applicationComponent);
    this.ticketServiceProvider =
        new TicketServiceProvider(builder.applicationComponent);
    this.assignmentFormServiceProvider =
        new AssignmentFormServiceProvider(builder.applicationComponent);
    this.pendingTicketServiceProvider =
        new PendingTicketServiceProvider(builder.applicationComponent);
    // The presenter factory takes ticketDetailsFactory itself as its first argument. It also
    // reuses the appPreferencesProvider and logApplicationServiceProvider instances already given
    // to the ticket note factory.
    this.injector = ReportingPresenterFactory.create(ticketDetailsFactory, reportingServiceProvider, partsServiceProvider, billingExceptionServiceProvider, ticketServiceProvider, assignmentFormServiceProvider, pendingTicketServiceProvider, appPreferencesProvider, logApplicationServiceProvider);
  }

  /**
   * Only the view model handle is set; no other members of ReportingFragment are assigned here.
   */
  @Override
  public void inject(ReportingFragment instance) {
    injectFragment(instance);
  }

  @Override
  public Lifecycle getLifecycleOwner() {
    // Asks the lifecycle component on every call; a null from it becomes a NullPointerException
    // with the message below rather than being returned.
    Lifecycle lifecycle = presentationComponent.getLifecycleOwner();
    return Preconditions.checkNotNull(lifecycle, "Cannot return null from a non-@Nullable component method");
  }

  private ReportingFragment injectFragment(ReportingFragment instance) {
    // DoubleCheck.lazy makes the first get() on the handle call injector.get() and later calls
    // reuse that result. A new handle is made for each injection, so two fragments never share one
    // cached value.
    BaseFragment_MembersInjector.injectViewModel(instance, DoubleCheck.lazy(injector));
    return instance;
  }

  /**
   * Both setters must be called before build, in either order. Calling a setter twice keeps the
   * later value.
   */
  public static final class Builder {
    private LifecycleComponent presentationComponent;

    private AppComponent applicationComponent;

    private Builder() {
    }

    /**
     * presentationComponent is checked first, so when both are missing the message names
     * LifecycleComponent.
     */
    public ReportingComponent build() {
      if (presentationComponent == null) {
        throw new IllegalStateException(LifecycleComponent.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerReportingComponent(this);
    }

    public Builder applicationComponent(AppComponent applicationComponent) {
      // A null argument fails here with a NullPointerException, earlier than build's
      // IllegalStateException would.
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    public Builder presentationComponent(LifecycleComponent presentationComponent) {
      this.presentationComponent = Preconditions.checkNotNull(presentationComponent);
      return this;
    }
  }

  /**
   * Asks AppComponent again on every get() and keeps nothing, so any reuse of instances comes from
   * AppComponent. The provider classes below follow the same pattern.
   */
  private static class TicketNoteServiceProvider implements Provider<TicketNoteService> {
    private final AppComponent applicationComponent;

    TicketNoteServiceProvider(AppComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public TicketNoteService get() {
      TicketNoteService ticketNoteService =
          applicationComponent.ticketNoteService();
      return Preconditions.checkNotNull(ticketNoteService, "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AttachmentServiceProvider implements Provider<AttachmentService> {
    private final AppComponent applicationComponent;

    AttachmentServiceProvider(AppComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public AttachmentService get() {
      AttachmentService attachmentService =
          applicationComponent.attachmentService();
      return Preconditions.checkNotNull(attachmentService, "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies the DispatcherProvider returned by applicationComponent.ticketRepository(); both
   * factories receive it through this class.
   */
  private static class AppPreferencesProvider implements Provider<DispatcherProvider> {
    private final AppComponent applicationComponent;

    AppPreferencesProvider(AppComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public DispatcherProvider get() {
      DispatcherProvider appPreferences =
          applicationComponent.ticketRepository();
      return Preconditions.checkNotNull(appPreferences, "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class LogApplicationServiceProvider implements Provider<LogApplicationService> {
    private final AppComponent applicationComponent;

    LogApplicationServiceProvider(AppComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public LogApplicationService get() {
      LogApplicationService logApplicationService =
          applicationComponent.logApplicationService();
      return Preconditions.checkNotNull(logApplicationService, "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies the FileUtils returned by applicationComponent.connectivityMonitor(); only
   * TicketNoteViewModelProvider receives it.
   */
  private static class DataCacheProvider implements Provider<FileUtils> {
    private final AppComponent applicationComponent;

    DataCacheProvider(AppComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public FileUtils get() {
      FileUtils dataCache =
          applicationComponent.connectivityMonitor();
      return Preconditions.checkNotNull(dataCache, "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Its result reaches only CompressorFactory in this component.
   */
  private static class ContextProvider implements Provider<Context> {
    private final AppComponent applicationComponent;

    ContextProvider(AppComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public Context get() {
      Context context = applicationComponent.getContext();
      return Preconditions.checkNotNull(context, "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * This provider and the four after it are passed only to ReportingPresenterFactory.
   */
  private static class ReportingServiceProvider implements Provider<ReportingApplicationService> {
    private final AppComponent applicationComponent;

    ReportingServiceProvider(AppComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ReportingApplicationService get() {
      ReportingApplicationService reportingService = applicationComponent.reportingApplicationService();
      return Preconditions.checkNotNull(reportingService, "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class PartsServiceProvider implements Provider<PartsApplicationService> {
    private final AppComponent applicationComponent;

    PartsServiceProvider(AppComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public PartsApplicationService get() {
      PartsApplicationService partsService =
          applicationComponent.partsApplicationService();
      return Preconditions.checkNotNull(partsService, "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class BillingExceptionServiceProvider implements Provider<BillingExceptionService> {
    private final AppComponent applicationComponent;

    BillingExceptionServiceProvider(AppComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public BillingExceptionService get() {
      BillingExceptionService billingExceptionService = applicationComponent.billingExceptionService();
      return Preconditions.checkNotNull(billingExceptionService, "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class TicketServiceProvider implements Provider<TicketApplicationService> {
    private final AppComponent applicationComponent;

    TicketServiceProvider(AppComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public TicketApplicationService get() {
      TicketApplicationService ticketService =
          applicationComponent.ticketApplicationService();
      return Preconditions.checkNotNull(ticketService, "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AssignmentFormServiceProvider implements Provider<AssignmentFormService> {
    private final AppComponent applicationComponent;

    AssignmentFormServiceProvider(AppComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public AssignmentFormService get() {
      AssignmentFormService assignmentFormService = applicationComponent.assignmentFormService();
      return Preconditions.checkNotNull(assignmentFormService, "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class PendingTicketServiceProvider implements Provider<PendingTicketService> {
    private final AppComponent applicationComponent;

    PendingTicketServiceProvider(AppComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public PendingTicketService get() {
      PendingTicketService pendingTicketService = applicationComponent.pendingTicketService();
      return Preconditions.checkNotNull(pendingTicketService, "Cannot return null from a non-@Nullable component method");
    }
  }
}
