/*
 * Injects view model factories, plus an image loader for one dialog, into dialog fragments, and
 * draws every service from an AppComponent. The Builder collects an AppComponent and a
 * DependentComponent, and build() rejects either one if it is missing. The private constructor
 * then runs initialize, which wraps each AppComponent accessor in a small Provider and passes
 * those wrappers to the factories' create methods. Each interface inject method forwards to a
 * private helper. That helper hands the dialog a DoubleCheck.lazy over its factory through
 * BaseFragment_MembersInjector.injectViewModel. The wrappers call no accessor until their get()
 * runs.
 */
package com.jaldelin.fieldserviceapp.injection.dialog;

import android.app.Application;

import com.jaldelin.applicationservice.database.repository.changelog.HeaderProvider;
import com.jaldelin.applicationservice.sync.AppInfoApplicationService;
import com.jaldelin.applicationservice.sync.AttachmentService;
import com.jaldelin.applicationservice.sync.LogApplicationService;
import com.jaldelin.applicationservice.sync.PartsApplicationService;
import com.jaldelin.applicationservice.sync.TicketApplicationService;
import com.jaldelin.applicationservice.sync.TicketInfoService;
import com.jaldelin.applicationservice.sync.TicketNoteService;
import com.jaldelin.fieldserviceapp.home.appinfo.AgreementDialog;
import com.jaldelin.fieldserviceapp.home.appinfo.AppInfoViewModelFactory;
import com.jaldelin.fieldserviceapp.home.parts.NotConfirmedPartDialog;
import com.jaldelin.fieldserviceapp.home.parts.NotConfirmedPresenterFactory;
import com.jaldelin.fieldserviceapp.home.parts.PartDetailsDialog;
import com.jaldelin.fieldserviceapp.home.parts.ReturnedPartReportDialog;
import com.jaldelin.fieldserviceapp.home.parts.ReturnedPartReportMembersInjector;
import com.jaldelin.fieldserviceapp.home.parts.SentOutPresenterFactory;
import com.jaldelin.fieldserviceapp.home.parts.management.PartsViewModelFactory;
import com.jaldelin.fieldserviceapp.home.parts.management.partreturn.PartReturnDialog;
import com.jaldelin.fieldserviceapp.home.parts.management.partreturn.PartReturnViewModelFactory;
import com.jaldelin.fieldserviceapp.home.ticketdetails.notedialog.FileNoteDialog;
import com.jaldelin.fieldserviceapp.home.ticketdetails.notedialog.NoteDialogFactory;
import com.jaldelin.fieldserviceapp.home.ticketdetails.notedialog.TextNoteDialog;
import com.jaldelin.fieldserviceapp.home.ticketdetails.reschedule.RescheduleDialog;
import com.jaldelin.fieldserviceapp.home.ticketdetails.reschedule.RescheduleViewModelFactory;
import com.jaldelin.fieldserviceapp.changelog.ChangeLogDialogFragment;
import com.jaldelin.fieldserviceapp.changelog.ChangeLogDialogViewModelFactory;
import com.jaldelin.fieldserviceapp.mvvm.application.AppComponent;
import com.jaldelin.presentation.base.BaseFragment_MembersInjector;
import com.jaldelin.presentation.component.DependentComponent;

import app.device.DeviceInfoProvider;
import app.core.util.dispatch.DispatcherProvider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Component implementation that hands the dialogs their lazily created view model factories.
 */
public final class DaggerDialogComponent implements DialogComponent {
	/**
	 * Read only by the ReturnedPartReportDialog injection, which takes httpClient() from it at
	 * injection time; each wrapper provider holds its own reference to the same AppComponent.
	 */
	private AppComponent application;
	private DataServiceProvider dataServiceProvider;
	private LogServiceProvider logServiceProvider;
	private TicketNoteServiceProvider ticketNoteServiceProvider;
	private AttachmentServiceProvider attachmentServiceProvider;
	/**
	 * Shared by TextNoteDialog and FileNoteDialog, so both note dialogs draw view models from the
	 * same NoteDialogFactory instance.
	 */
	private NoteDialogFactory ticketDetailsSourceProvider;
	private TicketInfoServiceProvider ticketInfoServiceProvider;
	private TicketApplicationServiceProvider ticketApplicationServiceProvider;
	private ApplicationProvider applicationProvider;
	private SyncServiceProvider syncServiceProvider;
	private RescheduleViewModelFactory ticketDetailsFactoryProvider;
	private DatabaseProvider databaseProvider;
	private AppInfoServiceProvider appInfoServiceProvider;
	private ChangeLogDialogViewModelFactory partsFactoryProvider;
	private PartsServiceProvider partsServiceProvider;
	private NotConfirmedPresenterFactory homeFactoryProvider;
	private PartsViewModelFactory partsManagementFactoryProvider;
	private PartReturnViewModelFactory partsInstallFactoryProvider;
	private SentOutPresenterFactory homeProvider;
	private AppInfoViewModelFactory homeViewModelFactoryProvider;

