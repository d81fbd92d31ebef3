/*
 * Builds the sync services by hand over real databases and a local BackendServer, then drives
 * whole rounds. Inbound, the day's tickets and the engineer's parts are fetched and stored.
 * Outbound, queued notes, part confirmations and signatures go out on syncOutbound. The part and
 * signature tests share one BufferingRepository, queue, with SyncDataService, so counts see what
 * is still waiting. Lazy fields that need daoProvider are first read inside a test, after start
 * has set it. stop waits for background log writes, clears the buffer database and stops the
 * server.
 */
package app.http.client

import android.app.Application
import android.provider.Settings
import app.core.data.prefs.SharedPreferencesStore
import app.Result
import app.auth.AuthenticationService
import app.core.util.dispatch.AppDispatchers
import app.core.util.dispatch.DispatcherProvider
import app.core.util.locale.DefaultLocaleInfo
import app.device.SystemDeviceInfo
import app.deviceinfo.SystemInfoProvider
import app.di.providers.DatabaseModule2
import app.environment.EnvironmentConfig
import app.environment.EnvironmentManager
import app.http.auth.TokenAuthenticator
import app.http.codec.TokenDecoder
import app.http.holder.ApiHolder
import app.http.holder.FsaApiHolder
import app.http.holder.GsonFactory
import app.http.holder.KeycloakApiHolder
import app.http.holder.LogApiHolder
import app.map.LocationProvider
import app.network.interceptor.BearerTokenInterceptor
import app.network.interceptor.BasicAuthInterceptor
import app.network.interceptor.LoggingInterceptor
import app.secure.AesCipher
import app.secure.EncryptedPreferences
import app.ticket.EventLog
import app.ticket.TicketAssignment
import app.ticket.UploadStatus
import app.ticket.model2.TextNoteMapper
import com.google.android.gms.maps.model.LatLng
import com.jaldelin.applicationservice.database.BufferDatabase
import com.jaldelin.applicationservice.database.DaoProviderImpl
import com.jaldelin.applicationservice.database.buffering.BufferingRepository
import com.jaldelin.applicationservice.database.entity.PartMapper
import com.jaldelin.applicationservice.database.entity2.TicketDbMapper
import com.jaldelin.applicationservice.database.events.EventsRepository
import com.jaldelin.applicationservice.database.jobs.NoteRepository
import com.jaldelin.applicationservice.database.note.local.NoteDbMapper
import com.jaldelin.applicationservice.database.logmapping.BufferedLogRepository
import com.jaldelin.applicationservice.database.logmapping.LogItemMapper
import com.jaldelin.applicationservice.database.mapping.event.EventMapper
import com.jaldelin.applicationservice.database.mapping.logs.LogMapper
import com.jaldelin.applicationservice.database.repository.parts.CarriersRepositoryImpl
import com.jaldelin.applicationservice.database.repository.parts.PartsRepository
import com.jaldelin.applicationservice.database.repository.ticket.TicketRepositoryImpl
import com.jaldelin.applicationservice.http.outbound.part.PartConfirmationTypeMapper
import com.jaldelin.applicationservice.http.outbound.signature.SignatureModelTypeMapper
import com.jaldelin.applicationservice.sync.DevService
import com.jaldelin.applicationservice.sync.PartsApplicationService
import com.jaldelin.applicationservice.sync.SignatureService
import com.jaldelin.applicationservice.sync.SyncDataService
import com.jaldelin.applicationservice.sync.SyncDataService.SynchronizationType
import com.jaldelin.applicationservice.sync.EventLogApplicationService
import com.jaldelin.applicationservice.sync.LogApplicationService
import com.jaldelin.applicationservice.sync.TicketApplicationService
import com.jaldelin.applicationservice.sync.TicketNoteService
import dagger.Lazy
import java.util.Calendar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.backend.BackendServer

/**
 * A sync round's two halves against the stand-in backend on loopback, over the real databases: the
 * day's tickets come in through DayClient and are stored; a note, a part confirmation and a signature
 * written offline go out on the next round; a failed upload stays queued and goes out on the round after.
 */
