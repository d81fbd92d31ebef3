/*
 * Wires the app's authentication, logging and API holders by hand against a local BackendServer,
 * then drives sign-in, token refresh, ticket fetch, multipart upload and server-error mapping
 * through them. start builds the graph in the order its dependencies force: environment,
 * preferences, dispatchers, the Keycloak holder and AuthenticationService, then the log service,
 * then FsaApiHolder. The authenticator and interceptors reach the log service through a Lazy. Log
 * writes run on the background scope. stop waits for them, clears the buffer database and stops
 * the server, so each test starts with empty tables and a new server.
 */
package app.http

import android.app.Application
import android.provider.Settings
import app.Result
import app.auth.AuthenticationService
import app.core.util.dispatch.AppDispatchers
import app.core.util.dispatch.DispatcherProvider
import app.core.util.locale.DefaultLocaleInfo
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
import app.network.interceptor.BasicAuthInterceptor
import app.network.interceptor.BearerTokenInterceptor
import app.network.interceptor.LoggingInterceptor
import app.network.HttpException
import app.network.toResult
import app.secure.AesCipher
import app.secure.EncryptedPreferences
import app.session.error.SessionException
import com.jaldelin.applicationservice.database.BufferDatabase
import com.jaldelin.applicationservice.database.logmapping.BufferedLogRepository
import com.jaldelin.applicationservice.database.logmapping.LogItemMapper
import com.jaldelin.applicationservice.database.mapping.logs.LogMapper
import com.jaldelin.applicationservice.http.api.ReportingKind
import com.jaldelin.applicationservice.sync.LogApplicationService
import dagger.Lazy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.backend.BackendServer

/**
 * The app's backend clients against the stand-in backend on loopback: sign-in and token refresh
 * through AuthenticationService, KeycloakApiHolder and TokenAuthenticator, calls through
 * FsaApiHolder's APIs. The environment starts on a configuration built for the stand-in's URLs;
 * the services are wired as the app's providers wire them (ServiceModule2, DatabaseModule2).
 */
