/*
 * Gson payload pairing a billing exception constant with a comment, with its JSON field names
 * fixed by annotation.
 */
package com.jaldelin.applicationservice.http.outbound.billingexceptions

import com.google.gson.annotations.SerializedName
import com.jaldelin.applicationservice.database.rawjson.ticket.Constant

data class OutboundBillingException(
    @SerializedName("exceptionConstant")
    val exceptionConstant: Constant,
    @SerializedName("comment")
    val comment: String
)
