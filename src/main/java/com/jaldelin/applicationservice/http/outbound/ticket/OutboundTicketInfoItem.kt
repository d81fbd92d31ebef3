/*
 * An info message plus its type as a string, serialized under the annotated keys.
 */
package com.jaldelin.applicationservice.http.outbound.ticket

import com.google.gson.annotations.SerializedName

data class OutboundTicketInfoItem(
        @SerializedName("message") val message: String,
        @SerializedName("infoTypeEnum") val infoTypeEnum: String
)
