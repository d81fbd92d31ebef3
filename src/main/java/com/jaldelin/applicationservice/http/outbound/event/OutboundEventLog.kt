/*
 * Carries one app event to the server as a Gson-serialized record, each field written under the
 * JSON key named in its SerializedName. Only interventionId and appointmentId may be null.
 */
package com.jaldelin.applicationservice.http.outbound.event

import com.google.gson.annotations.SerializedName

data class OutboundEventLog(

    @SerializedName("ticketId")
    val ticketId: Long,

    @SerializedName("interventionId")
    val interventionId: Int?,

    @SerializedName("appointmentId")
    val appointmentId: Long?,

    @SerializedName("appStatus")
    val appStatus: String,

    @SerializedName("pressedDate")
    val pressedDate: String,

    @SerializedName("latitude")
    val latitude: Double,

    @SerializedName("longitude")
    val longitude: Double

)
