/*
 * Models a ticket request for Gson, with each field bound to the JSON key of the same name; the
 * vars let callers fill in or change it after creation.
 */
package com.jaldelin.applicationservice.database.rawjson.ticket

import com.google.gson.annotations.SerializedName

/**
 * All parameters have defaults, so Kotlin also emits a no-argument constructor; Gson can use it,
 * which keeps empty strings for absent description, cuser and findTicketQuery keys.
 */
data class Request(
    @SerializedName("id")
    var id: Int? = null,
    @SerializedName("description")
    var description: String = "",
    @SerializedName("shortDescription")
    var shortDescription: String? = null,
    @SerializedName("cancelNote")
    var cancelNote: String? = null,
    @SerializedName("diagnoseResult")
    var diagnoseResult: String? = null,
    @SerializedName("cancelReasonConstant")
    var cancelReasonConstant: Constant? = null,
    @SerializedName("rejectReason")
    var rejectReason: String? = null,
    @SerializedName("rejectReasonComment")
    var rejectReasonComment: String? = null,
    @SerializedName("specificationReference")
    var specificationReference: String? = null,
    @SerializedName("cuser")
    var cuser: String = "",
    @SerializedName("preferredAppointment")
    var preferredAppointment: String? = null,
    @SerializedName("findTicketQuery")
    var findTicketQuery: String = "",
)
