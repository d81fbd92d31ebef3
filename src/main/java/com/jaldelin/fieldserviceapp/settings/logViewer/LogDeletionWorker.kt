/*
 * Runs as a WorkManager coroutine job that deletes old log entries through LogApplicationService.
 * The init block injects the service from the application's component before doWork runs. doWork
 * calls deleteOldLogs once and turns any thrown Exception into a failed Result, so WorkManager
 * does not retry that run.
 */
package com.jaldelin.fieldserviceapp.settings.logViewer

import android.content.Context
import android.util.Log
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.jaldelin.applicationservice.sync.LogApplicationService
import com.jaldelin.fieldserviceapp.di.worker.WorkerComponentImpl
import com.jaldelin.fieldserviceapp.mvvm.application.FSAJaldelinApplication
import javax.inject.Inject
import kotlinx.coroutines.coroutineScope

class LogDeletionWorker (
    appContext: Context, workerParams: WorkerParameters
) : CoroutineWorker(appContext, workerParams) {

    /**
     * Injection runs at construction, so logService is set before doWork runs. The cast throws if
     * the application is not FSAJaldelinApplication.
     */
    init {
        WorkerComponentImpl
            .builder()
            .applicationComponent((applicationContext as FSAJaldelinApplication).getComponent())
            .build()
            .injectLogDeletionWorker(this)
    }

    @Inject
    lateinit var logService: LogApplicationService

    /**
     * Success is returned only when deleteOldLogs returns normally; the exception is logged before
     * failure is reported.
     */
    override suspend fun doWork(): Result = coroutineScope {
        Log.d(TAG, "Starting log deletion work")
        try {
            logService.deleteOldLogs()
            Result.success()
        } catch (e: Exception) {
            Log.e(TAG, "Log deletion work ended with exception", e)
            Result.failure()
        }
    }

    companion object {
        /**
         * The fully qualified class name is the tag for both log messages.
         */
        private val TAG = LogDeletionWorker::class.java.name
    }
}
