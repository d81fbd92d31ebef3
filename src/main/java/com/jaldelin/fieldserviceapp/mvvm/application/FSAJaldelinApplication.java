/*
 * Application class that builds the Dagger AppComponent, installs a process-wide handler that logs
 * uncaught exceptions, and records whether the app is in the foreground. onCreate fetches
 * LogApplicationService from the component; the crash handler and the lifecycle callbacks both
 * write through it. onCreate also registers the application with the process lifecycle via the
 * static ForegroundTracker. ON_START and ON_STOP of ProcessLifecycleOwner set the static
 * inForeground flag that isInForeground and ForegroundTracker.isForeground read. Activities join
 * the same process lifecycle through registerActivity and leave it through unregisterActivity.
 */
package com.jaldelin.fieldserviceapp.mvvm.application;

import android.app.Activity;
import android.os.Looper;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.jaldelin.applicationservice.database.logmapping.LogEntryType;
import com.jaldelin.applicationservice.domain.reporting.ReportingBootstrap;
import com.jaldelin.applicationservice.sync.LogApplicationService;
import com.jaldelin.applicationservice.sync.LogGroup;
import com.jaldelin.fieldserviceapp.util.CleanupScheduler;
import com.jaldelin.presentation.BaseApplication;

import app.log.target.LogTarget;
import com.jaldelin.presentation.component.ContextComponent;

import com.jaldelin.presentation.module.ApplicationModule;

import java.util.ArrayList;
import java.util.List;

public class FSAJaldelinApplication extends BaseApplication<AppComponent> implements LifecycleObserver {

	/** Provides helpful functions related to the lifecycle of the application */
	public static final ForegroundTracker tracker = new ForegroundTracker();

	/**
	 * It is false until the first ON_START, and it is static, so it holds for the process rather
	 * than for an instance.
	 */
	private static boolean inForeground = false; /** Tracks whether the app is in the background or foreground */
	private LogApplicationService logService;

	@Override
	public AppComponent createComponent(final ContextComponent baseAppComponent) {
		// Called with the ContextComponent; AppModule makes this instance available as both
		// Application and FSAJaldelinApplication.
		return DaggerAppComponent.builder()
				.appModule(new AppModule(this))
				.applicationModule(new ApplicationModule(this))
				.contextComponent(baseAppComponent)
				.build();
	}

	@Override
	public void onCreate() {
		super.onCreate();

		// Initialize crash reporting
		ReportingBootstrap.initialize(this);

		// Register for life cycle events of the application
		tracker.addObserver(this);

		// get log application service
		logService = getComponent().logApplicationService();
		// Must stay after the logService assignment, because the handler writes through logService
		// when an exception arrives.
		installCrashHandler();
		logService.logStartupInfo();

		placeholder();

		CleanupScheduler.INSTANCE.
				enqueueLogDeletion();
	}

	/** Handle global exceptions and log errors */
	private void installCrashHandler() {
		final Thread.UncaughtExceptionHandler defaultUncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
		// The previous handler is captured first so that fatal cases can still be passed on to it.
		Thread.setDefaultUncaughtExceptionHandler(( thread, exception) -> {

			// log every uncaught exception
			String stacktrace = Log.getStackTraceString(exception);
			// A null message is logged as an empty string.
			String message = exception.getMessage() != null ? exception.getMessage() : "";

			// skip and the destination keep writeLog's default values
			logService.writeLog(LogEntryType.LogLevel.Fatal, LogGroup.Health, null,
					message, stacktrace, false, LogTarget.REMOTE_GRAYLOG);

			// Main-thread exceptions and Errors restore and call the previous handler, which then
			// handles the fatal case. Exceptions on other threads are only logged to Logcat, so
			// that thread ends but the process keeps running.
			if (Looper.getMainLooper().getThread() == thread || exception instanceof Error) {
				Thread.setDefaultUncaughtExceptionHandler(defaultUncaughtExceptionHandler);
				defaultUncaughtExceptionHandler.uncaughtException(thread, exception);
			} else {
				Log.e("globalExceptionHandler", exception.getMessage(), exception);
			}
		});
	}

	private void placeholder() {
	}

	@OnLifecycleEvent(Lifecycle.Event.ON_STOP)
	public void onBackground() {
		logLifecycleEvent("EnteredBackground");
		FSAJaldelinApplication.inForeground = false;
	}

	@OnLifecycleEvent(Lifecycle.Event.ON_START)
	public void onForeground() {
		logLifecycleEvent("LeavingBackground");
		FSAJaldelinApplication.inForeground = true;
	}

	/**
	 * Writes an Info entry in the LifeCycle group, for example "App lifecycle: EnteredBackground
	 * invoked" on ON_STOP.
	 */
	private void logLifecycleEvent(String lifecycleEvent) {

		final String logMessage = "App lifecycle: " + lifecycleEvent + " invoked";
		logService.writeLog(LogEntryType.LogLevel.Info, LogGroup.LifeCycle, null,
				logMessage, null, false, LogTarget.REMOTE_GRAYLOG);
	}

	/** Provides useful functions related to the lifecycle of this application */
	public static final class ForegroundTracker {
		private ForegroundTracker() { }

		/**
		 * The activities that exist now, from their onCreate to their onDestroy. Those that observe
		 * the process lifecycle (AbstractActivity's onForeground/onBackground) are attached to it
		 * for that time.
		 */
		private final List<Activity> activities = new ArrayList<>();

		/**
		 * Activities that implement LifecycleObserver also receive the process ON_START/ON_STOP
		 * events until unregisterActivity removes them; an activity that is never unregistered
		 * stays in the list and stays attached.
		 */
		public void registerActivity(Activity activity) {
			activities.add(activity);
			if (activity instanceof LifecycleObserver) {
				addObserver((LifecycleObserver) activity);
			}
		}

		public void unregisterActivity(Activity activity) {
			activities.remove(activity);
			if (activity instanceof LifecycleObserver) {
				removeObserver((LifecycleObserver) activity);
			}
		}

		public boolean isForeground() {
			return FSAJaldelinApplication.isInForeground();
		}

		public void addObserver(LifecycleObserver lifecycleObserver) {
			ProcessLifecycleOwner.get().getLifecycle().addObserver(lifecycleObserver);
		}

		public void removeObserver(LifecycleObserver lifecycleObserver) {
			ProcessLifecycleOwner.get().getLifecycle().removeObserver(lifecycleObserver);
		}
	}

	public static boolean isInForeground() {
		return inForeground;
	}
}
