/*
 * Holds one call log entry from a ticket's JSON, with each field bound to its JSON key through
 * @SerializedName and TicketEntity's _uuid and _pos carried alongside.
 */
package com.jaldelin.applicationservice.database.rawjson.ticket

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

data class CallLogsItem(

    @SerializedName("note")
    var note: String? = "",

    @SerializedName("constant")
    var constant: Constant? = null,

    @SerializedName("called")
    var called: String? = "",

    @SerializedName("cuser")
    var cuser: String? = "",

    @SerializedName("reached")
    var reached: Boolean? = false,

    @SerializedName("calledParty")
    var calledParty: String? = "",

    @SerializedName("id")
    var id: Int? = 0,

    @SerializedName("additionalCallNeeded")
    var additionalCallNeeded: Boolean? = false,

    @SerializedName("_uuid")
    override var _uuid: String? = "",

    @SerializedName("_pos")
    override var _pos: Int? = 0,

    ) : TicketEntity {

    /**
     * Declared in the body rather than the constructor, so it stays out of equals, hashCode and
     * copy.
     */
    @Keep
    override var serialVersionUID: Long? = 2L

}
