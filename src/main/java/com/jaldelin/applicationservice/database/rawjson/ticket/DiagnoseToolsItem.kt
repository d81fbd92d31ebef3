/*
 * Holds one diagnose tool entry read from ticket JSON with Gson; each field maps to its JSON key
 * and defaults to null, apart from the flag.
 */
package com.jaldelin.applicationservice.database.rawjson.ticket

import com.google.gson.annotations.SerializedName

/**
 * diagnoseToolUsed is the only non-null field and starts as false.
 */
data class DiagnoseToolsItem(
    @SerializedName("note") var note: String? = null,
    @SerializedName("diagnoseToolUsed") var diagnoseToolUsed: Boolean = false,
    @SerializedName("diagnoseToolConstant") var diagnoseToolConstant: Constant? = null,
    @SerializedName("cuser") var cuser: String? = null,
    @SerializedName("diagnoseToolNotUsedConstant") var diagnoseToolNotUsedConstant: Constant? = null,
    @SerializedName("id") var id: Long? = null,
    @SerializedName("diagnoseToolResultConstant") var diagnoseToolResultConstant: Constant? = null
)
