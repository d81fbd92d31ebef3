/*
 * Keeps locally stored notifications in step with the server and backs the UI's notification
 * actions. An inbound sync fetches the server list and logs its ids. It copies local removed flags
 * onto the matching server objects, deletes due local entries, then inserts the server list
 * through the DAO. The flag copy must come before the insert, because it mutates the server
 * objects that are then written. Outside sync, callers can observe notifications as LiveData,
 * delete one locally, or mark one read on the server and then locally.
 */
package com.jaldelin.applicationservice.sync

import androidx.lifecycle.LiveData
import app.core.util.DateUtilsKt.parseDateOrNull
import app.http.client.NotificationApi
import app.network.HttpException
import app.ticket.NewTicketsData
import app.ticket.NotificationData
import com.jaldelin.applicationservice.database.logmapping.LogEntryType.LogLevel
import com.jaldelin.applicationservice.database.notifications.NotificationDao
import com.jaldelin.applicationservice.sync.synchelper.InboundSyncOrderEnum
import com.jaldelin.applicationservice.sync.synchelper.OutboundSyncOrderEnum
import java.util.Calendar

// tag used for the log entries of this file
private val TAG = NotificationService::class.java.simpleName

class NotificationService(
    private val notificationRepository: NotificationDao,
    private val notificationClient: NotificationApi,
    override val logService: LogApplicationService
) : SyncServiceBase() {

    override val serviceName: String = "Notification Service"
    override val inboundSyncOrder: InboundSyncOrderEnum = InboundSyncOrderEnum.NotificationService
    override val outboundSyncOrder: OutboundSyncOrderEnum =
        OutboundSyncOrderEnum.NotificationService
    /**
     * In milliseconds: 15 * 60 * 1000 = 900000.
     */
    override val retryDelay: Long = 15 * 60 * 1000L // 15min

    override suspend fun syncInbound(lastSuccessfulSync: Calendar?, logFunction: ((NewTicketsData) -> Unit)?) {
        val serverNotifications = notificationClient.getNotifications()
        logNotifications(serverNotifications)
        // Read before the insert below, so flag copying and due-deletion work on the rows stored
        // by earlier syncs.
        val localNotifications = notificationRepository.getNotifications()

        syncReadFlags(localNotifications, serverNotifications)
        processDueNotifications(localNotifications)


        // write new notifications to database
        notificationRepository.insertNotifications(serverNotifications.toTypedArray())
    }

    /**
     * Delete all active local notifications whose display period has ended
     */
    private suspend fun processDueNotifications(localNotifications: List<NotificationData>) {
        val now = Calendar.getInstance()
        // delete all dueNotifications
        val dueNotificationIds = localNotifications
            .filter { local ->
                local.isActive && now.after(parseDateOrNull(local.displayTo, null))
            }
            .map { it.notificationId }
        // Skips the DAO call when nothing is due.
        if (dueNotificationIds.isNotEmpty())
            notificationRepository.deleteNotifications(dueNotificationIds)
    }

    private fun logNotifications(serverNotifications: List<NotificationData>) {
        // An empty download writes no log entry.
        if (serverNotifications.isEmpty())
            return
        // Ids 3 and 7 give "3, 7".
        val notificationsIdSting = serverNotifications.joinToString(", ") { it.notificationId.toString() }
        logService.writeLog(
            LogLevel.Info, LogGroup.Data, TAG,
            "notifications with id's : $notificationsIdSting were downloaded"
        )
    }

    private fun syncReadFlags(
        localNotifications: List<NotificationData>,
        serverNotifications: List<NotificationData>
    ) {
        // Only a local true is copied, so a local false never clears the server's removed flag.
        // Server entries without a local match keep their own value.
        localNotifications
            .filter { it.isRemoved }
            .forEach { toUpdate ->
                serverNotifications.find { it.notificationId == toUpdate.notificationId }?.let {
                    // Mutates the server object in place. find matches by notificationId and takes
                    // the first server entry with that id.
                    it.isRemoved = toUpdate.isRemoved
                }
            }
    }

    /**
     * Removes only the local row; the server is not contacted here.
     */
    suspend fun deleteNotifications(notificationId: Long){
        notificationRepository.deleteNotification(notificationId)
        logService.writeLog(LogLevel.Info, LogGroup.Data, TAG, "user removed notification with id $notificationId ")
    }

    /**
     * Hands the DAO's LiveData straight to the caller.
     */
    fun observeNotifications(): LiveData<List<NotificationData>>{
        return notificationRepository.observeNotifications()
    }

    suspend fun updateNotification(notificationId: Long){
        try {
            logService.writeLog(LogLevel.Info, LogGroup.Domain, TAG, "try to read a message with message id $notificationId")
            // The server is updated first. If this throws HttpException, the method logs and
            // returns, and the local flag is left unchanged.
            notificationClient.markNotificationAsRead(notificationId)
        }catch (ex: HttpException){
            logService.logException(LogGroup.Health, TAG, ex, "failed to update message with id $notificationId to read")
            return
        }
        try {
            // Runs only after the server call returned normally. Exception types other than
            // HttpException from any of these calls are not caught here and reach the caller.
            notificationRepository.markNotificationAsRead(notificationId)
        }catch (ex: HttpException){
            logService.logException(LogGroup.Health, TAG, ex, "failed to update message with id $notificationId to read")
            return
        }
        try {
            logService.writeLog(LogLevel.Info, LogGroup.Data, TAG, "isRead flag to message with id $notificationId is successfully updated")
        }catch (ex: HttpException){
            logService.logException(LogGroup.Health, TAG, ex, "failed to update message with id $notificationId to read")
            return
        }

    }
}
