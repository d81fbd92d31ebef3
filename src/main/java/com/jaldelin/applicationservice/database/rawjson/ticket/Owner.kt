/*
 * Holds a ticket owner's user account as parsed from raw JSON by Gson, with each JSON key bound
 * explicitly through @SerializedName.
 */
package com.jaldelin.applicationservice.database.rawjson.ticket

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor and keys missing from
 * the JSON keep these empty values.
 */
data class Owner(
    @SerializedName("addressDataKey")
    var addressDataKey: String? = null,

    @SerializedName("lastLogin")
    var lastLogin: String? = "",

    @SerializedName("keycloakId")
    var keycloakId: String = "",

    @SerializedName("cuser")
    var cuser: String = "",

    @SerializedName("employeeId")
    var employeeId: String = "",

    @SerializedName("id")
    var id: Int = 0,

    @SerializedName("userName")
    var userName: String = "",

    @SerializedName("isActive")
    var isActive: Boolean = false
)
