/*
 * Adds note records to the raw ticket calls it inherits: read a ticket's notes, delete a record by
 * id, and sync records.
 */
package app.http.client

import com.jaldelin.applicationservice.database.repository.buffering.item.TransmissionChannel

import app.ticket.ProjectTicket
import app.ticket.model2.TicketReference

interface TicketNoteApi : TicketRawApi {
    suspend fun deleteRecord(recordId: Long)

    suspend fun getNotes(ticketId: String): List<ProjectTicket>

    /**
     * The callback may be null; when given, it takes a record id, its transmission channel and an
     * optional ticket reference.
     */
    suspend fun syncRecords(onRecord: (suspend (Long, TransmissionChannel, TicketReference?) -> Unit)?)
}
