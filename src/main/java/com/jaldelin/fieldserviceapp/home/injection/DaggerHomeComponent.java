/*
 * Implements the home screen's injection component. Its builder requires a lifecycle component and
 * an application component. initialize wires adapters that pull services from the application
 * component into view model factories. A single HomeSharedViewModel is shared by the factories
 * that take viewModelProvider. Each inject method gives the target fragment a lazy handle to its
 * view model factory, so that fragment's view model is created on first use and then reused.
 */
package com.jaldelin.fieldserviceapp.home.injection;

import android.app.Application;

import com.jaldelin.applicationservice.sync.AssignmentFormService;
import com.jaldelin.applicationservice.sync.LogApplicationService;
import com.jaldelin.applicationservice.sync.PartsApplicationService;
import com.jaldelin.applicationservice.sync.TicketApplicationService;
import com.jaldelin.applicationservice.sync.TicketGroupColorsService;
import com.jaldelin.applicationservice.sync.TicketInfoService;
import com.jaldelin.fieldserviceapp.home.common.FieldMapFragment;
import com.jaldelin.fieldserviceapp.home.common.FieldMapViewModelFactory;
import com.jaldelin.fieldserviceapp.home.infos.InfoFragment;
import com.jaldelin.fieldserviceapp.home.infos.InfoFragmentFactory;
import com.jaldelin.fieldserviceapp.home.overview.HomeOverviewFragment;
import com.jaldelin.fieldserviceapp.home.overview.HomeOverviewViewModelProvider;
import com.jaldelin.fieldserviceapp.home.overview.HomeSharedViewModel;
import com.jaldelin.fieldserviceapp.home.overview.SharedViewModelProvider;
import com.jaldelin.fieldserviceapp.home.parts.ReturnedPartsViewModelFactory;
import com.jaldelin.fieldserviceapp.home.tickets.TicketsFragment;
import com.jaldelin.fieldserviceapp.home.tickets.TicketsViewModel_Factory;
import com.jaldelin.fieldserviceapp.mvvm.application.AppComponent;
import com.jaldelin.presentation.base.BaseFragment_MembersInjector;
import com.jaldelin.presentation.component.LifecycleComponent;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import app.core.util.dispatch.DispatcherProvider;
import app.map.LocationProvider;
import app.core.data.prefs.SharedPreferencesStore;

public final class DaggerHomeComponent implements HomeComponent {
    /**
     * Used only to answer getLifecycleOwner.
     */
    private LifecycleComponent presentationComponent;

    /**
     * The adapter fields below ask the application component on every get(), so they cache nothing
     * themselves.
     */
    private TicketApplicationServiceProvider ticketApplicationServiceProvider;

    private ConfigProvider configProvider;

    private DatabaseProvider databaseProvider;

    private LogServiceProvider logServiceProvider;

    private Provider<HomeSharedViewModel> viewModelProvider;

    private HomeOverviewViewModelProvider ticketDetailsFragmentInjector;

    private ApplicationProvider applicationProvider;

    private TicketGroupColorsServiceProvider ticketGroupColorsServiceProvider;

    private AssignmentFormServiceProvider assignmentFormServiceProvider;

    private TicketsViewModel_Factory detailsFragmentInjector;

    private PartsServiceProvider partsServiceProvider;

    private ReturnedPartsViewModelFactory archiveInjector;

    private TicketInfoServiceProvider ticketInfoServiceProvider;

    private InfoFragmentFactory ticketsFragmentInjector;

    private ArchiveServiceProvider archiveServiceProvider;

    private FieldMapViewModelFactory ticketInfoFragmentInjector;

    /**
     * FieldMapFragment is given a lazy handle over FieldMapViewModelFactory.
     */
    private FieldMapFragment injectTicketInfoFragment(FieldMapFragment instance) {
        BaseFragment_MembersInjector.injectViewModel(instance, DoubleCheck.lazy(ticketInfoFragmentInjector));
        return instance;
    }

