/*
 * Holds one ticket's reporting record as it appears in raw JSON, mapped by Gson. Each property is
 * bound to its JSON key through @SerializedName, so renaming a Kotlin property leaves the JSON key
 * unchanged. Nested values are held in the Constant, DurationsItem, DiagnoseToolsItem, Gsem and
 * Vde types.
 */
package com.jaldelin.applicationservice.database.rawjson.ticket

import com.google.gson.annotations.SerializedName

/**
 * Every constructor parameter has a default, so Kotlin also generates a no-argument constructor,
 * which Gson can use; a key missing from the JSON then keeps its default. The four non-null
 * Booleans (backofficeReporting, recallNeeded, virusCheckDone, remoteSolved) default to false, and
 * every other property defaults to null. Callers must null-check all properties except those four.
 */
data class Reporting(@SerializedName("backofficeReporting")
 var backofficeReporting: Boolean = false,

@SerializedName("checklistUsed")
 var checklistUsed: Boolean? = null,


@SerializedName("distance")
 var distance: Int? = null,


@SerializedName("cuser")
 var cuser: String? = null,


@SerializedName("recallNeeded")
 var recallNeeded: Boolean = false,


@SerializedName("signOffSignatory")
 var signOffSignatory: String? = null,


@SerializedName("recallReasonConstant")
 var recallReasonConstant: Constant? = null,


@SerializedName("durations")
 var durations: List<DurationsItem>? = null,


@SerializedName("id")
 var id: Long? = null,


@SerializedName("diagnoseTools")
 var diagnoseTools: List<DiagnoseToolsItem>? = null,


@SerializedName("successful")
 var successful: Boolean? = null,


@SerializedName("electrostaticDischargePreventionUsed")
 var electrostaticDischargePreventionUsed: Boolean? = null,


@SerializedName("systemFixed")
 var systemFixed: String? = null,


@SerializedName("delayReasonConstant")
 var delayReasonConstant: Constant? = null,


@SerializedName("unsuccessfulConstant")
 var unsuccessfulConstant: Constant? = null,


@SerializedName("gsem")
 var gsem: Gsem? = null,


@SerializedName("noShowConstant")
 var noShowConstant: Constant? = null,


@SerializedName("noShow")
 var noShow: Boolean? = null,


@SerializedName("created")
 var created: String? = null,


@SerializedName("virusCheckDone")
 var virusCheckDone: Boolean = false,


@SerializedName("workNoteConstant")
 var workNoteConstant: Constant? = null,


@SerializedName("checklistNotUsedConstant")
 var checklistNotUsedConstant: Constant? = null,


@SerializedName("workNote")
 var workNote: String? = null,


@SerializedName("statusConstant")
 var statusConstant: Constant? = null,


@SerializedName("engineerId")
 var engineerId: Long? = null,


@SerializedName("vde")
 var vde: Vde? = null,


@SerializedName("signOffMailRecipient")
 var signOffMailRecipient: String? = null,


@SerializedName("remoteSolved")
 var remoteSolved: Boolean = false,


@SerializedName("cid")
 var cid: Boolean? = null
)
