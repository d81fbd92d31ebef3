/*
 * Runs a WorkManager job that reads a sync mode and an optional date from its input data and
 * passes them to the injected ISynchronizer. The synchronizer is injected in the constructor, so
 * it is set before doWork runs. doWork stops the background mode early while the app is in the
 * foreground. It then calls startSync, which maps the mode to startSyncProcess arguments. In the
 * background mode the synchronizer calls back with new ticket data, and showNotification posts it.
 * Any Exception from the sync makes the job report failure; every other path, including an unknown
 * mode, reports success.
 */
package com.jaldelin.fieldserviceapp.synchronization

import android.content.Context
import android.util.Log
import androidx.core.app.NotificationManagerCompat
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.core.util.DateUtilsKt.formatCalendar
import app.core.util.DateUtilsKt.getIsoDateFormat
import app.core.util.DateUtilsKt.parseDateOrNull
import app.ticket.NewTicketsData
import com.jaldelin.applicationservice.sync.ISynchronizer
import com.jaldelin.fieldserviceapp.di.worker.WorkerComponentImpl
import com.jaldelin.fieldserviceapp.mvvm.application.FSAJaldelinApplication
import com.jaldelin.fieldserviceapp.util.notifications.TicketNotifier
import java.util.Calendar
import javax.inject.Inject
import kotlinx.coroutines.coroutineScope

class SynchronizationWorker(appContext: Context, workerParams: WorkerParameters) : CoroutineWorker(appContext, workerParams) {
    companion object {
        private val TAG = SynchronizationWorker::class.java.name
    }

    @Inject
    lateinit var synchronizeService: ISynchronizer

    /**
     * Injection runs in the constructor because WorkManager creates this worker. The application
     * context must be an FSAJaldelinApplication or the cast throws.
     */
    init {
        injectDependencies()
    }

    fun injectDependencies() {
        WorkerComponentImpl
            .builder()
            .applicationComponent((applicationContext as FSAJaldelinApplication).component)
            .build()
            .injectSynchronizationWorker(this)
    }

    /**
     * Posts one notification per appointment day, using the day of the year as its id. A second
     * batch for the same day replaces the first; for example, an appointment on 1 February uses id
     * 32. An empty ticket list posts nothing.
     */
    private fun showNotification(ticketsData: NewTicketsData) {
        if (ticketsData.ticketCniList.isEmpty()) {
            return
        }

        val ticketsAppointmentDate = ticketsData.ticketAppointmentDate
        val notification = TicketNotifier().buildTicketNotification(applicationContext, ticketsData)

        val notificationId = ticketsAppointmentDate.get(Calendar.DAY_OF_YEAR)
        NotificationManagerCompat.from(applicationContext).notify(notificationId, notification)

        Log.d(
            TAG, "notification with id $notificationId for date ${
                formatCalendar(ticketsAppointmentDate, getIsoDateFormat())
            }, has been send!")
    }

    private suspend fun startSync(syncMode: Int, visitDate: Calendar?) {
        when (syncMode) {
            // inbound-only sync for the given date
            9996 -> {
                // Without a parsable sync_date this mode does nothing, and the job still reports
                // success.
                visitDate ?: return
                synchronizeService.startSyncProcess(
                    syncAll = true,
                    mode = ISynchronizer.SyncMode.InboundOnly,
                    syncDate = visitDate)
            }
            9997 -> synchronizeService.startSyncProcess(syncAll = true)
            9998 -> synchronizeService.startSyncProcess(syncAll = false)
            // background sync, notifying about new tickets
            9999 -> {
                synchronizeService.startSyncProcess(
                    syncAll = false,
                    mode = ISynchronizer.SyncMode.BackgroundSync
                ) { showNotification(it) }
            }
        }
    }

    override suspend fun doWork(): Result = coroutineScope {
        // A missing sync_id reads as 0, which matches no branch in startSync, so the job succeeds
        // without syncing.
        val syncMode = inputData.getInt("sync_id", 0)
        val visitDate = parseDateOrNull(inputData.getString("sync_date"), null)

        if (syncMode == 9999 && FSAJaldelinApplication.isInForeground()) {
            Log.w(TAG, "Background work called from foreground - STOPPED ")
            return@coroutineScope Result.success()
        }

        // Result.failure ends this run of the work without a retry. Exceptions are caught only
        // around the sync itself.
        try {
            startSync(syncMode, visitDate)
        } catch (exception: Exception) {
            Log.e(TAG, "Exception when trying to relogin ", exception)
            return@coroutineScope Result.failure()
        }

        return@coroutineScope Result.success()
    }
}
