package com.jaldelin.applicationservice.database.entity

import com.jaldelin.applicationservice.database.mapping.Dao

interface ItemDao : Dao<CarrierDb> {

    fun getAllItems(): List<CarrierDb>

    /**
     * Inserts every item, then sends those whose insert was ignored to a single updateAll call, so
     * each given item ends up stored.
     */
    fun insertMissing(vararg objList: CarrierDb) {
        val rowIds = insertAndReturnIds(*objList)
        val listToBeUpdated = mutableListOf<CarrierDb>()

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
