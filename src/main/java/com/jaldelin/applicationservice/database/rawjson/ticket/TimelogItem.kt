/*
 * Models one timestamped time log entry for Gson, optionally with a Geo and a Constant.
 */
package com.jaldelin.applicationservice.database.rawjson.ticket

import com.google.gson.annotations.SerializedName

/**
 * Every field has a default, so missing keys keep empty strings, 0 or null.
 */
data class TimelogItem(
    @SerializedName("geo")
    var geo: Geo? = null,
    @SerializedName("constant")
    var constant: Constant? = null,
    @SerializedName("cuser")
    var cuser: String = "",
    @SerializedName("id")
    var id: Int = 0,
    @SerializedName("timestamp")
    var timestamp: String = "",
)
