/*
 * Stores data-provider selections through the DAO, keyed by href, and looks them up by href.
 * sendBatch maps the models to entities, asks the DAO which of them are already stored, then
 * inserts the new ones and updates the stored ones. findRecord maps one stored row back to a
 * model. filterKnown reports which hrefs have no row yet. All DAO calls run on the IO dispatcher.
 */
package com.jaldelin.applicationservice.database.repository.dataproviders

import app.core.util.dispatch.DispatcherProvider
import app.ticket.dataprovider.DataProviderValuesForSelection
import com.jaldelin.applicationservice.database.DaoProvider
import com.jaldelin.applicationservice.database.mapping.EntityMapper
import com.jaldelin.applicationservice.database.mapping.dataprovider.DataProvider
import com.jaldelin.applicationservice.database.repository.StorageHolder
import kotlinx.coroutines.withContext

internal class DataProviderRepository(private val dbService: DaoProvider,
                                      private val mapper: EntityMapper<DataProvider, DataProviderValuesForSelection>,
                                      private val contextProvider: DispatcherProvider): StorageHolder(), SyncRepository {

    private val dataProviderDao
        get() = dbService.dataProviderDao


    override suspend fun sendBatch(values: Array<DataProviderValuesForSelection>) {
        withContext(contextProvider.io) {
            val entities = mapper.toEntities(*values)
            // Grouping by href collapses duplicate hrefs into one lookup key each.
            val hrefs = entities.groupBy { it.href }.keys.toList()

            // Entities already stored are updated, the others inserted
            val entitiesToUpdate = entities intersect dataProviderDao.findByHrefs(hrefs)
            // Whatever did not match a stored entity is treated as new.
            val entitiesToInsert = entities - entitiesToUpdate

            // The returned ids are not used here.
            dataProviderDao.insertAndReturnIds(*entitiesToInsert.toTypedArray())
            dataProviderDao.updateAll(*entitiesToUpdate.toTypedArray())
        }
    }

    override suspend fun findRecord(href: String): DataProviderValuesForSelection? {
        return withContext(contextProvider.io) {
            // Returns null when no row has this href.
            dataProviderDao.findByHref(href)?.let { mapper.toModel(it) }
        }
    }

    override suspend fun filterKnown(hrefs: Collection<String>): List<String> {
        return withContext(contextProvider.io) {
            val found = dataProviderDao.findByHrefs(hrefs.toList())

            // Keeps the given hrefs that have no stored row. For example, given [a, b] with only a
            // stored, the result is [b].
            hrefs - found.map { it.href }
        }
    }
}
