/*
 * Runs a device-to-server sync over a list of synchronizable services, then a follow-up silent
 * pass. startSyncProcess checks connectivity, loads per-service last-run timestamps stored as JSON
 * in shared preferences, and runs outbound and inbound passes in the order the mode asks. It then
 * saves the timestamps and hands the same map to startSilentSyncProcess. Each pass sorts services
 * by their order state, and isStateSyncable uses that state to choose the pass: up to 100 runs in
 * the normal pass, 101 to 200 in the silent pass. The flags syncInProgress and
 * silentSyncInProgress stop overlapping runs, and a LiveData mirrors the main run for observers.
 */
package com.jaldelin.applicationservice.sync

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.auth.SessionManager
import app.core.util.DateUtilsKt.formatCalendar
import app.core.util.DateUtilsKt.getSecondsZoneFormat
import app.device.DeviceInfoProvider
import app.log.target.LogTarget
import app.network.NetworkStatus
import app.ticket.NewTicketsData
import app.core.data.prefs.SharedPreferencesStore
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.jaldelin.applicationservice.database.logmapping.LogEntryType.LogLevel
import java.util.Calendar

/**
 * Central Synchronization Service.
 * Orchestrates the synchronization of data between the local device and the server.
 *
 * This service manages:
 * - The synchronization process lifecycle.
 * - Inbound and Outbound sync scheduling.
 * - Network connectivity checks.
 * - Sync state management (Timestamps, Dues).
 * - Prioritization of sync tasks.
 */
