/*
 * Gson model for one quality check entry on a ticket, linking a Constant.
 */
package com.jaldelin.applicationservice.database.rawjson.ticket

import com.google.gson.annotations.SerializedName

/**
 * All fields are nullable and default to null, so absent keys remain null instead of empty or
 * zero.
 */
data class QualityItem(
    @SerializedName("id")
    var id: Long? = null,

    @SerializedName("note")
    var note: String? = null,

    @SerializedName("value")
    var value: Boolean? = null,

    @SerializedName("qualityConstant")
    var qualityConstant: Constant? = null,

    @SerializedName("cuser")
    var cuser: String? = null
)
