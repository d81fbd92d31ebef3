/*
 * Holds the options for a raw request body, which Gson writes under the raw key.
 */
package com.jaldelin.applicationservice.http.outbound.reporting.email

import com.google.gson.annotations.SerializedName

data class EmailReportingOptions(
    @SerializedName("raw")
    val raw: EmailReportingRaw
)
