package com.jaldelin.applicationservice.database.rawjson.ticket

import com.google.gson.annotations.SerializedName

/**
 * Model class for a swap
 */
data class Swap(
    @SerializedName("id")
    val id: Int,
    @SerializedName("swaped")
    val swaped: String,
    @SerializedName("reswaped")
    val reswaped: String,
    @SerializedName("note")
    val note: String,
    @SerializedName("swapDevice")
    val device: Device,
    @SerializedName("cuser")
    val cuser: String
)
