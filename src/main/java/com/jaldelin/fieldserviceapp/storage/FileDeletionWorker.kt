/*
 * Background WorkManager job that passes the attachment service a date string one week before the
 * calendar from the device-info provider. The init block builds a worker component from the
 * application's component and fills both lateinit services, so they are set before WorkManager
 * calls doWork. doWork shifts the calendar back seven days, formats it with the ISO date format,
 * and turns normal completion or any thrown exception into the worker result.
 */
package com.jaldelin.fieldserviceapp.storage

import android.content.Context
import android.util.Log
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.jaldelin.applicationservice.sync.AttachmentService
import com.jaldelin.fieldserviceapp.di.worker.WorkerComponentImpl
import com.jaldelin.fieldserviceapp.mvvm.application.FSAJaldelinApplication
import java.util.Calendar
import javax.inject.Inject
import app.core.util.DateUtilsKt.formatCalendar
import app.core.util.DateUtilsKt.getIsoDateFormat
import app.device.DeviceInfoProvider
import kotlinx.coroutines.coroutineScope

class FileDeletionWorker(
    appContext: Context,
    params: WorkerParameters
) : CoroutineWorker(appContext, params) {

    /**
     * Attachments (service)
     */
    @Inject
    lateinit var attachmentService: AttachmentService

    /**
     * System information (service)
     */
    @Inject
    lateinit var systemInfoService: DeviceInfoProvider

    /**
     * {@inheritDoc}
     */
    override suspend fun doWork(): Result = coroutineScope {
        Log.d(TAG, "Starting file deletion work")
        var calendar : Calendar = systemInfoService.getCalendar()
        // Calendar.add carries into larger fields, so day-of-year 100 becomes 93, and day 3 moves
        // back into the last days of the previous year.
        calendar.add(Calendar.DAY_OF_YEAR, -7);

        try {
           attachmentService.clearFilesForDate(formatCalendar(calendar, getIsoDateFormat()))
            Result.success()
        } catch (ex: Exception) {
            Log.e(TAG, "File deletion work ended with exception", ex)
            // Result.failure marks this work as finished unsuccessfully, so WorkManager does not
            // retry it with backoff.
            Result.failure()
        }
    }

    /**
     * Runs at construction, before doWork; the cast throws ClassCastException if the application
     * object is not FSAJaldelinApplication.
     */
    init {
        WorkerComponentImpl.builder()
            .applicationComponent((applicationContext as FSAJaldelinApplication).component)
            .build()
            .injectFileDeletionWorker(this)
    }

    companion object {
        /**
         * Logging
         */
        private val TAG: String = FileDeletionWorker::class.java.name
    }


}
