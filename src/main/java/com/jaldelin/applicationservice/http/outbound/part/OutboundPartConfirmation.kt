package com.jaldelin.applicationservice.http.outbound.part

import com.google.gson.annotations.SerializedName

/**
 * Outbound-Part-Confirmation
 */
data class OutboundPartConfirmation(
    @SerializedName("posIdentList")
    val posIdentList: List<String>,
    @SerializedName("statusDate")
    val statusDate: String?,
    @SerializedName("status")
    val status: String,
    @SerializedName("projectCfgDate")
    val carrierConfigDate: String?,
    @SerializedName("undoDate")
    val undoDate: String?,
)
