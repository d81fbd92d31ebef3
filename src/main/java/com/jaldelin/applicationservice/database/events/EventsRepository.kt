package com.jaldelin.applicationservice.database.events

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import app.core.util.LiveDataUtilsKt.distinctListUntilChangedBy
import app.core.util.dispatch.DispatcherProvider
import app.ticket.event.Event
import com.jaldelin.applicationservice.database.DaoProvider
import com.jaldelin.applicationservice.database.repository.events.state.StateGroups
import com.jaldelin.applicationservice.database.mapping.EntityMapper
import com.jaldelin.applicationservice.database.mapping.event.EventDb
import com.jaldelin.applicationservice.database.repository.StorageHolder
import kotlinx.coroutines.withContext

/**
 * Implementation of [VisitStore] that stores and observes ticket events in the local database.
 *
 * @param dbService Provider of the database DAOs
 * @param mapper Entity-to-model mapper for Event objects
 * @param contextProvider Dispatcher provider for coroutine dispatchers
 */
class EventsRepository(
    private val dbService: DaoProvider,
    private val mapper: EntityMapper<EventDb, Event>,
    private val contextProvider: DispatcherProvider
) : StorageHolder(), VisitStore {

    /**
     * The DAO is read from the provider on every call, not cached in this repository.
     */
    private fun eventDao() = dbService.eventDao

    override suspend fun deleteBefore(ticketId: Long) {
        // DAO work is moved to the io dispatcher, so callers may suspend from the main thread.
        withContext(contextProvider.io) {
            eventDao().deleteByTicketId(ticketId)
        }
    }

    override suspend fun saveVisit(event: Event) {
        withContext(contextProvider.io) {
            // The id returned by the insert is discarded, and the caller gets nothing back.
            eventDao().insertAndReturnId(mapper.toEntity(event))
        }
    }

    /**
     * Only events whose state is in StateGroups.trackedEvents are observed. Transformations.map
     * runs the mapper on the main thread for every list the query emits.
     */
    override fun observeVisits(ticketId: Long): LiveData<List<Event>> =
        distinctListUntilChangedBy(
            eventDao().findByTicketIdAndEntryTypes(
                ticketId,
                StateGroups.trackedEvents.map { it.state }
            ).map { mapper.toModels(*it.toTypedArray()) }) { a, b -> a != b }

    /**
     * Observes the courtesy call events of a ticket.
     *
     * @return LiveData list of Event objects containing the courtesy call events
     */
    override fun observeActiveVisits(ticketId: Long): LiveData<List<Event>> =
        distinctListUntilChangedBy(
            eventDao().findByTicketIdAndEntryTypes(
                ticketId,
                StateGroups.callingEvents.map { it.state }
            ).map { mapper.toModels(*it.toTypedArray()) }) { a, b -> a != b }
}
