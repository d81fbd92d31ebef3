package app.http

import org.robolectric.RuntimeEnvironment
import app.Result
import app.environment.EnvironmentConfig
import app.environment.EnvironmentManager
import app.http.codec.ResponseConverterFactory
import app.network.HttpException
import app.network.interceptor.BearerTokenInterceptor
import app.network.toResult
import app.secure.AesCipher
import app.secure.EncryptedPreferences
import com.google.gson.Gson
import com.jaldelin.applicationservice.http.api.FieldServiceApi
import com.jaldelin.applicationservice.http.api.KeycloakApi
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import stubs.backend.BackendServer

/**
 * The app's FSA Retrofit interface, its converters and its error mapping against the stand-in
 * backend on loopback. The environment starts on a configuration built for the stand-in's base
 * URL; FsaApiHolder waits for TicketApi, so the FSA Retrofit is built here as the holder builds it
 * (envelope converter first, bearer interceptor). Sign-in and refresh: app.auth.SessionTest.
 */
@RunWith(RobolectricTestRunner::class)
class BackendApiTest {
    private val gson = Gson()
    private lateinit var server: BackendServer
    private lateinit var environment: EnvironmentManager
    private lateinit var prefs: EncryptedPreferences

    @Before
    fun start() {
        BackendServer.start(0)
        server = BackendServer.running()
        val base = server.baseUrl() + "/"
        environment = EnvironmentManager(object : EnvironmentConfig(
            base, base, base, server.vanstockBaseAddress(), base + "filehandler/file", "StandIn",
            server.photoUploadPost(), server.keycloakBaseUrl(), CLIENT_ID,
            server.keycloakResetPasswordUrl(), server.graylogUrl()) {})
        prefs = EncryptedPreferences(RuntimeEnvironment.getApplication(), "UpnetixSecurePrefs", AesCipher())
    }

    @After
    fun stop() = BackendServer.stop()

    private fun keycloakApi(): KeycloakApi = Retrofit.Builder()
        .addConverterFactory(GsonConverterFactory.create(gson))
        .baseUrl(environment.currentEnvironment.keycloakBaseUrl)
        .client(OkHttpClient())
        .build().create(KeycloakApi::class.java)

    private fun fieldServiceApi(): FieldServiceApi = Retrofit.Builder()
        .addConverterFactory(ResponseConverterFactory)
        .addConverterFactory(GsonConverterFactory.create(gson))
        .baseUrl(environment.currentEnvironment.apiDomain)
        .client(OkHttpClient.Builder().addInterceptor(BearerTokenInterceptor(prefs)).build())
        .build().create(FieldServiceApi::class.java)

    private fun signIn(password: String) = runBlocking {
        keycloakApi().login(server.user().get("username").asString, password, totp = "", clientId = CLIENT_ID).toResult()
    }

    private fun signedIn(): String {
        val tokens = (signIn(server.user().get("password").asString) as Result.Success).data
        prefs.edit().putString("accessToken", tokens.accessToken).commit()
        return tokens.refreshToken
    }

    @Test
    fun fileNoteGoesUpAsMultipartAndComesBackWithTheTicket() = runBlocking {
        signedIn()
        val bytes = byteArrayOf(1, 2, 3, 4, 5)
        val api = fieldServiceApi()
        val file = MultipartBody.Part.createFormData("resource", "photo.jpg",
            bytes.toRequestBody("multipart/form-data".toMediaTypeOrNull()))

        val location = api.postMultipartNote(file, TICKET_ID.toString().toRequestBody("text/plain".toMediaTypeOrNull()),
            "photo.jpg".toRequestBody("text/plain".toMediaTypeOrNull())).toResult()

        val id = (location as Result.Success).data.parseId()!!
        assertArrayEquals(bytes, (api.downloadAttachmentBytes(id).toResult() as Result.Success).data)
    }

    @Test
    fun serverErrorReachesTheCallerAsHttpExceptionWithTheEnvelopesMessage() = runBlocking {
        signedIn()
        server.failNextRequest(500)

        val error = (fieldServiceApi().getNotesForTicket(TICKET_ID).toResult() as Result.Failure).error as HttpException

        assertEquals(500, error.code)
        assertEquals("Stand-in failure 500", error.message)
    }

    companion object {
        /** The client id the stand-in's data file names. */
        const val CLIENT_ID = "CLIENT_ID_PLACEHOLDER"
        /** First ticket of the stand-in's data file. */
        const val TICKET_ID = 100101L
    }
}
