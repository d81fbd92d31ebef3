/*
 * Declares the calls that TicketNoteApi and TicketSyncApi both inherit: read a ticket's raw JSON,
 * which is null when there is none, and save an assignment record.
 */
package app.http.client

import com.jaldelin.applicationservice.database.rawjson.ticket.TicketRawJson

import app.ticket.TicketAssignment
import app.ticket.TicketBase

interface TicketRawApi {
    suspend fun getTicketRawJson(ticketBase: TicketBase): TicketRawJson?

    suspend fun saveRecord(ticketAssignment: TicketAssignment)
}
