/*
 * Tags the language of a raw body; it defaults to json.
 */
package com.jaldelin.applicationservice.http.outbound.reporting.email

import com.google.gson.annotations.SerializedName

data class EmailReportingRaw(
    @SerializedName("language")
    val language: String = "json"
)
