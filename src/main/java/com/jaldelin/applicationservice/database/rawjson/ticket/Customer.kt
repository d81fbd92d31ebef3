/*
 * Maps one customer object from ticket JSON via Gson, including nested address data.
 */
package com.jaldelin.applicationservice.database.rawjson.ticket

import com.google.gson.annotations.SerializedName

/**
 * Here findTicketQuery is a plain string, unlike the item list in Country.
 */
data class Customer(
    @SerializedName("cuser")
    var cuser: String = "",
    @SerializedName("findTicketQuery")
    var findTicketQuery: String = "",
    @SerializedName("id")
    var id: Int? = null,
    @SerializedName("accountNumber")
    var accountNumber: String = "",
    @SerializedName("addressData")
    var addressData: AddressData? = null
)
