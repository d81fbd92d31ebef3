/*
 * Adapts ComponentDao rows to ProjectTicket models through the injected EntityMapper, serving the
 * RecordDao operations. Each suspend method first switches to the dispatcher from
 * contextProvider.getIO(), then calls the DAO, converting between TicketFormDb entities and
 * ProjectTicket with the mapper on the way in or out. observeAll is not suspending: it wraps the
 * DAO's LiveData and maps each emitted list. The DAO is fetched from dbService on every access
 * rather than held in a field.
 */
package com.jaldelin.applicationservice.database.dao

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import app.ticket.ProjectTicket
import app.core.util.dispatch.DispatcherProvider
import app.core.util.NumberUtils.toInt
import com.jaldelin.applicationservice.database.DaoProvider
import com.jaldelin.applicationservice.database.mapping.EntityMapper
import com.jaldelin.applicationservice.database.assignment.ComponentDao
import com.jaldelin.applicationservice.database.assignment.TicketFormDb
import com.jaldelin.applicationservice.database.repository.StorageHolder
import kotlinx.coroutines.withContext

class TicketFormRepository(
    private val dbService: DaoProvider,
    private val contextProvider: DispatcherProvider,
    private val modelMapper: EntityMapper<TicketFormDb, ProjectTicket>
) : StorageHolder(), RecordDao {
    private val dao: ComponentDao
        get() = dbService.getComponentDao()

    override suspend fun loadAll(): List<ProjectTicket> {
        return withContext(contextProvider.getIO()) {
            val list = dao.getAllComponents()

            // The spread turns the DAO's list into the mapper's vararg; an empty list yields an
            // empty result.
            modelMapper.toModels(*list.toTypedArray())
        }
    }

    override suspend fun findByKey(key: String): ProjectTicket? {
        return withContext(contextProvider.getIO()) {
            val item = dao.findComponentByName(key)

            // Returns null when no row matches the name, without calling the mapper.
            item?.let { modelMapper.toModel(it) }
        }
    }

    override suspend fun insertAll(items: Array<ProjectTicket>) {
        withContext(contextProvider.getIO()) {
            val itemsList = modelMapper.toEntities(*items)

            dao.deleteComponents(* itemsList.toTypedArray())
        }
    }

    override fun observeAll(): LiveData<List<ProjectTicket>> {
        val data = dao.observeComponents()

        // The conversion reruns for every list the DAO emits, on the main thread as androidx map
        // does.
        return data.map { it -> modelMapper.toModels(*it.toTypedArray()) }
    }

    override suspend fun updateSyncState(key: String, state: Boolean) {
        withContext(contextProvider.getIO()) {
            // The Boolean is converted through toInt before being written against the row whose
            // serial number equals key.
            dao.updateComponentState(serialNumber = key, componentState = toInt(state))
        }
    }

    override suspend fun deleteAll(items: Array<ProjectTicket>) {
        withContext(contextProvider.getIO()) {
            val itemsList = modelMapper.toEntities(*items)

            dao.deleteAll(*itemsList.toTypedArray())
        }
    }
}
