/*
 * Declares suspending calls to send one outbound ticket timelog and to flush timelogs.
 */
package app.http.client

import com.jaldelin.applicationservice.http.outbound.ticket.OutboundTicketTimelog

interface TimelogApi {
    suspend fun flushTimelogs()

    suspend fun sendTimelog(outboundTicketTimelog: OutboundTicketTimelog)
}
