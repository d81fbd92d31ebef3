/*
 * WorkManager job that runs an inbound-only parts sync through PartsApplicationService, but only
 * while the app is in the foreground. Construction calls injectDependencies, which builds a worker
 * component from the application's component and fills the lateinit partService before doWork can
 * use it. doWork checks the foreground tracker first, then syncs, and maps completion or any
 * exception to the worker result.
 */
package com.jaldelin.fieldserviceapp.synchronization

import android.content.Context
import android.util.Log
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.jaldelin.applicationservice.sync.ISynchronizer
import com.jaldelin.applicationservice.sync.PartsApplicationService
import com.jaldelin.fieldserviceapp.di.worker.WorkerComponentImpl
import com.jaldelin.fieldserviceapp.mvvm.application.FSAJaldelinApplication
import javax.inject.Inject
import kotlinx.coroutines.coroutineScope

/**
 * Synchronizes parts
 */
class PartSynchronizationWorker(
    appContext: Context,
    params: WorkerParameters
) : CoroutineWorker(appContext, params) {

    /**
     * Parts
     */
    @Inject
    lateinit var partService: PartsApplicationService

    /**
     * {@inheritDoc}
     */
    override suspend fun doWork(): Result = coroutineScope {
        if (!FSAJaldelinApplication.tracker.isForeground())
        {
            Log.e(TAG, "Part sync called from background - STOPPED ")
            // Returns success rather than failure, so a run skipped in the background is neither
            // marked failed nor retried, even though no sync took place.
            return@coroutineScope Result.success()
        }
        Log.d(TAG, "Starting file part sync process")
        try {
            partService.sync(ISynchronizer.SyncMode.InboundOnly)
            Log.d(TAG, "Part sync process finish successfully")
            Result.success()
        } catch (ex: Exception) {
            Log.e(TAG, "Part sync process end with exception ", ex)
            // Any exception thrown by the sync marks the work failed, and WorkManager does not
            // retry it.
            Result.failure()
        }
    }

    /**
     * Injects dependencies
     */
    fun injectDependencies() {
        // Public, but also called from init; each call builds a new component and repeats the
        // injection into this worker.
        WorkerComponentImpl.builder()
            .applicationComponent((applicationContext as FSAJaldelinApplication).component)
            .build()
            .injectPartSynchronizationWorker(this)
    }

    init {
        injectDependencies()
    }

    companion object {
        /**
         * Logging
         */
        private val TAG: String = PartSynchronizationWorker::class.java.name
    }
}
