/*
 * Gson maps a ticket condition's configuration from raw JSON into this mutable data class, and
 * ConditionsItem nests it. Every property has a default, so the class gains a no-argument
 * constructor and keys missing from the JSON keep those defaults.
 */
package com.jaldelin.applicationservice.database.rawjson.ticket

import com.google.gson.annotations.SerializedName

/**
 * Three Constant references carry status, category and monitoring values. warnPeriod and
 * criticalPeriod are plain integers with no unit set here.
 */
data class ConditionConfig(

    @field:SerializedName("ticketStatusConstant")
    var ticketStatusConstant: Constant? = null,

    @field:SerializedName("ticketCategoryConstant")
    var ticketCategoryConstant: Constant? = null,

    @field:SerializedName("categoryDependent")
    var categoryDependent: Boolean = false,

    @field:SerializedName("cuser")
    var cuser: String = "",

    @field:SerializedName("name")
    var name: String = "",

    @field:SerializedName("description")
    var description: String = "",

    @field:SerializedName("active")
    var active: Boolean = false,

    @field:SerializedName("warnPeriod")
    var warnPeriod: Int = 0,

    @field:SerializedName("id")
    var id: Int = 0,

    @field:SerializedName("criticalPeriod")
    var criticalPeriod: Int = 0,

    @field:SerializedName("monitoringConstant")
    var monitoringConstant: Constant? = null
)
