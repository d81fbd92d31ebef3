/*
 * Checks that SyncDataService counts unsent work per synchronization type from the real outbound
 * queue and log buffer. Counts are read before and after queuing one signature upload, one part
 * confirmation and one log entry, and are compared as differences, so rows already in the stores
 * do not matter. syncData sums a list of types, here the ones the logout check uses.
 */
package com.jaldelin.applicationservice.sync

import app.core.util.dispatch.AppDispatchers
import com.google.gson.Gson
import com.jaldelin.applicationservice.database.buffering.BufferingRepository
import com.jaldelin.applicationservice.database.logmapping.BufferedLogRepository
import com.jaldelin.applicationservice.database.logmapping.LogEntryType.LogLevel
import com.jaldelin.applicationservice.database.logs.BufferedLog
import com.jaldelin.applicationservice.database.mapping.logs.LogMapper
import com.jaldelin.applicationservice.http.outbound.part.OutboundPartConfirmation
import com.jaldelin.applicationservice.http.outbound.reporting.OutboundSignatureUpload
import com.jaldelin.applicationservice.sync.SyncDataService.SynchronizationType
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Unsent counts per kind, read from the real outbound queue and log buffer. */
@RunWith(RobolectricTestRunner::class)
class SyncDataServiceTest {
    private val app = RuntimeEnvironment.getApplication()
    private val dispatchers = AppDispatchers()
    private val gson = Gson()

    @Test
    fun countsWhatIsStillQueuedPerKind() = runBlocking {
        val queue = BufferingRepository(app, gson, dispatchers)
        val logs = BufferedLogRepository(app, LogMapper(gson), dispatchers)
        val service = SyncDataService(queue, logs)
        // A baseline for every type, so each later count is read as a difference.
        val before = SynchronizationType.values().associateWith { service.syncByType(it) }
        val logoutCheck = listOf(SynchronizationType.Ticket, SynchronizationType.Signatures, SynchronizationType.EventLog)
        val unsentBefore = service.syncData(logoutCheck)

        // Queued through wrapItem, the upload is counted under Signatures and under no other
        // checked type.
        queue.wrapItem(OutboundSignatureUpload("31", "7300101", "SIGNATURE", "aGVsbG8=", "sign-off", "png", "image/png", 1L, 100101L))
        queue.wrapItem(OutboundPartConfirmation(listOf("4711"), "2026-03-01", "RECEIVED", null, null))
        // The log goes to the log buffer, not the outbound queue, and shows up under Logging.
        logs.enqueueLog(BufferedLog(null, "date", LogLevel.Info.value, "tag", "{}", System.currentTimeMillis(), 0))

        val after = SynchronizationType.values().associateWith { service.syncByType(it) - before.getValue(it) }
        assertEquals(1, after[SynchronizationType.Signatures])
        assertEquals(1, after[SynchronizationType.PartConfirmation])
        assertEquals(1, after[SynchronizationType.Logging])
        assertEquals(0, after[SynchronizationType.Ticket])
        assertEquals(0, after[SynchronizationType.File])
        // the logout check sees the queued signature
        assertEquals(unsentBefore + 1, service.syncData(logoutCheck))
    }
}
