/*
 * Pairs query with forPath, both non-null and defaulting to empty strings.
 */
package com.jaldelin.applicationservice.database.rawjson.ticket

import com.google.gson.annotations.SerializedName

data class FindTicketQueryItem(
    @SerializedName("query")
    var query: String = "",
    @SerializedName("forPath")
    var forPath: String = ""
)
