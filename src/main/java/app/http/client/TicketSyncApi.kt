/*
 * Adds history calls to the raw ticket calls it inherits: all device entries of a user, a ticket's
 * history entries and items, saving an entry, and syncing entries through an optional callback.
 */
package app.http.client

import com.jaldelin.applicationservice.database.repository.buffering.item.TransmissionChannel

import app.ticket.DeviceHistoryEntry
import app.ticket.TicketAssignment
import app.ticket.TicketHistoryEntry

interface TicketSyncApi : TicketRawApi {
    suspend fun getAllEntries(userId: String): List<DeviceHistoryEntry>

    suspend fun getEntriesByTicket(ticketId: String): List<TicketHistoryEntry>

    /**
     * The items come back as a list whose element type is unknown, so callers must cast each
     * element.
     */
    suspend fun getItems(ticketId: String): List<*>

    /**
     * The result is nullable, so a caller must handle a save that returns no assignment.
     */
    suspend fun saveEntry(ticketAssignment: TicketAssignment): TicketAssignment?

    suspend fun syncEntries(onEntry: (suspend (Long, TransmissionChannel, Unit?) -> Unit)?)
}