	/**
	 * Builds each wrapper before the create call that takes it, because create receives the
	 * wrapper reference. dataServiceProvider and logServiceProvider come first because all eight
	 * factories take both. Each wrapper is built once and shared by the factories that take it.
	 */
	@SuppressWarnings("unchecked")
	private void initialize(final Builder builder) {
		this.dataServiceProvider = new DataServiceProvider(builder.application);
		this.logServiceProvider = new LogServiceProvider(builder.application);
		this.ticketNoteServiceProvider = new TicketNoteServiceProvider(builder.application);
		this.attachmentServiceProvider = new AttachmentServiceProvider(builder.application);
		// NoteDialogFactory is the only factory given the note and attachment service wrappers.
		this.ticketDetailsSourceProvider = NoteDialogFactory.create(dataServiceProvider, logServiceProvider, ticketNoteServiceProvider, attachmentServiceProvider);
		this.ticketInfoServiceProvider = new TicketInfoServiceProvider(builder.application);
		this.ticketApplicationServiceProvider = new TicketApplicationServiceProvider(builder.application);
		this.applicationProvider = new ApplicationProvider(builder.application);
		this.syncServiceProvider = new SyncServiceProvider(builder.application);
		// Factory for RescheduleDialog, and the only one given the Application, the
		// DeviceInfoProvider and both ticket service wrappers.
		this.ticketDetailsFactoryProvider = RescheduleViewModelFactory.create(ticketInfoServiceProvider, ticketApplicationServiceProvider, applicationProvider, syncServiceProvider, dataServiceProvider, logServiceProvider);
		this.databaseProvider = new DatabaseProvider(builder.application);
		this.appInfoServiceProvider = new AppInfoServiceProvider(builder.application);
		// appInfoServiceProvider is shared with AppInfoViewModelFactory below, which serves
		// AgreementDialog.
		this.partsFactoryProvider = ChangeLogDialogViewModelFactory.create(databaseProvider, appInfoServiceProvider, dataServiceProvider, logServiceProvider);
		this.partsServiceProvider = new PartsServiceProvider(builder.application);
		// The factories for NotConfirmedPartDialog, PartDetailsDialog and ReturnedPartReportDialog
		// share one PartsServiceProvider, while PartReturnViewModelFactory gets only the data and
		// log wrappers.
		this.homeFactoryProvider = NotConfirmedPresenterFactory.create(partsServiceProvider, dataServiceProvider, logServiceProvider);
		this.partsManagementFactoryProvider = PartsViewModelFactory.create(partsServiceProvider, dataServiceProvider, logServiceProvider);
		this.partsInstallFactoryProvider = PartReturnViewModelFactory.create(dataServiceProvider, logServiceProvider);
		this.homeProvider = SentOutPresenterFactory.create(partsServiceProvider, dataServiceProvider, logServiceProvider);
		// Assigned after the factories, none of which receive it; only injectHomeViewActivity
		// reads it.
		this.application = builder.application;
		this.homeViewModelFactoryProvider = AppInfoViewModelFactory.create(appInfoServiceProvider, dataServiceProvider, logServiceProvider);
	}

	/**
	 * The only way to get an instance, since the constructor is private: set both components, then
	 * call build().
	 */
	public static Builder builder() {
		return new Builder();
	}

	/**
	 * Every helper follows this pattern. DoubleCheck.lazy wraps the factory so that its get() runs
	 * only when the dialog first asks for the value, and that result is then cached in the Lazy.
	 */
	private ChangeLogDialogFragment injectChangeLogDialogFragment(ChangeLogDialogFragment instance) {
		BaseFragment_MembersInjector.injectViewModel(instance, DoubleCheck.lazy(partsFactoryProvider));
		return instance;
	}

	private NotConfirmedPartDialog injectNotConfirmedPartDialog(NotConfirmedPartDialog instance) {
		BaseFragment_MembersInjector.injectViewModel(instance, DoubleCheck.lazy(homeFactoryProvider));
		return instance;
	}

	private PartDetailsDialog injectPartDetailsDialog(PartDetailsDialog instance) {
		BaseFragment_MembersInjector.injectViewModel(instance, DoubleCheck.lazy(partsManagementFactoryProvider));
		return instance;
	}

