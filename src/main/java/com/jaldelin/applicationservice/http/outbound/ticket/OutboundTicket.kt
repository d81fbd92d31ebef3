/*
 * Carries a ticket's id, raw JSON ticket data, parts and post-ticket form text, written by Gson
 * under the annotated keys.
 */
package com.jaldelin.applicationservice.http.outbound.ticket

import com.google.gson.annotations.SerializedName
import com.jaldelin.applicationservice.database.rawjson.ticket.TicketRawJson
import com.jaldelin.applicationservice.http.outbound.part.OutboundPart

/**
 * isLocallyCreated is the only var, so it can change after construction; it defaults to false.
 */
data class OutboundTicket(
        @SerializedName("ticketId") val ticketId: Long,
        @SerializedName("ticket") val ticket: TicketRawJson,
        @SerializedName("parts") val parts: List<OutboundPart>,
        @SerializedName("postTicketForm") val postTicketForm: String,
        @SerializedName("isLocallyCreatedTicket") var isLocallyCreated: Boolean = false
)
