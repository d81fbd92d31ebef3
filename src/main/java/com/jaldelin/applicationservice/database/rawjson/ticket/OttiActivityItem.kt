/*
 * Models one activity entry in raw ticket JSON, tying a form id to an optional OttiMail and an
 * action-type Constant; all fields are nullable with null defaults.
 */
package com.jaldelin.applicationservice.database.rawjson.ticket

import com.google.gson.annotations.SerializedName

data class OttiActivityItem(
    @field:SerializedName("id")
    var id: Long? = null,

    @field:SerializedName("formId")
    var formId: Int? = null,

    @field:SerializedName("ottiMail")
    var ottiMail: OttiMail? = null,

    @field:SerializedName("actionTypeConstant")
    var actionTypeConstant: Constant? = null,

    @field:SerializedName("cuser")
    var cuser: String? = null
)
