/*
 * Declares one suspending call that reads a user's ticket assignments for the given Calendar.
 */
package app.http.client

import app.ticket.TicketAssignment

import java.util.Calendar

interface CalendarEventApi {
    suspend fun getCalendarEvents(calendar: Calendar, userId: String): List<TicketAssignment>
}
