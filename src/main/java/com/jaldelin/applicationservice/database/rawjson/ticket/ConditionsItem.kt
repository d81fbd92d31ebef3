/*
 * Gson maps one condition on a ticket into this class, nesting its ConditionConfig when the JSON
 * has one.
 */
package com.jaldelin.applicationservice.database.rawjson.ticket

import com.google.gson.annotations.SerializedName

/**
 * warnTime and criticalTime stay unparsed strings.
 */
data class ConditionsItem(

    @field:SerializedName("cuser")
    var cuser: String = "",

    @field:SerializedName("warnTime")
    var warnTime: String = "",

    @field:SerializedName("id")
    var id: Int = 0,

    @field:SerializedName("criticalTime")
    var criticalTime: String = "",

    @field:SerializedName("conditionConfig")
    var conditionConfig: ConditionConfig? = null
)
