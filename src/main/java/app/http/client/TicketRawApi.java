package app.http.client;

import com.jaldelin.applicationservice.database.rawjson.ticket.TicketRawJson;

import app.ticket.TicketAssignment;
import app.ticket.TicketBase;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Both TicketNoteApi and TicketSyncApi extend this, so any change here reaches both.
 */
public interface TicketRawApi {
    Object getTicketRawJson(TicketBase ticketBase, Continuation<? super TicketRawJson> continuation);

    Object saveRecord(TicketAssignment ticketAssignment, Continuation<? super Unit> continuation);
}
