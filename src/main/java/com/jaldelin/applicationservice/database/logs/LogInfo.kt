package com.jaldelin.applicationservice.database.logs

import app.update.AppInfoModel
import com.jaldelin.applicationservice.database.logmapping.entity.LogItem

/**
 * A stored log entry as the app shows it: the message read back into a [LogItem] and the send
 * flag as a Boolean (null when unknown).
 */
data class LogInfo(
    val id: Long?,
    val date: String,
    val logType: Int,
    val tag: String,
    val message: LogItem?,
    val timestamp: Long?,
    val isSend: Boolean?
) : AppInfoModel
