/*
 * Stores and reads a ticket's billing exceptions and the constants attached to them, converting
 * between database entities and domain models through two injected mappers. Every suspend method
 * switches to the provider's io dispatcher before touching a DAO. observeEntries instead returns
 * LiveData that re-runs the same entity-to-model conversion on each emission. The DAOs are looked
 * up from the provider on every call rather than cached.
 */
package com.jaldelin.applicationservice.database.repository.billingexceptions

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import com.jaldelin.applicationservice.database.DaoProvider
import com.jaldelin.applicationservice.database.billing.exception.BillingExceptionEntity
import com.jaldelin.applicationservice.database.billing.exception.constant.BillingExceptionConstantDao
import com.jaldelin.applicationservice.database.billing.exception.BillingExceptionDao
import com.jaldelin.applicationservice.database.billing.exception.constant.BillingExceptionConstantEntity
import com.jaldelin.applicationservice.database.mapping.EntityMapper
import com.jaldelin.applicationservice.database.rawjson.ticket.Constant
import app.core.util.dispatch.DispatcherProvider
import app.ticket.billing.BillingException
import kotlinx.coroutines.withContext

/**
 * Both mappers are used in both directions, so they must round-trip the entity and model types
 * consistently.
 */
class BillingExceptionRepository(
    private val dbService: DaoProvider,
    private val mapper: EntityMapper<BillingExceptionEntity, BillingException>,
    private val constantsMapper: EntityMapper<BillingExceptionConstantEntity, Constant>,
    private val contextProvider: DispatcherProvider,
) : BillingStore {

    private fun obtainBillingExceptionDao(): BillingExceptionDao {
        return dbService.getBillingExceptionDao()
    }

    private fun obtainConstantDao(): BillingExceptionConstantDao {
        return dbService.getBillingExceptionConstantDao()
    }

    /**
     * The entity list is turned into an array so it can be spread into the mapper's vararg
     * toModels; an empty result maps to an empty list.
     */
    override suspend fun loadEntries(ticketId: Long): List<BillingException> = withContext(contextProvider.io) {
        obtainBillingExceptionDao().getByTicketId(ticketId).toTypedArray().run { mapper.toModels(*this) }
    }

    override suspend fun insertEntry(entry: BillingException) = withContext(contextProvider.io) {
        entry.run(mapper::toEntity).run(obtainBillingExceptionDao()::delete)
    }

    override suspend fun updateEntry(entry: BillingException) {
        withContext(contextProvider.io) {
            entry.run(mapper::toEntity).run(obtainBillingExceptionDao()::insertAndReturnId)
        }
    }

    /**
     * No dispatcher switch here, because the DAO's LiveData does its own querying and androidx map
     * applies convertBillingExceptions to each new list on the main thread.
     */
    override fun observeEntries(ticketId: Long): LiveData<List<BillingException>> {
        return obtainBillingExceptionDao().observeByTicketId(ticketId).map(::convertBillingExceptions)
    }

    override suspend fun insertConstants(constants: List<Constant>) = withContext(contextProvider.io) {
        // Entities are written one at a time, so a constant that fails both insert and update does
        // not stop the rest.
        constants.toTypedArray().run { constantsMapper.toEntities(*this) }.forEach { entity ->
            // Fall back to an update when the insert reports -1
            if (obtainConstantDao().insertConstant(entity) == -1L) {
                obtainConstantDao().update(entity)
            }
        }
    }

    override suspend fun getBillingExceptionConstants(): List<Constant> = withContext(contextProvider.io) {
        obtainConstantDao().getAll().toTypedArray().run { constantsMapper.toModels(*this) }
    }

    /**
     * Shared with loadEntries in spirit but kept as a function reference target for LiveData map.
     */
    private fun convertBillingExceptions(list: List<BillingExceptionEntity>): List<BillingException> {
        return list.toTypedArray().run { mapper.toModels(*this) }
    }
}
