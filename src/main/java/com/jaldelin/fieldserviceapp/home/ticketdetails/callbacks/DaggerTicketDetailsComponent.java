package com.jaldelin.fieldserviceapp.home.ticketdetails.callbacks;

import android.app.Application;
import android.content.Context;

import com.jaldelin.applicationservice.sync.AttachmentService;
import com.jaldelin.applicationservice.sync.DayApplicationService;
import com.jaldelin.applicationservice.sync.DevService;
import com.jaldelin.applicationservice.sync.LogApplicationService;
import com.jaldelin.applicationservice.sync.PartsApplicationService;
import com.jaldelin.applicationservice.sync.TicketApplicationService;
import com.jaldelin.applicationservice.sync.TicketInfoService;
import com.jaldelin.applicationservice.sync.TicketNoteService;
import com.jaldelin.applicationservice.sync.VanStockService;
import com.jaldelin.fieldserviceapp.CompressorFactory;
import com.jaldelin.fieldserviceapp.home.ticketdetails.TicketDetailsFragment;
import com.jaldelin.fieldserviceapp.home.ticketdetails.TicketDetailsSharedViewModel;
import com.jaldelin.fieldserviceapp.home.ticketdetails.TicketDetailsSharedViewModelProvider;
import com.jaldelin.fieldserviceapp.home.ticketdetails.TicketDetailsViewModelProvider;
import com.jaldelin.fieldserviceapp.home.ticketdetails.TicketNoteViewModelProvider;
import com.jaldelin.fieldserviceapp.home.ticketdetails.attachmentlist.AttachmentViewModelFactory;
import com.jaldelin.fieldserviceapp.home.ticketdetails.attachmentlist.AttachmentsFragment;
import com.jaldelin.fieldserviceapp.home.ticketdetails.contact.ContactViewModelFactory;
import com.jaldelin.fieldserviceapp.home.ticketdetails.contact.TicketContactFragment;
import com.jaldelin.fieldserviceapp.home.ticketdetails.diagnose.DiagnoseFragment;
import com.jaldelin.fieldserviceapp.home.ticketdetails.diagnose.DiagnoseViewModel_Factory;
import com.jaldelin.fieldserviceapp.home.ticketdetails.info.InfoFragment;
import com.jaldelin.fieldserviceapp.home.ticketdetails.info.TicketInfoViewModelFactory;
import com.jaldelin.fieldserviceapp.home.ticketdetails.overview.OverviewViewModelFactory;
import com.jaldelin.fieldserviceapp.home.ticketdetails.overview.TicketOverviewFragment;
import com.jaldelin.fieldserviceapp.home.ticketdetails.parts.PartsViewModelFactory;
import com.jaldelin.fieldserviceapp.home.ticketdetails.parts.TicketDetailsPartsFragment;
import com.jaldelin.fieldserviceapp.home.ticketdetails.tags.TagsFragment;
import com.jaldelin.fieldserviceapp.home.ticketdetails.ticketdetailsbase.DetailsBaseViewModelFactory;
import com.jaldelin.fieldserviceapp.home.ticketdetails.ticketdetailsbase.TicketDetailsBaseFragment;
import com.jaldelin.fieldserviceapp.mvvm.application.AppComponent;
import com.jaldelin.presentation.base.BaseFragment_MembersInjector;
import com.jaldelin.presentation.component.LifecycleComponent;

import app.auth.SessionManager;
import app.calendar.FileStorage;
import app.core.util.dispatch.DispatcherProvider;
import app.core.util.locale.LocaleInfo;
import app.files.FileUtils;
import app.mail.LogMailService;
import app.map.LocationProvider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Object graph for the ticket-details fragments. One instance holds a single shared view model,
 * and every fragment factory receives it. So fragments share state only when the same instance
 * injects them, and each build() starts a fresh graph.
 */
public final class DaggerTicketDetailsComponent implements TicketDetailsComponent {
    private LifecycleComponent presentationComponent;

    private DayApplicationServiceProvider dayServiceProvider;

    private TicketApplicationServiceProvider ticketServiceProvider;

    private ConnectivityProvider connectivityProvider;

    private LifecycleOwnerProvider lifecycleProvider;

    private Provider<TicketDetailsSharedViewModel> sharedViewModelProvider;

    private TicketDetailsViewModelProvider sharedInjector;

    private TicketNoteViewModelProvider presenterFactory;

    private OverviewViewModelFactory navigationInjector;

