package com.jaldelin.applicationservice.database.entity2

import androidx.lifecycle.LiveData
import com.jaldelin.applicationservice.database.mapping.Dao

interface MachineDao : Dao<TicketDb> {
    fun getMachines(name: String?, types: List<Int>): List<TicketDb?>?

    fun getMachinesByFilters(types: List<Int>, names: List<String?>): List<TicketDb?>?

    fun getMachine(types: List<Int>): TicketDb?

    fun getAllMachineNotes(types: List<Int>, orgUnit: Int): LiveData<List<TicketFormState?>?>

    fun observeMachineNotesByTitle(title: String?, name: String, types: List<Int>): LiveData<List<TicketFormState?>?>

    fun observeMachine(
        types: List<Int>
    ): LiveData<TicketDb?>

    fun getMachineNotesByName(
        machineName: String?,
        types: List<Int>,
        projectName: Int
    ): List<TicketFormState?>?

    fun getMachineById(id: Long): TicketDb?

    fun observeMachineNotes(name: String?, types: List<Int>): LiveData<List<TicketFormState?>?>

    fun findMachineNote(id: Long, machineName: String?): TicketFormState

    fun getMachineNotes(): List<TicketFormState?>?

    fun getMachineNote(id: Long): TicketFormState?

    fun getMachinesByIds(ids: List<Long?>?): List<TicketDb?>?

    fun updateMachineCount(id: Long, count: Int)

    /**
     * Inserts every machine and collects those whose insert returned -1 for one updateAll call, so
     * existing rows are overwritten.
     */
    fun deleteMachines(vararg objList: TicketDb) {
        val rowIds = insertAndReturnIds(*objList)
        val listToBeUpdated: MutableList<TicketDb> = ArrayList()

        // A row id of -1 means the insert was ignored, so that entity is updated instead
        for (index in rowIds.indices) {
            // Index i of rowIds belongs to objList[i]; -1 marks an ignored insert.
            if (rowIds[index] == -1L) {
                listToBeUpdated.add(objList[index])
            }
        }

        // When every insert succeeded, no update call is made.
        if (!listToBeUpdated.isEmpty()) {
            updateAll(*listToBeUpdated.toTypedArray())
        }
    }

    fun deleteMachinesByIds(ids: List<Long?>?)

    fun updateMachineEnabled(id: Long, enabled: Boolean)

    fun updateMachineParent(id: Long, parent: Long?)

    fun updateMachineOrder(id: Long, order: Int)

    fun updateMachineStatus(id: Long, status: Int)

    fun updateMachineState(id: Long, state: Int)

    fun updateMachineTitle(id: Long, title: String?)

    fun updateMachineNote(id: Long, note: String?)

    fun updateMachineDescription(id: Long, description: String?)

    fun updateMachineGroup(componentName: String?, groupId: Long)

    fun updateMachineLevel(id: Long, level: Int)
}
