/*
 * Maps one element of the deliveryUpdates array, which Gson places into Delivery.deliveryUpdates.
 */
package com.jaldelin.applicationservice.database.rawjson.ticket

import com.google.gson.annotations.SerializedName

/**
 * Unlike Delivery.id, id here defaults to 0 rather than null, so an entry without an id reads as
 * 0; both Constant fields stay null when absent.
 */
data class DeliveryUpdatesItem(

        @SerializedName("cuser")
        var cuser: String = "",

        @SerializedName("lsdt")
        var lsdt: String = "",

        @SerializedName("lsdtUpdateReasonConstant")
        var lsdtUpdateReasonConstant: Constant? = null,

        @SerializedName("comment")
        var comment: String = "",

        @SerializedName("id")
        var id: Int = 0,

        @SerializedName("lsdtUpdateTypeConstant")
        var lsdtUpdateTypeConstant: Constant? = null
)