    private PartsApplicationServiceProvider partsServiceProvider;

    private PartsViewModelFactory partsPresenterFactory;

    private SyncStatusProvider logServiceProvider;

    private DetailsBaseViewModelFactory ticketDetailsBaseInjector;

    private VanStockServiceProvider vanStockProvider;

    private SyncRepositoryProvider syncRepositoryProvider;

    private SettingsRepositoryProvider settingsRepositoryProvider;

    private UserSessionProvider userSessionProvider;

    private DevServiceProvider devServiceProvider;

    private ApplicationProvider applicationProvider;

    private LogApplicationServiceProvider logApplicationServiceProvider;

    private AttachmentServiceProvider attachmentServiceProvider;

    private LocalStorageProvider localStorageProvider;

    private ContextProvider contextProvider;

    private CompressorFactory compressorFactory;

    private DateTimeProvider dateTimeProvider;

    private ContactViewModelFactory vanStockInjector;

    private AttachmentViewModelFactory ticketInfoInjector;

    private TicketNoteServiceProvider ticketNoteProvider;

    private TicketInfoServiceProvider ticketInfoServiceProvider;

    private TicketInfoViewModelFactory partsInjector;

    private DiagnoseViewModel_Factory attachmentInjector;

    /**
     * Reached only through Builder.build(), which has already rejected a missing dependency
     * component.
     */
    private DaggerTicketDetailsComponent(
        AppComponent appComponentParam, LifecycleComponent presentationComponentParam) {

        initialize(appComponentParam, presentationComponentParam);
    }

    /**
     * Each Builder is independent. Nothing is cached across builders, so every component built
     * gets its own providers and its own shared view model.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order matters here. Each create() call takes the provider references as they are at that
     * moment, so every field passed in must be assigned above the call. If the
     * sharedViewModelProvider assignment moved below sharedInjector, that factory would be handed
     * null. initialize itself never calls get() on any provider.
     */
    @SuppressWarnings("unchecked")
    private void initialize(
            final AppComponent appComponentParam,
            final LifecycleComponent presentationComponentParam) {
        // Kept because getLifecycleOwner() reads it after construction. The AppComponent is not stored on
        // this class, only inside the nested providers.
        this.presentationComponent = presentationComponentParam;
        this.dayServiceProvider = new DayApplicationServiceProvider(appComponentParam);
        this.ticketServiceProvider = new TicketApplicationServiceProvider(appComponentParam);
        this.connectivityProvider = new ConnectivityProvider(appComponentParam);
        this.lifecycleProvider = new LifecycleOwnerProvider(presentationComponent);
        // DoubleCheck builds the view model on the first get() and returns that same instance
        // afterwards. Every factory below therefore sees one TicketDetailsSharedViewModel for the
        // life of this component.
        this.sharedViewModelProvider = DoubleCheck.provider(TicketDetailsSharedViewModelProvider
                .create(dayServiceProvider, ticketServiceProvider, connectivityProvider,
                        lifecycleProvider));
        this.vanStockProvider = new VanStockServiceProvider(appComponentParam);
        this.syncRepositoryProvider = new SyncRepositoryProvider(appComponentParam);
        this.settingsRepositoryProvider = new SettingsRepositoryProvider(appComponentParam);
        this.userSessionProvider = new UserSessionProvider(appComponentParam);
        this.devServiceProvider = new DevServiceProvider(appComponentParam);
        this.applicationProvider = new ApplicationProvider(appComponentParam);
        this.logApplicationServiceProvider = new LogApplicationServiceProvider(appComponentParam);
        this.dateTimeProvider = new DateTimeProvider(appComponentParam);
        this.sharedInjector = TicketDetailsViewModelProvider.create(
                sharedViewModelProvider,
                ticketServiceProvider,
                vanStockProvider,
                syncRepositoryProvider,
                settingsRepositoryProvider,
                userSessionProvider,
                devServiceProvider,
                applicationProvider,
                connectivityProvider,
                logApplicationServiceProvider
        );
        this.ticketNoteProvider = new TicketNoteServiceProvider(appComponentParam);
        this.attachmentServiceProvider = new AttachmentServiceProvider(appComponentParam);
        this.localStorageProvider = new LocalStorageProvider(appComponentParam);
        this.contextProvider = new ContextProvider(appComponentParam);
        // Depends on contextProvider, which must be assigned on the line above first.
        this.compressorFactory = CompressorFactory.create(contextProvider);
        this.partsServiceProvider = new PartsApplicationServiceProvider(appComponentParam);
        // presenterFactory is passed to both the overview and the attachment factories. It must
        // exist before navigationInjector and ticketInfoInjector are created, or they capture
        // null.
        this.presenterFactory = TicketNoteViewModelProvider
                .create(ticketNoteProvider, attachmentServiceProvider, connectivityProvider,
                        logApplicationServiceProvider, localStorageProvider, compressorFactory);
        this.navigationInjector = OverviewViewModelFactory.create(presenterFactory,
                sharedViewModelProvider, ticketServiceProvider, dateTimeProvider,
                applicationProvider, connectivityProvider, logApplicationServiceProvider);
        this.partsPresenterFactory = PartsViewModelFactory.create(sharedViewModelProvider,
                partsServiceProvider, vanStockProvider, connectivityProvider,
                logApplicationServiceProvider);
        // Used only by the contact factory.
        this.logServiceProvider = new SyncStatusProvider(appComponentParam);
        this.ticketDetailsBaseInjector = DetailsBaseViewModelFactory.create(
                sharedViewModelProvider,
                applicationProvider,
                connectivityProvider,
                logApplicationServiceProvider
        );
        this.vanStockInjector = ContactViewModelFactory.create(sharedViewModelProvider,
                logServiceProvider, connectivityProvider, logApplicationServiceProvider);
        this.ticketInfoInjector = AttachmentViewModelFactory.create(presenterFactory,
                sharedViewModelProvider, connectivityProvider, logApplicationServiceProvider);
        this.ticketInfoServiceProvider = new TicketInfoServiceProvider(appComponentParam);
        this.partsInjector = TicketInfoViewModelFactory.create(sharedViewModelProvider,
                ticketInfoServiceProvider, connectivityProvider, logApplicationServiceProvider);
        this.attachmentInjector = DiagnoseViewModel_Factory.create(
                sharedViewModelProvider,
                applicationProvider,
                connectivityProvider,
                logApplicationServiceProvider);
    }

