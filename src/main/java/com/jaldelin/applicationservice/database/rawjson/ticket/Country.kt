/*
 * Maps one country object from ticket JSON via Gson, keyed by serialized names.
 */
package com.jaldelin.applicationservice.database.rawjson.ticket

import com.google.gson.annotations.SerializedName

/**
 * Text fields default to empty strings; the query list and id default to null.
 */
data class Country(
    @SerializedName("phonePrefix")
    var phonePrefix: String = "",
    @SerializedName("code")
    var code: String = "",
    @SerializedName("findTicketQuery")
    var findTicketQuery: List<FindTicketQueryItem>? = null,
    @SerializedName("name")
    var name: String = "",
    @SerializedName("id")
    var id: Int? = null
)
