/*
 * Builds the parts management dependency graph. Builder takes the app-level AppComponent and a
 * LifecycleComponent, and the private constructor runs initialize. initialize wraps each
 * AppComponent accessor in a small Provider and feeds these into the four view model factories.
 * Each of the four PartsComponent inject methods gives one fragment type a lazy view model from
 * its factory. A single PartsSharedViewModel is memoized per component and passed to all four
 * factories, while getLifecycleOwner is passed straight through to the LifecycleComponent.
 */
package com.jaldelin.fieldserviceapp.home.parts.management.di;

import android.app.Application;

import androidx.lifecycle.Lifecycle;

import com.jaldelin.applicationservice.sync.LogApplicationService;
import com.jaldelin.applicationservice.sync.PartsApplicationService;
import com.jaldelin.applicationservice.sync.TicketApplicationService;
import com.jaldelin.fieldserviceapp.home.parts.management.InDeliveryPartsFragment;
import com.jaldelin.fieldserviceapp.home.parts.management.InDeliveryPartsViewModelFactory;
import com.jaldelin.fieldserviceapp.home.parts.management.PartManagementFragment;
import com.jaldelin.fieldserviceapp.home.parts.management.PartManagementViewModelFactory;
import com.jaldelin.fieldserviceapp.home.parts.management.PartsSharedViewModel;
import com.jaldelin.fieldserviceapp.home.parts.management.PartsSharedViewModelFactory;
import com.jaldelin.fieldserviceapp.home.parts.management.ReceivedPartsFragment;
import com.jaldelin.fieldserviceapp.home.parts.management.ReturnedPartsViewModelFactory;
import com.jaldelin.fieldserviceapp.home.parts.management.SentOutPartsFragment;
import com.jaldelin.fieldserviceapp.home.parts.management.SentOutPartsViewModelFactory;
import com.jaldelin.fieldserviceapp.mvvm.application.AppComponent;
import com.jaldelin.presentation.base.BaseFragment_MembersInjector;
import com.jaldelin.presentation.component.LifecycleComponent;

import app.core.data.prefs.SharedPreferencesStore;
import app.core.util.dispatch.DispatcherProvider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * The fields hold providers and factories that are created once in initialize and reused by every
 * injection on this component instance.
 */
public final class DaggerPartsComponent implements PartsComponent
{

	/**
	 * DoubleCheck.provider memoizes this value. The first get creates the shared view model, and
	 * later calls from any of the four factories return that same object for the life of this
	 * component.
	 */
	private Provider<PartsSharedViewModel> managerProvider;
	private Provider<PartsApplicationService> partsServiceProvider;
	private Provider<TicketApplicationService> ticketServiceProvider;

	private InDeliveryPartsViewModelFactory viewModelProvider;

	private CoreServiceProvider coreServiceProvider;
	private DataServiceProvider dataServiceProvider;

	private LogApplicationServiceProvider logServiceProvider;
	private PartManagementViewModelFactory sectionProvider;
	private SentOutPartsViewModelFactory viewModelFactory;
	private ApplicationProvider applicationProvider;
	private ReturnedPartsViewModelFactory factoryB;
	/**
	 * Kept only to answer getLifecycleOwner. The AppComponent is not stored on this class, only
	 * inside the providers.
	 */
	private LifecycleComponent appComponent;

	public static Builder builder() {
		return new Builder();
	}

	/**
	 * Order matters here, because each provider field must be assigned before any factory that
	 * takes it is created; moving a create call above its inputs would pass null into that
	 * factory. partsServiceProvider is assigned inside the managerProvider expression, which is
	 * why it is already set when viewModelProvider and viewModelFactory use it.
	 */
	private void initialize(final Builder builder)
	{
		appComponent = builder.appComponent;
		managerProvider = DoubleCheck
				.provider(PartsSharedViewModelFactory
				.create(partsServiceProvider = new PartsApplicationServiceProvider(builder.mvvmApplication)));

		coreServiceProvider = new CoreServiceProvider(builder.mvvmApplication);
		dataServiceProvider = new DataServiceProvider(builder.mvvmApplication);
		logServiceProvider = new LogApplicationServiceProvider(builder.mvvmApplication);

		// The PartManagement factory takes the shared view model plus the preferences, dispatcher
		// and log providers, but no parts or ticket service.
		sectionProvider = PartManagementViewModelFactory.create(managerProvider, coreServiceProvider, dataServiceProvider, logServiceProvider);

		ticketServiceProvider = new TicketApplicationServiceProvider(builder.mvvmApplication);
		viewModelProvider = InDeliveryPartsViewModelFactory.create(managerProvider, partsServiceProvider, ticketServiceProvider, dataServiceProvider, logServiceProvider);

		applicationProvider = new ApplicationProvider(builder.mvvmApplication);
		viewModelFactory = SentOutPartsViewModelFactory.create(managerProvider, ticketServiceProvider, partsServiceProvider, applicationProvider, dataServiceProvider, logServiceProvider);

		factoryB = ReturnedPartsViewModelFactory.create(managerProvider, dataServiceProvider, logServiceProvider);
	}

	/**
	 * Each fragment type gets one factory: SentOutParts gets factoryB (ReturnedPartsViewModelFactory),
	 * PartManagement gets sectionProvider, ReceivedParts gets viewModelFactory, and
	 * InDeliveryParts gets viewModelProvider.
	 */
	private SentOutPartsFragment injectSentOutPartsFragment(final SentOutPartsFragment fragment)
	{
		// DoubleCheck.lazy wraps the factory in a new Lazy on each call. Each fragment therefore
		// gets its own Lazy, and the factory's get runs at most once per fragment, on first
		// access.
		BaseFragment_MembersInjector
				.injectViewModel(fragment, DoubleCheck
						.lazy(factoryB));
		return fragment;
	}

