/*
 * Models the mail held by an activity entry in raw ticket JSON: sender, recipient, copy and
 * blind-copy lines, subject and body, each kept as one nullable string.
 */
package com.jaldelin.applicationservice.database.rawjson.ticket

import com.google.gson.annotations.SerializedName

data class OttiMail(
    @field:SerializedName("id")
    var id: Int? = null,

    @field:SerializedName("from")
    var from: String? = null,

    @field:SerializedName("to")
    var to: String? = null,

    @field:SerializedName("cc")
    var cc: String? = null,

    @field:SerializedName("bcc")
    var bcc: String? = null,

    @field:SerializedName("subject")
    var subject: String? = null,

    @field:SerializedName("body")
    var body: String? = null
)
