package app.calendar;

import app.ticket.TicketAssignment;

import kotlin.coroutines.Continuation;

import java.io.File;

public interface FileStorage {

    File getFile(TicketAssignment file);

    /**
     * The calendar event id arrives as a Long through the continuation and is not returned
     * directly.
     */
    Object findEventIdForTicket(TicketAssignment file, Continuation<? super Long> completion);
}
