/*
 * Buffers app log entries in a local repository and uploads them in batches to a Graylog URL as
 * one of the sync services. writeLog is the entry point. It prints to the Android system log, or
 * launches a coroutine that builds a LogItem, maps it to a BufferedLog and enqueues it, or does
 * both. syncOutbound later reads up to 200 of the oldest unsent entries and maps them back. It
 * converts their timestamps to seconds, posts them and flags the posted ones as sent. Count, query
 * and cleanup calls go straight to the repository, and SyncServiceBase reads the order, name and
 * enabled flag exposed at the end.
 */
package com.jaldelin.applicationservice.sync

import app.core.util.MiscUtilsKt
import android.content.Context
import android.os.Build
import android.util.Base64
import android.util.Log
import app.auth.SessionManager
import app.deviceinfo.SystemInfoProvider
import app.deviceinfo.SystemInfoType
import app.http.holder.ApiHolder
import app.http.holder.SilentException
import app.environment.EnvironmentConfig
import app.environment.EnvironmentSource
import app.map.LocationProvider
import app.core.util.DateRange
import app.core.util.LimitedDataRequest
import app.core.util.NumberUtils
import app.core.util.TimeUtils
import app.core.util.dispatch.DispatcherProvider
import app.core.util.DateUtilsKt.formatCalendar
import app.core.util.DateUtilsKt.getSecondsZoneFormat
import app.log.target.LogTarget
import com.jaldelin.applicationservice.database.logs.BufferedLog
import com.jaldelin.applicationservice.database.logs.LogInfo
import com.jaldelin.applicationservice.database.logmapping.LogEntryType
import com.jaldelin.applicationservice.database.logmapping.LogEntryType.LogLevel
import com.jaldelin.applicationservice.database.logmapping.entity.LogItem
import com.jaldelin.applicationservice.http.api.LogApi
import com.jaldelin.applicationservice.http.outbound.ITypeMapper
import com.jaldelin.applicationservice.sync.synchelper.InboundSyncOrderEnum
import com.jaldelin.applicationservice.sync.synchelper.OutboundSyncOrderEnum
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import java.util.Calendar
import java.util.concurrent.CancellationException

/**
 * Logging and syncing Logs
 */

