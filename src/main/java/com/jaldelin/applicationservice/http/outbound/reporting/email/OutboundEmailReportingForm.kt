/*
 * Joins info, request items and auth into one top-level email reporting document; the items list
 * is written under the singular key item.
 */
package com.jaldelin.applicationservice.http.outbound.reporting.email

import com.google.gson.annotations.SerializedName

data class OutboundEmailReportingForm(
    @SerializedName("info")
    val info: EmailReportingInfo,

    @SerializedName("item")
    val items: List<ReportingItem>,

    @SerializedName("auth")
    val auth: EmailReportingAuth
)
