package com.jaldelin.applicationservice.database.rawjson.ticket

import app.core.util.empty
import com.google.gson.annotations.SerializedName

/**
 * Declared in the body, so city through zip are left out of equals, hashCode, toString and copy;
 * each getter returns String.empty() in place of a stored null.
 */
data class Address(
    @SerializedName("country") var country: Country? = null,
    @SerializedName("findTicketQuery") var findTicketQuery: List<FindTicketQueryItem>? = null,
    @SerializedName("id") var id: Int? = null
) {
    var city: String? = null
        get() = field ?: String.empty()
    var note: String? = null
        get() = field ?: String.empty()
    var number: String? = null
        get() = field ?: String.empty()
    var state: String? = null
        get() = field ?: String.empty()
    var street: String? = null
        get() = field ?: String.empty()
    var zip: String? = null
        get() = field ?: String.empty()
}
