package com.jaldelin.applicationservice.database.logs

import com.jaldelin.applicationservice.database.mapping.DbEntity

/**
 * Row of the metro_logs table in the buffer database. [logType] holds a LogLevel value, [message]
 * the log item as JSON text, and [isSend] 1 once the entry reached the log server (0 or null while
 * it waits).
 */
class BufferedLog(
    val id: Long?,
    val date: String,
    val logType: Int,
    val tag: String,
    val message: String,
    val timestamp: Long?,
    var isSend: Int?
) : DbEntity
