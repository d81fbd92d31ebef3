/*
 * Stores and loads Part2 domain objects through the part DAO, converting between entities and
 * models with PartMapper, and runs every suspend call on the io dispatcher. Reads go through
 * full-info rows that carry a part with its carriers, and toPart turns them into Part2. Writes
 * split into inserts for new entities and updates for stored ones, and saveParts then links each
 * item to its carriers through the group DAO.
 */
package com.jaldelin.applicationservice.database.repository.parts

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import app.core.util.dispatch.DispatcherProvider
import app.part.model.Part2
import com.jaldelin.applicationservice.database.DaoProvider
import com.jaldelin.applicationservice.database.entity.FullPartInfo
import com.jaldelin.applicationservice.database.entity.PartCarrierCrossRef
import com.jaldelin.applicationservice.database.entity.PartMapper
import com.jaldelin.applicationservice.database.repository.StorageHolder
import kotlinx.coroutines.withContext

internal class PartsRepository(
    private val dbService: DaoProvider,
    private val mapper: PartMapper,
    private val contextProvider: DispatcherProvider
) : StorageHolder(), ItemDao {

    companion object {
        private val TAG = PartsRepository::class.java.name
    }

    /**
     * These getters read the DAO from dbService on each access rather than caching it.
     */
    private val database get() = dbService.groupDao
    private val partsDao get() = dbService.partDao

    /**
     * Yields null when the row or its part is missing, so callers can drop it.
     */
    private fun FullPartInfo?.toPart(): Part2? {
        return this?.part?.let { mapper.buildDomain(it, this.availableCarriers, this.carrierDb) }
    }

    override suspend fun deleteParts(parts: List<Part2>) = withContext(contextProvider.io) {
        mapper.toEntities(*parts.toTypedArray()).forEach {
            partsDao.delete(it)
        }
    }

    /**
     * For example, 0L and null both reach findFullPartInfo as null, while 7L is passed unchanged.
     */
    override suspend fun getPart(ticketId: Long?, positionIdent: Long): Part2? =
        withContext(contextProvider.io) {
            // A ticket id of 0 is looked up as no ticket
            val _ticketId = ticketId.takeIf {
                ticketId != 0L
            }

            partsDao.findFullPartInfo(_ticketId, positionIdent).toPart()
        }

    /**
     * A null list from the DAO becomes an empty list, and rows that map to null are dropped.
     */
    override fun observeParts(): LiveData<List<Part2>> = partsDao.observeFullPartInfos().map {
        it?.mapNotNull { info -> info.toPart() } ?: emptyList()
    }

    override suspend fun getItems(): List<Part2> = withContext(contextProvider.io) {
        mapper.toModels(*partsDao.allParts.toTypedArray())
    }

    override suspend fun savePart(part: Part2) =
        withContext(contextProvider.io) {
            // The update writes the entity built from the given part, not the stored one.
            val item = getPart(part.ticketId, part.positionIdent)
            // Only parts that are already stored get updated
            item?.let {
                val data = mapper.toEntity(part)
                partsDao.update(data)
            }
        }

    override suspend fun saveParts(items: List<Part2>) = withContext(contextProvider.io) {
        val data = mapper.toEntities(*items.toTypedArray())
        // Entities with an id are already stored and get updated, the rest is inserted
        val (partialCreations, newParts) = data.partition { part -> part.id > 0L }

        partsDao.insertAndReturnIds(*newParts.toTypedArray())
        partialCreations.forEach { entity ->
            val domainEntity = mapper.toModel(entity)
            // An entity with an id but no stored row for its ticket and position is skipped by
            // savePart, not inserted.
            savePart(domainEntity)
        }
        // Cross refs are written for every item, new or updated, keyed by positionIdent and
        // carrierId.
        items.forEach { item ->
            item.carriers.forEach {
                database.insertMissingGroups(PartCarrierCrossRef(item.positionIdent, it.carrierId))
            }
        }
    }
}
