/*
 * Builds the activity-level component from two component dependencies supplied through Builder.
 * The initialize method wraps accessors of the application component in small Provider classes and
 * passes those providers to five view-model factories. Each inject method then hands its activity
 * a lazy wrapper over the matching factory. Providers are created once per component and shared
 * across factories, so every screen reads its session, dispatcher and log services through the
 * same objects. The providers call the application component only inside get(), so each lookup
 * happens when a factory asks, not when this component is built.
 */
package com.jaldelin.fieldserviceapp.mvvm.activity;

import android.app.Application;

import app.auth.SessionManager;
import app.core.util.dispatch.DispatcherProvider;
import app.environment.EnvironmentSource;
import app.map.LocationProvider;
import app.network.NetworkStatus;

import com.jaldelin.applicationservice.sync.AppInfoApplicationService;
import com.jaldelin.applicationservice.sync.DayApplicationService;
import com.jaldelin.applicationservice.sync.DevService;
import com.jaldelin.applicationservice.sync.ISynchronizer;
import com.jaldelin.applicationservice.sync.LogApplicationService;
import com.jaldelin.applicationservice.sync.NetworkExceptionObserverService;
import com.jaldelin.applicationservice.sync.NotificationService;
import com.jaldelin.applicationservice.sync.TicketApplicationService;
import com.jaldelin.applicationservice.sync.VanStockService;
import com.jaldelin.fieldserviceapp.home.HomeViewModelFactory;
import com.jaldelin.fieldserviceapp.home.MainActivity;
import com.jaldelin.fieldserviceapp.home.parts.barcodescanner.BarcodeScannerActivity;
import com.jaldelin.fieldserviceapp.home.parts.barcodescanner.BarcodeScannerViewModelFactory;
import com.jaldelin.fieldserviceapp.signin.SignInActivity;
import com.jaldelin.fieldserviceapp.signin.SignInViewModelFactory;
import com.jaldelin.fieldserviceapp.signoff.signature.SignatureActivity;
import com.jaldelin.fieldserviceapp.signoff.signature.SignatureViewModelFactory;
import com.jaldelin.fieldserviceapp.splash.SplashActivity;
import com.jaldelin.fieldserviceapp.splash.SplashViewModelFactory;
import com.jaldelin.presentation.base.BaseActivity_MembersInjector;
import com.jaldelin.presentation.component.AppComponent;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import app.core.data.prefs.SharedPreferencesStore;

import javax.inject.Provider;

/**
 * All fields are assigned exactly once, in initialize, which only the private constructor calls.
 */
public final class DaggerActivityComponent implements ActivityComponent {
	/**
	 * Presentation-level component taken from the builder in initialize.
	 */
	private AppComponent baseActivityComponent;

	/**
	 * Shared by the splash, sign-in and home factories, so replacing it changes the session source
	 * for all three screens.
	 */
	private SessionManagerProvider sessionManagerProvider;

	/**
	 * Passed to all five view-model factories, as is the log provider below.
	 */
	private DispatcherProviderProvider dispatcherProviderProvider;

	private LogApplicationServiceProvider logApplicationServiceProvider;

	private SplashViewModelFactory splashViewModelFactory;

	/**
	 * Shared by the sign-in and home factories.
	 */
	private NetworkStatusProvider networkStatusProvider;

	private SignInViewModelFactory signInViewModelFactory;

	private DevServiceProvider devServiceProvider;

	private DayApplicationServiceProvider dayApplicationServiceProvider;

	private TicketApplicationServiceProvider ticketApplicationServiceProvider;

	private VanStockServiceProvider vanStockServiceProvider;

	private NetworkExceptionObserverServiceProvider networkExceptionObserverServiceProvider;

	private AppInfoApplicationServiceProvider appInfoApplicationServiceProvider;

	private SynchronizerProvider synchronizerProvider;

	private ApplicationProvider applicationProvider;

	private NotificationServiceProvider notificationServiceProvider;

	private LocationProviderProvider locationProviderProvider;

	private EnvironmentSourceProvider environmentSourceProvider;

	/**
	 * Built from fifteen providers, more than any other factory here.
	 */
	private HomeViewModelFactory homeViewModelFactory;

