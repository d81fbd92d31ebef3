/*
 * Maps a ticket's project from raw JSON via Gson, nesting its Workflow object alongside flags and
 * identifiers.
 */
package com.jaldelin.applicationservice.database.rawjson.ticket

import com.google.gson.annotations.SerializedName

/**
 * The nested workflow stays null when the JSON omits it, while scalar fields fall back to empty
 * strings, false or zero.
 */
data class Project(
    @SerializedName("callTableName")
    var callTableName: String = "",

    @SerializedName("ratingActive")
    var ratingActive: Boolean = false,

    @SerializedName("workflow")
    var workflow: Workflow? = null,

    @SerializedName("name")
    var name: String = "",

    @SerializedName("active")
    var active: Boolean = false,

    @SerializedName("id")
    var id: Int = 0,

    @SerializedName("databaseVersion")
    var databaseVersion: Int = 0
)
