/*
 * Workflow record that Gson reads from JSON, with keys that match the property names exactly.
 */
package com.jaldelin.applicationservice.database.rawjson.ticket

import com.google.gson.annotations.SerializedName

/**
 * Keys missing from the JSON keep the defaults: empty strings, null cuser and id 0.
 */
data class Workflow(
    @SerializedName("firstStep")
    var firstStep: String = "",
    @SerializedName("cuser")
    var cuser: String? = null,
    @SerializedName("name")
    var name: String = "",
    @SerializedName("id")
    var id: Int = 0
)
