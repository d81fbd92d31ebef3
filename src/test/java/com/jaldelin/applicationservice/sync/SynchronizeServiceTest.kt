/*
 * Runs SynchronizeService over five recording services and checks the order of their outbound and
 * inbound calls in a round. It also checks when a round is skipped and that an offline session
 * syncs nothing. Each Recorder appends "out:" or "in:" plus its name to one shared list, so the
 * list is the call order. One preferences store serves every round of a test, so a later round
 * sees the one before.
 */
package com.jaldelin.applicationservice.sync

import android.content.Context
import android.net.ConnectivityManager
import app.core.data.prefs.SharedPreferencesStore
import app.core.util.dispatch.AppDispatchers
import app.device.SystemDeviceInfo
import app.network.NetworkStatusImpl
import app.ticket.NewTicketsData
import com.google.gson.Gson
import com.jaldelin.applicationservice.database.buffering.BufferingRepository
import com.jaldelin.applicationservice.database.logmapping.BufferedLogRepository
import com.jaldelin.applicationservice.database.mapping.logs.LogMapper
import com.jaldelin.applicationservice.sync.synchelper.InboundSyncOrderEnum
import com.jaldelin.applicationservice.sync.synchelper.OutboundSyncOrderEnum
import java.util.Calendar
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** How one sync round orders and gates the services that take part in it. */
@RunWith(RobolectricTestRunner::class)
class SynchronizeServiceTest {
    private val app = RuntimeEnvironment.getApplication()
    private val dispatchers = AppDispatchers()
    private val gson = Gson()
    /**
     * Shared by every Recorder of the test instance and cleared by hand between rounds.
     */
    private val calls = mutableListOf<String>()

    /**
     * An inner class so it can write to calls. The two order enums decide where the service
     * appears in each phase.
     */
    private inner class Recorder(
        override val serviceName: String,
        override val inboundSyncOrder: InboundSyncOrderEnum,
        override val outboundSyncOrder: OutboundSyncOrderEnum
    ) : SyncServiceBase() {
        override suspend fun syncInbound(lastSync: Calendar?, progress: ((NewTicketsData) -> Unit)?) {
            calls += "in:$serviceName"
        }

        override suspend fun syncOutbound() {
            calls += "out:$serviceName"
        }
    }

    /**
     * The log buffer, queue and network status are real; only the services taking part are
     * recorders.
     */
    private fun synchronizer(session: TestSession, prefs: SharedPreferencesStore): SynchronizeService {
        val bufferedLogs = BufferedLogRepository(app, LogMapper(gson), dispatchers)
        val logService = testLogService(app, gson, dispatchers, session)
        val services = listOf(
            Recorder("Ticket", InboundSyncOrderEnum.TicketApplicationService, OutboundSyncOrderEnum.TicketApplicationService),
            Recorder("Files", InboundSyncOrderEnum.AttachmentService, OutboundSyncOrderEnum.AttachmentService),
            Recorder("Notes", InboundSyncOrderEnum.TextNoteService, OutboundSyncOrderEnum.TextNoteService),
            Recorder("Dev", InboundSyncOrderEnum.IGNORED, OutboundSyncOrderEnum.IGNORED),
            Recorder("Parts", InboundSyncOrderEnum.PartSyncService, OutboundSyncOrderEnum.PartSyncService),
        )
        val network = NetworkStatusImpl(app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager, logService)
        return SynchronizeService(session, services, prefs, SyncDataService(BufferingRepository(app, gson, dispatchers), bufferedLogs),
            logService, gson, network, SystemDeviceInfo())
    }

    @Test
    fun roundSendsFirstThenFetchesInOrderAndLeavesBulkyWorkToTheSilentPass() = runBlocking {
        val prefs = SharedPreferencesStore(app)
        val sync = synchronizer(TestSession(online = true), prefs)

        sync.startSyncProcess(true)
        // Outbound runs first in its own order (Notes, Parts, Ticket), then inbound in another.
        // Files does both phases last, and Dev, ordered IGNORED in both, is never called.
        assertEquals(listOf("out:Notes", "out:Parts", "out:Ticket", "in:Ticket", "in:Parts", "in:Notes", "out:Files", "in:Files"), calls)
        // The syncing state is back to false once the round returns.
        assertEquals(false, sync.getSyncingState().value)

        // right after, nothing is due unless forced
        calls.clear()
        // Not forced and right after a full round, nothing is due, so no service is called.
        sync.startSyncProcess(false, ISynchronizer.SyncMode.InboundFirst)
        assertEquals(listOf<String>(), calls)
        // A forced inbound-only round skips the ordinary outbound calls, but Files still sends and
        // fetches at the end.
        sync.startSyncProcess(true, ISynchronizer.SyncMode.InboundOnly)
        assertEquals(listOf("in:Ticket", "in:Parts", "in:Notes", "out:Files", "in:Files"), calls)
    }

    @Test
    fun offlineSessionSyncsNothing() = runBlocking {
        // Forced, but the session reports offline, so no service is called.
        synchronizer(TestSession(online = false), SharedPreferencesStore(app)).startSyncProcess(true)
        assertEquals(listOf<String>(), calls)
    }
}
