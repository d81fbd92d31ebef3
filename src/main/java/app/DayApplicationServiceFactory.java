/*
 * Assembles a DayApplicationService from eleven providers: calendar events, preferences, session,
 * ticket timelogs, templates, notes, attachments, tickets, device info, logging and a DevService.
 * The constructor and create() only store the providers. All work happens in get(), which fetches
 * values from the providers and hands them to the static AppModule.provideDayApplicationService.
 * The result is checked for null and returned without being cached.
 */
package app;

import app.auth.SessionManager;
import app.http.client.CalendarEventApi;
import app.device.DeviceInfoProvider;

import com.jaldelin.applicationservice.sync.AttachmentService;
import com.jaldelin.applicationservice.sync.DayApplicationService;
import com.jaldelin.applicationservice.sync.DevService;
import com.jaldelin.applicationservice.sync.LogApplicationService;
import com.jaldelin.applicationservice.sync.TemplateApplicationService;
import com.jaldelin.applicationservice.sync.TicketApplicationService;
import com.jaldelin.applicationservice.sync.TicketNoteService;
import com.jaldelin.applicationservice.sync.TicketTimelogService;

import app.core.data.prefs.SharedPreferencesStore;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DayApplicationServiceFactory implements Provider<DayApplicationService> {
    /**
     * Supplies the CalendarEventApi, which becomes the first argument of
     * provideDayApplicationService.
     */
    private final Provider<CalendarEventApi> formProvider;

    private final Provider<SharedPreferencesStore> sessionProvider;

    /**
     * Yields the SessionManager passed as the third argument.
     */
    private final Provider<SessionManager> ticketStoreProvider;

    private final Provider<TicketTimelogService> timelogServiceProvider;

    private final Provider<TemplateApplicationService> templateServiceProvider;

    /**
     * Yields the TicketNoteService passed sixth, between the template and attachment services.
     */
    private final Provider<TicketNoteService> noteServiceProvider;

    private final Provider<AttachmentService> attachmentServiceProvider;

    private final Provider<TicketApplicationService> ticketServiceProvider;

    /**
     * Yields the DeviceInfoProvider passed ninth, just before the LogApplicationService.
     */
    private final Provider<DeviceInfoProvider> dayStoreProvider;

    private final Provider<LogApplicationService> logServiceProvider;

    /**
     * Yields the DevService passed eleventh, the last provider stored here.
     */
    private final Provider<DevService> devServiceProvider;

    /**
     * Stores the providers as given and checks none for null, so a null provider surfaces only as
     * a NullPointerException inside get().
     */
    public DayApplicationServiceFactory(Provider<CalendarEventApi> formProvider,
            Provider<SharedPreferencesStore> sessionProvider,
            Provider<SessionManager> ticketStoreProvider,
            Provider<TicketTimelogService> timelogServiceProvider,
            Provider<TemplateApplicationService> templateServiceProvider,
            Provider<TicketNoteService> noteServiceProvider,
            Provider<AttachmentService> attachmentServiceProvider,
            Provider<TicketApplicationService> ticketServiceProvider,
            Provider<DeviceInfoProvider> dayStoreProvider,
            Provider<LogApplicationService> logServiceProvider,
            Provider<DevService> devServiceProvider) {
        this.formProvider = formProvider;
        this.sessionProvider = sessionProvider;
        this.ticketStoreProvider = ticketStoreProvider;
        this.timelogServiceProvider = timelogServiceProvider;
        this.templateServiceProvider = templateServiceProvider;
        this.noteServiceProvider = noteServiceProvider;
        this.attachmentServiceProvider = attachmentServiceProvider;
        this.ticketServiceProvider = ticketServiceProvider;
        this.dayStoreProvider = dayStoreProvider;
        this.logServiceProvider = logServiceProvider;
        this.devServiceProvider = devServiceProvider;
    }

    /**
     * Static entry point that forwards all eleven providers unchanged to the constructor. Every
     * parameter has a different Provider type, and Java generics are invariant, so passing two
     * providers in the wrong order fails to compile instead of silently miswiring the service.
     */
    public static DayApplicationServiceFactory create(
            Provider<CalendarEventApi> formProvider, Provider<SharedPreferencesStore> sessionProvider,
            Provider<SessionManager> ticketStoreProvider,
            Provider<TicketTimelogService> timelogServiceProvider,
            Provider<TemplateApplicationService> templateServiceProvider,
            Provider<TicketNoteService> noteServiceProvider,
            Provider<AttachmentService> attachmentServiceProvider,
            Provider<TicketApplicationService> ticketServiceProvider,
            Provider<DeviceInfoProvider> dayStoreProvider,
            Provider<LogApplicationService> logServiceProvider,
            Provider<DevService> devServiceProvider) {
        return new DayApplicationServiceFactory(formProvider, sessionProvider, ticketStoreProvider, timelogServiceProvider, templateServiceProvider, noteServiceProvider, attachmentServiceProvider, ticketServiceProvider, dayStoreProvider, logServiceProvider, devServiceProvider);
    }

    /**
     * Nothing is memoised here: each call re-runs every provider and provideDayApplicationService,
     * so any sharing of the returned service has to come from those providers or from the provide
     * method itself.
     */
    @Override
    public DayApplicationService get() {
        // The provide method receives twelve arguments. sessionProvider supplies both the first
        // SharedPreferencesStore argument and the last, through two separate get() calls. The two values are the
        // same object only if that provider returns one instance each time. Every other provider
        // is called once, left to right, and a null result throws NullPointerException.
        return Preconditions.checkNotNull(AppModule.provideDayApplicationService(formProvider.get(), sessionProvider.get(), ticketStoreProvider.get(), timelogServiceProvider.get(), templateServiceProvider.get(), noteServiceProvider.get(), attachmentServiceProvider.get(), ticketServiceProvider.get(), dayStoreProvider.get(), logServiceProvider.get(), devServiceProvider.get(), sessionProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
