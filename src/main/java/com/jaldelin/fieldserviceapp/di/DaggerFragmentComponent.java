/*
 * Builds the fragment-level dependency graph with Dagger. Builder collects a LifecycleComponent
 * and an AppComponent, and build checks that both are set. initialize then wraps AppComponent
 * lookups in Provider adapters and feeds them into the factory objects for each screen. The
 * adapters and factories are created once per component and shared, so one adapter instance serves
 * several factories. Each public inject call forwards to a private helper, which gives the
 * fragment a DoubleCheck lazy wrapper around its factory through
 * BaseFragment_MembersInjector.injectViewModel.
 */
package com.jaldelin.fieldserviceapp.di;

import android.app.Application;

import com.jaldelin.applicationservice.database.repository.changelog.HeaderProvider;
import com.jaldelin.applicationservice.sync.AssignmentFormService;
import com.jaldelin.applicationservice.sync.AttachmentService;
import com.jaldelin.applicationservice.sync.DayApplicationService;
import com.jaldelin.applicationservice.sync.DevService;
import com.jaldelin.applicationservice.sync.ISyncDataService;
import com.jaldelin.applicationservice.sync.LogApplicationService;
import com.jaldelin.applicationservice.sync.NotificationService;
import com.jaldelin.applicationservice.sync.PendingTicketService;
import com.jaldelin.applicationservice.sync.TicketApplicationService;
import com.jaldelin.applicationservice.sync.VanStockService;
import com.jaldelin.fieldserviceapp.changelog.ChangeLogFragment;
import com.jaldelin.fieldserviceapp.changelog.ChangeLogViewModelFactory;
import com.jaldelin.fieldserviceapp.cheatmenu.CheatMenuFragment;
import com.jaldelin.fieldserviceapp.cheatmenu.CheatMenuViewModelFactory;
import com.jaldelin.fieldserviceapp.contactus.ContactUsFragment;
import com.jaldelin.fieldserviceapp.contactus.SyncServiceFactory;
import com.jaldelin.fieldserviceapp.home.archive2.ArchiveWeekFragment;
import com.jaldelin.fieldserviceapp.home.archive2.WeekViewModelFactory;
import com.jaldelin.fieldserviceapp.list.NotificationViewModelFactory;
import com.jaldelin.fieldserviceapp.list.NotificationsFragment;
import com.jaldelin.fieldserviceapp.mvvm.application.AppComponent;
import com.jaldelin.fieldserviceapp.web.PostFormViewModelFactory;
import com.jaldelin.fieldserviceapp.quickreport.QuickReportFragment;
import com.jaldelin.fieldserviceapp.quickreport.QuickReportViewModelFactory;
import com.jaldelin.fieldserviceapp.settings.SettingsFragment;
import com.jaldelin.fieldserviceapp.settings.SettingsViewModel_Factory;
import com.jaldelin.fieldserviceapp.settings.logViewer.LogViewerFragment;
import com.jaldelin.fieldserviceapp.settings.logViewer.LogViewerViewModelFactory;
import com.jaldelin.fieldserviceapp.settings2.SettingsViewModelFactory;
import com.jaldelin.fieldserviceapp.sync.SyncFragment;
import com.jaldelin.fieldserviceapp.sync.SyncViewModelFactory;
import com.jaldelin.fieldserviceapp.systeminfo.SystemInfoFragment;
import com.jaldelin.fieldserviceapp.systeminfo.SystemInfoViewModel_Factory;
import com.jaldelin.fieldserviceapp.vanstock.VanStockFragment;
import com.jaldelin.fieldserviceapp.vanstock.VanStockViewModelFactory;
import com.jaldelin.presentation.base.BaseFragment_MembersInjector;
import com.jaldelin.presentation.component.LifecycleComponent;

