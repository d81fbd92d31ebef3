/*
 * Holds one used spare part, sent as JSON through Gson's SerializedName keys.
 */
package com.jaldelin.applicationservice.http.outbound.vanstock

import com.google.gson.annotations.SerializedName

/**
 * entryId serializes as partId; all five fields are non-null Strings.
 */
data class OutboundUsedSpare(
        @SerializedName("engineerId")
        val engineerId: String,
        @SerializedName("clientId")
        val clientId: String,
        @SerializedName("partId")
        val entryId: String,
        @SerializedName("cni")
        val cni: String,
        @SerializedName("project")
        val project: String
)
