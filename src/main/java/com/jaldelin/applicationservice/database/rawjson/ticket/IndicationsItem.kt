/*
 * Gson model of a ticket indication, holding severity flags, identifiers and a nested
 * configuration under fixed JSON keys.
 */
package com.jaldelin.applicationservice.database.rawjson.ticket

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor and Gson keeps these
 * defaults for keys the JSON omits.
 */
data class IndicationsItem(
    @field:SerializedName("warn") var warn: Boolean = false,
    @field:SerializedName("cuser") var cuser: String = "",
    @field:SerializedName("critical") var critical: Boolean = false,
    @field:SerializedName("id") var id: Int = 0,
    @field:SerializedName("indicationConfig") var indicationConfig: IndicationConfig? = null,
    @field:SerializedName("conditionCount") var conditionCount: Int = 0,
    @field:SerializedName("info") var info: Boolean = false
)
