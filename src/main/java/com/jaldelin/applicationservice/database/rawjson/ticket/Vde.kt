/*
 * Holds one ticket's check record as Gson reads it from JSON; each @SerializedName repeats its
 * property name, so JSON keys must match the Kotlin names exactly, and every field is a var that
 * can be changed after parsing.
 */
package com.jaldelin.applicationservice.database.rawjson.ticket

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor that Gson can call;
 * keys missing from the JSON then keep null or false.
 */
data class Vde(
    @SerializedName("iea")
    var iea: String? = null,
    @SerializedName("protectionClass")
    var protectionClass: String? = null,
    @SerializedName("cuser")
    var cuser: String? = null,
    @SerializedName("riso")
    var riso: String? = null,
    @SerializedName("nextCheck")
    var nextCheck: String? = null,
    @SerializedName("noRepair")
    var noRepair: Boolean = false,
    @SerializedName("rsl")
    var rsl: String? = null,
    @SerializedName("vdeCheckDone")
    var vdeCheckDone: Boolean = false,
    @SerializedName("toolSerial")
    var toolSerial: String? = null,
    @SerializedName("vdeCheckNotDoneConstantId")
    var vdeCheckNotDoneConstantId: Constant? = null,
    @SerializedName("id")
    var id: Long? = null,
    @SerializedName("toolName")
    var toolName: String? = null,
    @SerializedName("successful")
    var successful: Boolean = false
)
