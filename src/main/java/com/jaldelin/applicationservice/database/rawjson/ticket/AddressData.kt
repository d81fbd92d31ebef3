/*
 * Holds one address record read through Gson, grouping coordinates, a nested Address, contact,
 * name and location with its id and key; every property is nullable and defaults to null.
 */
package com.jaldelin.applicationservice.database.rawjson.ticket

import com.google.gson.annotations.SerializedName

data class AddressData(
    @SerializedName("geo") var geo: Geo? = null,
    @SerializedName("addressDataKey") var addressDataKey: Int? = null,
    @SerializedName("address") var address: Address? = null,
    @SerializedName("findTicketQuery") var findTicketQuery: List<FindTicketQueryItem>? = null,
    @SerializedName("contact") var contact: Contact? = null,
    @SerializedName("name") var name: Name? = null,
    @SerializedName("addressDataConstant") var addressDataConstant: Constant? = null,
    @SerializedName("location") var location: Location? = null,
    @SerializedName("id") var id: Int? = null
)
