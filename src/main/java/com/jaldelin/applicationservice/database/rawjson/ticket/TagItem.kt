/*
 * Models a tag for Gson, with each field bound to the JSON key of the same name.
 */
package com.jaldelin.applicationservice.database.rawjson.ticket

import com.google.gson.annotations.SerializedName

/**
 * All defaults give a no-argument constructor, so absent keys leave id at 0 and the rest null.
 */
data class TagItem(
    @SerializedName("id")
    var id: Int = 0,
    @SerializedName("content")
    var content: String? = null,
    @SerializedName("description")
    var description: String? = null,
    @SerializedName("active")
    var active: Boolean? = null,
    @SerializedName("projectId")
    var projectId: Int? = null,
)
