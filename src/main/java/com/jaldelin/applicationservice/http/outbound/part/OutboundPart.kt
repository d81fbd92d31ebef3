/*
 * Holds one part record that Gson maps to and from JSON, with each property bound by
 * @SerializedName to a key of the same spelling, so renaming a property keeps the wire format
 * unchanged. The nullable differentPartReturn and gsemVersendet are the only fields that may be
 * absent.
 */
package com.jaldelin.applicationservice.http.outbound.part

import com.google.gson.annotations.SerializedName

/**
 * Outbound-Part
 */

data class OutboundPart(
    @SerializedName("posIdent")
    val posIdent: Long,
    @SerializedName("differentPartReturn")
    val differentPartReturn: Int?,
    @SerializedName("gsemRemovedPartNumber")
    val gsemRemovedPartNumber: String,
    @SerializedName("rueckmeldeStatus")
    val rueckmeldeStatus: String,
    @SerializedName("rueckmeldeDesc")
    val rueckmeldeDesc: String,
    @SerializedName("fehlerCode")
    val fehlerCode: String,
    @SerializedName("gsemRemovedPartDescription")
    val gsemRemovedPartDescription: String,
    @SerializedName("gsemVersendet")
    val gsemVersendet: String?,
    @SerializedName("gsemPartUsage")
    val gsemPartUsage: String,
    @SerializedName("gsemFailureCode")
    val gsemFailureCode: String,
) {
    /**
     * Replaces the data class's generated toString. String fields are wrapped in single quotes,
     * while numbers and nullable values are not, so a missing gsemVersendet shows as
     * gsemVersendet=null rather than gsemVersendet='null'.
     */
    override fun toString(): String =
        "Part: posIdent=$posIdent, differentPartReturn=$differentPartReturn, " +
            "gsemRemovedPartNumber='$gsemRemovedPartNumber', rueckmeldeStatus='$rueckmeldeStatus', " +
            "rueckmeldeDesc='$rueckmeldeDesc', fehlerCode='$fehlerCode', " +
            "gsemRemovedPartDescription='$gsemRemovedPartDescription', gsemVersendet=$gsemVersendet, " +
            "gsemPartUsage='$gsemPartUsage', gsemFailureCode='$gsemFailureCode')"
}
