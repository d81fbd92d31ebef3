/*
 * Models a named contact from raw ticket JSON, with company, salutation, note and attached ticket
 * queries; all fields are mutable.
 */
package com.jaldelin.applicationservice.database.rawjson.ticket

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so a no-argument constructor exists and keys absent from the JSON
 * keep these defaults.
 */
data class Name(
    @field:SerializedName("firstName")
    var firstName: String? = null,

    @field:SerializedName("lastName")
    var lastName: String = "",

    @field:SerializedName("note")
    var note: String? = null,

    @field:SerializedName("findTicketQuery")
    var findTicketQuery: MutableList<FindTicketQueryItem>? = null,

    @field:SerializedName("additional")
    var additional: String? = null,

    @field:SerializedName("company")
    var company: String = "",

    @field:SerializedName("id")
    var id: Int? = null,

    @field:SerializedName("salutation")
    var salutation: String? = null
)