	private PartReturnDialog injectPartReturnDialog(PartReturnDialog instance) {
		BaseFragment_MembersInjector.injectViewModel(instance, DoubleCheck.lazy(partsInstallFactoryProvider));
		return instance;
	}

	private RescheduleDialog injectRescheduleDialog(RescheduleDialog instance) {
		BaseFragment_MembersInjector.injectViewModel(instance, DoubleCheck.lazy(ticketDetailsFactoryProvider));
		return instance;
	}

	private TextNoteDialog injectTextNoteDialog(TextNoteDialog instance) {
		BaseFragment_MembersInjector.injectViewModel(instance, DoubleCheck.lazy(ticketDetailsSourceProvider));
		return instance;
	}

	/**
	 * The one dialog with two injected members. The view model factory stays lazy, but the image
	 * loader is read from application.httpClient() at once, so a null client throws
	 * NullPointerException during injection rather than on first use.
	 */
	private ReturnedPartReportDialog injectHomeViewActivity(ReturnedPartReportDialog instance) {
		BaseFragment_MembersInjector.injectViewModel(instance, DoubleCheck.lazy(homeProvider));
		ReturnedPartReportMembersInjector.injectImageLoader(instance, Preconditions.checkNotNull(application.httpClient(), "Cannot return null from a non-@Nullable component method"));
		return instance;
	}

	private FileNoteDialog injectFileNoteDialog(FileNoteDialog instance) {
		BaseFragment_MembersInjector.injectViewModel(instance, DoubleCheck.lazy(ticketDetailsSourceProvider));
		return instance;
	}

	/**
	 * Injects directly rather than through a private helper, using the same lazy-factory pattern
	 * as the others.
	 */
	@Override
	public void injectAgreementDialog(AgreementDialog dialog) {
		BaseFragment_MembersInjector.injectViewModel(dialog, DoubleCheck.lazy(homeViewModelFactoryProvider));
	}

	/**
	 * Each public method below forwards to the helper for its parameter type; the dialog type, not
	 * the method name, picks the factory, e.g. PartDetailsDialog gets
	 * partsManagementFactoryProvider.
	 */
	@Override
	public void injectHomeListFragment(PartDetailsDialog homeListFragment) {
		injectPartDetailsDialog(homeListFragment);
	}

	@Override
	public void injectPartsFragment(ChangeLogDialogFragment partsFragment) {
		injectChangeLogDialogFragment(partsFragment);
	}

	@Override
	public void injectHomeFragment(NotConfirmedPartDialog homeFragment) {
		injectNotConfirmedPartDialog(homeFragment);
	}

	@Override
	public void injectPartsManagementFragment(PartReturnDialog partsManagementFragment) {
		injectPartReturnDialog(partsManagementFragment);
	}

	@Override
	public void injectTicketDetailsFragment(RescheduleDialog ticketDetailsFragment) {
		injectRescheduleDialog(ticketDetailsFragment);
	}

	@Override
	public void injectTicketDetailsActivity(TextNoteDialog ticketDetailsActivity) {
		injectTextNoteDialog(ticketDetailsActivity);
	}

	@Override
	public void injectHomeViewModel(ReturnedPartReportDialog homeViewActivity) {
		injectHomeViewActivity(homeViewActivity);
	}

	@Override
	public void injectTicketDetailsPresenter(FileNoteDialog ticketDetailsPresenter) {
		injectFileNoteDialog(ticketDetailsPresenter);
	}

	/**
	 * Runs initialize exactly once, so the wrappers and factories stay fixed for the component's
	 * life.
	 */
	private DaggerDialogComponent(Builder builder) {
		initialize(builder);
	}

	/**
	 * Collects the two dependencies; both setters return the builder so calls can be chained.
	 */
	public static final class Builder {
		private AppComponent application;
		private DependentComponent presentationComponent;

		private Builder() {
		}

		/**
		 * Checks presentationComponent before application, so with neither set the exception names
		 * DependentComponent's canonical class name.
		 */
		public DialogComponent build() {
			if (presentationComponent == null) {
				throw new IllegalStateException(DependentComponent.class.getCanonicalName() + " must be set");
			}
			if (application == null) {
				throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
			}
			return new DaggerDialogComponent(this);
		}

		/**
		 * A null argument throws NullPointerException at once, so build()'s null check fires only
		 * when this setter was never called.
		 */
		public Builder setApplication(final AppComponent application) {
			this.application = Preconditions.checkNotNull(application);
			return this;
		}

		/**
		 * Same null rule as setApplication; build() fails unless this was called.
		 */
		public Builder setPresentationComponent(final DependentComponent presentationComponent) {
			this.presentationComponent = Preconditions.checkNotNull(presentationComponent);
			return this;
		}
	}

