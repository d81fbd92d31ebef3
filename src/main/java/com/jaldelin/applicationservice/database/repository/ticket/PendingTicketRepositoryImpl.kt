/*
 * Keeps pending ProjectTicket2 tickets in the database through the ticket form DAO, using the
 * injected EntityMapper to convert models to PendingTicketDb rows and back. Each suspend operation
 * moves to the IO dispatcher from contextProvider before it touches the DAO. observeTickets
 * instead returns a LiveData stream of rows that is mapped to models. The DAO is not held in a
 * field but is requested again from dbService each time it is used.
 */
package com.jaldelin.applicationservice.database.repository.ticket

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import app.ticket.ProjectTicket2
import app.core.util.dispatch.DispatcherProvider
import app.core.util.LiveDataUtilsKt.distinctListUntilChangedBy
import com.jaldelin.applicationservice.database.DaoProvider
import com.jaldelin.applicationservice.database.mapping.EntityMapper
import com.jaldelin.applicationservice.database.entity2.PendingTicketDb
import com.jaldelin.applicationservice.database.entity2.TicketFormDao
import com.jaldelin.applicationservice.database.repository.StorageHolder
import com.jaldelin.applicationservice.database.repository.ticket.assignment.TicketState
import kotlinx.coroutines.withContext

/**
 * Las operaciones de guardar, eliminar y actualizar un [ProjectTicket2] para hacerlo persistente
 * en la base de datos
 *
 * @property contextProvider Simplifica el uso de coroutines en diferentes contextos
 */
internal class PendingTicketRepositoryImpl(
    private val dbService: DaoProvider,
    private val contextProvider: DispatcherProvider,
    private val modelMapper: EntityMapper<PendingTicketDb, ProjectTicket2>
) : TicketStateDao, StorageHolder() {

    override fun observeTickets(): LiveData<List<ProjectTicket2>> {
        // The lambda treats the old and new row lists as changed whenever they are not equal under
        // list equality of PendingTicketDb.
        return distinctListUntilChangedBy(resolveDao().observeAll()) { a, b -> a != b }
            .map(::mapToModels)
    }

    override suspend fun updateTicket(ticket: ProjectTicket2) {
        withContext(contextProvider.getIO()) {
            val dbTicket = modelMapper.toEntity(ticket)
            getTicketDaoOf.update(dbTicket)
        }
    }

    /**
     * Each read calls resolveDao, so every use asks dbService for the DAO again.
     */
    private inline val getTicketDaoOf get() = resolveDao()

    private inline val getModelMapper: EntityMapper<PendingTicketDb, ProjectTicket2> get() = modelMapper

    private fun mapToModels(entity: List<PendingTicketDb>): List<ProjectTicket2> {
        // The rows are spread into an array because the mapper takes them as varargs.
        return getModelMapper.toModels(*entity.toTypedArray())
    }

    private fun resolveDao(): TicketFormDao {
        return dbService.getTicketFormDao()
    }

    override suspend fun deleteTicket(ticketId: Long) =
        withContext(contextProvider.getIO()) {
            // When no row has this id the block ends early, so deleting an unknown ticket changes
            // nothing.
            val dbTicket = getTicketDaoOf.findById(ticketId) ?: return@withContext
            getTicketDaoOf.delete(dbTicket)
        }

    override suspend fun saveTicket(ticket: ProjectTicket2): ProjectTicket2? =
        withContext(contextProvider.getIO()) {
            val ticketId = getTicketDaoOf
                .insertAndReturnId(getModelMapper.toEntity(ticket))
            // The row is read back by the id that the insert returned, so the caller gets the
            // version as stored. The result is null if that lookup finds nothing.
            val dbTicket = getTicketDaoOf.findById(ticketId) ?: return@withContext null
            getModelMapper.toModel(dbTicket)
        }

    override suspend fun updateState(
        ticketId: Long,
        state: TicketState
    ) = withContext(contextProvider.getIO()) {
        // Only the state value carried by TicketState is written for this id.
        getTicketDaoOf.updateReadyState(ticketId, state.state)
        // Ending with Unit makes withContext return Unit, so the function's type does not follow
        // whatever updateReadyState returns.
        Unit
    }

    override suspend fun getTicket(ticketId: Long) =
        withContext(contextProvider.getIO()) {
            // Returns null when no row has this id.
            val dbTicket = getTicketDaoOf.findById(ticketId) ?: return@withContext null
            getModelMapper.toModel(dbTicket)
        }
}
