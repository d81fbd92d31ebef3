package com.jaldelin.applicationservice.database.entity

import com.jaldelin.applicationservice.database.mapping.Dao

interface GroupDao : Dao<PartCarrierCrossRef> {
    /**
     * Same insert-then-update pattern for cross references: only entries whose insert was ignored
     * are sent to one batched updateAll.
     */
    fun insertMissingGroups(vararg objList: PartCarrierCrossRef) {
        val rowIds = insertAndReturnIds(*objList)
        val listToBeUpdated = mutableListOf<PartCarrierCrossRef>()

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
}