	/**
	 * Each wrapper below calls its AppComponent accessor anew on every get(), and a null result
	 * throws NullPointerException with the given message. This one returns ticketRepository() as a
	 * DispatcherProvider.
	 */
	private static class DataServiceProvider implements Provider<DispatcherProvider> {
		private final AppComponent application;

		DataServiceProvider(AppComponent application) {
			this.application = application;
		}

		@Override
		public DispatcherProvider get() {
			return Preconditions.checkNotNull(application.ticketRepository(), "Cannot return null from a non-@Nullable component method");
		}
	}

	/**
	 * Passed to all eight factories alongside DataServiceProvider.
	 */
	private static class LogServiceProvider implements Provider<LogApplicationService> {
		private final AppComponent application;

		LogServiceProvider(AppComponent application) {
			this.application = application;
		}

		@Override
		public LogApplicationService get() {
			return Preconditions.checkNotNull(application.logApplicationService(), "Cannot return null from a non-@Nullable component method");
		}
	}

	private static class TicketNoteServiceProvider implements Provider<TicketNoteService> {
		private final AppComponent application;

		TicketNoteServiceProvider(AppComponent application) {
			this.application = application;
		}

		@Override
		public TicketNoteService get() {
			return Preconditions.checkNotNull(application.ticketNoteService(), "Cannot return null from a non-@Nullable component method");
		}
	}

	private static class AttachmentServiceProvider implements Provider<AttachmentService> {
		private final AppComponent application;

		AttachmentServiceProvider(AppComponent application) {
			this.application = application;
		}

		@Override
		public AttachmentService get() {
			return Preconditions.checkNotNull(application.attachmentService(), "Cannot return null from a non-@Nullable component method");
		}
	}

	private static class TicketInfoServiceProvider implements Provider<TicketInfoService> {
		private final AppComponent application;

		TicketInfoServiceProvider(AppComponent application) {
			this.application = application;
		}

		@Override
		public TicketInfoService get() {
			return Preconditions.checkNotNull(application.ticketInfoService(), "Cannot return null from a non-@Nullable component method");
		}
	}

	private static class TicketApplicationServiceProvider implements Provider<TicketApplicationService> {
		private final AppComponent application;

		TicketApplicationServiceProvider(AppComponent application) {
			this.application = application;
		}

		@Override
		public TicketApplicationService get() {
			return Preconditions.checkNotNull(application.ticketApplicationService(), "Cannot return null from a non-@Nullable component method");
		}
	}

	/**
	 * Supplies the Android Application from AppComponent; only the reschedule factory receives it.
	 */
	private static class ApplicationProvider implements Provider<Application> {
		private final AppComponent application;

		ApplicationProvider(AppComponent application) {
			this.application = application;
		}

		@Override
		public Application get() {
			return Preconditions.checkNotNull(application.application(), "Cannot return null from a non-@Nullable component method");
		}
	}

	/**
	 * Serves offlineStorage() as the DeviceInfoProvider for RescheduleViewModelFactory.
	 */
	private static class SyncServiceProvider implements Provider<DeviceInfoProvider> {
		private final AppComponent application;

		SyncServiceProvider(AppComponent application) {
			this.application = application;
		}

		@Override
		public DeviceInfoProvider get() {
			return Preconditions.checkNotNull(application.offlineStorage(), "Cannot return null from a non-@Nullable component method");
		}
	}

	/**
	 * Serves databaseHelper() as the HeaderProvider for ChangeLogDialogViewModelFactory.
	 */
	private static class DatabaseProvider implements Provider<HeaderProvider> {
		private final AppComponent application;

		DatabaseProvider(AppComponent application) {
			this.application = application;
		}

		@Override
		public HeaderProvider get() {
			return Preconditions.checkNotNull(application.databaseHelper(), "Cannot return null from a non-@Nullable component method");
		}
	}

	private static class AppInfoServiceProvider implements Provider<AppInfoApplicationService> {
		private final AppComponent application;

		AppInfoServiceProvider(AppComponent application) {
			this.application = application;
		}

		@Override
		public AppInfoApplicationService get() {
			return Preconditions.checkNotNull(application.appInfoApplicationService(), "Cannot return null from a non-@Nullable component method");
		}
	}

	/**
	 * Shared by the three factories that take a parts service.
	 */
	private static class PartsServiceProvider implements Provider<PartsApplicationService> {
		private final AppComponent application;

		PartsServiceProvider(AppComponent application) {
			this.application = application;
		}

		@Override
		public PartsApplicationService get() {
			return Preconditions.checkNotNull(application.partsApplicationService(), "Cannot return null from a non-@Nullable component method");
		}
	}
}
