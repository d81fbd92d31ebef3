package com.jaldelin.applicationservice.http.outbound.part

import com.google.gson.annotations.SerializedName

/**
 * Return-Channel-Info
 */
data class ReturnChannelInfo(
    @SerializedName("carrier_id")
    val id: Long,
    @SerializedName("parameters")
    val paramValues: List<PartParameters>,
)
