package com.jaldelin.applicationservice.database.logmapping

import android.util.Log
import androidx.lifecycle.LiveData
import app.core.util.DateRange
import app.core.util.LimitedDataRequest
import com.jaldelin.applicationservice.database.logs.BufferedLog
import com.jaldelin.applicationservice.database.logs.LogInfo

/**
 * The buffered log store (the metro_logs table of the buffer database), implemented by
 * [BufferedLogRepository]; its [LogLevel] is the one log level of the app.
 */
interface LogEntryType {

    fun observeUnsentLogsCount(): LiveData<Int>

    suspend fun deleteLogsBefore(startTimeMillis: Long, endTimeMillis: Long)

    suspend fun getAllLogs(request: LimitedDataRequest, dateRange: DateRange?): List<LogInfo>

    suspend fun getUnsentLogsCountNotObserved(): Int

    suspend fun getOldestUnsentLogs(count: Int): List<BufferedLog>

    suspend fun update(list: List<BufferedLog>)

    suspend fun enqueueLog(log: BufferedLog)

    suspend fun getLogsCount(level: LogLevel?, dateRange: DateRange?): Int

    suspend fun getLogsForType(level: LogLevel, request: LimitedDataRequest, dateRange: DateRange?): List<LogInfo>

    /**
     * Severity of a log entry. [value] is the syslog severity the log server (GELF 1.1) reads
     * from a log item's level, so a smaller value is more severe; Trace, which syslog lacks, comes
     * after Debug. The Type column of metro_logs stores it; version 1 of the buffer database
     * stored the name instead (see Migrations).
     */
    enum class LogLevel(val value: Int) {
        Trace(8),
        Debug(7),
        Info(6),
        Warn(4),
        Error(3),
        Fatal(2);

        companion object {
            /** The level with this name (case ignored), or null. */
            fun fromName(name: String): LogLevel? = values().firstOrNull { it.name.equals(name, ignoreCase = true) }

            /** The level stored as this value, or null for an unknown value such as -1. */
            fun fromValue(value: Int): LogLevel? = values().firstOrNull { it.value == value }

            /** The android.util.Log priority to print this level with. */
            fun toPriority(level: LogLevel): Int = when (level) {
                Trace -> Log.VERBOSE
                Debug -> Log.DEBUG
                Info -> Log.INFO
                Warn -> Log.WARN
                Error -> Log.ERROR
                Fatal -> Log.ASSERT
            }
        }
    }
}
