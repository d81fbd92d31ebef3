/*
 * Breaks a request URL into its raw string, a protocol that defaults to https, and a list of host
 * segments.
 */
package com.jaldelin.applicationservice.http.outbound.reporting.email

import com.google.gson.annotations.SerializedName

data class EmailReportingUrl(
    @SerializedName("raw")
    val raw: String,

    @SerializedName("protocol")
    val protocol: String = "https",

    @SerializedName("host")
    val host: List<String>
)