@RunWith(RobolectricTestRunner::class)
class SyncRoundTest {
    private lateinit var server: BackendServer
    private lateinit var environment: EnvironmentManager
    private lateinit var auth: AuthenticationService
    private lateinit var fsa: FsaApiHolder
    private lateinit var log: LogApplicationService
    private lateinit var ticketService: TicketApplicationService
    private lateinit var daoProvider: DaoProviderImpl
    private val app = RuntimeEnvironment.getApplication() as Application
    /**
     * Background log writes run here, so stop can wait for them.
     */
    private val background = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    /**
     * Every AppDispatchers member except getScope, which returns background.
     */
    private val dispatchers = object : DispatcherProvider by AppDispatchers() {
        override fun getScope() = background
    }
    /**
     * One Gson shared by every mapper and repository.
     */
    private val gson = GsonFactory.createGson()

    @Before
    fun start() {
        BackendServer.start(0)
        server = BackendServer.running()
        val base = server.baseUrl() + "/"
        environment = EnvironmentManager(object : EnvironmentConfig(
            base, base, base, server.vanstockBaseAddress(), base + "filehandler/file", "StandIn",
            server.photoUploadPost(), server.keycloakBaseUrl(), "CLIENT_ID_PLACEHOLDER",
            server.keycloakResetPasswordUrl(), server.graylogUrl()) {})
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "standin-device")
        val prefs = EncryptedPreferences(app, "UpnetixSecurePrefs", AesCipher())
        // Reads the log field lazily, since it is assigned a few lines further down.
        val logService = Lazy { log }
        // One interceptor shared by the Keycloak, log and FSA holders.
        val interceptor = LoggingInterceptor(logService, Lazy { environment })
        val keycloak = KeycloakApiHolder(environment, interceptor)
        auth = AuthenticationService(DatabaseModule2.provideDatabase(app, prefs, dispatchers), prefs, dispatchers,
            TokenDecoder(gson), environment, keycloak)
        val logs = LogApiHolder(BasicAuthInterceptor(), environment, interceptor)
        log = LogApplicationService(BufferedLogRepository(app, LogMapper(gson), dispatchers), LogItemMapper(gson),
            LocationProvider(app, dispatchers), auth, app, SystemInfoProvider(app, auth, DefaultLocaleInfo()),
            dispatchers, environment, object : ApiHolder {
                override fun switchEnvironment(environmentName: String) = Unit
                override fun getLogApi() = logs.logApi
            })
        fsa = FsaApiHolder(BearerTokenInterceptor(prefs), TokenAuthenticator(prefs, logService, environment, keycloak),
            auth, environment, interceptor)
        // built on the main thread, as the app's graph builds it (its location live data needs it)
        daoProvider = DaoProviderImpl(EncryptedPreferences(app, "UpnetixSecurePrefs", AesCipher()), app, dispatchers)
        val tickets = TicketRepositoryImpl(daoProvider, TicketDbMapper(gson), PartMapper(gson), gson, dispatchers)
        // A LocationApi whose calls all do nothing, so events are logged without location traffic.
        val noEvents = object : LocationApi {
            override suspend fun clearLocations() = Unit
            override suspend fun flushLocations() = Unit
            override suspend fun saveLocation(eventLog: EventLog, ticketId: Long, status: Int, timestamp: Long, latLng: LatLng) = Unit
        }
        // TicketSyncApiUnused throws on each fetch or save, so a storing step that reached for the
        // server would fail the test.
        ticketService = TicketApplicationService(tickets,
            EventLogApplicationService(EventsRepository(daoProvider, EventMapper(gson), dispatchers), noEvents, LocationProvider(app, dispatchers), log),
            TicketSyncApiUnused, SystemDeviceInfo(), log)
    }

    @After
    fun stop() {
        runBlocking {
            // Joins every pending child of background, so no log write lands after the tables are
            // cleared.
            background.coroutineContext[kotlinx.coroutines.Job]!!.children.toList().joinAll()
            // Clears the buffer database on IO, so the next test starts on empty tables.
            withContext(Dispatchers.IO) { BufferDatabase.factory.get(app).clearAllTables() }
        }
        BackendServer.stop()
    }

    @Test
    fun theDaysTicketsComeInAndANoteWrittenOfflineGoesOut() = runBlocking(Dispatchers.IO) {
        val user = server.user()
        // Sign-in sets engineerId, which the day fetch needs.
        assertTrue(auth.login(user.get("username").asString, user.get("password").asString, "") is Result.Success)
        val today = Calendar.getInstance()

        // Fetches today's calendar events for the engineer; this DayClient has its own
        // BufferingRepository.
        val day = DayClient(BufferingRepository(app, gson, dispatchers), fsa).getCalendarEvents(today, auth.engineerId!!)

        val base = server.baseUrl()
        // first throws if ticket 100101 is missing from the day.
        val first = day.first { it.ticketId == 100101L }
        // ticketNr holds the ticket's link with a ?v= query.
        assertTrue(first.ticketNr!!.startsWith("$base/tickets/api/tickets/100101?v="))
        // the form to report on and its translations
        assertTrue(first.customer!!.startsWith("$base/tickets/api/forms/"))
        // subject is the form link plus /translations.
        assertEquals(first.customer + "/translations", first.subject)
        assertTrue(first.dataProviders.isNotEmpty())
        // Each data provider link is scoped to this ticket by its ticketId query.
        assertTrue(first.dataProviders.all { it.link.startsWith("$base/tickets/api/dataproviders/") && it.link.endsWith("?ticketId=100101") })

        // the sync stores off the main thread, as its worker does
        ticketService.saveTicketsLocally(day)

        // Read back from the database: the form link and the data providers must survive the round
        // trip.
        val stored = ticketService.loadTicketById(100101L)!!
        assertEquals(first.customer, stored.customer)
        assertEquals(first.dataProviders, stored.dataProviders)

        // a note written offline on the stored ticket goes out on the next round
        val notes = NoteRepository(daoProvider, NoteDbMapper(), dispatchers)
        // TextNoteClient queues through its own BufferingRepository and sends through fsa.
        val client = TextNoteClient(TextNoteMapper(), BufferingRepository(app, gson, dispatchers), log, fsa)
        val noteService = TicketNoteService(app, notes, auth, client, SystemDeviceInfo())

        noteService.createNote(100101L, "Cable replaced at the docking station")
        // single fails unless creating the note stored exactly one job for the ticket.
        val note = notes.getJobsSince(100101L).single()
        // Uploading by id only enqueues: the status is ENQUEUED and the server does not yet hold
        // the text.
        noteService.uploadNoteWithId(note.id!!)
        assertEquals(UploadStatus.ENQUEUED, notes.getJob(note.id!!).uploadStatus)
        assertTrue(client.getDocumentsByTicket(100101L).none { it.content == note.content })

        // The outbound round sends the queued note; afterwards the server holds it and the job is
        // TRANSMITTED.
        noteService.syncOutbound()

        assertTrue(client.getDocumentsByTicket(100101L).any { it.content == note.content })
        assertEquals(UploadStatus.TRANSMITTED, notes.getJob(note.id!!).uploadStatus)
    }

    @Test
    fun aPartConfirmationAndASignatureMadeOfflineGoOutOnTheNextRound() = runBlocking(Dispatchers.IO) {
        // Parts must be stored first, because the confirmation below looks them up in
        // partsRepository.
        val parts = signInAndFetchParts()
        // first throws if no stored part has position 90001.
        val part = partsRepository.getItems().first { it.positionIdent == 90001L }
        // true confirms receipt; on the wire it becomes status ReceivedByEngineer, while false
        // gives NotReceivedByEngineer.
        parts.confirmPart(true, part.ticketId, part.positionIdent)
        // SignatureClient queues through the shared queue, so counts see its item.
        val signatures = SignatureService(SignatureClient(SignatureModelTypeMapper(), queue, log, environment, fsa), log)
        // Tickets are fetched and stored so that the signature below can be made for a stored
        // ticket.
        ticketService.saveTicketsLocally(DayClient(queue, fsa).getCalendarEvents(Calendar.getInstance(), auth.engineerId!!))
        signatures.uploadSignature(ticketService.loadTicketById(100101L)!!, byteArrayOf(1, 2, 3))
        // Both actions were only queued, so the server has received nothing yet.
        assertTrue(server.received("partReceived").isEmpty() && server.received("signature").isEmpty())

        parts.syncOutbound()
        signatures.syncOutbound()

        val confirmation = server.received("partReceived").single().asJsonObject
        // The position id travels as a string inside posIdentList.
        assertEquals("90001", confirmation["posIdentList"].asJsonArray.single().asString)
        assertEquals("ReceivedByEngineer", confirmation["status"].asString)
        assertEquals(100101L, server.received("signature").single().asJsonObject["ticketId"].asLong)
        // syncData counts what is still queued for both types; zero means both items have left the
        // queue.
        assertEquals(0, counts.syncData(listOf(SynchronizationType.PartConfirmation, SynchronizationType.Signatures)))
    }

    @Test
    fun aFailedUploadStaysQueuedAndGoesOutOnTheNextRound() = runBlocking(Dispatchers.IO) {
        val parts = signInAndFetchParts()
        val part = partsRepository.getItems().first { it.positionIdent == 90001L }
        parts.confirmPart(false, part.ticketId, part.positionIdent)

        // Only the next request fails, and that request is the part confirmation.
        server.failNextRequest(500)
        parts.syncOutbound()
        // The failed item stays queued, and the server recorded nothing.
        assertEquals(1, counts.syncByType(SynchronizationType.PartConfirmation))
        assertTrue(server.received("partReceived").isEmpty())

        // The next round retries it and sends the status that confirmPart(false) produced.
        parts.syncOutbound()
        assertEquals("NotReceivedByEngineer", server.received("partReceived").single().asJsonObject["status"].asString)
        assertEquals(0, counts.syncByType(SynchronizationType.PartConfirmation))
    }

    /**
     * Created when a test first uses it. Within a test, DayClient, PartClient, SignatureClient and
     * counts all get this one instance.
     */
    private val queue by lazy { BufferingRepository(app, gson, dispatchers) }
    /**
     * daoProvider is lateinit, so reading it before start would throw; lazy puts the read off
     * until a test body runs.
     */
    private val partsRepository by lazy { PartsRepository(daoProvider, PartMapper(gson), dispatchers) }
    /**
     * The counts read the same queue the clients write to.
     */
    private val counts by lazy { SyncDataService(queue, BufferedLogRepository(app, LogMapper(gson), dispatchers)) }

    /** Signs in and stores the engineer's parts from the server, as the inbound half of a round does. */
    private suspend fun signInAndFetchParts(): PartsApplicationService {
        val user = server.user()
        assertTrue(auth.login(user.get("username").asString, user.get("password").asString, "") is Result.Success)
        // One preference store shared by DevService and the parts service.
        val prefs = SharedPreferencesStore(app)
        val parts = PartsApplicationService(auth, partsRepository,
            PartClient(PartConfirmationTypeMapper(), queue, log, fsa, DevService(daoProvider, auth, prefs, app, dispatchers)),
            CarriersClient(fsa), CarriersRepositoryImpl(daoProvider, dispatchers), log, prefs)
        // The inbound half of a round, with both arguments null.
        parts.syncInbound(null, null)
        return parts
    }

    /** The storing step makes no server call. */
    private object TicketSyncApiUnused : TicketSyncApi {
        override suspend fun getAllEntries(userId: String) = throw UnsupportedOperationException()
        override suspend fun getEntriesByTicket(ticketId: String) = throw UnsupportedOperationException()
        override suspend fun getItems(ticketId: String) = throw UnsupportedOperationException()
        override suspend fun saveEntry(ticketAssignment: TicketAssignment) = throw UnsupportedOperationException()
        override suspend fun saveRecord(ticketAssignment: TicketAssignment) = throw UnsupportedOperationException()
        override suspend fun getTicketRawJson(ticketBase: app.ticket.TicketBase) = throw UnsupportedOperationException()
        /**
         * The one member that returns instead of throwing; it does nothing and never calls
         * onEntry.
         */
        override suspend fun syncEntries(onEntry: (suspend (Long, com.jaldelin.applicationservice.database.repository.buffering.item.TransmissionChannel, Unit?) -> Unit)?) = Unit
    }
}
