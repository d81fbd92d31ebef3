/*
 * Carries the request payload as a string in raw, with a mode that defaults to raw and its body
 * options.
 */
package com.jaldelin.applicationservice.http.outbound.reporting.email

import com.google.gson.annotations.SerializedName

data class EmailRequestBody(
    @SerializedName("mode")
    val mode: String = "raw",

    @SerializedName("raw")
    val raw: String,

    @SerializedName("options")
    val options: EmailReportingOptions
)