    /**
     * The public inject methods only forward to private helpers. The helper, not this method's
     * name, decides which factory the fragment receives.
     */
    @Override
    public void injectAttachment(DiagnoseFragment diagnoseFragment) {
        injectAttachment2(diagnoseFragment);
    }

    @Override
    public void injectSharedViewModel(TicketDetailsFragment fragment) {
        injectSharedViewModel2(fragment);
    }

    @Override
    public void injectTicketDetailsBase(TicketDetailsBaseFragment ticketDetailsBaseFragment) {
        injectTicketDetailsBase2(ticketDetailsBaseFragment);
    }

    @Override
    public void injectParts(InfoFragment infoFragment) {
        injectParts2(infoFragment);
    }

    @Override
    public void injectDateTime(TicketOverviewFragment ticketOverviewFragment) {
        injectDateTime2(ticketOverviewFragment);
    }

    @Override
    public void injectNavigation(
            TicketDetailsPartsFragment ticketDetailsPartsFragment
    ) {
        injectNavigation2(ticketDetailsPartsFragment);
    }

    @Override
    public void injectTicketInfo(AttachmentsFragment attachmentsFragment) {
        injectTicketInfo2(attachmentsFragment);
    }

    /**
     * Forwards to the presentation component. A null from it fails here with NullPointerException
     * instead of reaching the caller.
     */
    @Override
    public androidx.lifecycle.Lifecycle getLifecycleOwner() {
        return Preconditions
                .checkNotNull(presentationComponent.getLifecycleOwner(),
                        "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public void injectVanStock(TicketContactFragment ticketContactFragment) {
        injectVanStock2(ticketContactFragment);
    }

    @Override
    public void injectLog(TagsFragment fragment) {
        injectLog2(fragment);
    }

    /**
     * DoubleCheck.lazy wraps the factory in a new Lazy on every call. The factory therefore runs
     * at most once per injection, and only when the fragment first reads it. Injecting the same
     * fragment again gives it a fresh Lazy that calls the factory anew. The returned instance is
     * ignored by the public callers.
     */
    private AttachmentsFragment injectTicketInfo2(AttachmentsFragment instance) {
        BaseFragment_MembersInjector.injectViewModel(
                instance, DoubleCheck.lazy(ticketInfoInjector));
        return instance;
    }

    private TicketDetailsBaseFragment injectTicketDetailsBase2(
            TicketDetailsBaseFragment instance
    ) {
        BaseFragment_MembersInjector.injectViewModel(
                instance, DoubleCheck.lazy(ticketDetailsBaseInjector));
        return instance;
    }

    private TicketContactFragment injectVanStock2(TicketContactFragment instance) {
        BaseFragment_MembersInjector.injectViewModel(
                instance, DoubleCheck.lazy(vanStockInjector));
        return instance;
    }

    private DiagnoseFragment injectAttachment2(DiagnoseFragment instance) {
        BaseFragment_MembersInjector.injectViewModel(
                instance, DoubleCheck.lazy(attachmentInjector));
        return instance;
    }

    private InfoFragment injectParts2(InfoFragment fragment) {
        BaseFragment_MembersInjector.injectViewModel(
                fragment, DoubleCheck.lazy(partsInjector));
        return fragment;
    }

    private TicketOverviewFragment injectDateTime2(TicketOverviewFragment instance) {
        BaseFragment_MembersInjector.injectViewModel(
                instance, DoubleCheck.lazy(navigationInjector));
        return instance;
    }

    private TicketDetailsPartsFragment injectNavigation2(
            TicketDetailsPartsFragment fragment
    ) {
        BaseFragment_MembersInjector.injectViewModel(
                fragment, DoubleCheck.lazy(partsPresenterFactory));
        return fragment;
    }

    private TagsFragment injectLog2(TagsFragment instance) {
        BaseFragment_MembersInjector.injectViewModel(instance, DoubleCheck.lazy(navigationInjector));
        return instance;
    }

    /**
     * This factory also receives sharedViewModelProvider itself. The parent fragment therefore
     * reads the same cached shared view model as the child fragments injected by this component.
     */
    private TicketDetailsFragment injectSharedViewModel2(TicketDetailsFragment instance) {
        BaseFragment_MembersInjector.injectViewModel(
                instance, DoubleCheck.lazy(sharedInjector));
        return instance;
    }

    /**
     * Both dependency components are required. The setters reject null at once with
     * NullPointerException, and build() throws IllegalStateException for any that was never set.
     * Calling a setter twice keeps the last value.
     */
    public static final class Builder {
        private LifecycleComponent presentationComponent;

        private AppComponent applicationComponent;

        private Builder() {
        }

        /**
         * The presentation component is checked first, so with both missing the message names
         * LifecycleComponent. Every call returns a new component, and with it a new shared view
         * model, so callers that expect shared state must reuse one result.
         */
        public TicketDetailsComponent build() {
            if (presentationComponent == null) {
                throw new IllegalStateException(
                        LifecycleComponent.class.getCanonicalName() + " must be set");
            }
            if (applicationComponent == null) {
                throw new IllegalStateException(
                        AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerTicketDetailsComponent(applicationComponent,
                    presentationComponent);
        }

        public Builder applicationComponent(AppComponent applicationComponent) {
            this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
            return this;
        }

        public Builder presentationComponentBuilder(
                LifecycleComponent presentationComponentBuilder) {
            this.presentationComponent = Preconditions.checkNotNull(presentationComponentBuilder);
            return this;
        }
    }

    /**
     * Adapts one AppComponent accessor to Provider. get() asks the component every time and caches
     * nothing. A null return throws NullPointerException at that moment, which is when a factory
     * first asks, not when this component is built. The other nested AppComponent providers below
     * follow the same pattern.
     */
    private static class DayApplicationServiceProvider implements Provider<DayApplicationService> {
        private final AppComponent applicationComponent;

        DayApplicationServiceProvider(AppComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public DayApplicationService get() {
            return Preconditions
                    .checkNotNull(applicationComponent.dayApplicationService(),
                            "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class TicketApplicationServiceProvider implements Provider<TicketApplicationService> {
        private final AppComponent applicationComponent;

        TicketApplicationServiceProvider(AppComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public TicketApplicationService get() {
            return Preconditions
                    .checkNotNull(applicationComponent.ticketApplicationService(),
                            "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Supplies the DispatcherProvider returned by ticketRepository(). Every view model factory in
     * initialize receives this same provider.
     */
    private static class ConnectivityProvider implements Provider<DispatcherProvider> {
        private final AppComponent applicationComponent;

        ConnectivityProvider(AppComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public DispatcherProvider get() {
            return Preconditions
                    .checkNotNull(applicationComponent.ticketRepository(),
                            "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Reads getLifecycleOwner() from the presentation component, not from AppComponent, on every get(). A
     * null there fails with NullPointerException when the shared view model is first created.
     */
    private static class LifecycleOwnerProvider implements Provider<androidx.lifecycle.Lifecycle> {
        private final LifecycleComponent presentationComponent;

        LifecycleOwnerProvider(LifecycleComponent presentationComponent) {
            this.presentationComponent = presentationComponent;
        }

        @Override
        public androidx.lifecycle.Lifecycle get() {
            return Preconditions
                    .checkNotNull(presentationComponent.getLifecycleOwner(),
                            "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class VanStockServiceProvider implements Provider<VanStockService> {
        private final AppComponent applicationComponent;

        VanStockServiceProvider(AppComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public VanStockService get() {
            return Preconditions
                    .checkNotNull(applicationComponent.vanStockService(),
                            "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class SyncRepositoryProvider implements Provider<SessionManager> {
        private final AppComponent applicationComponent;

        SyncRepositoryProvider(AppComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public SessionManager get() {
            return Preconditions
                    .checkNotNull(applicationComponent.userSession(),
                            "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class SettingsRepositoryProvider implements Provider<FileStorage> {
        private final AppComponent applicationComponent;

        SettingsRepositoryProvider(AppComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public FileStorage get() {
            return Preconditions
                    .checkNotNull(applicationComponent.appSettings(),
                            "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class UserSessionProvider implements Provider<LogMailService> {
        private final AppComponent applicationComponent;

        UserSessionProvider(AppComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public LogMailService get() {
            return Preconditions
                    .checkNotNull(applicationComponent.keyStore(),
                            "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class DevServiceProvider implements Provider<DevService> {
        private final AppComponent applicationComponent;

        DevServiceProvider(AppComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public DevService get() {
            return Preconditions
                    .checkNotNull(applicationComponent.devService(),
                            "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class ApplicationProvider implements Provider<Application> {
        private final AppComponent applicationComponent;

        ApplicationProvider(AppComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public Application get() {
            return Preconditions
                    .checkNotNull(applicationComponent.application(),
                            "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class LogApplicationServiceProvider implements Provider<LogApplicationService> {
        private final AppComponent applicationComponent;

        LogApplicationServiceProvider(AppComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public LogApplicationService get() {
            return Preconditions.checkNotNull(applicationComponent.logApplicationService(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class TicketNoteServiceProvider implements Provider<TicketNoteService> {
        private final AppComponent applicationComponent;

        TicketNoteServiceProvider(AppComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public TicketNoteService get() {
            return Preconditions
                    .checkNotNull(applicationComponent.ticketNoteService(),
                            "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class AttachmentServiceProvider implements Provider<AttachmentService> {
        private final AppComponent applicationComponent;

        AttachmentServiceProvider(AppComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public AttachmentService get() {
            return Preconditions
                    .checkNotNull(applicationComponent.attachmentService(),
                            "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class LocalStorageProvider implements Provider<FileUtils> {
        private final AppComponent applicationComponent;

        LocalStorageProvider(AppComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public FileUtils get() {
            return Preconditions
                    .checkNotNull(applicationComponent.connectivityMonitor(),
                            "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class ContextProvider implements Provider<Context> {
        private final AppComponent applicationComponent;

        ContextProvider(AppComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public Context get() {
            return Preconditions
                    .checkNotNull(applicationComponent.context(),
                            "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class DateTimeProvider implements Provider<LocaleInfo> {
        private final AppComponent applicationComponent;

        DateTimeProvider(AppComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public LocaleInfo get() {
            return Preconditions
                    .checkNotNull(applicationComponent.dataStore(),
                            "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class PartsApplicationServiceProvider implements
            Provider<PartsApplicationService> {
        private final AppComponent applicationComponent;

        PartsApplicationServiceProvider(AppComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public PartsApplicationService get() {
            return Preconditions
                    .checkNotNull(applicationComponent.partsApplicationService(),
                            "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class SyncStatusProvider implements Provider<LocationProvider> {
        private final AppComponent applicationComponent;

        SyncStatusProvider(AppComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public LocationProvider get() {
            return Preconditions
                    .checkNotNull(applicationComponent.clientSettings(),
                            "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class TicketInfoServiceProvider implements Provider<TicketInfoService> {
        private final AppComponent applicationComponent;

        TicketInfoServiceProvider(AppComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public TicketInfoService get() {
            return Preconditions
                    .checkNotNull(applicationComponent.ticketInfoService(),
                            "Cannot return null from a non-@Nullable component method");
        }
    }
}
