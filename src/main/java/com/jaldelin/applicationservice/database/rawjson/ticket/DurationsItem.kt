/*
 * Holds one duration record read from ticket JSON and also acts as a TicketEntity.
 */
package com.jaldelin.applicationservice.database.rawjson.ticket

import com.google.gson.annotations.SerializedName

/**
 * The three overridden TicketEntity fields have no SerializedName, so Gson keys them by property
 * name; _pos starts at 0 and _uuid at null.
 */
data class DurationsItem(
    @SerializedName("duration") var duration: Long? = null,
    @SerializedName("constant") var constant: Constant? = null,
    @SerializedName("cuser") var cuser: String? = null,
    @SerializedName("start") var start: String? = null,
    @SerializedName("end") var end: String? = null,
    @SerializedName("id") var id: Long? = null,
    override var serialVersionUID: Long? = 4437947725467370645L,
    override var _uuid: String? = null,
    override var _pos: Int? = 0
) : TicketEntity
