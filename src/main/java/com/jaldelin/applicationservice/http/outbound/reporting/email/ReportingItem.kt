/*
 * Holds one email reporting entry for Gson, pairing the request with the raw response text under a
 * dotted name.
 */
package com.jaldelin.applicationservice.http.outbound.reporting.email

import com.google.gson.annotations.SerializedName

data class ReportingItem(
        @SerializedName("name") val name: String,
        @SerializedName("request") val request: EmailReportingRequest,
        @SerializedName("response") val response: String
) {
    companion object {
        fun buildReportingItem(prefix: String?, timeInMillis: Long, type: String, request: EmailReportingRequest, response: String): ReportingItem {
            // The name joins three parts with dots: prefix "a", 1000, "send" gives "a.1000.send",
            // and a null prefix is written as "null".
            return ReportingItem("$prefix.$timeInMillis.$type", request, response)
        }
    }
}
