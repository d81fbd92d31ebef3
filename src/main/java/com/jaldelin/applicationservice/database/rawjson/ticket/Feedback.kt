/*
 * Holds ticket feedback read with Gson: a numeric rating beside its Constant form, a comment and
 * cuser, all nullable.
 */
package com.jaldelin.applicationservice.database.rawjson.ticket

import com.google.gson.annotations.SerializedName

data class Feedback(
    @SerializedName("cuser") var cuser: String? = null,
    @SerializedName("rating") var rating: Int? = null,
    @SerializedName("comment") var comment: String? = null,
    @SerializedName("id") var id: Long? = null,
    @SerializedName("ratingConstant") var ratingConstant: Constant? = null
)
