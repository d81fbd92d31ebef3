/*
 * Stores and reads Carrier domain objects through an ItemDao, converting each one with
 * CarrierHelper.toEntity or toModel. Only getCarriers switches to the io dispatcher. saveCarriers
 * and deleteCarriers run their DAO calls on whatever context the caller is in.
 */
package com.jaldelin.applicationservice.database.repository.parts

import app.core.util.dispatch.DispatcherProvider
import com.jaldelin.applicationservice.database.DaoProvider
import com.jaldelin.applicationservice.database.entity.ItemDao
import com.jaldelin.applicationservice.domain.part.configuration.Carrier
import com.jaldelin.applicationservice.domain.part.configuration.CarrierHelper
import kotlinx.coroutines.withContext
import javax.inject.Inject

class CarriersRepositoryImpl @Inject constructor(
    private val dbService: DaoProvider,
    private val contextProvider: DispatcherProvider,
) : CarrierDao {
    /**
     * The ItemDao is resolved once, on first use, and then reused; this differs from a getter that
     * asks dbService on each access.
     */
    private val daoLazy = lazy { dbService.getItemDao() }
    private val dao: ItemDao
        get() = daoLazy.value

    override suspend fun saveCarriers(list: List<Carrier>) {
        val entities = list.map { CarrierHelper.toEntity(it) }
        dao.insertMissing(*entities.toTypedArray())
    }

    override suspend fun getCarriers(): List<Carrier> =
        withContext(contextProvider.io) {
            val entities = dao.getAllItems()
            // An empty table yields an empty list, and the conversion also runs inside the io
            // context.
            entities.map { CarrierHelper.toModel(it) }
        }

    override suspend fun deleteCarriers(list: List<Carrier>) {
        val entities = list.map { CarrierHelper.toEntity(it) }
        dao.deleteAll(*entities.toTypedArray())
    }
}
