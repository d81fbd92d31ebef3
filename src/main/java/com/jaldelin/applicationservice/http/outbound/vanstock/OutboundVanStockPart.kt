/*
 * Holds one engineer's van stock part entry for JSON.
 */
package com.jaldelin.applicationservice.http.outbound.vanstock

import com.google.gson.annotations.SerializedName

/**
 * Serialized by Gson: entryId as id, carLocation as lagerOrtExt.
 */
data class OutboundVanStockPart(
        @SerializedName("id")
        val entryId: String,
        @SerializedName("engineerId")
        val engineerId: String,
        @SerializedName("lagerOrtExt")
        val carLocation: String
)
