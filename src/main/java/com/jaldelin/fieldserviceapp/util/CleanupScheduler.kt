package com.jaldelin.fieldserviceapp.util

import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import com.jaldelin.fieldserviceapp.settings.logViewer.LogDeletionWorker
import com.jaldelin.fieldserviceapp.storage.FileDeletionWorker
import java.util.concurrent.TimeUnit

/**
 * Schedules the local clean-up work: old log entries (LogDeletionWorker) and old attachment files
 * (FileDeletionWorker), once a day each. Both are unique periodic work, so enqueueing again on the
 * next start keeps the work already scheduled.
 */
object CleanupScheduler {

    private const val LOG_DELETION_WORK = "LogDeletionWork"
    private const val FILE_DELETION_WORK = "FileDeletionWork"

    fun enqueueLogDeletion() {
        val request = PeriodicWorkRequestBuilder<LogDeletionWorker>(1, TimeUnit.DAYS).build()
        WorkManager.getInstance()
            .enqueueUniquePeriodicWork(LOG_DELETION_WORK, ExistingPeriodicWorkPolicy.KEEP, request)
    }

    fun enqueueFileDeletion() {
        val request = PeriodicWorkRequestBuilder<FileDeletionWorker>(1, TimeUnit.DAYS).build()
        WorkManager.getInstance()
            .enqueueUniquePeriodicWork(FILE_DELETION_WORK, ExistingPeriodicWorkPolicy.KEEP, request)
    }
}
