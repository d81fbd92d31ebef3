package com.jaldelin.fieldserviceapp.mvvm.application

import android.provider.Settings
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.startup.InitializationProvider
import androidx.work.WorkManager
import app.core.util.LimitedDataRequest
import com.jaldelin.applicationservice.database.BufferDatabase
import com.jaldelin.applicationservice.database.logmapping.LogEntryType
import com.jaldelin.applicationservice.database.logs.LogInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/**
 * The program's start with the real graph: onCreate logs the start-up information into the log
 * database and enqueues the log clean-up; the process lifecycle is logged; an uncaught exception on
 * a background thread is logged as fatal and not handed on to the handler that ends the process.
 * The log database, WorkManager and the process lifecycle are process-wide and outlive one test's
 * Application, so entries are read from the test's own start on, the clean-up is cancelled
 * before each start, and the Application is detached and the log database emptied after each test.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ApplicationStartTest.StartedApplication::class)
class ApplicationStartTest {

    /**
     * Robolectric creates the Application before any content provider and with no device id:
     * androidx.startup's provider (WorkManager, process lifecycle) and the id are set up here first,
     * as the system would.
     */
    class StartedApplication : FSAJaldelinApplication() {
        override fun onCreate() {
            createdAt = System.currentTimeMillis()
            previousHandler = Thread.getDefaultUncaughtExceptionHandler()
            Thread.setDefaultUncaughtExceptionHandler { _, e -> handedOn += e }
            Settings.Secure.putString(contentResolver, Settings.Secure.ANDROID_ID, "standin-device")
            Robolectric.setupContentProvider(InitializationProvider::class.java, "com.jaldelin.fieldserviceapp.androidx-startup")
            WorkManager.getInstance(this).cancelUniqueWork("LogDeletionWork").result.get()
            super.onCreate()
        }
    }

    companion object {
        var createdAt = 0L
        var previousHandler: Thread.UncaughtExceptionHandler? = null
        val handedOn = mutableListOf<Throwable>()
    }

    private val app get() = RuntimeEnvironment.getApplication() as StartedApplication

    @After
    fun detach() {
        Thread.setDefaultUncaughtExceptionHandler(previousHandler)
        handedOn.clear()
        FSAJaldelinApplication.tracker.removeObserver(app)
        awaitLog("Startup info initialized")
        runBlocking(Dispatchers.IO) { BufferDatabase.factory.get(app).clearAllTables() }
    }

    /** Waits for the entry: the log service writes to the database on a background coroutine. */
    private fun awaitLog(message: String, since: Long = createdAt): LogInfo {
        val deadline = System.currentTimeMillis() + 10_000
        while (true) {
            val logs = runBlocking { app.component.logApplicationService().getLogs(LimitedDataRequest(500, 0), null) }
            logs.firstOrNull { it.timestamp!! >= since && it.message?.shortMessage?.startsWith(message) == true }?.let { return it }
            check(System.currentTimeMillis() < deadline) { "no log entry '$message' in $logs" }
            ShadowLooper.idleMainLooper()
            Thread.sleep(50)
        }
    }

    @Test
    fun startLogsStartupInfoAndEnqueuesLogCleanup() {
        assertEquals(LogEntryType.LogLevel.Info.value, awaitLog("Startup info initialized").logType)
        val cleanup = WorkManager.getInstance(app).getWorkInfosForUniqueWork("LogDeletionWork").get()
        assertEquals(1, cleanup.size)
        assertFalse(cleanup[0].state.isFinished)
    }

    @Test
    fun foregroundAndBackgroundAreLogged() {
        // the process lifecycle as ProcessLifecycleOwner reports it when the first screen starts
        // and the last one stops
        val process = ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry
        process.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
        val started = System.currentTimeMillis()
        process.handleLifecycleEvent(Lifecycle.Event.ON_START)
        awaitLog("App lifecycle: LeavingBackground invoked", started)
        assertTrue(FSAJaldelinApplication.tracker.isForeground)

        val stopped = System.currentTimeMillis()
        process.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
        awaitLog("App lifecycle: EnteredBackground invoked", stopped)
        assertFalse(FSAJaldelinApplication.tracker.isForeground)
    }

    @Test
    fun uncaughtBackgroundExceptionIsLoggedAsFatalAndTheProcessGoesOn() {
        val worker = Thread { throw IllegalStateException("background failure") }
        worker.start()
        worker.join()

        assertEquals(LogEntryType.LogLevel.Fatal.value, awaitLog("background failure").logType)
        assertTrue(handedOn.isEmpty())
    }
}
