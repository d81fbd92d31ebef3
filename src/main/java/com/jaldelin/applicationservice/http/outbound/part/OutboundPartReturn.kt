package com.jaldelin.applicationservice.http.outbound.part

import com.google.gson.annotations.SerializedName

/**
 * Outbound-Part-Return
 */
data class OutboundPartReturn(
    @SerializedName("posIdentList")
    val posIdentList: List<String>,
    @SerializedName("trackingRef")
    val channelInfo: ReturnChannelInfo,
    @SerializedName("dateReturned")
    val dateReturned: String,
    @SerializedName("projectCfgDate")
    val configDate: String,
)
