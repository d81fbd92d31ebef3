/*
 * Holds one OAuth2 key, value and type entry; the defaults produce key addTokenTo, value header
 * and type string.
 */
package com.jaldelin.applicationservice.http.outbound.reporting.email

import com.google.gson.annotations.SerializedName

data class EmailReportingOAuth2(
    @SerializedName("key")
    val key: String = "addTokenTo",

    @SerializedName("value")
    val value: String = "header",

    @SerializedName("type")
    val type: String = "string"
)
