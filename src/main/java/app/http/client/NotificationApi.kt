package app.http.client

import app.network.HttpException
import app.ticket.NotificationData

interface NotificationApi {
    suspend fun getNotifications(): List<NotificationData>

    /**
     * Only this method declares HttpException; getNotifications declares no checked exception.
     */
    @Throws(HttpException::class)
    suspend fun markNotificationAsRead(notificationId: Long)
}