	private SignatureViewModelFactory signatureViewModelFactory;

	/**
	 * Used only by the barcode scanner factory.
	 */
	private SharedPreferencesStoreProvider sharedPreferencesStoreProvider;

	private BarcodeScannerViewModelFactory barcodeScannerViewModelFactory;

	/**
	 * This is the only way to obtain a Builder, since both constructors are private; both
	 * dependencies must be set on it before build().
	 */
	public static Builder builder() {
		return new Builder();
	}

	@SuppressWarnings("unchecked")
	private void initialize(final Builder builder) {
		this.baseActivityComponent = builder.baseActivityComponent;
		this.sessionManagerProvider = new SessionManagerProvider(builder.appComponent);
		this.dispatcherProviderProvider = new DispatcherProviderProvider(builder.appComponent);
		this.logApplicationServiceProvider = new LogApplicationServiceProvider(builder.appComponent);
		// The splash factory needs only the session, dispatcher and log providers, all created
		// just above.
		this.splashViewModelFactory = SplashViewModelFactory.create(sessionManagerProvider, dispatcherProviderProvider, logApplicationServiceProvider);
		// Created after the splash factory, which doesn't need it, but before the sign-in factory,
		// which does; the home factory reuses this same instance.
		this.networkStatusProvider = new NetworkStatusProvider(builder.appComponent);
		this.signInViewModelFactory = SignInViewModelFactory.create(sessionManagerProvider, networkStatusProvider, dispatcherProviderProvider, logApplicationServiceProvider);
		this.devServiceProvider = new DevServiceProvider(builder.appComponent);
		this.dayApplicationServiceProvider = new DayApplicationServiceProvider(builder.appComponent);
		this.ticketApplicationServiceProvider = new TicketApplicationServiceProvider(builder.appComponent);
		this.vanStockServiceProvider = new VanStockServiceProvider(builder.appComponent);
		this.networkExceptionObserverServiceProvider = new NetworkExceptionObserverServiceProvider(builder.appComponent);
		this.appInfoApplicationServiceProvider = new AppInfoApplicationServiceProvider(builder.appComponent);
		this.synchronizerProvider = new SynchronizerProvider(builder.appComponent);
		this.applicationProvider = new ApplicationProvider(builder.appComponent);
		this.notificationServiceProvider = new NotificationServiceProvider(builder.appComponent);
		this.locationProviderProvider = new LocationProviderProvider(builder.appComponent);
		this.environmentSourceProvider = new EnvironmentSourceProvider(builder.appComponent);
		// Arguments follow the parameter order of HomeViewModelFactory.create. Apart from the
		// session, network-status, dispatcher and log providers, every provider here is used by no
		// other factory.
		this.homeViewModelFactory = HomeViewModelFactory.create(devServiceProvider, dayApplicationServiceProvider, ticketApplicationServiceProvider, vanStockServiceProvider, networkExceptionObserverServiceProvider, appInfoApplicationServiceProvider, networkStatusProvider, synchronizerProvider, applicationProvider, notificationServiceProvider, locationProviderProvider, sessionManagerProvider, environmentSourceProvider, dispatcherProviderProvider, logApplicationServiceProvider);
		// Needs only the dispatcher and log providers that every factory shares.
		this.signatureViewModelFactory = SignatureViewModelFactory.create(dispatcherProviderProvider, logApplicationServiceProvider);
		// Created last because only the barcode factory on the next line uses it.
		this.sharedPreferencesStoreProvider = new SharedPreferencesStoreProvider(builder.appComponent);
		this.barcodeScannerViewModelFactory = BarcodeScannerViewModelFactory.create(sharedPreferencesStoreProvider, dispatcherProviderProvider, logApplicationServiceProvider);
	}

	/**
	 * DoubleCheck.lazy wraps the factory in a Lazy that calls it on the first get() and returns
	 * that same result afterwards. Each call creates a new Lazy, so the caching applies to one
	 * injected activity, not to the whole component.
	 */
	private BarcodeScannerActivity injectBarcodeScannerActivity(BarcodeScannerActivity instance) {
		BaseActivity_MembersInjector.injectViewModel(instance, DoubleCheck.lazy(barcodeScannerViewModelFactory));
		return instance;
	}

