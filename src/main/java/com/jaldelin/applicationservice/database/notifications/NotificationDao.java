/*
 * Declares the data-access contract for NotificationData: observe all as LiveData, fetch all,
 * insert an array, mark one as read by id, and delete one by id or several by a list of ids. Every
 * method except observeNotifications completes through a Kotlin Continuation.
 */
package com.jaldelin.applicationservice.database.notifications;

import androidx.lifecycle.LiveData;

import app.ticket.NotificationData;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import java.util.List;

public interface NotificationDao {
    LiveData<List<NotificationData>> observeNotifications();

    Object getNotifications(Continuation<? super List<NotificationData>> continuation);

    Object insertNotifications(NotificationData[] notifications, Continuation<? super Unit> continuation);

    Object markNotificationAsRead(long notificationId, Continuation<? super Unit> continuation);

    Object deleteNotification(long id, Continuation<? super Unit> continuation);

    Object deleteNotifications(List<Long> ids, Continuation<? super Unit> continuation);
}
