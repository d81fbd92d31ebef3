/*
 * Pairs an outbound ticket with an error message text.
 */
package com.jaldelin.applicationservice.http.outbound.ticket

data class OutboundEmailTicket(
        val ticketData: OutboundTicket,
        val error: String
)
