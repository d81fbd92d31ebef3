/*
 * Declares NotificationEntity access: a full list, a LiveData stream, per-id and batch flag
 * writes, and addOrUpdateAll, an insert-then-update for entities whose insert returned -1.
 */
package com.jaldelin.applicationservice.database.flags

import androidx.lifecycle.LiveData
import com.jaldelin.applicationservice.database.mapping.Dao

interface FlagDao : Dao<NotificationEntity> {

    fun getAllFlags(): List<NotificationEntity>

    fun setFlag(id: Long, flag: Boolean)

    fun setFlagsForIds(ids: List<Long?>)

    fun updateFlag(id: Long, flag: Boolean)

    fun addOrUpdateAll(vararg objList: NotificationEntity) {
        // Ids match objList by index, so for [a, b] with ids [7, -1] only b is updated.
        val rowIds = insertAndReturnIds(*objList)
        val listToBeUpdated = mutableListOf<NotificationEntity>()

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

    fun observeFlags(): LiveData<List<NotificationEntity>>
}