import app.auth.SessionManager;
import app.core.util.dispatch.DispatcherProvider;
import app.core.util.locale.LocaleInfo;
import app.device.DeviceInfoProvider;
import app.environment.EnvironmentSource;
import app.files.FileUtils;
import app.http.holder.ApiHolder;
import app.mail.LogMailService;
import app.network.NetworkStatus;
import app.core.data.prefs.SharedPreferencesStore;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Only Builder.build creates this component. Every application-level dependency is read from
 * AppComponent through the small Provider adapters at the bottom of the file, so this class caches
 * none of those objects. Each inject method hands one factory, wrapped lazily, to
 * BaseFragment_MembersInjector.
 */
public final class DaggerFragmentComponent implements FragmentComponent {
  /**
   * Factory for NotificationsFragment, reached only through inject2.
   */
  private NotificationViewModelFactory notificationPresenter;

  /**
   * Factory for ArchiveWeekFragment.
   */
  private WeekViewModelFactory homePresenter;

  private NotificationServiceProvider notificationProvider;

  private VanStockServiceProvider vanStockProvider;

  /**
   * Factory for VanStockFragment.
   */
  private VanStockViewModelFactory vanStockPresenter;

  /**
   * Factory for QuickReportFragment.
   */
  private QuickReportViewModelFactory quickReportViewModelFactory;

  private PendingTicketServiceProvider pendingTicketServiceProvider;

  private ReportProvider sharedPreferencesStoreProvider;

  private ExpenseProvider deviceInfoProvider;

  private AssignmentFormServiceProvider assignmentFormServiceProvider;

  private PostFormViewModelFactory postFormViewModelFactory;

  /**
   * Factory for CheatMenuFragment.
   */
  private CheatMenuViewModelFactory cheatMenuViewModelFactory;

  /**
   * Read only by getLifecycleOwner; no factory receives it.
   */
  private LifecycleComponent presentationComponent;

  private DatabaseProvider databaseProvider;

  private HttpClientProvider httpClientProvider;

  private AttachmentServiceProvider attachmentServiceProvider;

  private ProfileProvider profileProvider;

  /**
   * Factory for ContactUsFragment.
   */
  private SyncServiceFactory assignmentPresenter;

  /**
   * Factory for LogViewerFragment.
   */
  private LogViewerViewModelFactory logViewerPresenter;

  /**
   * Factory for SyncFragment.
   */
  private SyncViewModelFactory dayListPresenter;

  /**
   * Factory for SystemInfoFragment.
   */
  private SystemInfoViewModel_Factory systemInfoViewModelFactory;

  /**
   * Factory for the settings2 SettingsFragment.
   */
  private SettingsViewModelFactory settingsViewModelFactory;

  /**
   * Passed, together with dispatcherProvider, to every factory built in initialize.
   */
  private LogApplicationServiceProvider logApplicationServiceProvider;

  private TicketApplicationServiceProvider ticketApplicationServiceProvider;

  private DayApplicationServiceProvider dayApplicationServiceProvider;

  private DevServiceProvider devServiceProvider;

  /**
   * Factory for ChangeLogFragment.
   */
  private ChangeLogViewModelFactory dayPresenter;

  private SettingsProvider settingsProvider;

  private SettingsViewModel_Factory settingsFactory;

  private ApiConfigProvider localeInfoProvider;

  private ApplicationProvider applicationProvider;

  private SyncRepositoryProvider apiHolderProvider;

  private DatabaseHelperProvider environmentSourceProvider;

  private SyncDataServiceProvider syncDataServiceProvider;

  private SettingsRepositoryProvider settingsRepositoryProvider;

  /**
   * Holds a UserSettingsProvider adapter, which yields the DispatcherProvider from
   * appComponent.ticketRepository().
   */
  private UserSettingsProvider dispatcherProvider;

  /**
   * Returns a new {@link Builder} that allows setting up the dependencies of
   * {@link FragmentComponent}.
   */
  public static Builder builder() {
    // Each call returns a fresh, empty Builder with neither dependency set.
    return new Builder();
  }

