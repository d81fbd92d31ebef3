/*
 * A Gson-mapped indication configuration with an active flag, a period, a periodDependent flag and
 * info, warn and critical counts, each bound to its same-named JSON key.
 */
package com.jaldelin.applicationservice.database.rawjson.ticket

import com.google.gson.annotations.SerializedName

/**
 * Despite its name, indicationConstantId holds a whole Constant object and is the only nullable
 * field; every other field keeps a non-null default when its key is missing.
 */
data class IndicationConfig(@SerializedName("period") var period: Int = 0,
                            @SerializedName("cuser") var cuser: String = "",
                            @SerializedName("name") var name: String = "",
                            @SerializedName("indicationConstantId") var indicationConstantId: Constant? = null,
                            @SerializedName("warnCount") var warnCount: Int = 0,
                            @SerializedName("description") var description: String = "",
                            @SerializedName("active") var active: Boolean = false,
                            @SerializedName("id") var id: Int = 0,
                            @SerializedName("infoCount") var infoCount: Int = 0,
                            @SerializedName("criticalCount") var criticalCount: Int = 0,
                            @SerializedName("periodDependent") var periodDependent: Boolean = false) {
}
