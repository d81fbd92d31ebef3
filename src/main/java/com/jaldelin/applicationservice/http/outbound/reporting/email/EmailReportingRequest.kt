/*
 * Models one outbound HTTP request whose method defaults to POST and whose header list starts
 * empty, together with a body and a URL.
 */
package com.jaldelin.applicationservice.http.outbound.reporting.email

import com.google.gson.annotations.SerializedName

/**
 * The headers property is written under the singular JSON key header.
 */
data class EmailReportingRequest(
    @SerializedName("method")
    val method: String = "POST",

    @SerializedName("header")
    val headers: List<String> = emptyList(),

    @SerializedName("body")
    val body: EmailRequestBody,

    @SerializedName("url")
    val url: EmailReportingUrl
)
