package app.http.client;

import app.ticket.TicketAssignment;
import app.spare.Spare;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Spares are grouped by ticket id. updateEntry also takes the ticket assignment alongside the
 * spare.
 */
public interface OutboundQueueApi {
    Object clearPending(Continuation<? super Unit> continuation);

    Object getPendingByTicket(String ticketId, Continuation<? super List<Spare>> continuation);

    Object markEntrySent(Spare spare, String ticketId, Continuation<? super Unit> continuation);

    Object updateEntry(Spare spare, TicketAssignment ticketAssignment, String ticketId, Continuation<? super Unit> continuation);
}
