package com.jaldelin.applicationservice.sync

import android.content.Context
import android.net.ConnectivityManager
import android.provider.Settings
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.Result
import app.auth.SessionManager
import app.core.data.prefs.SharedPreferencesStore
import app.core.util.SingleEvent
import app.core.util.dispatch.AppDispatchers
import app.core.util.locale.DefaultLocaleInfo
import app.device.SystemDeviceInfo
import app.deviceinfo.SystemInfoProvider
import app.environment.EnvironmentManager
import app.http.holder.ApiHolder
import app.map.LocationProvider
import app.network.NetworkStatusImpl
import app.ticket.NewTicketsData
import app.ticket.model.TokenResponse
import com.google.gson.Gson
import com.jaldelin.applicationservice.database.buffering.BufferingRepository
import com.jaldelin.applicationservice.database.logmapping.BufferedLogRepository
import com.jaldelin.applicationservice.database.logmapping.LogItemMapper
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
    private val calls = mutableListOf<String>()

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

    private class Session(var online: Boolean) : SessionManager {
        override fun registerCallback(onComplete: () -> Unit) = Unit
        override suspend fun resetPassword(): Boolean = false
        override suspend fun fetchSessionResult(): Result<TokenResponse> = Result.Failure(IllegalStateException())
        override suspend fun login(username: String, password: String, server: String): Result<TokenResponse> =
            Result.Failure(IllegalStateException())
        override suspend fun logout(): Boolean = false
        override fun getServerUrl(): String = ""
        override fun observeSessionState(): LiveData<SingleEvent<Boolean>> = MutableLiveData()
        override fun getUsername(): String = "engineer01"
        override fun getPassword(): String = "4711"
        override fun isOnline(): Boolean = online
        override fun getCompanyName(): String = ""
        override fun getLanguage(): String = "en"
        override fun getDeviceId(): String = ""
    }

    private fun synchronizer(session: Session, prefs: SharedPreferencesStore): SynchronizeService {
        // a device has an Android id; Robolectric's has none until set
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718")
        val bufferedLogs = BufferedLogRepository(app, LogMapper(gson), dispatchers)
        val logService = LogApplicationService(
            bufferedLogs, LogItemMapper(gson), LocationProvider(app, dispatchers), session, app,
            SystemInfoProvider(app, session, DefaultLocaleInfo()), dispatchers, EnvironmentManager(),
            object : ApiHolder {
                override fun switchEnvironment(environmentName: String) = Unit
                override fun getLogApi() = throw UnsupportedOperationException("no log upload in this test")
            })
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
        val sync = synchronizer(Session(online = true), prefs)

        sync.startSyncProcess(true)
        assertEquals(listOf("out:Notes", "out:Parts", "out:Ticket", "in:Ticket", "in:Parts", "in:Notes", "out:Files", "in:Files"), calls)
        assertEquals(false, sync.getSyncingState().value)

        // right after, nothing is due unless forced
        calls.clear()
        sync.startSyncProcess(false, ISynchronizer.SyncMode.InboundFirst)
        assertEquals(listOf<String>(), calls)
        sync.startSyncProcess(true, ISynchronizer.SyncMode.InboundOnly)
        assertEquals(listOf("in:Ticket", "in:Parts", "in:Notes", "out:Files", "in:Files"), calls)
    }

    @Test
    fun offlineSessionSyncsNothing() = runBlocking {
        synchronizer(Session(online = false), SharedPreferencesStore(app)).startSyncProcess(true)
        assertEquals(listOf<String>(), calls)
    }
}
