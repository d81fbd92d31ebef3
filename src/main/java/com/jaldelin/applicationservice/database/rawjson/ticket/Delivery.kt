/*
 * Holds one ticket's delivery record as Gson reads it from JSON: the delivery's own values plus a
 * nullable list of DeliveryUpdatesItem entries, and every property is bound to its JSON key
 * through @SerializedName.
 */
package com.jaldelin.applicationservice.database.rawjson.ticket

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor that Gson can
 * call; a key absent from the JSON then keeps "" or null.
 */
data class Delivery(
        @SerializedName("currentLsdt")
        var currentLsdt: String = "",

        @SerializedName("deliveryUpdates")
        var deliveryUpdates: List<DeliveryUpdatesItem>? = null,

        @SerializedName("customerLsdt")
        var customerLsdt: String = "",

        @SerializedName("slaConstant")
        var slaConstant: Constant? = null,

        @SerializedName("cuser")
        var cuser: String = "",

        @SerializedName("findTicketQuery")
        var findTicketQuery: String = "",

        @SerializedName("cutOffUtc")
        var cutOffUtc: String = "",

        @SerializedName("id")
        var id: Int? = null,

        @SerializedName("initialLsdt")
        var initialLsdt: String = "",

        @SerializedName("cutOnUtc")
        var cutOnUtc: String = ""
)