  /**
   * Runs once, from the private constructor. Order matters: each create or newInstance call
   * receives whatever adapter objects the fields hold at that moment, so an adapter must be
   * assigned before the first factory that lists it. For example, moving the devServiceProvider
   * line below settingsViewModelFactory would hand that factory null. Adapters such as
   * settingsProvider and applicationProvider are built once here and passed to several factories.
   */
  private void initialize(Builder builder) {
    // The AppComponent itself is not kept in a field, only inside the adapters built below.
    this.presentationComponent = builder.presentationComponent;
    this.settingsProvider = new SettingsProvider(builder.mvvmApplication);
    this.devServiceProvider = new DevServiceProvider(builder.mvvmApplication);
    this.syncDataServiceProvider = new SyncDataServiceProvider(builder.mvvmApplication);
    this.settingsRepositoryProvider = new SettingsRepositoryProvider(builder.mvvmApplication);
    this.dispatcherProvider = new UserSettingsProvider(builder.mvvmApplication);
    this.logApplicationServiceProvider = new LogApplicationServiceProvider(builder.mvvmApplication);
    // Of the two settings factories, only this one also gets the SessionManager, ISyncDataService
    // and NetworkStatus adapters.
    this.settingsViewModelFactory =
        SettingsViewModelFactory.create(
            settingsProvider,
            devServiceProvider,
            syncDataServiceProvider,
            settingsRepositoryProvider,
            dispatcherProvider,
            logApplicationServiceProvider);
    // Injected into the imported settings SettingsFragment, which is a different class from the
    // settings2 one.
    this.settingsFactory =
        SettingsViewModel_Factory.create(
            devServiceProvider, dispatcherProvider, logApplicationServiceProvider);
    // These two adapters must exist before the system-info factory, their first user;
    // applicationProvider is then reused by five later factories.
    this.localeInfoProvider = new ApiConfigProvider(builder.mvvmApplication);
    this.applicationProvider = new ApplicationProvider(builder.mvvmApplication);
    this.systemInfoViewModelFactory =
        SystemInfoViewModel_Factory.create(
            settingsProvider,
            localeInfoProvider,
            applicationProvider,
            dispatcherProvider,
            logApplicationServiceProvider);
    this.ticketApplicationServiceProvider =
        new TicketApplicationServiceProvider(builder.mvvmApplication);
    this.dayApplicationServiceProvider = new DayApplicationServiceProvider(builder.mvvmApplication);
    this.apiHolderProvider = new SyncRepositoryProvider(builder.mvvmApplication);
    this.environmentSourceProvider = new DatabaseHelperProvider(builder.mvvmApplication);
    // Reuses devServiceProvider, settingsRepositoryProvider and settingsProvider from the settings
    // factories above, so those assignments must stay above this call.
    this.cheatMenuViewModelFactory =
        CheatMenuViewModelFactory.create(
            ticketApplicationServiceProvider,
            dayApplicationServiceProvider,
            devServiceProvider,
            settingsRepositoryProvider,
            settingsProvider,
            apiHolderProvider,
            environmentSourceProvider,
            dispatcherProvider,
            logApplicationServiceProvider);
    // deviceInfoProvider, built here for quick report, is later reused by the archive-week
    // factory.
    this.pendingTicketServiceProvider = new PendingTicketServiceProvider(builder.mvvmApplication);
    this.sharedPreferencesStoreProvider = new ReportProvider(builder.mvvmApplication);
    this.assignmentFormServiceProvider = new AssignmentFormServiceProvider(builder.mvvmApplication);
    this.deviceInfoProvider = new ExpenseProvider(builder.mvvmApplication);
    this.quickReportViewModelFactory =
        QuickReportViewModelFactory.create(
            pendingTicketServiceProvider,
            sharedPreferencesStoreProvider,
            assignmentFormServiceProvider,
            deviceInfoProvider,
            applicationProvider,
            dispatcherProvider,
            logApplicationServiceProvider);
    this.postFormViewModelFactory =
        PostFormViewModelFactory.newInstance(
            dispatcherProvider, logApplicationServiceProvider);
    this.profileProvider = new ProfileProvider(builder.mvvmApplication);
    this.httpClientProvider = new HttpClientProvider(builder.mvvmApplication);
    this.attachmentServiceProvider = new AttachmentServiceProvider(builder.mvvmApplication);
    // Gets the same settingsProvider, localeInfoProvider and applicationProvider instances as the
    // system-info factory.
    this.assignmentPresenter =
        SyncServiceFactory.create(
            settingsProvider,
            profileProvider,
            ticketApplicationServiceProvider,
            localeInfoProvider,
            httpClientProvider,
            attachmentServiceProvider,
            applicationProvider,
            dispatcherProvider,
            logApplicationServiceProvider);
    this.databaseProvider = new DatabaseProvider(builder.mvvmApplication);
    this.dayPresenter =
        ChangeLogViewModelFactory.create(
            applicationProvider,
            databaseProvider,
            dispatcherProvider,
            logApplicationServiceProvider);
    // profileProvider was built for the contact-us factory above and must stay assigned before
    // this line.
    this.logViewerPresenter =
        LogViewerViewModelFactory.newInstance(
            dispatcherProvider, logApplicationServiceProvider, profileProvider);
    this.vanStockProvider = new VanStockServiceProvider(builder.mvvmApplication);
    this.vanStockPresenter =
        VanStockViewModelFactory.create(
            vanStockProvider, dispatcherProvider, logApplicationServiceProvider);
    // syncDataServiceProvider is the same instance first given to the settings2 factory.
    this.dayListPresenter =
        SyncViewModelFactory.create(
            syncDataServiceProvider,
            applicationProvider,
            dispatcherProvider,
            logApplicationServiceProvider);
    // Its first argument is the ExpenseProvider held in deviceInfoProvider.
    this.homePresenter =
        WeekViewModelFactory.create(
            deviceInfoProvider,
            ticketApplicationServiceProvider,
            applicationProvider,
            dispatcherProvider,
            logApplicationServiceProvider);
    // As with van stock above, this factory gets its own service adapter plus the shared
    // dispatcher and log adapters.
    this.notificationProvider = new NotificationServiceProvider(builder.mvvmApplication);
    this.notificationPresenter =
        NotificationViewModelFactory.create(
            notificationProvider, dispatcherProvider, logApplicationServiceProvider);
  }

