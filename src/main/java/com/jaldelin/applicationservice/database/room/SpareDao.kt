/*
 * Declares SpareDb access; replaceSpares runs clearSpares and then inserts the given list, in that
 * order, and ignores the count that clearSpares returns.
 */
package com.jaldelin.applicationservice.database.room

import androidx.lifecycle.LiveData
import com.jaldelin.applicationservice.database.mapping.Dao

interface SpareDao : Dao<SpareDb> {

    fun observeSpares(): LiveData<List<SpareDb>>

    fun clearSpares(): Int

    fun replaceSpares(spares: List<SpareDb>) {
        clearSpares()
        insertAndReturnIds(*spares.toTypedArray())
    }
}
