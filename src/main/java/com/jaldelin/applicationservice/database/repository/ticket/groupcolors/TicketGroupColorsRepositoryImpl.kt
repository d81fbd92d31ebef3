/*
 * Stores and observes TicketGroupColor items through the group colors DAO, using the injected
 * EntityMapper to convert between models and TicketGroupColorsDb rows. Inserts run on the IO
 * dispatcher from contextProvider, while observeItems turns the DAO's LiveData of rows into model
 * lists.
 */
package com.jaldelin.applicationservice.database.repository.ticket.groupcolors

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import app.ticket.TicketGroupColor
import app.core.util.dispatch.DispatcherProvider
import app.core.util.LiveDataUtilsKt.distinctListUntilChangedBy
import com.jaldelin.applicationservice.database.DaoProvider
import com.jaldelin.applicationservice.database.mapping.EntityMapper
import com.jaldelin.applicationservice.database.entity.groupcolors.TicketGroupColorsDao
import com.jaldelin.applicationservice.database.entity.groupcolors.TicketGroupColorsDb
import kotlinx.coroutines.withContext

/**
 * Esta clase define las operaciones de persistencia para el id de los colores correspondientes
 * al ticket
 *
 * @property contextProvider Simplifica el uso de coroutines en diferentes contextos
 */
internal class TicketGroupColorsRepositoryImpl(
    private val dbService: DaoProvider,
    private val mapper: EntityMapper<TicketGroupColorsDb, TicketGroupColor>,
    private val contextProvider: DispatcherProvider
) : TicketItemDao {

    override fun observeItems(): LiveData<List<TicketGroupColor>> {
        // The lambda reports a change whenever the old and new row lists are not equal.
        return distinctListUntilChangedBy(resolveGroupDao().observeAll()) { a, b -> a != b }
            .map(::mapToModels)
    }

    override suspend fun insertItems(items: List<TicketGroupColor>) {
        withContext(contextProvider.getIO()) {
            val entities = mapperOf.toEntities(*items.toTypedArray())
            // The whole list goes to the DAO in one vararg call, and the ids it returns are
            // ignored.
            groupDaoOf.insertAndReturnIds(*entities.toTypedArray())
        }
    }

    private inline val mapperOf get() = mapper

    /**
     * Every access asks dbService for the DAO again instead of caching it.
     */
    private inline val groupDaoOf get() = resolveGroupDao()

    private fun mapToModels(entities: List<TicketGroupColorsDb>): List<TicketGroupColor> {
        return mapperOf.toModels(*entities.toTypedArray())
    }

    private fun resolveGroupDao(): TicketGroupColorsDao {
        return dbService.getTicketGroupColorsDao()
    }
}
