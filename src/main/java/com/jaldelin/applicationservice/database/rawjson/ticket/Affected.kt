/*
 * Maps an affected entry, pairing two string fields with an optional AddressData; those strings
 * default to empty rather than null.
 */
package com.jaldelin.applicationservice.database.rawjson.ticket

import com.google.gson.annotations.SerializedName

data class Affected(
    @SerializedName("cuser") var cuser: String = "",
    @SerializedName("findTicketQuery") var findTicketQuery: String = "",
    @SerializedName("id") var id: Int? = null,
    @SerializedName("addressData") var addressData: AddressData? = null
)
