/*
 * Gson model of an informational ticket message that fills the shared TicketEntity properties with
 * its own defaults.
 */
package com.jaldelin.applicationservice.database.rawjson.ticket

import com.google.gson.annotations.SerializedName

data class InfoItem (

    @SerializedName("active") var active: Boolean? = false,
    @SerializedName("infoTypeConstant") var infoTypeConstant : Constant? = null,
    @SerializedName("message") var message: String? = null,
    @SerializedName("created") var created: String? = null,
    
    override var serialVersionUID: Long? = 268022421227526715L,
    override var _uuid: String? = null,
    override var _pos : Int? = 0

) : TicketEntity {
    /**
     * Declared in the body, these three sit outside the data-class equals, hashCode, toString and
     * copy, and carry no SerializedName key.
     */
    var status: TicketInfoStatus? = null
    var ticketId: Long? = null
    var disabled: Boolean? = false
}