  /**
   * DoubleCheck.lazy defers the factory's get() until the fragment first reads the Lazy, and
   * caches that result behind double-checked locking for later reads. The public inject method
   * discards the returned instance.
   */
  private ArchiveWeekFragment injectHomeFragment(ArchiveWeekFragment instance) {
    BaseFragment_MembersInjector.injectViewModel(instance, DoubleCheck.lazy(homePresenter));
    return instance;
  }

  private ChangeLogFragment injectDayFragment(ChangeLogFragment instance) {
    BaseFragment_MembersInjector.injectViewModel(instance, DoubleCheck.lazy(dayPresenter));
    return instance;
  }

  private CheatMenuFragment injectDocumentFragment(CheatMenuFragment instance) {
    BaseFragment_MembersInjector.injectViewModel(instance, DoubleCheck.lazy(cheatMenuViewModelFactory));
    return instance;
  }

  private ContactUsFragment injectContactUsFragment(ContactUsFragment instance) {
    BaseFragment_MembersInjector.injectViewModel(instance, DoubleCheck.lazy(assignmentPresenter));
    return instance;
  }

  private LogViewerFragment injectLogViewerFragment(LogViewerFragment instance) {
    BaseFragment_MembersInjector.injectViewModel(instance, DoubleCheck.lazy(logViewerPresenter));
    return instance;
  }

  private NotificationsFragment injectNotificationFragment(NotificationsFragment instance) {
    BaseFragment_MembersInjector.injectViewModel(instance, DoubleCheck.lazy(notificationPresenter));
    return instance;
  }

  private QuickReportFragment injectExpenseFragment(QuickReportFragment instance) {
    BaseFragment_MembersInjector.injectViewModel(instance, DoubleCheck.lazy(quickReportViewModelFactory));
    return instance;
  }

  /**
   * Fully qualified because the settings SettingsFragment is the one imported.
   */
  private com.jaldelin.fieldserviceapp.settings2.SettingsFragment injectVanStockFragment(
      com.jaldelin.fieldserviceapp.settings2.SettingsFragment instance) {
    BaseFragment_MembersInjector.injectViewModel(instance, DoubleCheck.lazy(settingsViewModelFactory));
    return instance;
  }

