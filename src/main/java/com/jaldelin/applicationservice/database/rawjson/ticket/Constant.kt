/*
 * Gson maps a constant into this class, which ConditionConfig reuses for status, category and
 * monitoring; it also overrides the _uuid and _pos members of AppInfoModel and TicketEntity.
 */
package com.jaldelin.applicationservice.database.rawjson.ticket

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import app.update.AppInfoModel

/**
 * A missing JSON key leaves a nullable default: null for most properties, false for active.
 */
data class Constant(
    @SerializedName("displayText")
    var displayText: String? = null,
    @SerializedName("description")
    var description: String? = null,
    @SerializedName("active")
    var active: Boolean? = false,
    @SerializedName("id")
    var id: Long? = null,
    @SerializedName("enumeration")
    var enumeration: String? = null,
    @SerializedName("category")
    var category: Category? = null,

    @SerializedName("value")
    var value: Int? = null,

    @SerializedName("_uuid")
    override var _uuid: String? = "",

    @SerializedName("_pos")
    override var _pos: Int? = 0
) : AppInfoModel, TicketEntity {
    @Keep
    override var serialVersionUID: Long? = 11243455312L
}
