/*
 * Holds one Gsem entry read by Gson, with a nested list that Gson parses through GsemQACodes.
 */
package com.jaldelin.applicationservice.database.rawjson.ticket

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable and defaults to null, so a missing key stays null rather than becoming
 * zero or empty.
 */
data class Gsem(@SerializedName("usageUnit") var usageUnit: String? = null,
                @SerializedName("note") var note: String? = null,
                @SerializedName("delayCode") var delayCode: String? = null,
                @SerializedName("cuser") var cuser: String? = null,
                @SerializedName("repairClass") var repairClass: String? = null,
                @SerializedName("usageQuantity") var usageQuantity: Int? = null,
                @SerializedName("id") var id: Long? = null,
                @SerializedName("gsemQaCodes") var gsemQaCodes: List<GsemQACodes>? = null) {
}