  /**
   * The imported settings SettingsFragment; it gets settingsFactory, not settingsViewModelFactory.
   */
  private SettingsFragment injectBaseActivity(SettingsFragment instance) {
    BaseFragment_MembersInjector.injectViewModel(instance, DoubleCheck.lazy(settingsFactory));
    return instance;
  }

  /**
   * Fully qualified even though SyncFragment is imported; both name the same class, so
   * inject(SyncFragment) reaches this helper.
   */
  private com.jaldelin.fieldserviceapp.sync.SyncFragment injectReportFragment(
      com.jaldelin.fieldserviceapp.sync.SyncFragment instance) {
    BaseFragment_MembersInjector.injectViewModel(instance, DoubleCheck.lazy(dayListPresenter));
    return instance;
  }

  private SystemInfoFragment injectTicketFragment(SystemInfoFragment instance) {
    BaseFragment_MembersInjector.injectViewModel(instance, DoubleCheck.lazy(systemInfoViewModelFactory));
    return instance;
  }

  private VanStockFragment injectProfileFragment(VanStockFragment instance) {
    BaseFragment_MembersInjector.injectViewModel(instance, DoubleCheck.lazy(vanStockPresenter));
    return instance;
  }

  /**
   * Java picks among these overloads by the argument's declared type, so callers must pass the
   * concrete fragment type.
   */
  @Override
  public void inject(ArchiveWeekFragment homeFragment) {
    injectHomeFragment(homeFragment);
  }

  @Override
  public void inject(SystemInfoFragment ticketFragment) {
    injectTicketFragment(ticketFragment);
  }

  @Override
  public void inject(SyncFragment reportFragment) {
    injectReportFragment(reportFragment);
  }

  @Override
  public void inject(com.jaldelin.fieldserviceapp.settings2.SettingsFragment link) {
    injectVanStockFragment(link);
  }

  @Override
  public void inject(SettingsFragment baseActivity) {
    injectBaseActivity(baseActivity);
  }

  @Override
  public void inject(ChangeLogFragment dayFragment) {
    injectDayFragment(dayFragment);
  }

