package com.jaldelin.applicationservice.http.outbound.part

import com.google.gson.annotations.SerializedName

/**
 * Part-Parameters
 */
data class PartParameters(
    @SerializedName("id")
    val id: Long,
    @SerializedName("value")
    val value: String,
)
