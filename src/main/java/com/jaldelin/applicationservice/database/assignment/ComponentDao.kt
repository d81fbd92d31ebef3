/*
 * Declares reads of TicketFormDb rows, a LiveData stream of them, a state update keyed by serial
 * number, and deleteComponents, which inserts each given entity and then updates those whose
 * insert returned -1.
 */
package com.jaldelin.applicationservice.database.assignment

import androidx.lifecycle.LiveData
import com.jaldelin.applicationservice.database.mapping.Dao

interface ComponentDao : Dao<TicketFormDb> {

    fun getAllComponents(): List<TicketFormDb>

    fun observeComponents(): LiveData<List<TicketFormDb>>

    fun updateComponentState(serialNumber: String, componentState: Int)

    fun deleteComponents(vararg objList: TicketFormDb) {
        // Ids come back in objList order, so ids [5, -1] send only the second entity to updateAll.
        val rowIds = insertAndReturnIds(*objList)
        val listToBeUpdated = mutableListOf<TicketFormDb>()

        // A row id of -1 means the insert was ignored, so that entity is updated instead
        rowIds.forEachIndexed { index, rowId ->
            if (rowId == -1L) {
                listToBeUpdated.add(objList[index])
            }
        }

        if (listToBeUpdated.isNotEmpty()) {
            updateAll(*listToBeUpdated.toTypedArray())
        }
    }

    fun findComponentByName(inventoryNumber: String): TicketFormDb
}
