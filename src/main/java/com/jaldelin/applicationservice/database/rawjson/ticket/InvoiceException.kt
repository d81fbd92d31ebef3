package com.jaldelin.applicationservice.database.rawjson.ticket

import com.google.gson.annotations.SerializedName

/**
 * Invoice exception model.
 */
data class InvoiceException(
    @SerializedName("id")
    var id: Long? = null,

    @SerializedName("exceptionConstant")
    var exceptionConstant: Constant? = null,

    @SerializedName("comment")
    var comment: String? = null,

    @SerializedName("isMainException")
    var isMainException: Boolean = false,

    @SerializedName("cuser")
    var cuser: String? = null,

    @SerializedName("created")
    var created: String? = null
)
