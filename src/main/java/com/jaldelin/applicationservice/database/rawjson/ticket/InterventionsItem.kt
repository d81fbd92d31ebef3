/*
 * Gson model of a ticket intervention that ties together its appointments, diagnoses, checklist
 * logs, feedback and reporting, plus a missed-lsdt flag with its comment and constant. It
 * implements TicketEntity like the other ticket items and swaps the generated text form for a
 * custom one.
 */
package com.jaldelin.applicationservice.database.rawjson.ticket

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so a no-argument constructor exists; list properties stay null,
 * not empty, when their keys are missing.
 */
data class InterventionsItem(

    @field:SerializedName("lsdtMissComment")
    var lsdtMissComment: String? = null,

    @field:SerializedName("feedback")
    var feedback: Feedback? = null,

    @field:SerializedName("lsdtMissConstant")
    var lsdtMissConstant: Constant? = null,

    @field:SerializedName("appointments")
    var appointments: List<AppointmentsItem>? = null,

    @field:SerializedName("typeConstant")
    var typeConstant: Constant? = null,

    @field:SerializedName("lsdtMiss")
    var lsdtMiss: Boolean? = null,

    @field:SerializedName("cuser")
    var cuser: String? = "",

    @field:SerializedName("created")
    var created: String? = "",

    @field:SerializedName("id")
    var id: Int? = null,

    @field:SerializedName("reporting")
    var reporting: Reporting? = null,

    @field:SerializedName("diagnoses")
    var diagnoses: List<Diagnose>? = null,

    @field:SerializedName("checklistLogs")
    var checklistLogs: List<ChecklistLogsItem>? = null,

    override var serialVersionUID: Long? = -2660131819202022495L,

    override var _uuid: String? = null,

    override var _pos: Int? = 0

    ) : TicketEntity {
    /**
     * Replaces the data-class toString but not equals or hashCode, which still compare
     * serialVersionUID, _uuid and _pos, so two items differing only in _pos print the same yet are
     * unequal.
     */
    override fun toString(): String {
        // Nested objects and lists print through their own toString and nulls print as null; cuser
        // and created are quoted, so an empty cuser gives cuser=''.
        return "Intervention: " +
                "(lsdtMissComment=$lsdtMissComment, " +
                "feedback=$feedback, " +
                "lsdtMissConstant=$lsdtMissConstant, " +
                "appointments=$appointments, " +
                "typeConstant=$typeConstant, " +
                "lsdtMiss=$lsdtMiss, " +
                "cuser='$cuser', " +
                "created='$created', " +
                "id=$id, " +
                "reporting=$reporting, " +
                "diagnoses=$diagnoses, " +
                "checkListLogs = $checklistLogs)"
    }
}
