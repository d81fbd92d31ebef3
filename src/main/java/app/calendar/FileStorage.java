package app.calendar;

import app.ticket.TicketAssignment;

import kotlin.coroutines.Continuation;

import java.io.File;

public interface FileStorage {

    File getFile(TicketAssignment file);

    /**
     * The size arrives as a Long through the continuation and is not returned directly.
     */
    Object getFileSize(TicketAssignment file, Continuation<? super Long> completion);
}
