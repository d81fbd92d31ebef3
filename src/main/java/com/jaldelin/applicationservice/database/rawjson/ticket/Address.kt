package com.jaldelin.applicationservice.database.rawjson.ticket

import app.core.util.MiscUtilsKt.empty
import com.google.gson.annotations.SerializedName

/**
 * Declared in the body, so city through zip are left out of equals, hashCode, toString and copy;
 * each getter returns empty(String) in place of a stored null.
 */
data class Address(
    @SerializedName("country") var country: Country? = null,
    @SerializedName("findTicketQuery") var findTicketQuery: List<FindTicketQueryItem>? = null,
    @SerializedName("id") var id: Int? = null
) {
    var city: String? = null
        get() = field ?: empty(String)
    var note: String? = null
        get() = field ?: empty(String)
    var number: String? = null
        get() = field ?: empty(String)
    var state: String? = null
        get() = field ?: empty(String)
    var street: String? = null
        get() = field ?: empty(String)
    var zip: String? = null
        get() = field ?: empty(String)
}
