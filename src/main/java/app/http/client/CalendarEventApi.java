package app.http.client;

import app.ticket.TicketAssignment;

import java.util.Calendar;
import java.util.List;

import kotlin.coroutines.Continuation;

public interface CalendarEventApi {
    /**
     * The wildcard admits lists of any TicketAssignment subtype; callers cannot add to them.
     */
    Object getCalendarEvents(Calendar calendar, String userId, Continuation<? super List<? extends TicketAssignment>> continuation);
}
