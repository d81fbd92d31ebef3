package com.jaldelin.applicationservice.sync

import app.core.util.noOp
import app.ticket.NewTicketsData
import com.jaldelin.applicationservice.database.logmapping.LogEntryType
import java.util.Calendar

/**
 * Base-SyncService for communication
 */
abstract class SyncServiceBase : ISynchronizableService {

    companion object {
        private val TAG = SyncServiceBase::class.java.simpleName
    }

    private var inProgress = false


    /**
     * Final so subclasses change behaviour only through syncInbound and syncOutbound. The start
     * and done trace lines are always written; any mode other than InboundOnly or OutboundOnly
     * only logs.
     */
    final override suspend fun sync(
        mode: ISynchronizer.SyncMode,
        lastSync: Calendar?,
        progressCallback: ((NewTicketsData) -> Unit)?
    ) {
        logService?.writeLog(
                LogEntryType.LogLevel.Trace,
                LogGroup.Trace,
                TAG,
                "SyncService: $serviceName Start syncing. Mode: $mode")

        when (mode) {
            ISynchronizer.SyncMode.InboundOnly -> syncInbound(lastSync, progressCallback)
            ISynchronizer.SyncMode.OutboundOnly -> syncOutbound()
            else -> noOp()
        }

        logService?.writeLog(
            LogEntryType.LogLevel.Trace,
            LogGroup.Trace,
            TAG,
            "SyncService: $serviceName Sync done. Mode: $mode")
    }

    /**
     * Does nothing by default; subclasses override it to pull data.
     */
    open suspend fun syncInbound(lastSync: Calendar?, progress: ((NewTicketsData) -> Unit)? = null) {

    }

    /**
     * Does nothing by default; subclasses override it to push data.
     */
    open suspend fun syncOutbound() {

    }

    override val isSyncEnabled: Boolean
        get() = true

    /**
     * Retrieves the logging service for this sync service
     */
    protected open val logService: LogApplicationService?
        // Null by default, so the base sync logs nothing unless a subclass overrides this property.
        get() = null

    override fun requiresNetwork(): Boolean {
        // Reports the flag set through setInProgress, so it is false until a caller marks a sync
        // as running.
        return inProgress
    }

    override val retryDelay: Long
        get() = 900000L

    override val timeout: Long
        get() = 120000L

    override val lastSyncTime: Long
        get() = 900000L

    open fun setInProgress(inProgress: Boolean) {
        this.inProgress = inProgress
    }
}