    /**
     * HomeOverviewFragment is given a lazy handle over HomeOverviewViewModelProvider.
     */
    private HomeOverviewFragment injectTicketDetailsFragment(HomeOverviewFragment instance) {
        BaseFragment_MembersInjector.injectViewModel(instance, DoubleCheck.lazy(ticketDetailsFragmentInjector));
        return instance;
    }

    /**
     * InfoFragment is given a lazy handle over InfoFragmentFactory.
     */
    private InfoFragment injectTicketsFragment(InfoFragment instance) {
        BaseFragment_MembersInjector.injectViewModel(instance, DoubleCheck.lazy(ticketsFragmentInjector));
        return instance;
    }

    /**
     * TicketsFragment is given a lazy handle over TicketsViewModel_Factory.
     */
    private TicketsFragment injectDetailsMembers(TicketsFragment instance) {
        BaseFragment_MembersInjector.injectViewModel(instance, DoubleCheck.lazy(detailsFragmentInjector));
        return instance;
    }

    /**
     * Private, so instances come only from Builder.build, after both dependencies have been
     * checked.
     */
    private DaggerHomeComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * The order matters: each adapter and viewModelProvider must be assigned before the factories
     * that receive them are created, or those factories would hold nulls.
     */
    private void initialize(final Builder builder) {
        this.presentationComponent = builder.presentationComponent;
        this.ticketApplicationServiceProvider = new TicketApplicationServiceProvider(builder.applicationComponent);
        this.configProvider = new ConfigProvider(builder.applicationComponent);
        this.databaseProvider = new DatabaseProvider(builder.applicationComponent);
        this.logServiceProvider = new LogServiceProvider(builder.applicationComponent);
        // DoubleCheck.provider memoizes with double-checked locking. The first get() builds
        // HomeSharedViewModel, and every later get() on this component returns that same instance.
        this.viewModelProvider = DoubleCheck.provider(SharedViewModelProvider.create(ticketApplicationServiceProvider, configProvider, databaseProvider, logServiceProvider));
        // Like the factories created below, this one receives viewModelProvider, so the view
        // models it builds share one HomeSharedViewModel.
        this.ticketDetailsFragmentInjector = HomeOverviewViewModelProvider.create(viewModelProvider, configProvider, databaseProvider, logServiceProvider);
        this.applicationProvider = new ApplicationProvider(builder.applicationComponent);
        this.ticketGroupColorsServiceProvider = new TicketGroupColorsServiceProvider(builder.applicationComponent);
        this.assignmentFormServiceProvider = new AssignmentFormServiceProvider(builder.applicationComponent);
        this.detailsFragmentInjector = TicketsViewModel_Factory.create(viewModelProvider, applicationProvider, ticketGroupColorsServiceProvider, assignmentFormServiceProvider, databaseProvider, logServiceProvider);
        this.partsServiceProvider = new PartsServiceProvider(builder.applicationComponent);
        this.archiveInjector = ReturnedPartsViewModelFactory.create(viewModelProvider, partsServiceProvider, databaseProvider, logServiceProvider);
        this.ticketInfoServiceProvider = new TicketInfoServiceProvider(builder.applicationComponent);
        this.ticketsFragmentInjector = InfoFragmentFactory.create(viewModelProvider, ticketInfoServiceProvider, databaseProvider, logServiceProvider);
        this.archiveServiceProvider = new ArchiveServiceProvider(builder.applicationComponent);
        this.ticketInfoFragmentInjector = FieldMapViewModelFactory.create(viewModelProvider, archiveServiceProvider, databaseProvider, logServiceProvider);
    }