	private PartManagementFragment injectDetailFragment(final PartManagementFragment fragment)
	{
		BaseFragment_MembersInjector
				.injectViewModel(fragment, DoubleCheck
						.lazy(sectionProvider));
		return fragment;
	}

	private ReceivedPartsFragment injectEditFragment(final ReceivedPartsFragment fragment)
	{
		BaseFragment_MembersInjector
				.injectViewModel(fragment, DoubleCheck
						.lazy(viewModelFactory));
		return fragment;
	}

	private InDeliveryPartsFragment injectPartsFragment(final InDeliveryPartsFragment fragment)
	{
		BaseFragment_MembersInjector
				.injectViewModel(fragment, DoubleCheck
						.lazy(viewModelProvider));
		return fragment;
	}

	@Override
	public Lifecycle getLifecycleOwner()
	{
		// If the LifecycleComponent yields null, this throws NullPointerException with the message
		// below instead of returning null.
		return Preconditions
				.checkNotNull(appComponent.getLifecycleOwner(), "Cannot return null from a non-@Nullable component method");
	}

	/**
	 * The public names come from PartsComponent and differ from the fragment names. Each one only
	 * forwards to the private injector for that fragment type.
	 */
	@Override
	public void injectDialog(final SentOutPartsFragment fragment) {
		injectSentOutPartsFragment(fragment);
	}

	@Override
	public void injectSheet(PartManagementFragment fragment)
	{
		injectDetailFragment(fragment);
	}

	@Override
	public void injectPartsView(InDeliveryPartsFragment fragment)
	{
		injectPartsFragment(fragment);
	}

	@Override
	public void injectEditPart(ReceivedPartsFragment fragment)
	{
		injectEditFragment(fragment);
	}

	/**
	 * Private, so builder() followed by build() is the only way to get an instance, and build
	 * checks both dependencies first.
	 */
	private DaggerPartsComponent(Builder builder)
	{
		initialize(builder);
	}

	public static final class Builder
	{
		private LifecycleComponent appComponent;
		private AppComponent mvvmApplication;

		public PartsComponent build()
		{
			// appComponent is checked first, so with neither dependency set the exception names
			// LifecycleComponent. A component is built only when both are set.
			if (appComponent == null) {
				throw new IllegalStateException(LifecycleComponent.class.getCanonicalName() + " must be set");
			} else if (mvvmApplication != null) {
				return new DaggerPartsComponent(this);
			} else {
				throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
			}
		}

		public Builder mvvmApplication(AppComponent mvvmApplication2)
		{
			// Null is rejected at once with NullPointerException. build can therefore only find
			// null for a setter that was never called.
			mvvmApplication = Preconditions.checkNotNull(mvvmApplication2);
			return this;
		}

		public Builder appComponent(LifecycleComponent appComponent2)
		{
			appComponent = Preconditions.checkNotNull(appComponent2);
			return this;
		}

		private Builder() { }

	}


	/**
	 * Each of these providers calls its AppComponent accessor on every get and caches nothing. A
	 * null result fails with NullPointerException.
	 */
	private static class PartsApplicationServiceProvider implements Provider<PartsApplicationService> {
		PartsApplicationServiceProvider(AppComponent appComponent) {
			this.appComponent = appComponent;
		}

		private final AppComponent appComponent;

		@Override
		public PartsApplicationService get()
		{
			return Preconditions
					.checkNotNull(appComponent.partsApplicationService(), "Cannot return null from a non-@Nullable component method");
		}
	}

	private static class CoreServiceProvider implements Provider<SharedPreferencesStore> {
		CoreServiceProvider(AppComponent appComponent) {
			this.appComponent = appComponent;
		}

		private final AppComponent appComponent;

		@Override
		public SharedPreferencesStore get()
		{
			return Preconditions
					.checkNotNull(appComponent.preferences(), "Cannot return null from a non-@Nullable component method");
		}
	}

	private static class DataServiceProvider implements Provider<DispatcherProvider> {
		DataServiceProvider(AppComponent appComponent) {
			this.appComponent = appComponent;
		}

		private final AppComponent appComponent;

		@Override
		public DispatcherProvider get()
		{
			// Supplies the DispatcherProvider by calling ticketRepository on AppComponent.
			return Preconditions
					.checkNotNull(appComponent.ticketRepository(), "Cannot return null from a non-@Nullable component method");
		}
	}

	private static class LogApplicationServiceProvider implements Provider<LogApplicationService> {
		LogApplicationServiceProvider(AppComponent appComponent) {
			this.appComponent = appComponent;
		}

		private final AppComponent appComponent;

		@Override
		public LogApplicationService get()
		{
			return Preconditions
					.checkNotNull(appComponent.logApplicationService(), "Cannot return null from a non-@Nullable component method");
		}
	}


	private static class TicketApplicationServiceProvider implements Provider<TicketApplicationService> {
		TicketApplicationServiceProvider(AppComponent appComponent) {
			this.appComponent = appComponent;
		}

		private final AppComponent appComponent;

		@Override
		public TicketApplicationService get()
		{
			return Preconditions
					.checkNotNull(appComponent.ticketApplicationService(), "Cannot return null from a non-@Nullable component method");
		}
	}

	private static class ApplicationProvider implements Provider<Application> {
		ApplicationProvider(AppComponent appComponent) {
			this.appComponent = appComponent;
		}

		private final AppComponent appComponent;

		@Override
		public Application get()
		{
			return Preconditions
					.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
		}
	}

}