	private MainActivity injectMainActivity(MainActivity instance) {
		BaseActivity_MembersInjector.injectViewModel(instance, DoubleCheck.lazy(homeViewModelFactory));
		return instance;
	}

	private SignInActivity injectSignInActivity(SignInActivity instance) {
		BaseActivity_MembersInjector.injectViewModel(instance, DoubleCheck.lazy(signInViewModelFactory));
		return instance;
	}

	private SignatureActivity injectSignatureActivity(SignatureActivity instance) {
		BaseActivity_MembersInjector.injectViewModel(instance, DoubleCheck.lazy(signatureViewModelFactory));
		return instance;
	}

	private SplashActivity injectSplashActivity(SplashActivity instance) {
		BaseActivity_MembersInjector.injectViewModel(instance, DoubleCheck.lazy(splashViewModelFactory));
		return instance;
	}

	/**
	 * Each public inject delegates to the private helper for its type. Java picks the overload by
	 * the argument's static type, so a subclass passed as its base type gets the base type's
	 * injection.
	 */
	@Override
	public void inject(MainActivity activity) {
		injectMainActivity(activity);
	}

	@Override
	public void inject(SignInActivity activity) {
		injectSignInActivity(activity);
	}

	@Override
	public void inject(SignatureActivity activity) {
		injectSignatureActivity(activity);
	}

	@Override
	public void inject(BarcodeScannerActivity activity) {
		injectBarcodeScannerActivity(activity);
	}

	@Override
	public void inject(SplashActivity activity) {
		injectSplashActivity(activity);
	}

	/**
	 * Private, so construction goes through Builder.build(), which has already checked both
	 * dependencies.
	 */
	private DaggerActivityComponent(Builder builder) {
		initialize(builder);
	}

	/**
	 * Each nested provider holds the application component and calls one of its accessors on every
	 * get(), with no caching of its own. Preconditions.checkNotNull turns a null result into a
	 * NullPointerException carrying the given message.
	 */
	private static class SessionManagerProvider implements Provider<SessionManager> {
		private final com.jaldelin.fieldserviceapp.mvvm.application.AppComponent appComponent;

		SessionManagerProvider(com.jaldelin.fieldserviceapp.mvvm.application.AppComponent appComponent) {
			this.appComponent = appComponent;
		}

		@Override
		public SessionManager get() {
			// The session comes from the userSession() accessor.
			return Preconditions.checkNotNull(appComponent.userSession(), "Cannot return null from a non-@Nullable component method");
		}
	}

	private static class DispatcherProviderProvider implements Provider<DispatcherProvider> {
		private final com.jaldelin.fieldserviceapp.mvvm.application.AppComponent appComponent;

		DispatcherProviderProvider(com.jaldelin.fieldserviceapp.mvvm.application.AppComponent appComponent) {
			this.appComponent = appComponent;
		}

		@Override
		public DispatcherProvider get() {
			// The DispatcherProvider is taken from the ticketRepository() accessor. Changing what
			// that accessor returns changes the dispatcher that all five factories receive.
			return Preconditions.checkNotNull(appComponent.ticketRepository(), "Cannot return null from a non-@Nullable component method");
		}
	}

	private static class LogApplicationServiceProvider implements Provider<LogApplicationService> {
		private final com.jaldelin.fieldserviceapp.mvvm.application.AppComponent appComponent;

		LogApplicationServiceProvider(com.jaldelin.fieldserviceapp.mvvm.application.AppComponent appComponent) {
			this.appComponent = appComponent;
		}

		@Override
		public LogApplicationService get() {
			return Preconditions.checkNotNull(appComponent.logApplicationService(), "Cannot return null from a non-@Nullable component method");
		}
	}

	private static class NetworkStatusProvider implements Provider<NetworkStatus> {
		private final com.jaldelin.fieldserviceapp.mvvm.application.AppComponent appComponent;

		NetworkStatusProvider(com.jaldelin.fieldserviceapp.mvvm.application.AppComponent appComponent) {
			this.appComponent = appComponent;
		}

