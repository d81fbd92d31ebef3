/*
 * Pairs an id with a Constant for one entry of Gsem.gsemQaCodes.
 */
package com.jaldelin.applicationservice.database.rawjson.ticket

import com.google.gson.annotations.SerializedName

data class GsemQACodes(@SerializedName("id") var id: Long? = null,
                       @SerializedName("qaCodeConstant") var qaCodeConstant: Constant? = null) {
}
