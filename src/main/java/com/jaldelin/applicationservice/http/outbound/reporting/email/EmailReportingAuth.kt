/*
 * Pairs an auth type, which defaults to oauth2, with its OAuth2 token settings.
 */
package com.jaldelin.applicationservice.http.outbound.reporting.email

import com.google.gson.annotations.SerializedName

data class EmailReportingAuth(
    @SerializedName("type")
    val type: String = "oauth2",

    @SerializedName("oauth2")
    val oauth2: EmailReportingOAuth2
)
