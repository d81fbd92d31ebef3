/*
 * Fetches notifications from the field service API, mapping each one to NotificationData, and
 * marks a single notification as read; both calls turn the raw response into a result and unwrap
 * it with getOrThrow.
 */
package app.http.client

import app.network.HttpException
import app.network.toResult
import app.ticket.NotificationData
import app.ticket.model2.Notification2
import app.http.holder.FsaApiHolder
import com.jaldelin.applicationservice.http.api.FieldServiceApi
import com.jaldelin.applicationservice.http.outbound.ITypeMapper

class NotificationClient(
    private val notificationMapper: ITypeMapper<Notification2, NotificationData>,
    private val apiHolder: FsaApiHolder,
) : NotificationApi {

    // Resolved from the holder on every call
    private val api: FieldServiceApi
        get() = apiHolder.fieldServiceApi

    override suspend fun getNotifications(): List<NotificationData> {
        // Mapping runs only on the value that getOrThrow returns.
        val result = api.getNotifications().toResult().getOrThrow()
        return result.map { notificationMapper.map(it) }
    }

    @Throws(HttpException::class)
    override suspend fun markNotificationAsRead(notificationId: Long) {
        // The success value is discarded.
        api.markNotificationAsRead(notificationId).toResult().getOrThrow()
    }
}
