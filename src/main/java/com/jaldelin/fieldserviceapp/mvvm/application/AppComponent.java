/*
 * Dagger component for the application scope. It depends on ContextComponent and installs
 * AppModule, ApplicationModule and app.AppModule, and because it extends ContextComponent it also
 * passes on that component's provisions. FSAJaldelinApplication.createComponent builds it through
 * the generated DaggerAppComponent builder, supplying a new AppModule and ApplicationModule for
 * the application plus the ContextComponent it is given. Each method here is a provision method
 * that code outside injection calls to fetch a binding, as onCreate does with
 * logApplicationService.
 */
package com.jaldelin.fieldserviceapp.mvvm.application;

import android.app.Application;

import com.jaldelin.applicationservice.database.repository.changelog.HeaderProvider;
import com.jaldelin.applicationservice.sync.AppInfoApplicationService;
import com.jaldelin.applicationservice.sync.AssignmentFormService;
import com.jaldelin.applicationservice.sync.AttachmentService;
import com.jaldelin.applicationservice.sync.BillingExceptionService;
import com.jaldelin.applicationservice.sync.DayApplicationService;
import com.jaldelin.applicationservice.sync.DevService;
import com.jaldelin.applicationservice.sync.ISyncDataService;
import com.jaldelin.applicationservice.sync.ISynchronizer;
import com.jaldelin.applicationservice.sync.LogApplicationService;
import com.jaldelin.applicationservice.sync.NetworkExceptionObserverService;
import com.jaldelin.applicationservice.sync.NotificationService;
import com.jaldelin.applicationservice.sync.PartsApplicationService;
import com.jaldelin.applicationservice.sync.PendingTicketService;
import com.jaldelin.applicationservice.sync.ReportingApplicationService;
import com.jaldelin.applicationservice.sync.SignatureService;
import com.jaldelin.applicationservice.sync.TicketApplicationService;
import com.jaldelin.applicationservice.sync.TicketGroupColorsService;
import com.jaldelin.applicationservice.sync.TicketInfoService;
import com.jaldelin.applicationservice.sync.TicketNoteService;
import com.jaldelin.applicationservice.sync.VanStockService;
import com.jaldelin.presentation.component.ContextComponent;
import com.jaldelin.presentation.module.ApplicationModule;

import app.auth.SessionManager;
import app.core.util.dispatch.DispatcherProvider;
import app.core.util.locale.LocaleInfo;
import app.http.holder.ApiHolder;
import app.device.DeviceInfoProvider;
import app.environment.EnvironmentSource;
import app.files.FileUtils;
import app.map.LocationProvider;
import app.mail.LogMailService;
import app.network.NetworkStatus;
import app.calendar.FileStorage;
import app.core.data.prefs.SharedPreferencesStore;

import dagger.Component;

import okhttp3.OkHttpClient;

import javax.inject.Singleton;

@Singleton
@Component(dependencies = { ContextComponent.class }, modules = {AppModule.class, ApplicationModule.class, app.AppModule.class })
public interface AppComponent extends ContextComponent {
	// Dagger resolves every provision method by its return type alone, so the method name never
	// decides which binding is returned; here it is a LocaleInfo.
	LocaleInfo dataStore();

		TicketApplicationService ticketApplicationService();
		DayApplicationService dayApplicationService();
		AppInfoApplicationService appInfoApplicationService();
		NotificationService notificationService();
		ReportingApplicationService reportingApplicationService();
		PartsApplicationService partsApplicationService();
		TicketNoteService ticketNoteService();
		// FSAJaldelinApplication fetches this once in onCreate and routes its crash and lifecycle
		// logging through it.
		LogApplicationService logApplicationService();
		HeaderProvider databaseHelper();

		VanStockService vanStockService();
		BillingExceptionService billingExceptionService();

		ISynchronizer synchronizer();
		TicketInfoService ticketInfoService();
		DevService devService();
		TicketGroupColorsService ticketGroupColorsService();
		SignatureService signatureService();
		ISyncDataService syncDataService();
		PendingTicketService pendingTicketService();
		NetworkExceptionObserverService networkExceptionObserverService();
		AttachmentService attachmentService();

		DispatcherProvider ticketRepository();
		ApiHolder ticketSyncRepository();

		AssignmentFormService assignmentFormService();

		SessionManager userSession();

	  // Comes from AppModule.provideApplication, which returns the same application instance the
	  // module was built with.
	  Application application();

		EnvironmentSource ticketDataSource();
		LocationProvider clientSettings();
		FileStorage appSettings();

		SharedPreferencesStore preferences();
		FileUtils connectivityMonitor();
		NetworkStatus partsRepository();

		LogMailService keyStore();

		DeviceInfoProvider offlineStorage();

		// AppModule's @Singleton provider builds this once per component, so repeated calls return
		// the same client.
		OkHttpClient httpClient();
}
