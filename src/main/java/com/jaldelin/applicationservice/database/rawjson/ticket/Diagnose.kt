/*
 * Holds one diagnosis record that Gson reads from or writes to JSON.
 */
package com.jaldelin.applicationservice.database.rawjson.ticket

import com.google.gson.annotations.SerializedName

/**
 * Gson maps the JSON key invalid onto isInvalid, and every other key matches its property name.
 */
data class Diagnose(
    @SerializedName("id") var id: Int,
    @SerializedName("invalid") var isInvalid: Boolean,
    @SerializedName("result") var result: String?,
    @SerializedName("comment") var comment: String?,
    @SerializedName("cuser") var cuser: String?,
)