class LogApplicationService(
    private val bufferedLogRepository: LogEntryType,
    private val typeMapper: ITypeMapper<LogItem, BufferedLog>,
    private val locationProvider: LocationProvider,
    private val authenticationService: SessionManager,
    private val appContext: Context,
    private val systemInfo: SystemInfoProvider,
    private val contextProvider: DispatcherProvider,
    private val environmentService: EnvironmentSource,
    private val retrofitService: ApiHolder,
) : SyncServiceBase() {
    /**
     * Nothing in this class reassigns this, so isSyncEnabled reports false.
     */
    private var syncEnabled = false
    /**
     * Also returned as serviceName. Inside writeLog, the parameter of the same name shadows this
     * field.
     */
    private val logTag = "Logging"
    private val inboundOrder = InboundSyncOrderEnum.LogSyncService
    private val outboundOrder = OutboundSyncOrderEnum.LogSyncService

    /**
     * Installed on every coroutine that writeLog launches. Reporting goes through logException
     * with LogTarget.ALL, so an unhandled failure is both printed and enqueued as a new remote
     * entry. Cancellation and SilentException are filtered out because they are expected ways for
     * a coroutine to stop.
     */
    val exceptionHandler: CoroutineExceptionHandler by lazy {
        CoroutineExceptionHandler { _, throwable ->
            if (throwable !is CancellationException && throwable !is SilentException) {
                logException(
                    LogGroup.Health,
                    "coroutineScope",
                    throwable,
                    "Unhandled coroutine exception on thread: ${Thread.currentThread().name}"
                )
            }
        }
    }

    /**
     * Uses the string resource when labelRes is set and the non-localized label when it is 0, then
     * appends "2". For example, a label "Field" becomes "Field2".
     */
    private val appLabel: String = appContext.applicationInfo.let {
        val resId = it.labelRes
        if (resId == 0) it.nonLocalizedLabel.toString()
        else appContext.getString(resId)
    } + "2"

    companion object

    /**
     * Fetched from the holder on each access rather than cached, so every post uses whatever
     * instance the holder currently returns.
     */
    private val logApi: LogApi
        get() = retrofitService.getLogApi()

    /**
     * Reads the location at call time. For latitude 51.5 and longitude -0.1 it yields "51.5,-0.1".
     */
    private fun getLocationString(): String {
        val loc = locationProvider.getLocation()
        return "${loc.latitude},${loc.longitude}"
    }

    private fun getEnvironment(): EnvironmentConfig = environmentService.getCurrentEnvironment()

    /**
     * Both filters default to null and are passed to the repository unchanged.
     */
    public suspend fun countLogs(
            logTypePredicate: LogLevel? = null,
            rangePredicate: DateRange? = null
    ): Int {

        return bufferedLogRepository.getLogsCount(logTypePredicate, rangePredicate)
    }

    /** Find the system info item with the given type and return its value. */
    private fun findSystemInfo(type: SystemInfoType): String =
        systemInfo.items.firstOrNull { it.type == type }?.value ?: MiscUtilsKt.empty(String)

    /**
     * Engineer name and id are left out of this text. Each remaining item adds " label : value;",
     * with the label resolved from its description resource, for example " App version : 1.2;".
     */
    private fun buildSystemInfoText(): String =
        StringBuilder().apply {
            systemInfo.items.forEach { info ->
                if (info.type != SystemInfoType.EngineerName && info.type != SystemInfoType.EngineerId) {
                    val label = appContext.getString(info.description)
                    append(" $label : ${info.value};")
                }
            }
        }.toString()

    /**
     * This is the inverse of the map done in writeLog. Entries are stored with millisecond
     * timestamps (see buildLogEntry) and only scaled down here on the way out, so 5000 ms becomes
     * 5.
     */
    private fun toLogItems(logs: List<BufferedLog>): List<LogItem> =
        logs.map {
            typeMapper.reverseMap(it).also { item ->
                // convert timestamp from db millis to seconds since epoch for gray log
                item.timestamp =
                    item.timestamp / 1000
            }
        }

    /**
     * Logs pending logs to the configured server(s).
     */
    override suspend fun syncOutbound() {
        // The batch is capped at 200 per sync run. Older entries beyond that wait for later runs.
        val pendingLogs = bufferedLogRepository.getOldestUnsentLogs(200)
        val unsentLogs = toLogItems(pendingLogs)

        // Only statuses other than 200/400/500 and thrown exceptions leave tryCount below 3 after
        // onDone, so they retry the batch up to three times. A 200 or a 400/500 sets it to 3 and
        // onDone then ends the loop.
        var tryCount = 0
        var isLogSent = false
        // make synchronous request
        while (tryCount < 3) {
            postLogs(unsentLogs, onSuccess = {
                isLogSent = true
                tryCount = 3
                markLogsSynced(pendingLogs)
            }, onFailure = { rawError ->
                tryCount = 3
            }, onDone = {
                tryCount++
            })
        }

        // send individual log if needed
        if (!isLogSent) {
            // Runs when the batch was rejected or never got a 200. Sending entries one by one
            // isolates the entry that causes the rejection. A 400/500 reply records a CorruptedLog
            // error and still marks that entry sent, so it is not retried forever. Other statuses
            // and exceptions leave it unsent for the next run.
            for (pendingLog in pendingLogs) {
                val sendSocket = listOf(pendingLog)
                val logRequests = toLogItems(sendSocket)
                postLogs(logRequests, onSuccess = {
                    // just mark send correctly and skip
                    markLogsSynced(sendSocket)
                }, onFailure = { rawError ->
                    // save malformed request as malformed , so it can be investigated
                    val firstreq = logRequests.first()
                    val base64 = firstreq.fullMessage?.take(200)?.let { encodeBase64(it) } ?: MiscUtilsKt.empty(String)
                    val malformedMsg =
                        "host: ${firstreq.host} created: ${firstreq.created} timestamp: ${firstreq.timestamp} base64: $base64 "
                    writeLog(
                        LogLevel.Error,
                        LogGroup.Health,
                        logTag = "CorruptedLog",
                        message = firstreq.shortMessage.take(60),
                        details = malformedMsg
                    )
                    // mark log request as synced
                    markLogsSynced(sendSocket)
                })
            }
        }
    }

    /**
     * Dispatches on the HTTP status. 200 calls onSuccess, and 400 or 500 call onFailure with the
     * raw response text. Other statuses and exceptions are only printed. onDone runs in finally
     * for every outcome, which the retry counter in syncOutbound relies on.
     */
    private suspend fun postLogs(
        unsentLogs: List<LogItem>,
        onSuccess: suspend () -> Unit,
        onFailure: suspend (String) -> Unit,
        onDone: () -> Unit = {},
    ) {
        try {
            val response = logApi.postLogs(getEnvironment().graylogUrl, unsentLogs)

            when (response.code()) {
                200 -> {
                    onSuccess()
                }

                400 -> {
                    onFailure(response.raw().toString())
                }

                500 -> {
                    onFailure(response.raw().toString())
                }

                else -> {
                    Log.e("LogApplicationService", "Error while posting log $unsentLogs to server ${response.raw()}")
                }
            }
        } catch (e: Exception) {
            Log.e("LogApplicationService", "Error while posting log $unsentLogs to server", e)
        } finally {
            onDone()
        }
    }

    /**
     * The same BufferedLog objects read from the repository are changed and written back, so the
     * update matches existing rows rather than creating new ones.
     */
    private suspend fun markLogsSynced(unsentLogs: List<BufferedLog>) {
        for (log in unsentLogs) {
            // The entities are flagged in memory before update persists them.
            log.isSend = NumberUtils.toInt(true)
        }

        bufferedLogRepository.update(unsentLogs)
    }

    /**
     * Encode log msg
     */
    private fun encodeBase64(input: String): String {
        // Base64.DEFAULT inserts line breaks into longer output. Callers limit the input to 200
        // characters first.
        return Base64.encodeToString(
            input.toByteArray(Charsets.UTF_8),
            Base64.DEFAULT
        )
    }

    /**
     * Timestamp, ISO date, environment name and location are all read when this runs, which is
     * inside the launched coroutine. They therefore reflect the moment of enqueueing, not the
     * moment writeLog was called.
     */
    private fun buildLogEntry(
        logGroup: LogGroup,
        tag: String,
        message: String,
        details: String?,
        logType: LogLevel,
        engineer: String,
        engineerId: String
    ): LogItem {
        val now = Calendar.getInstance()
        val epochMillis = now.getTimeInMillis()
        val isoDate = formatCalendar(now, getSecondsZoneFormat())
        val androidVersion = "Android: ${Build.VERSION.RELEASE} (API ${Build.VERSION.SDK_INT})"
        val appVersion = findSystemInfo(SystemInfoType.AppVersion)

        return LogItem(
            "1.1",
            appVersion,
            androidVersion,
            Build.MODEL,
            tag,
            logGroup.name,
            message,
            details,
            epochMillis,
            logType.value,
            null,
            getEnvironment().environmentName,
            appLabel,
            findSystemInfo(SystemInfoType.DeviceId),
            findSystemInfo(SystemInfoType.DeviceFamily),
            engineer,
            engineerId,
            isoDate,
            getLocationString()
        )
    }

    /**
     * Both cutoffs are measured from the same instant, so the repository gets a consistent pair of
     * thresholds.
     */
    public suspend fun deleteOldLogs() {
        val now = TimeUtils.currentTimeMillis()
        // one week and two weeks in milliseconds
        val weekAgo = now - 604800000L
        val twoWeeksAgo = now - 1209600000L

        bufferedLogRepository.deleteLogsBefore(weekAgo, twoWeeksAgo)
    }

    /**
     * The message falls back from the given text to the exception's own message to an empty
     * string. The full stack trace goes into details, and the entry is sent to both destinations.
     */
    fun logException(
        logGroup: LogGroup,
        tag: String? = null,
        exception: Throwable,
        message: String? = null
    ) {
        if (exception is SilentException) {
            return
        }

        val msg = message ?: exception.message ?: MiscUtilsKt.empty(String)

        val details = Log.getStackTraceString(exception)

        writeLog(
            LogLevel.Error,
            logGroup,
            tag,
            msg,
            details,
            logDestination = LogTarget.ALL
        )
    }

    @Synchronized
    fun logStartupInfo() {
        val now = Calendar.getInstance()
        val datetime = formatCalendar(now, getSecondsZoneFormat())
        val short = "Startup info initialized $datetime : ${buildSystemInfoText()}"
        writeLog(
            LogLevel.Info, LogGroup.LifeCycle, message = short,
            logTag = appLabel
        )
    }

    /**
     * The console line is message + " " plus "->\n" and details when details are present. The
     * remote path returns as soon as the coroutine is launched, so callers never wait on the
     * repository. Engineer email and id are looked up inside the coroutine, and empty strings
     * stand in for missing values.
     */
    @Synchronized
    fun writeLog(
        logType: LogLevel,
        logGroup: LogGroup,
        logTag: String? = null,
        message: String,
        details: String? = null,
        skip: Boolean = false,
        logDestination: LogTarget = LogTarget.REMOTE_GRAYLOG,
    ) {
        if (skip) {
            return
        }

        // write to android system log
        if (logDestination == LogTarget.SYSTEM_LOG_CONSOLE || logDestination == LogTarget.ALL) {
            Log.println(
                LogLevel.toPriority(logType),
                logTag,
                message + " " + (if (details == null) MiscUtilsKt.empty(String) else "->\n" + details)
            )
        }

        if (logDestination == LogTarget.REMOTE_GRAYLOG || logDestination == LogTarget.ALL) {
            contextProvider.scope.launch(exceptionHandler) {
                // Falls back to the app label so every remote entry carries a tag, even when the
                // caller passes none.
                val safeTag = logTag ?: appLabel
                val engName = authenticationService.getEmail() ?: MiscUtilsKt.empty(String)
                val engId = authenticationService.getEngineerId() ?: MiscUtilsKt.empty(String)

                val log = buildLogEntry(
                    logGroup,
                    safeTag,
                    message,
                    details,
                    logType,
                    engName,
                    engId
                )

                val bufferedLog = log.let { typeMapper.map(it) }

                bufferedLogRepository.enqueueLog(bufferedLog)
            }
        }

    }

    /**
     * Passes pagination and the optional range straight through to the repository.
     */
    suspend fun getLogs(
        pagination: LimitedDataRequest,
        range: DateRange?,
    ): List<LogInfo> {

        return bufferedLogRepository.getAllLogs(pagination, range)
    }

    /**
     * Same as getLogs, but limited to one log level.
     */
    suspend fun queryLogs(
        typePredicate: LogLevel,
        pagination: LimitedDataRequest,
        rangePredicate: DateRange?,

        ): List<LogInfo> {
        return bufferedLogRepository.getLogsForType(typePredicate, pagination, rangePredicate)
    }

    /**
     * Exposes the same provider instance that buildSystemInfoText and findSystemInfo read.
     */
    fun getSystemInfoProvider(): SystemInfoProvider = systemInfo

    /**
     * Both sync order values are fixed when the service is constructed.
     */
    override val inboundSyncOrder: InboundSyncOrderEnum
        get() = inboundOrder

    override val isSyncEnabled: Boolean
        get() = syncEnabled

    override val serviceName: String
        get() = logTag

    override val outboundSyncOrder: OutboundSyncOrderEnum
        get() = outboundOrder
}