		@Override
		public NetworkStatus get() {
			// NetworkStatus is read from the partsRepository() accessor; the sign-in and home
			// factories reach it through this provider.
			return Preconditions.checkNotNull(appComponent.partsRepository(), "Cannot return null from a non-@Nullable component method");
		}
	}

	private static class DevServiceProvider implements Provider<DevService> {
		private final com.jaldelin.fieldserviceapp.mvvm.application.AppComponent appComponent;

		DevServiceProvider(com.jaldelin.fieldserviceapp.mvvm.application.AppComponent appComponent) {
			this.appComponent = appComponent;
		}

		@Override
		public DevService get() {
			// Used only by the home factory, like the next several providers.
			return Preconditions.checkNotNull(appComponent.devService(), "Cannot return null from a non-@Nullable component method");
		}
	}

	private static class DayApplicationServiceProvider implements Provider<DayApplicationService> {
		private final com.jaldelin.fieldserviceapp.mvvm.application.AppComponent appComponent;

		DayApplicationServiceProvider(com.jaldelin.fieldserviceapp.mvvm.application.AppComponent appComponent) {
			this.appComponent = appComponent;
		}

		@Override
		public DayApplicationService get() {
			return Preconditions.checkNotNull(appComponent.dayApplicationService(), "Cannot return null from a non-@Nullable component method");
		}
	}

	private static class TicketApplicationServiceProvider implements Provider<TicketApplicationService> {
		private final com.jaldelin.fieldserviceapp.mvvm.application.AppComponent appComponent;

		TicketApplicationServiceProvider(com.jaldelin.fieldserviceapp.mvvm.application.AppComponent appComponent) {
			this.appComponent = appComponent;
		}

		@Override
		public TicketApplicationService get() {
			return Preconditions.checkNotNull(appComponent.ticketApplicationService(), "Cannot return null from a non-@Nullable component method");
		}
	}

	private static class VanStockServiceProvider implements Provider<VanStockService> {
		private final com.jaldelin.fieldserviceapp.mvvm.application.AppComponent appComponent;

		VanStockServiceProvider(com.jaldelin.fieldserviceapp.mvvm.application.AppComponent appComponent) {
			this.appComponent = appComponent;
		}

		@Override
		public VanStockService get() {
			return Preconditions.checkNotNull(appComponent.vanStockService(), "Cannot return null from a non-@Nullable component method");
		}
	}

	private static class NetworkExceptionObserverServiceProvider implements Provider<NetworkExceptionObserverService> {
		private final com.jaldelin.fieldserviceapp.mvvm.application.AppComponent appComponent;

		NetworkExceptionObserverServiceProvider(com.jaldelin.fieldserviceapp.mvvm.application.AppComponent appComponent) {
			this.appComponent = appComponent;
		}

		@Override
		public NetworkExceptionObserverService get() {
			return Preconditions.checkNotNull(appComponent.networkExceptionObserverService(), "Cannot return null from a non-@Nullable component method");
		}
	}

	private static class AppInfoApplicationServiceProvider implements Provider<AppInfoApplicationService> {
		private final com.jaldelin.fieldserviceapp.mvvm.application.AppComponent appComponent;

		AppInfoApplicationServiceProvider(com.jaldelin.fieldserviceapp.mvvm.application.AppComponent appComponent) {
			this.appComponent = appComponent;
		}

		@Override
		public AppInfoApplicationService get() {
			return Preconditions.checkNotNull(appComponent.appInfoApplicationService(), "Cannot return null from a non-@Nullable component method");
		}
	}

	private static class SynchronizerProvider implements Provider<ISynchronizer> {
		private final com.jaldelin.fieldserviceapp.mvvm.application.AppComponent appComponent;

		SynchronizerProvider(com.jaldelin.fieldserviceapp.mvvm.application.AppComponent appComponent) {
			this.appComponent = appComponent;
		}

		@Override
		public ISynchronizer get() {
			// The synchronizer goes only to the home factory.
			return Preconditions.checkNotNull(appComponent.synchronizer(), "Cannot return null from a non-@Nullable component method");
		}
	}