@RunWith(RobolectricTestRunner::class)
class BackendClientTest {
    private lateinit var server: BackendServer
    private lateinit var prefs: EncryptedPreferences
    private lateinit var environment: EnvironmentManager
    private lateinit var keycloak: KeycloakApiHolder
    private lateinit var auth: AuthenticationService
    private lateinit var fsa: FsaApiHolder
    private lateinit var logService: Lazy<LogApplicationService>
    /**
     * SupervisorJob keeps one failing child from cancelling the others. This scope stands in for
     * the dispatchers' own, so stop can find the log writes among its children.
     */
    private val background = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    @Before
    fun start() {
        // Port 0 is passed and every URL is then read back from the running server, so nothing
        // depends on a fixed port.
        BackendServer.start(0)
        server = BackendServer.running()
        val app = RuntimeEnvironment.getApplication() as Application
        // One base with a trailing slash fills three of the configured addresses and prefixes the
        // file handler path.
        val base = server.baseUrl() + "/"
        // An anonymous subclass with an empty body, so EnvironmentConfig can be given these
        // addresses directly.
        environment = EnvironmentManager(object : EnvironmentConfig(
            base, base, base, server.vanstockBaseAddress(), base + "filehandler/file", "StandIn",
            server.photoUploadPost(), server.keycloakBaseUrl(), CLIENT_ID,
            server.keycloakResetPasswordUrl(), server.graylogUrl()) {})
        // a device always has an id; Robolectric's starts without one
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "standin-device")
        // Tokens from sign-in are kept here and read by BearerTokenInterceptor and
        // TokenAuthenticator. The refresh test reads the access token under the key accessToken.
        prefs = EncryptedPreferences(app, "UpnetixSecurePrefs", AesCipher())
        // the app's dispatchers, with a scope whose background log writes the test can wait for
        val dispatchers = object : DispatcherProvider by AppDispatchers() {
            override fun getScope() = background
        }
        val gson = GsonFactory.createGson()
        // log is assigned only near the end of start. The Lazy defers reading the variable until
        // its first get, so the interceptors and authenticator can be built before the service
        // exists.
        lateinit var log: LogApplicationService
        logService = Lazy { log }
        keycloak = KeycloakApiHolder(environment, interceptor())
        auth = AuthenticationService(DatabaseModule2.provideDatabase(app, prefs, dispatchers), prefs, dispatchers,
            TokenDecoder(gson), environment, keycloak)
        // built on the main thread, as the app's graph builds it (its location live data needs it)
        val logs = LogApiHolder(BasicAuthInterceptor(), environment, interceptor())
        // A minimal ApiHolder: switching environment does nothing, and the log API comes from the
        // LogApiHolder above.
        val apis = object : ApiHolder {
            override fun switchEnvironment(environmentName: String) = Unit
            override fun getLogApi() = logs.logApi
        }
        log = LogApplicationService(BufferedLogRepository(app, LogMapper(gson), dispatchers), LogItemMapper(gson),
            LocationProvider(app, dispatchers), auth, app, SystemInfoProvider(app, auth, DefaultLocaleInfo()),
            dispatchers, environment, apis)
        // Requests carry the token from prefs. After the server stops accepting a token,
        // TokenAuthenticator renews it through the Keycloak holder, which the refresh test sees as
        // a changed accessToken.
        fsa = FsaApiHolder(BearerTokenInterceptor(prefs), TokenAuthenticator(prefs, logService, environment, keycloak),
            auth, environment, interceptor())
    }

    @After
    fun stop() {
        // the log entries the app buffered go, so the process-wide buffer database is as it was
        runBlocking {
            // Joins every pending child of background, so no buffered log write lands after the
            // tables are cleared.
            background.coroutineContext[kotlinx.coroutines.Job]!!.children.toList().joinAll()
            // Runs on the IO dispatcher, off the thread that runBlocking holds.
            withContext(Dispatchers.IO) { BufferDatabase.factory.get(RuntimeEnvironment.getApplication()).clearAllTables() }
        }
        BackendServer.stop()
    }

    /**
     * A new LoggingInterceptor for each holder. Both Lazy wrappers put off reading the log service
     * and the environment until first use.
     */
    private fun interceptor() = LoggingInterceptor(logService, Lazy { environment })

    /**
     * Reads a string field of the server's user object, such as username or password.
     */
    private fun user(key: String) = server.user().get(key).asString

    @Test
    fun signInWithGoodCredentialsOpensTheEngineersSession() = runBlocking {
        // Every sign-in in these tests leaves the third argument empty.
        val result = auth.login(user("username"), user("password"), "")

        assertTrue(result is Result.Success)
        assertTrue(auth.isOnline)
        // After sign-in, engineerId is the user's employeeNumber.
        assertEquals(user("employeeNumber"), auth.engineerId)
        assertEquals(user("username"), auth.preferredUsername)
    }

    @Test
    fun wrongPasswordIsRefusedAndLeavesNoSession() = runBlocking {
        val result = auth.login(user("username"), "not-the-password", "")

        // A wrong password gives the Unauthenticated singleton as a failure value rather than an
        // exception, and no session is kept.
        assertEquals(SessionException.Unauthenticated.INSTANCE, (result as Result.Failure).error)
        assertFalse(auth.isOnline)
        assertNull(auth.getSession())
    }

    @Test
    fun expiredTokenIsRefreshedOnTheNextCall() = runBlocking {
        signIn()
        val expired = prefs.getString("accessToken", null)
        // The server now rejects the tokens it handed out, so the next call must refresh before it
        // can succeed.
        server.expireAccessTokens()

        val notes = fsa.getFieldServiceApi().getNotesForTicket(TICKET_ID).toResult()

        assertTrue(notes is Result.Success)
        assertNotEquals(expired, prefs.getString("accessToken", null))
    }

    @Test
    fun ticketsOfTheEngineerAreFetchedAndParsed() = runBlocking {
        signIn()

        val containers = fsa.getTicketApi().getTicketContainer(auth.engineerId!!, ReportingKind.REPORTING_FORM).toResult()

        val tickets = (containers as Result.Success).data
        // Three tickets, in the order the server sends them.
        assertEquals(listOf(100101L, 100102L, 100103L), tickets.map { it.ticket.id })
        // the raw ticket is linked on this server
        assertTrue(tickets[0].ticket.links.self.href.startsWith(server.baseUrl() + "/tickets/api/tickets/100101"))
    }

    @Test
    fun fileNoteGoesUpAsMultipartAndComesBackFromTheTicketsDocuments() = runBlocking {
        signIn()
        val bytes = byteArrayOf(1, 2, 3, 4, 5)
        val api = fsa.getFieldServiceApi()
        // The file goes as form field resource named photo.jpg; the ticket id and file name follow
        // as plain-text parts.
        val file = MultipartBody.Part.createFormData("resource", "photo.jpg",
            bytes.toRequestBody("multipart/form-data".toMediaTypeOrNull()))

        val location = api.postMultipartNote(file, TICKET_ID.toString().toRequestBody("text/plain".toMediaTypeOrNull()),
            "photo.jpg".toRequestBody("text/plain".toMediaTypeOrNull())).toResult()

        // The upload returns a location whose id parseId extracts. Downloading that id must give
        // back the same five bytes.
        val id = (location as Result.Success).data.parseId()!!
        assertArrayEquals(bytes, (api.downloadAttachmentBytes(id).toResult() as Result.Success).data)
    }

    @Test
    fun serverErrorReachesTheCallerAsHttpExceptionWithTheEnvelopesMessage() = runBlocking {
        signIn()
        // Only the next request fails, so the sign-in above is unaffected and the notes call gets
        // the 500.
        server.failNextRequest(500)

        val error = (fsa.getFieldServiceApi().getNotesForTicket(TICKET_ID).toResult() as Result.Failure).error as HttpException

        assertEquals(500, error.code)
        // The message comes from the error body the server sent.
        assertEquals("Stand-in failure 500", error.message)
    }

    /**
     * Fails at once if sign-in does not succeed, so later failures point at the call under test.
     */
    private suspend fun signIn() = assertTrue(auth.login(user("username"), user("password"), "") is Result.Success)

    companion object {
        /** The client id the stand-in's data file names. */
        const val CLIENT_ID = "CLIENT_ID_PLACEHOLDER"
        /** First ticket of the stand-in's data file. */
        const val TICKET_ID = 100101L
    }
}
