package com.jaldelin.fieldserviceapp.synchronization

import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf
import app.core.util.DateUtilsKt.formatCalendar
import app.core.util.DateUtilsKt.getIsoDateFormat
import com.jaldelin.fieldserviceapp.worker.PartRemainderWorker
import java.util.Calendar
import java.util.concurrent.TimeUnit

/**
 * Schedules the synchronization work. SynchronizationWorker reads its mode from "sync_id":
 * 9996 inbound sync of the day in "sync_date", 9997 full (forced) sync, 9998 sync of the changes
 * while the app is in use, 9999 background sync that notifies about new tickets. The part sync
 * and the part reminder run as their own periodic work.
 */
object SynchronizationScheduler {

    private const val SYNC_ID = "sync_id"
    private const val SYNC_DATE = "sync_date"

    private const val MODE_CUSTOM_INBOUND = 9996
    private const val MODE_FORCED = 9997
    private const val MODE_PERIODIC = 9998
    private const val MODE_BACKGROUND = 9999

    private const val PERIODIC_SYNC_WORK = "PeriodicSyncWork"
    private const val BACKGROUND_SYNC_WORK = "BackgroundSyncWork"
    private const val FORCED_SYNC_WORK = "ForcedSyncWork"
    private const val CUSTOM_INBOUND_SYNC_WORK = "CustomInboundSyncWork"
    private const val PART_SYNC_WORK = "PartSyncWork"
    private const val PART_REMINDER_WORK = "PartReminderWork"

    private val networkConstraints: Constraints
        get() = Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()

    /**
     * Syncs every 15 minutes (WorkManager's shortest period) while the app is in use, the first
     * time right away; stopPeriodicSync ends it.
     */
    fun startPeriodicSync() {
        val request = PeriodicWorkRequestBuilder<SynchronizationWorker>(15, TimeUnit.MINUTES)
            .setInputData(workDataOf(SYNC_ID to MODE_PERIODIC))
            .setConstraints(networkConstraints)
            .build()
        WorkManager.getInstance()
            .enqueueUniquePeriodicWork(PERIODIC_SYNC_WORK, ExistingPeriodicWorkPolicy.KEEP, request)
    }

    fun stopPeriodicSync() {
        WorkManager.getInstance().cancelUniqueWork(PERIODIC_SYNC_WORK)
    }

    fun cancelPeriodicSync() {
        stopPeriodicSync()
    }

    /**
     * Hourly background sync; the worker skips it while the app is in the foreground.
     */
    fun enqueueBackgroundSync() {
        val request = PeriodicWorkRequestBuilder<SynchronizationWorker>(1, TimeUnit.HOURS)
            .setInputData(workDataOf(SYNC_ID to MODE_BACKGROUND))
            .setConstraints(networkConstraints)
            .build()
        WorkManager.getInstance()
            .enqueueUniquePeriodicWork(BACKGROUND_SYNC_WORK, ExistingPeriodicWorkPolicy.KEEP, request)
    }

    /**
     * A full sync now; a forced sync still waiting is replaced.
     */
    fun enqueueForcedSyncs() {
        val request = OneTimeWorkRequestBuilder<SynchronizationWorker>()
            .setInputData(workDataOf(SYNC_ID to MODE_FORCED))
            .build()
        WorkManager.getInstance()
            .enqueueUniqueWork(FORCED_SYNC_WORK, ExistingWorkPolicy.REPLACE, request)
    }

    /**
     * Fetches the tickets of the given day now.
     */
    fun enqueueCustomInboundSync(date: Calendar) {
        val request = OneTimeWorkRequestBuilder<SynchronizationWorker>()
            .setInputData(
                workDataOf(
                    SYNC_ID to MODE_CUSTOM_INBOUND,
                    SYNC_DATE to formatCalendar(date, getIsoDateFormat())
                )
            )
            .build()
        WorkManager.getInstance()
            .enqueueUniqueWork(CUSTOM_INBOUND_SYNC_WORK, ExistingWorkPolicy.REPLACE, request)
    }

    /**
     * The part sync every 15 minutes (skipped by the worker in the background) and the hourly part
     * reminder.
     */
    fun enqueuePartSync() {
        val partSync = PeriodicWorkRequestBuilder<PartSynchronizationWorker>(15, TimeUnit.MINUTES)
            .setConstraints(networkConstraints)
            .build()
        val reminder = PeriodicWorkRequestBuilder<PartRemainderWorker>(1, TimeUnit.HOURS).build()
        WorkManager.getInstance().apply {
            enqueueUniquePeriodicWork(PART_SYNC_WORK, ExistingPeriodicWorkPolicy.KEEP, partSync)
            enqueueUniquePeriodicWork(PART_REMINDER_WORK, ExistingPeriodicWorkPolicy.KEEP, reminder)
        }
    }
}
