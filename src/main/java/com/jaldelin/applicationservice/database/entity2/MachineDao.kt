/*
 * Declares TicketDb access: lookups by id, by date or by a list of assignment state codes,
 * LiveData streams of TicketFormState records, single-column updates keyed by id, and
 * saveAssignments, which inserts a batch and then updates the entries whose insert was ignored.
 */
package com.jaldelin.applicationservice.database.entity2

import androidx.lifecycle.LiveData
import com.jaldelin.applicationservice.database.mapping.Dao

interface MachineDao : Dao<TicketDb> {
    fun getAssignmentsByDate(date: String, assignmentStates: List<Int>): List<TicketDb>

    fun getEnabledAssignmentsNotOnDates(assignmentStates: List<Int>, dates: List<String>): List<TicketDb>

    /**
     * The result is nullable, as with the other single-row lookups here, so callers must handle
     * the case where nothing matches.
     */
    fun getFirstEnabledAssignment(assignmentStates: List<Int>): TicketDb?

    fun observeActiveAssignmentsWithParts(assignmentStates: List<Int>, hours: Int): LiveData<List<TicketFormState>>

    fun observeAssignmentsWithPartsBetween(fromDate: String, toDate: String, assignmentStates: List<Int>): LiveData<List<TicketFormState>>

    fun observeFirstEnabledAssignment(
        assignmentStates: List<Int>
    ): LiveData<TicketDb?>

    fun getActiveAssignmentsWithPartsByDate(
        date: String,
        assignmentStates: List<Int>,
        hours: Int
    ): List<TicketFormState>

    fun getAssignmentById(id: Long): TicketDb?

    fun observeAssignmentsWithPartsByDate(date: String, assignmentStates: List<Int>): LiveData<List<TicketFormState>>

    fun getAssignmentNotOnDate(id: Long, date: String): TicketFormState?

    fun getDisabledAssignmentsWithParts(): List<TicketFormState>

    fun getAssignmentWithParts(id: Long): TicketFormState?

    fun getAssignmentsByIds(ids: List<Long>): List<TicketDb>

    fun updateAssignmentState(id: Long, assignmentState: Int)

    fun saveAssignments(vararg objList: TicketDb) {
        // rowIds lines up with objList by position, so with three entities and ids [4, -1, 9] only
        // the second is passed to updateAll.
        val rowIds = insertAndReturnIds(*objList)
        val listToBeUpdated: MutableList<TicketDb> = ArrayList()

        // A row id of -1 means the insert was ignored, so that entity is updated instead
        for (index in rowIds.indices) {
            if (rowIds[index] == -1L) {
                listToBeUpdated.add(objList[index])
            }
        }

        // When every insert succeeded, no update call is made at all.
        if (!listToBeUpdated.isEmpty()) {
            updateAll(*listToBeUpdated.toTypedArray())
        }
    }

    fun resetUnseenInfoCount(ids: List<Long>)

    fun updateIsConfirmed(id: Long, isConfirmed: Boolean)

    fun updateEventId(id: Long, eventId: Long?)

    fun updatePartsCount(id: Long, partsCount: Int)

    fun updateDataIsReady(id: Long, dataIsReady: Int)

    fun updateDisabled(id: Long, disabled: Int)

    fun updateRawJson(id: Long, rawJson: String?)

    fun updateVolatileProperties(id: Long, volatileProperties: String?)

    fun updateTicketHref(id: Long, ticketHref: String?)

    /**
     * Unlike the other update methods, the id comes second here, so callers passing arguments by
     * position must put the date first.
     */
    fun updateDateOfCompletion(dateOfCompletion: String?, id: Long)

    fun updateRescheduleRequestSent(id: Long, rescheduleRequestSent: Int)
}
