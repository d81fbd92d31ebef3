/*
 * Declares suspending calls on pending spare entries: clear them all, list them for a ticket (the
 * id may be null), mark one as sent, or update one together with its assignment.
 */
package app.http.client

import app.ticket.TicketAssignment
import app.spare.Spare

interface OutboundQueueApi {
    suspend fun clearPending()

    suspend fun getPendingByTicket(ticketId: String?): List<Spare>

    suspend fun markEntrySent(spare: Spare, ticketId: String)

    suspend fun updateEntry(spare: Spare, ticketAssignment: TicketAssignment, ticketId: String)
}
