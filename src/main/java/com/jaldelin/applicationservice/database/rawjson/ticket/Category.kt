/*
 * Holds a ticket category read by Gson; keys absent from the JSON keep the defaults, and
 * description alone defaults to null.
 */
package com.jaldelin.applicationservice.database.rawjson.ticket

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

data class Category(

    // region Member

    @SerializedName("displayText")
    var displayText: String? = "",

    @SerializedName("description")
    var description: String? = null,

    @SerializedName("id")
    var id: Int? = 0,

    @SerializedName("enumeration")
    var enumeration: String? = "",

    @SerializedName("_uuid")
    override var _uuid: String? = "",

    @SerializedName("_pos")
    override var _pos: Int? = 0,

    // endregion Member

) : TicketEntity {

    /**
     * Kept out of the constructor, so two categories differing only here still compare equal.
     */
    @Keep
    override var serialVersionUID: Long? = 41234166345

}
