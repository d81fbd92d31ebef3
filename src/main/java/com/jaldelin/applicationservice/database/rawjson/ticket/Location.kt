/*
 * Holds one location's site, department, building, floor, room and note as a Gson-mapped data
 * class that also supplies the TicketEntity members _uuid, _pos and serialVersionUID.
 */
package com.jaldelin.applicationservice.database.rawjson.ticket

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

/**
 * Location model.
 */
data class Location(
    @SerializedName("id")
    var id: Int? = 0,

    @SerializedName("site")
    var site: String? = null,

    @SerializedName("department")
    var department: String? = null,

    @SerializedName("building")
    var building: String? = null,

    @SerializedName("floor")
    var floor: String? = null,

    @SerializedName("room")
    var room: String? = null,

    @SerializedName("note")
    var note: String? = null,

    @SerializedName("_uuid")
    override var _uuid: String? = "",

    @SerializedName("_pos")
    override var _pos: Int? = 0
) : TicketEntity {

    @Keep
    override var serialVersionUID: Long? = 1L
}
