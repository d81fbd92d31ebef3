/*
 * Records a ticket time-log entry: the ticket id, two enumeration names and a timestamp, all kept
 * as strings except the id.
 */
package com.jaldelin.applicationservice.http.outbound.ticket

import com.google.gson.annotations.SerializedName

data class OutboundTicketTimelog(
        @SerializedName("ticketId") val ticketId: Long,
        @SerializedName("constantEnumeration") val constantEnumeration: String,
        @SerializedName("categoryEnumeration") val categoryEnumeration: String,
        @SerializedName("timestamp") val timestamp: String
)