class SynchronizeService(
    private val authService: SessionManager,
    syncServicesList: List<ISynchronizableService>,
    private val sharedPrefsService: SharedPreferencesStore,
    private val syncDataService: ISyncDataService,
    private val logService: LogApplicationService,
    private val gson: Gson,
    private val networkStateProvider: NetworkStatus,
    private val systemInfoService: DeviceInfoProvider,
) : ISynchronizer {
    companion object {
        /** Logging tag. */
        private val logTag = SynchronizeService::class.java.simpleName
    }

    /**
     * Checked before each service in both passes and reset to false when the silent pass finishes.
     */
    private var syncCancelled = false
    /**
     * Set only for the main run; startSilentSyncProcess also refuses to start while it is true.
     */
    private var syncInProgress = false
    private var silentSyncInProgress = false
    override fun getSyncingState(): LiveData<Boolean> = syncStateLiveData

    /**
     * Both passes iterate this list after sorting a copy, so the order given to the constructor
     * only matters between services with equal order states.
     */
    private val syncServices: List<ISynchronizableService> = syncServicesList
    private val syncServiceList: List<ISynchronizableService> = syncServicesList

    // Given to the constructor: setValue would throw where a sync worker creates this service.
    private val syncStateLiveData = MutableLiveData<Boolean>(false)

    /**
     * Starts the main synchronization process.
     *
     * @param forced If true, ignores timing checks and forces a sync.
     * @param syncMode The [ISynchronizer.SyncMode] to execute (Inbound, Outbound, etc.).
     */
    override suspend fun startSyncProcess(
        forced: Boolean,
        syncMode: ISynchronizer.SyncMode,
        timestampTicket:Calendar?,
        callback: ((NewTicketsData) -> Unit)?
    ) {
        // A second call during a run returns at once, with no sync and no silent pass.
        if (syncInProgress) return

        if(!checkInternetConnection()) {
            syncInProgress = false
            return
        }

        syncInProgress = true
        // Posted, since the sync worker calls this method off the main thread.
        syncStateLiveData.postValue(true)
        // Other modes fall into the empty else branch below, but they still save timestamps and
        // still trigger the silent pass.
        logService.writeLog(LogLevel.Info, LogGroup.LifeCycle, logTag, "Sync process started. Mode $syncMode", logDestination = LogTarget.ALL)

        // The same mutable map collects the new run times from both passes and from the silent
        // pass.
        val syncTimestamps: MutableMap<String, Long> = loadSyncTimestamps()

        try {
            when (syncMode) {
                ISynchronizer.SyncMode.InboundFirst -> {
                    performInboundSync(syncTimestamps, forced,false, timestampTicket)
                    performOutboundSync(syncTimestamps, forced)
                }
                ISynchronizer.SyncMode.OutboundFirst -> {
                    performOutboundSync(syncTimestamps, forced)
                    performInboundSync(syncTimestamps, forced,false, timestampTicket)
                }
                ISynchronizer.SyncMode.InboundOnly -> {
                    performInboundSync(syncTimestamps, forced,false, timestampTicket)
                }
                ISynchronizer.SyncMode.OutboundOnly -> {
                    performOutboundSync(syncTimestamps, forced)
                }
                // This is the only mode that forwards the callback, which reaches each inbound
                // service's sync call.
                ISynchronizer.SyncMode.BackgroundSync -> {
                    performOutboundSync(syncTimestamps, forced)
                    performInboundSync(syncTimestamps, forced, false, timestampTicket, callback)
                }
                else -> {}
            }
            // Reached only if every service synced without throwing. After an exception, the times
            // already written into the map are saved later, and only if the silent pass succeeds.
            saveSyncTimestamps(syncTimestamps)
            logService.writeLog(LogLevel.Info, LogGroup.LifeCycle, logTag, "Sync process completed. Mode $syncMode", logDestination = LogTarget.ALL)
        } catch (ex: Exception) {
            // The first exception from any service ends the whole pass, so the services after it
            // are skipped in this run.
            logService.logException(LogGroup.Health, logTag, ex, "Sync process ended with exception")
        } finally {
            syncInProgress = false
            syncStateLiveData.postValue(false)
        }
        // The finally block has already cleared syncInProgress, so the silent pass is not blocked
        // by the main run.
        startSilentSyncProcess(forced,syncTimestamps)
        return
    }

    /**
     * Checks if there is an active internet connection.
     *
     * @return True if connected, false otherwise.
     */
    private fun checkInternetConnection(): Boolean {
        val isConnected = networkStateProvider.isConnected()
        if (!isConnected) {
            logService.writeLog(
                LogLevel.Info,
                LogGroup.LifeCycle,
                logTag,
                "Syncing canceled, No Internet",
                logDestination = LogTarget.ALL
            )
        }
        return isConnected
    }

    /**
     * Determines if a sync operation is due based on the last execution time and interval.
     */
    private fun isSyncDue(
        serviceKey: String,
        syncInterval: Long,
        syncTimestamps: Map<String, Long>
    ): Boolean {
        val lastSync = syncTimestamps[serviceKey]
        // A service with no stored time is always due. Example: lastSync 1,000, interval 500 and
        // now 1,500 give 1,500 <= 1,500, so it is due; at now 1,499 it is not.
        return lastSync == null || (lastSync + syncInterval <= systemInfoService.getTimeMillis())
    }

    /** Loads the last sync timestamps from shared preferences. */
    private fun loadSyncTimestamps(): MutableMap<String, Long> {
        val syncTimestampsJson = sharedPrefsService.getString("KeyForListOfStoredTimestamps")
        // Keys are the serviceName plus "Inbound" or "Outbound", and also "KeyForGeneralLog".
        val type = object : TypeToken<MutableMap<String?, Long?>?>() {}.type

        // A missing or empty stored string starts every service as due.
        return if (syncTimestampsJson.isNullOrEmpty()) {
            mutableMapOf<String, Long>()
        } else {
            gson.fromJson(syncTimestampsJson, type)
        }
    }

    /** Saves the synchronization timestamps to shared preferences. */
    private fun saveSyncTimestamps(syncTimestamps: MutableMap<String, Long>) {
        sharedPrefsService.putString(
            "KeyForListOfStoredTimestamps",
            gson.toJson(syncTimestamps)
        )
    }

    /**
     * Performs the Inbound synchronization flow sorted by priority.
     */
    private suspend fun performInboundSync(
        syncTimestamps: MutableMap<String, Long>,
        forced: Boolean,
        silent: Boolean = false,
        timestampTicket: Calendar? = null,
        callback: ((NewTicketsData) -> Unit)? = null
    ) {
        // A lower state value syncs earlier, and sortedBy keeps constructor order for ties.
        val sortedSyncServices = syncServices.sortedBy { it.inboundSyncOrder.state }
        for (syncableService in sortedSyncServices) {
            if (syncCancelled) return

            val typedKey = "${syncableService.serviceName}Inbound"
            // The inbound interval is lastSyncTime for services that require the network and
            // retryDelay for the rest. The outbound pass uses timeout instead.
            val syncInterval = if (syncableService.requiresNetwork())
                syncableService.lastSyncTime else syncableService.retryDelay

            // A service is skipped if its state does not fit this pass, or if it is not due and
            // the run is not forced, or if it has sync enabled while the session is offline.
            if (!isStateSyncable(syncableService.inboundSyncOrder.state, silent) ||
                (!forced && !isSyncDue(typedKey, syncInterval, syncTimestamps)) ||
                (syncableService.isSyncEnabled && !authService.isOnline())
            ) continue

            syncableService.sync(ISynchronizer.SyncMode.InboundOnly, timestampTicket,callback)
            // The time is stored after sync returns, so a service that throws keeps its old time
            // and is due again next run.
            syncTimestamps[typedKey] = systemInfoService.getTimeMillis()
        }
    }

    /**
     * Performs the Outbound synchronization flow sorted by priority.
     */
    private suspend fun performOutboundSync(
        syncTimestamps: MutableMap<String, Long>,
        forced: Boolean,
        silent: Boolean = false,
    ) {
        val sortedSyncServices = syncServices.sortedBy { it.outboundSyncOrder.state }
        for (syncableService in sortedSyncServices) {
            if (syncCancelled) return

            val typedKey = "${syncableService.serviceName}Outbound"
            val syncInterval = syncableService.timeout.toLong()

            if (!isStateSyncable(syncableService.outboundSyncOrder.state, silent) ||
                (!forced && !isSyncDue(typedKey, syncInterval, syncTimestamps)) ||
                (syncableService.isSyncEnabled && !authService.isOnline())
            ) continue

            syncableService.sync(ISynchronizer.SyncMode.OutboundOnly)

            // Checked after each outbound service that actually synced. The hourly key keeps the
            // log to one per hour however many services run.
            sendGeneralLogEveryHour(syncTimestamps)
            syncTimestamps[typedKey] = systemInfoService.getTimeMillis()
        }
    }

    /** Creates the general log at most once per hour. */
    private suspend fun sendGeneralLogEveryHour(
        syncTimestamps: MutableMap<String, Long>
    ) {
        // 3,600,000 ms is one hour. The key is absent on the first run, so the first outbound sync
        // always writes the log.
        if (isSyncDue(
                "KeyForGeneralLog",
                3600000L, syncTimestamps)
        ) {
            createGeneralLog()
            syncTimestamps["KeyForGeneralLog"] = systemInfoService.getTimeMillis()
        }
    }

    /**
     * Starts a background silent synchronization process.
     */
    private suspend fun startSilentSyncProcess(
        forced: Boolean,
        syncTimestamps: MutableMap<String, Long>
    ) {
        val startTime = formatCalendar(systemInfoService.getCalendar(), getSecondsZoneFormat())
        // This start message is written even when the guard below returns without syncing.
        logService.writeLog(LogLevel.Info, LogGroup.LifeCycle, logTag, "Silent sync process started at $startTime", logDestination = LogTarget.ALL)
        if (silentSyncInProgress || syncInProgress) return
        silentSyncInProgress = true

        try {
            // The silent pass runs outbound before inbound whatever the main mode was, with silent
            // set to true, so only services with states 101 to 200 take part.
            performOutboundSync(syncTimestamps, forced, true)
            performInboundSync(syncTimestamps, forced, true, null)
            // This saves again, now including the silent pass's times and any times the main run
            // recorded before it threw.
            saveSyncTimestamps(syncTimestamps)
        } catch (ex: Exception) {
            logService.logException(LogGroup.Health, logTag, ex, "Silent sync process exception.")
        } finally {
            val endTime = formatCalendar(systemInfoService.getCalendar(), getSecondsZoneFormat())
            logService.writeLog(LogLevel.Info, LogGroup.LifeCycle, logTag, "Silent sync process completed at: $endTime", logDestination = LogTarget.ALL)
            // Clearing the cancel flag here means a cancel only affects the current run.
            syncCancelled = false
            silentSyncInProgress = false
        }
        return
    }

    /** Generates a consolidated log entry with the status of various synchronization services. */
    private suspend fun createGeneralLog() {
        // The eight types are queried one after another, and each result is placed as-is into a
        // single log line.
        val ticketSild = syncDataService.syncByType(SyncDataService.SynchronizationType.Ticket)
        val vanStockSild = syncDataService.syncByType(SyncDataService.SynchronizationType.VanStock)
        val signaturesSild = syncDataService.syncByType(SyncDataService.SynchronizationType.Signatures)
        val loggingSild = syncDataService.syncByType(SyncDataService.SynchronizationType.Logging)
        val billingExceptionsSild = syncDataService.syncByType(SyncDataService.SynchronizationType.BillingExceptions)
        val partConfirmationSild = syncDataService.syncByType(SyncDataService.SynchronizationType.PartConfirmation)
        val fileSild = syncDataService.syncByType(SyncDataService.SynchronizationType.File)
        val eventLogSild = syncDataService.syncByType(SyncDataService.SynchronizationType.EventLog)

        val generalLog =
            "Ticketing : $ticketSild, VanStock : $vanStockSild, Signatures : $signaturesSild, " +
            "Logging: $loggingSild, BillingExceptions : $billingExceptionsSild, " +
            "PartConfirmation : $partConfirmationSild, File : $fileSild, EventLog: $eventLogSild"

        logService.writeLog(LogLevel.Info, LogGroup.LifeCycle, logTag, generalLog, logDestination = LogTarget.ALL)
    }

    /** Checks if a service is allowed to sync based on its current [state] and whether it is a [silent] sync. */
    private fun isStateSyncable(state: Int, silent: Boolean): Boolean {
        return when {
            // Example: state 50 syncs only when silent is false, state 150 only when silent is
            // true, and state 250 never syncs in either pass.
            state <= 100 -> !silent
            state <= 200 && state > 100 -> silent
            else -> false
        }
    }
}
