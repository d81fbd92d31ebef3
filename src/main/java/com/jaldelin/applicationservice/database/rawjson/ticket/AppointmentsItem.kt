/*
 * Defines a Gson-mapped record of one appointment within a ticket, where each property's backing
 * field is bound to a JSON key by @field:SerializedName. The class implements TicketEntity and
 * supplies its serialVersionUID, _uuid and _pos as overridden properties.
 */
package com.jaldelin.applicationservice.database.rawjson.ticket

import com.google.gson.annotations.SerializedName

/**
 * Because every constructor parameter has a default, Kotlin emits a no-argument constructor, so
 * Gson can build instances and keys absent from the JSON keep these defaults, such as canceled
 * false or fixedFrom empty; an explicit JSON null still overwrites them, since every field is
 * nullable.
 */
data class AppointmentsItem(
    @field:SerializedName("dispatched")
    var dispatched: Boolean? = false,

    @field:SerializedName("proposedTo")
    var proposedTo: String? = null,

    @field:SerializedName("cuser")
    var cuser: String? = "",

    @field:SerializedName("editable")
    var editable: Boolean? = null,

    @field:SerializedName("cancelComment")
    var cancelComment: String? = null,

    @field:SerializedName("created")
    var created: String? = "",

    @field:SerializedName("dispatchedTo")
    var dispatchedTo: String? = null,

    @field:SerializedName("dispatchedFrom")
    var dispatchedFrom: String? = null,

    @field:SerializedName("pudoRequired")
    var pudoRequired: Boolean? = null,

    @field:SerializedName("customerRequested")
    var customerRequested: Boolean? = false,

    @field:SerializedName("cancelReasonConstant")
    var cancelReasonConstant: Constant? = null,

    @field:SerializedName("preferredTo")
    var preferredTo: String? = null,

    @field:SerializedName("canceled")
    var canceled: Boolean? = false,

    @field:SerializedName("proposedFrom")
    var proposedFrom: String? = null,

    @field:SerializedName("engineerId")
    var engineerId: Int? = null,

    @field:SerializedName("fixedFrom")
    var fixedFrom: String? = "",

    @field:SerializedName("comment")
    var comment: String? = null,

    @field:SerializedName("id")
    var id: Long? = null,

    @field:SerializedName("dispatchOrder")
    var dispatchOrder: String? = null,

    @field:SerializedName("fixedTo")
    var fixedTo: String? = "",

    @field:SerializedName("preferredFrom")
    var preferredFrom: String? = null,

    override var serialVersionUID: Long? = 2680229401227526715L,

    override var _uuid: String? = null,

    override var _pos: Int? = 0

) : TicketEntity
