/*
 * A Gson-mapped location record, with each property bound to the JSON key of the same name.
 */
package com.jaldelin.applicationservice.database.rawjson.ticket

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so a key missing from the JSON keeps that default.
 */
data class Geo(@SerializedName("timeZoneName") var timeZoneName: String = "",
               @SerializedName("offset") var offset: Int = 0,
               @SerializedName("timeZoneId") var timeZoneId: String = "",
               @SerializedName("latitude") var latitude: Double = 0.0,
               @SerializedName("id") var id: Int = 0,
               @SerializedName("longitude") var longitude: Double = 0.0) {
}
