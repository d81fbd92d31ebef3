/*
 * Holds one checklist log entry of a ticket, mapped by Gson; every field defaults to null except
 * _pos.
 */
package com.jaldelin.applicationservice.database.rawjson.ticket

import com.google.gson.annotations.SerializedName

/**
 * serialVersionUID sits in the constructor here, so it joins equals, hashCode and copy.
 */
data class ChecklistLogsItem(

    // region Member

    @SerializedName("checklistItemValue")
    var checklistItemValue: ChecklistItemValue? = null,

    @SerializedName("cuser")
    var cuser: String? = null,

    @SerializedName("comment")
    var comment: String? = null,

    @SerializedName("id")
    var id: Long? = null,

    // endregion Member

    override var serialVersionUID: Long? = -4820305848726191121,

    override var _uuid: String? = null,

    override var _pos: Int? = 0,

) : TicketEntity