  /**
   * Asks presentationComponent on every call rather than caching. A null answer raises
   * NullPointerException with the message below instead of being returned.
   */
  @Override
  public androidx.lifecycle.Lifecycle getLifecycleOwner() {
    return Preconditions.checkNotNull(
        presentationComponent.getLifecycleOwner(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public void inject(QuickReportFragment quickReportFragment) {
    injectExpenseFragment(quickReportFragment);
  }

  @Override
  public void inject(VanStockFragment vanStockFragment) {
    injectProfileFragment(vanStockFragment);
  }

  @Override
  public void inject(LogViewerFragment logViewerFragment) {
    injectLogViewerFragment(logViewerFragment);
  }

  @Override
  public void inject(ContactUsFragment assignmentFragment) {
    injectContactUsFragment(assignmentFragment);
  }

  @Override
  public void inject(CheatMenuFragment documentFragment) {
    injectDocumentFragment(documentFragment);
  }

  /**
   * No inject overload accepts NotificationsFragment; this is its only entry point.
   */
  @Override
  public void inject2(NotificationsFragment notificationFragment) {
    injectNotificationFragment(notificationFragment);
  }

  /**
   * The Builder is used only to read its two fields inside initialize.
   */
  private DaggerFragmentComponent(Builder builder) {
    initialize(builder);
  }

  /** A builder of {@link FragmentComponent} instances. */
  public static final class Builder {
    /**
     * Both fields start null; build refuses until each setter has been called.
     */
    private LifecycleComponent presentationComponent;

    private AppComponent mvvmApplication;

    private Builder() {
    }

    /**
     * Builds an instance of {@link FragmentComponent}; both dependencies must have been set.
     */
    public FragmentComponent build() {
      // presentationComponent is checked first. With neither set, the message reads
      // "com.jaldelin.presentation.component.LifecycleComponent must be set".
      if (presentationComponent == null) {
        throw new IllegalStateException(LifecycleComponent.class.getCanonicalName() + " must be set");
      }
      if (mvvmApplication == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      // Each build call makes a separate component from the builder's current fields. Building
      // twice gives two sets of adapters and factories over the same AppComponent and
      // LifecycleComponent.
      return new DaggerFragmentComponent(this);
    }

    /**
     * Sets the application component dependency.
     */
    public Builder mvvmApplication(AppComponent appComponent) {
      // checkNotNull throws NullPointerException at once on null, so a null fails here rather than
      // in build. A later call replaces the earlier value.
      this.mvvmApplication = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Sets the presentation component dependency.
     */
    public Builder presentationComponent(LifecycleComponent presentationComponent) {
      // Same null rule as mvvmApplication: a null fails here, not in build.
      this.presentationComponent = Preconditions.checkNotNull(presentationComponent);
      return this;
    }
  }

  /**
   * Yields the SessionManager from userSession() for the settings2, system-info, cheat-menu and
   * contact-us factories.
   */
  private static class SettingsProvider implements Provider<SessionManager> {
    private final AppComponent appComponent;

    SettingsProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    /**
     * Queries appComponent on every get, so AppComponent's own scoping decides whether repeated
     * calls return one object. checkNotNull turns a null into a NullPointerException with this
     * message, and the adapters below follow the same pattern.
     */
    @Override
    public SessionManager get() {
      return Preconditions.checkNotNull(appComponent.userSession(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Yields devService() for both settings factories and the cheat-menu factory.
   */
  private static class DevServiceProvider implements Provider<DevService> {
    private final AppComponent appComponent;

    DevServiceProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public DevService get() {
      return Preconditions.checkNotNull(appComponent.devService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Yields syncDataService() for the settings2 factory and the SyncFragment factory.
   */
  private static class SyncDataServiceProvider implements Provider<ISyncDataService> {
    private final AppComponent appComponent;

    SyncDataServiceProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ISyncDataService get() {
      return Preconditions.checkNotNull(appComponent.syncDataService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Yields the NetworkStatus returned by partsRepository(), used by the settings2 and cheat-menu
   * factories.
   */
  private static class SettingsRepositoryProvider implements Provider<NetworkStatus> {
    private final AppComponent appComponent;

    SettingsRepositoryProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public NetworkStatus get() {
      return Preconditions.checkNotNull(appComponent.partsRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Yields the DispatcherProvider returned by ticketRepository(); every factory receives it.
   */
  private static class UserSettingsProvider implements Provider<DispatcherProvider> {
    private final AppComponent appComponent;

    UserSettingsProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public DispatcherProvider get() {
      return Preconditions.checkNotNull(appComponent.ticketRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Yields logApplicationService(), which every factory receives.
   */
  private static class LogApplicationServiceProvider implements Provider<LogApplicationService> {
    private final AppComponent appComponent;

    LogApplicationServiceProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public LogApplicationService get() {
      return Preconditions.checkNotNull(appComponent.logApplicationService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Yields the LocaleInfo returned by dataStore() for the system-info and contact-us factories.
   */
  private static class ApiConfigProvider implements Provider<LocaleInfo> {
    private final AppComponent appComponent;

    ApiConfigProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public LocaleInfo get() {
      return Preconditions.checkNotNull(appComponent.dataStore(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Yields application() for six factories: system info, quick report, contact us, change log,
   * sync and archive week.
   */
  private static class ApplicationProvider implements Provider<Application> {
    private final AppComponent appComponent;

    ApplicationProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Yields ticketApplicationService() for the cheat-menu, contact-us and archive-week factories.
   */
  private static class TicketApplicationServiceProvider
      implements Provider<TicketApplicationService> {
    private final AppComponent appComponent;

    TicketApplicationServiceProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public TicketApplicationService get() {
      return Preconditions.checkNotNull(appComponent.ticketApplicationService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Yields dayApplicationService(); only the cheat-menu factory uses it.
   */
  private static class DayApplicationServiceProvider implements Provider<DayApplicationService> {
    private final AppComponent appComponent;

    DayApplicationServiceProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public DayApplicationService get() {
      return Preconditions.checkNotNull(appComponent.dayApplicationService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Yields the ApiHolder returned by ticketSyncRepository(), held in apiHolderProvider for the
   * cheat-menu factory.
   */
  private static class SyncRepositoryProvider implements Provider<ApiHolder> {
    private final AppComponent appComponent;

    SyncRepositoryProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ApiHolder get() {
      return Preconditions.checkNotNull(appComponent.ticketSyncRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Yields the EnvironmentSource returned by ticketDataSource(), held in environmentSourceProvider
   * for the cheat-menu factory.
   */
  private static class DatabaseHelperProvider implements Provider<EnvironmentSource> {
    private final AppComponent appComponent;

    DatabaseHelperProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public EnvironmentSource get() {
      return Preconditions.checkNotNull(appComponent.ticketDataSource(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Yields pendingTicketService() for the quick-report factory.
   */
  private static class PendingTicketServiceProvider implements Provider<PendingTicketService> {
    private final AppComponent appComponent;

    PendingTicketServiceProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public PendingTicketService get() {
      return Preconditions.checkNotNull(appComponent.pendingTicketService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Yields the SharedPreferencesStore returned by preferences() for the quick-report factory.
   */
  private static class ReportProvider
      implements Provider<SharedPreferencesStore> {
    private final AppComponent appComponent;

    ReportProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public SharedPreferencesStore get() {
      return Preconditions.checkNotNull(appComponent.preferences(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Yields assignmentFormService() for the quick-report factory.
   */
  private static class AssignmentFormServiceProvider implements Provider<AssignmentFormService> {
    private final AppComponent appComponent;

    AssignmentFormServiceProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AssignmentFormService get() {
      return Preconditions.checkNotNull(appComponent.assignmentFormService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Yields the DeviceInfoProvider returned by offlineStorage() for the quick-report and
   * archive-week factories.
   */
  private static class ExpenseProvider
      implements Provider<DeviceInfoProvider> {
    private final AppComponent appComponent;

    ExpenseProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public DeviceInfoProvider get() {
      return Preconditions.checkNotNull(appComponent.offlineStorage(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Yields the LogMailService returned by keyStore() for the contact-us and log-viewer factories.
   */
  private static class ProfileProvider implements Provider<LogMailService> {
    private final AppComponent appComponent;

    ProfileProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public LogMailService get() {
      return Preconditions.checkNotNull(appComponent.keyStore(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Yields the FileUtils returned by connectivityMonitor(); only the contact-us factory uses it.
   */
  private static class HttpClientProvider implements Provider<FileUtils> {
    private final AppComponent appComponent;

    HttpClientProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public FileUtils get() {
      return Preconditions.checkNotNull(appComponent.connectivityMonitor(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Yields attachmentService() for the contact-us factory.
   */
  private static class AttachmentServiceProvider implements Provider<AttachmentService> {
    private final AppComponent appComponent;

    AttachmentServiceProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AttachmentService get() {
      return Preconditions.checkNotNull(appComponent.attachmentService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Yields the HeaderProvider returned by databaseHelper() for the change-log factory.
   */
  private static class DatabaseProvider implements Provider<HeaderProvider> {
    private final AppComponent appComponent;

    DatabaseProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public HeaderProvider get() {
      return Preconditions.checkNotNull(appComponent.databaseHelper(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Yields vanStockService() for the VanStockFragment factory.
   */
  private static class VanStockServiceProvider implements Provider<VanStockService> {
    private final AppComponent appComponent;

    VanStockServiceProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public VanStockService get() {
      return Preconditions.checkNotNull(appComponent.vanStockService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Yields notificationService() for the NotificationsFragment factory.
   */
  private static class NotificationServiceProvider implements Provider<NotificationService> {
    private final AppComponent appComponent;

    NotificationServiceProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public NotificationService get() {
      return Preconditions.checkNotNull(appComponent.notificationService(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
