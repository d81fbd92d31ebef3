/*
 * Maps one contact object from ticket JSON via Gson, binding each property to its JSON key by
 * serialized name.
 */
package com.jaldelin.applicationservice.database.rawjson.ticket

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default: cuser and phone1 start as empty strings, all others as null.
 */
data class Contact(
    @SerializedName("note")
    var note: String? = null,
    @SerializedName("cuser")
    var cuser: String = "",
    @SerializedName("mail1")
    var mail1: String? = null,
    @SerializedName("mail2")
    var mail2: String? = null,
    @SerializedName("phone1")
    var phone1: String = "",
    @SerializedName("phone2")
    var phone2: String? = null,
    @SerializedName("mobile")
    var mobile: String? = null,
    @SerializedName("id")
    var id: Int? = null,
    @SerializedName("fax")
    var fax: String? = null,
    @SerializedName("preferedLanguage")
    var preferedLanguage: String? = null
)
