/*
 * Holds extra ticket fields that Gson maps to and from JSON, each bound to its key by
 * @SerializedName.
 */
package com.jaldelin.applicationservice.database.rawjson.ticket

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin emits a no-arg constructor that Gson uses, keeping
 * these defaults for keys missing from the JSON; only id defaults to null.
 */
data class Additional(
    @SerializedName("customerSpecial")
    var customerSpecial: String = "",
    @SerializedName("cuser")
    var cuser: String = "",
    @SerializedName("specialEngineerNeeded")
    var specialEngineerNeeded: Boolean = false,
    @SerializedName("externalWorkflowStatus")
    var externalWorkflowStatus: String = "",
    @SerializedName("id")
    var id: Int? = null,
    @SerializedName("coverageCode")
    var coverageCode: String = "",
    @SerializedName("externalLogisticOrderNumber")
    var externalLogisticOrderNumber: String = "",
    @SerializedName("vip")
    var vip: Boolean = false,
    @SerializedName("escalation")
    var escalation: Boolean = false,
    @SerializedName("escalationReason")
    var escalationReason: String = ""
)