	private static class ApplicationProvider implements Provider<Application> {
		private final com.jaldelin.fieldserviceapp.mvvm.application.AppComponent appComponent;

		ApplicationProvider(com.jaldelin.fieldserviceapp.mvvm.application.AppComponent appComponent) {
			this.appComponent = appComponent;
		}

		@Override
		public Application get() {
			// The Android Application instance, read from application(); only the home factory
			// receives it.
			return Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
		}
	}

	private static class NotificationServiceProvider implements Provider<NotificationService> {
		private final com.jaldelin.fieldserviceapp.mvvm.application.AppComponent appComponent;

		NotificationServiceProvider(com.jaldelin.fieldserviceapp.mvvm.application.AppComponent appComponent) {
			this.appComponent = appComponent;
		}

		@Override
		public NotificationService get() {
			return Preconditions.checkNotNull(appComponent.notificationService(), "Cannot return null from a non-@Nullable component method");
		}
	}

	private static class LocationProviderProvider implements Provider<LocationProvider> {
		private final com.jaldelin.fieldserviceapp.mvvm.application.AppComponent appComponent;

		LocationProviderProvider(com.jaldelin.fieldserviceapp.mvvm.application.AppComponent appComponent) {
			this.appComponent = appComponent;
		}

		@Override
		public LocationProvider get() {
			// LocationProvider is read from the clientSettings() accessor.
			return Preconditions.checkNotNull(appComponent.clientSettings(), "Cannot return null from a non-@Nullable component method");
		}
	}

	private static class EnvironmentSourceProvider implements Provider<EnvironmentSource> {
		private final com.jaldelin.fieldserviceapp.mvvm.application.AppComponent appComponent;

		EnvironmentSourceProvider(com.jaldelin.fieldserviceapp.mvvm.application.AppComponent appComponent) {
			this.appComponent = appComponent;
		}

		@Override
		public EnvironmentSource get() {
			// EnvironmentSource is read from the ticketDataSource() accessor.
			return Preconditions.checkNotNull(appComponent.ticketDataSource(), "Cannot return null from a non-@Nullable component method");
		}
	}

	private static class SharedPreferencesStoreProvider implements Provider<SharedPreferencesStore> {
		private final com.jaldelin.fieldserviceapp.mvvm.application.AppComponent appComponent;

		SharedPreferencesStoreProvider(com.jaldelin.fieldserviceapp.mvvm.application.AppComponent appComponent) {
			this.appComponent = appComponent;
		}

		@Override
		public SharedPreferencesStore get() {
			// The preferences store for the barcode scanner factory comes from the preferences()
			// accessor.
			return Preconditions.checkNotNull(appComponent.preferences(), "Cannot return null from a non-@Nullable component method");
		}
	}

	/**
	 * Setters fail on null immediately and build() fails if either dependency was never set, so
	 * every built component has both.
	 */
	public static final class Builder {
		private AppComponent baseActivityComponent;

		private com.jaldelin.fieldserviceapp.mvvm.application.AppComponent appComponent;

		private Builder() {
		}

		/**
		 * The presentation component is checked first, then the application one. Both types are
		 * named AppComponent, so only the package in the canonical name tells the two messages
		 * apart.
		 */
		public ActivityComponent build() {
			if (baseActivityComponent == null) {
				throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
			}
			if (appComponent == null) {
				throw new IllegalStateException(com.jaldelin.fieldserviceapp.mvvm.application.AppComponent.class.getCanonicalName() + " must be set");
			}
			return new DaggerActivityComponent(this);
		}

		/**
		 * Sets the application-level component that every nested provider reads from. Null throws
		 * NullPointerException here rather than IllegalStateException at build().
		 */
		public Builder application(com.jaldelin.fieldserviceapp.mvvm.application.AppComponent appComponent) {
			this.appComponent = Preconditions.checkNotNull(appComponent);
			return this;
		}

		/**
		 * Sets the presentation-level component. Calling either setter again replaces the earlier
		 * value.
		 */
		public Builder baseActivityComponent(AppComponent baseActivityComponent) {
			this.baseActivityComponent = Preconditions.checkNotNull(baseActivityComponent);
			return this;
		}
	}
}
