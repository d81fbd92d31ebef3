/*
 * Adapts a FlagDao to the NotificationDao interface. Each suspend call switches to the io
 * dispatcher from contextProvider and runs one DAO call. Where data crosses the boundary, it
 * converts between NotificationEntity and NotificationData through the injected mapper.
 * observeNotifications instead maps the LiveData emissions of observeFlags.
 */
package com.jaldelin.applicationservice.database.notifications

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import app.core.util.dispatch.DispatcherProvider
import app.ticket.NotificationData
import com.jaldelin.applicationservice.database.DaoProvider
import com.jaldelin.applicationservice.database.mapping.EntityMapper
import com.jaldelin.applicationservice.database.flags.FlagDao
import com.jaldelin.applicationservice.database.flags.NotificationEntity
import kotlinx.coroutines.withContext

class NotificationRepositoryImpl(
    private val dbService: DaoProvider,
    private val mapper: EntityMapper<NotificationEntity, NotificationData>,
    private val contextProvider: DispatcherProvider,
) : NotificationDao {
    /**
     * Not cached: every access asks dbService for the FlagDao again, so each method gets it at
     * call time.
     */
    private val dao: FlagDao
        get() = dbService.getFlagDao()

    /**
     * Calls updateFlag with true, which is a different DAO call from the setFlag that
     * markNotificationAsRead uses.
     */
    override suspend fun deleteNotification(id: Long): Unit =
        withContext(contextProvider.io) {
            dao.updateFlag(id, true)
        }

    override suspend fun deleteNotifications(list: List<Long>): Unit =
        withContext(contextProvider.io) {
            dao.setFlagsForIds(list)
        }

    override suspend fun insertNotifications(list: Array<NotificationData>): Unit =
        withContext(contextProvider.io) {
            // The array is spread into the mapper's vararg. The resulting list is turned back into
            // an array and spread into addOrUpdateAll, and an empty array passes through both
            // steps.
            val entities = mapper.toEntities(*list)
            dao.addOrUpdateAll(*entities.toTypedArray())
        }

    override suspend fun getNotifications(): List<NotificationData> =
        withContext(contextProvider.io) {
            val entities = dao.getAllFlags()
            mapper.toModels(*entities.toTypedArray())
        }

    override suspend fun markNotificationAsRead(id: Long): Unit =
        withContext(contextProvider.io) {
            dao.setFlag(id, true)
        }

    /**
     * No dispatcher switch here; mapping runs on each LiveData emission. Entries marked removed
     * are dropped, whereas getNotifications returns every stored entry.
     */
    override fun observeNotifications(): LiveData<List<NotificationData>> =
        dao.observeFlags().map { entities ->
            entities.let {
                mapper
                    .toModels(*it.toTypedArray())
                    .filter { notification -> notification.isRemoved.not() }
            }
        }
}