    @Override
    public androidx.lifecycle.Lifecycle getLifecycleOwner() {
        // Delegates to the presentation component and throws NullPointerException with this
        // message if it returns null.
        return Preconditions.checkNotNull(presentationComponent.getLifecycleOwner(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public void injectTicketDetails(HomeOverviewFragment target) {
        // Each call wraps the factory in a new DoubleCheck.lazy, so every fragment instance gets
        // its own view model, built once on first access.
        injectTicketDetailsFragment(target);
    }

    @Override
    public void injectTicketInfo(FieldMapFragment target) {
        injectTicketInfoFragment(target);
    }

    @Override
    public void injectTickets(InfoFragment target) {
        injectTicketsFragment(target);
    }

    @Override
    public void injectDetails(TicketsFragment target) {
        injectDetailsMembers(target);
    }

    /**
     * Collects the two required dependencies. Setting a value again replaces the earlier one.
     */
    public static final class Builder {
        private LifecycleComponent presentationComponent;

        private AppComponent applicationComponent;

        private Builder() {
        }

        public HomeComponent build() {
            // build() fails with IllegalStateException naming whichever dependency is missing,
            // checking the lifecycle component first.
            if (presentationComponent == null) {
                throw new IllegalStateException(LifecycleComponent.class.getCanonicalName() + " must be set");
            }
            if (applicationComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerHomeComponent(this);
        }

        public Builder setApplicationComponent(AppComponent applicationComponent) {
            // A null argument is rejected at once with NullPointerException rather than at build
            // time.
            this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
            return this;
        }

        public Builder setPresentationComponent(LifecycleComponent presentationComponent) {
            this.presentationComponent = Preconditions.checkNotNull(presentationComponent);
            return this;
        }
    }

    /**
     * Adapts one application component accessor to a Provider and rejects null results. The other
     * adapter classes in this file follow the same pattern.
     */
    private static class TicketApplicationServiceProvider implements Provider<TicketApplicationService> {
        private final AppComponent appComponent;

        TicketApplicationServiceProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public TicketApplicationService get() {
            return Preconditions.checkNotNull(appComponent.ticketApplicationService(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class ConfigProvider implements Provider<SharedPreferencesStore> {
        private final AppComponent appComponent;

        ConfigProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public SharedPreferencesStore get() {
            return Preconditions.checkNotNull(appComponent.preferences(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Supplies a DispatcherProvider, taken from the application component's ticketRepository().
     */
    private static class DatabaseProvider implements Provider<DispatcherProvider> {
        private final AppComponent appComponent;

        DatabaseProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public DispatcherProvider get() {
            return Preconditions.checkNotNull(appComponent.ticketRepository(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class LogServiceProvider implements Provider<LogApplicationService> {
        private final AppComponent appComponent;

        LogServiceProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public LogApplicationService get() {
            return Preconditions.checkNotNull(appComponent.logApplicationService(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Supplies the Application instance, taken from application().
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

    private static class TicketGroupColorsServiceProvider implements Provider<TicketGroupColorsService> {
        private final AppComponent appComponent;

        TicketGroupColorsServiceProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public TicketGroupColorsService get() {
            return Preconditions.checkNotNull(appComponent.ticketGroupColorsService(), "Cannot return null from a non-@Nullable component method");
        }
    }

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

    private static class PartsServiceProvider implements Provider<PartsApplicationService> {
        private final AppComponent appComponent;

        PartsServiceProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public PartsApplicationService get() {
            return Preconditions.checkNotNull(appComponent.partsApplicationService(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class TicketInfoServiceProvider implements Provider<TicketInfoService> {
        private final AppComponent appComponent;

        TicketInfoServiceProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public TicketInfoService get() {
            return Preconditions.checkNotNull(appComponent.ticketInfoService(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Supplies a LocationProvider, taken from the application component's clientSettings().
     */
    private static class ArchiveServiceProvider implements Provider<LocationProvider> {
        private final AppComponent appComponent;

        ArchiveServiceProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public LocationProvider get() {
            return Preconditions.checkNotNull(appComponent.clientSettings(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
