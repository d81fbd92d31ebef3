/*
 * Models a manufacturer entry from raw ticket JSON, with an optional nested additional block; Gson
 * binds each JSON key to the field named in its annotation.
 */
package com.jaldelin.applicationservice.database.rawjson.ticket

import com.google.gson.annotations.SerializedName

data class Manufacturer(
    @field:SerializedName("id")
    val id: Int,

    @field:SerializedName("name")
    val name: String? = "",

    @field:SerializedName("additional")
    val additional: Additional? = null
) {
    /**
     * Read from the manufacturer's additional key; its id and three Boolean flags have no default,
     * so direct constructor calls must pass them.
     */
    data class Additional(
        @field:SerializedName("id")
        val id: Int,

        @field:SerializedName("coverageCode")
        val coverageCode: String? = null,

        @field:SerializedName("logisticType")
        val logisticType: String? = null,

        @field:SerializedName("packaging")
        val packaging: String? = null,

        @field:SerializedName("sourceSystem")
        val sourceSystem: String? = null,

        @field:SerializedName("noOfEvent")
        val noOfEvent: Boolean,

        @field:SerializedName("cr60")
        val cr60: Boolean,

        @field:SerializedName("specialEngineerNeeded")
        val specialEngineerNeeded: Boolean,

        @field:SerializedName("customerSpecial")
        val customerSpecial: String? = null
    )
}
