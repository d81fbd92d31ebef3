/*
 * Stores and observes Spare models through a SpareDao, converting between Spare and SpareDb with
 * the EntityMapper. Writes are suspend functions that switch to the io dispatcher, while reads
 * return LiveData streams built on the DAO's observeSpares query.
 */
package com.jaldelin.applicationservice.database.repository.spares

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import app.core.util.dispatch.DispatcherProvider
import androidx.lifecycle.distinctUntilChanged
import app.spare.Spare
import com.jaldelin.applicationservice.database.DaoProvider
import com.jaldelin.applicationservice.database.mapping.EntityMapper
import com.jaldelin.applicationservice.database.room.SpareDao
import com.jaldelin.applicationservice.database.room.SpareDb
import kotlinx.coroutines.withContext

class SpareRepository(
    private val database: DaoProvider,
    private val mapper: EntityMapper<SpareDb, Spare>,
    private val contextProvider: DispatcherProvider
) : StatusDao {

    /**
     * Re-fetched from the DaoProvider on every access instead of being cached in a field.
     */
    private val spareDao: SpareDao
        get() = database.getSpareDao()

    override suspend fun insertAll(spares: List<Spare>) {
        withContext(contextProvider.io) {
            spareDao.replaceSpares(mapper.toEntities(*spares.toTypedArray()))
        }
    }

    override suspend fun insert(spare: Spare) {
        withContext(contextProvider.io) {
            spareDao.update(mapper.toEntity(spare))
        }
    }

    /**
     * Emits true once at least one spare row exists; with no distinctUntilChanged, it repeats the
     * value on every emission of the query.
     */
    override fun observeSynced(): LiveData<Boolean> = spareDao
        .observeSpares()
        .map { spares -> spares.isNotEmpty() }

    override fun getAll(): LiveData<List<Spare>> = spareDao
        .observeSpares()
        .distinctUntilChanged()
        .map { spares -> mapper.toModels(*spares.toTypedArray()) }

}
