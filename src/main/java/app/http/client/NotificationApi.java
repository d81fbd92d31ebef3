package app.http.client;

import app.network.HttpException;
import app.ticket.NotificationData;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface NotificationApi {
    Object getNotifications(Continuation<? super List<NotificationData>> continuation);

    /**
     * Only this method declares HttpException; getNotifications declares no checked exception.
     */
    Object markNotificationAsRead(long notificationId, Continuation<? super Unit> continuation) throws HttpException;
}
