/*
 * Wraps the buffer database's log DAO so callers can buffer, count, page, update and delete log
 * rows. Each suspend method moves its DAO call onto the io dispatcher from the provider. Paged
 * reads return rows converted through the entity mapper into LogInfo models. The unsent-log
 * methods return raw BufferedLog rows and pass a fixed level constant to the DAO.
 */
package com.jaldelin.applicationservice.database.logmapping

import android.app.Application
import androidx.lifecycle.LiveData
import com.jaldelin.applicationservice.database.BufferDatabase
import com.jaldelin.applicationservice.database.logs.BufferedLog
import com.jaldelin.applicationservice.database.logs.LogInfo
import com.jaldelin.applicationservice.database.mapping.EntityMapper
import app.core.util.DateRange
import app.core.util.LimitedDataRequest
import app.core.util.dispatch.DispatcherProvider
import kotlinx.coroutines.withContext

class BufferedLogRepository(
    application: Application,
    private var mapper: EntityMapper<BufferedLog, LogInfo>,
    private val contextProvider: DispatcherProvider
) : LogEntryType {

    /**
     * Looked up once at construction from the database factory and shared by every method.
     */
    private val logDao = BufferDatabase.factory.get(application).bufferQueueDao

    /**
     * Not wrapped in withContext because it is not a suspend call and only hands back the DAO's
     * LiveData.
     */
    override fun observeUnsentLogsCount(): LiveData<Int> =
        logDao.observeUnsentCountUpToType(logLevel)

    /**
     * Both time bounds and the fixed level constant go straight to the DAO, whose query decides
     * which rows match.
     */
    override suspend fun deleteLogsBefore(startTimeMillis: Long, endTimeMillis: Long) {
        withContext(contextProvider.io) {
            logDao.deleteLogsBetween(startTimeMillis, endTimeMillis, logLevel)
        }
    }

    override suspend fun getAllLogs(
        request: LimitedDataRequest,
        dateRange: DateRange?
    ): List<LogInfo> {
        return withContext(contextProvider.io) {
            // A null range pages the most recent rows, and a non-null range passes both ends to
            // the DAO as epoch milliseconds.
            val logs = if (dateRange == null) {
                logDao.getRecent(request.count, request.offset)
            } else {
                logDao.getByTimeRange(request.count, request.offset, dateRange.start.timeInMillis, dateRange.end.timeInMillis)
            }

            // The list is spread into the mapper's vararg parameter.
            return@withContext mapper.toModels(*logs.toTypedArray())
        }
    }

    override suspend fun getUnsentLogsCountNotObserved(): Int =
        withContext(contextProvider.io) {
            logDao.countUnsentUpToType(logLevel)
        }

    override suspend fun getOldestUnsentLogs(count: Int): List<BufferedLog> =
        withContext(contextProvider.io) {
            logDao.getUnsentUpToType(count, logLevel)
        }

    override suspend fun update(list: List<BufferedLog>) {
        withContext(contextProvider.io) {
            logDao.updateAll(*list.toTypedArray())
        }
    }

    override suspend fun enqueueLog(log: BufferedLog) {
        withContext(contextProvider.io) {
            logDao.insertAndReturnId(log)
        }
    }

    /**
     * For example, level Debug with no range counts only Debug rows, and no filters at all returns
     * the total row count.
     */
    override suspend fun getLogsCount(level: LogEntryType.LogLevel?, dateRange: DateRange?): Int = withContext(contextProvider.io) {
        when {
            level == null && dateRange != null -> logDao.countBetween(dateRange.start.timeInMillis, dateRange.end.timeInMillis)
            level != null && dateRange == null -> logDao.countByType(level.value)
            level != null && dateRange != null -> logDao.countByTypeInRange(level.value, dateRange.start.timeInMillis, dateRange.end.timeInMillis)
            else -> logDao.getCount()
        }
    }

    override suspend fun getLogsForType(
        level: LogEntryType.LogLevel,
        request: LimitedDataRequest,
        dateRange: DateRange?
    ): List<LogInfo> {
        return withContext(contextProvider.io) {
            val logs = if (dateRange == null) {
                logDao.getByType(level.value, request.count, request.offset)
            } else {
                logDao.getByTypeInRange(level.value, request.count, request.offset, dateRange.start.timeInMillis, dateRange.end.timeInMillis)
            }

            return@withContext mapper.toModels(*logs.toTypedArray())
        }
    }

    companion object {
        /**
         * Shared by all instances and passed to the unsent-count, unsent-fetch and delete queries.
         */
        private val logLevel = LogEntryType.LogLevel.Debug.value
    }
}
