/*
 * Wraps a single info message string for sending.
 */
package com.jaldelin.applicationservice.http.outbound.ticket

data class SendTicketInfoMessage(
        val message: String
)
