package com.jaldelin.applicationservice.database.rawjson.ticket

import com.google.gson.annotations.SerializedName

// Data class for replaced devices
data class Replace(
    @SerializedName("id")
    val id: Int,

    @SerializedName("replaced")
    val replaced: String,

    @SerializedName("note")
    val note: String,

    @SerializedName("replaceDevice")
    val device: Device,

    @SerializedName("cuser")
    val cuser: String
)
