/*
 * Shared fixtures for the sync service tests: a fixed signed-in session and a log service over the
 * real log buffer. The session answers identity calls with fixed values, fails sign-in and session
 * fetch, and reports online as its mutable flag says. The log service gets an ApiHolder whose log
 * API throws, so a test that reaches an upload fails loudly.
 */
package com.jaldelin.applicationservice.sync

import android.app.Application
import android.provider.Settings
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.Result
import app.auth.SessionManager
import app.core.util.SingleEvent
import app.core.util.dispatch.AppDispatchers
import app.core.util.locale.DefaultLocaleInfo
import app.deviceinfo.SystemInfoProvider
import app.environment.EnvironmentManager
import app.http.holder.ApiHolder
import app.map.LocationProvider
import app.ticket.model.TokenResponse
import com.google.gson.Gson
import com.jaldelin.applicationservice.database.logmapping.BufferedLogRepository
import com.jaldelin.applicationservice.database.logmapping.LogItemMapper
import com.jaldelin.applicationservice.database.mapping.logs.LogMapper

/** A signed-in engineer's session for the service tests (sign-in itself is tested with the clients). */
internal class TestSession(var online: Boolean = true) : SessionManager {
    /**
     * registerCallback never invokes onComplete.
     */
    override fun registerCallback(onComplete: () -> Unit) = Unit
    override suspend fun resetPassword(): Boolean = false
    /**
     * Sign-in and session fetch return failures rather than throwing.
     */
    override suspend fun fetchSessionResult(): Result<TokenResponse> = Result.Failure(IllegalStateException())
    override suspend fun login(username: String, password: String, server: String): Result<TokenResponse> =
        Result.Failure(IllegalStateException())
    override suspend fun logout(): Boolean = false
    override fun getGivenName(): String = ""
    override fun observeSessionState(): LiveData<SingleEvent<Boolean>> = MutableLiveData()
    /**
     * Fixed identity values that services and log entries read.
     */
    override fun getEmail(): String = "engineer01"
    override fun getEngineerId(): String = "4711"
    /**
     * Tests flip online to check how services behave offline.
     */
    override fun isOnline(): Boolean = online
    override fun getFamilyName(): String = ""
    override fun getPreferredUsername(): String = "en"
    override fun getFullName(): String = ""
}

/** The app's log service over the real log buffer; the log upload is not part of these tests. */
internal fun testLogService(app: Application, gson: Gson, dispatchers: AppDispatchers, session: SessionManager): LogApplicationService {
    // a device has an Android id; Robolectric's has none until set
    Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718")
    // Each call builds a fresh repository, location provider and system info provider over the
    // same application.
    return LogApplicationService(BufferedLogRepository(app, LogMapper(gson), dispatchers), LogItemMapper(gson),
        LocationProvider(app, dispatchers), session, app, SystemInfoProvider(app, session, DefaultLocaleInfo()), dispatchers,
        EnvironmentManager(), object : ApiHolder {
            override fun switchEnvironment(environmentName: String) = Unit
            // Any path that asks for the log API throws with this message.
            override fun getLogApi() = throw UnsupportedOperationException("no log upload in these tests")
        })
}
