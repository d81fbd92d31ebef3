/*
 * Provides NotificationCompat builders for the new-ticket and part-reminder notifications. On
 * Android O and later, each builder call first registers its channel and binds the builder to the
 * returned channel id. Both channels use high importance, vibration and full content on the lock
 * screen. On older versions the builder is created without a channel, because channels don't exist
 * there.
 */
package com.jaldelin.fieldserviceapp.util.notifications

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationCompat
import com.jaldelin.fieldserviceapp.R

/**
 * NotificationChannel exists only from API 26, so this is reached only through the version check
 * in newTicketNotificationBuilder. Registering an id that already exists creates no second
 * channel, so repeated calls leave a single channel.
 */
private fun Context.createNewTicketChannel(): String {
    val channelId = "channel_new_ticket_id"
    val channelName: CharSequence = getString(R.string.new_ticket_notification_channel_name)
    val importance = NotificationManager.IMPORTANCE_HIGH
    val notificationChannel = NotificationChannel(channelId, channelName, importance)
    notificationChannel.description =
        getString(R.string.new_ticket_notification_channel_desc)
    notificationChannel.enableVibration(true)
    notificationChannel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
    val manager = getSystemService(
        Context.NOTIFICATION_SERVICE
    ) as NotificationManager
    manager.createNotificationChannel(notificationChannel)
    return channelId
}

fun newTicketNotificationBuilder(applicationContext: Context): NotificationCompat.Builder =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        val channelId = applicationContext.createNewTicketChannel()
        NotificationCompat.Builder(applicationContext, channelId)
    } else {
        NotificationCompat.Builder(applicationContext)
    }

/**
 * Same setup as the new-ticket channel but under its own id, so the system treats part reminders
 * as a separate channel with its own user settings.
 */
private fun Context.createPartReminderChannel(): String {
    val channelId = "channel_part_reminder_id"
    val channelName: CharSequence = getString(R.string.part_reminder_notification_channel_name)
    val importance = NotificationManager.IMPORTANCE_HIGH
    val notificationChannel = NotificationChannel(channelId, channelName, importance)
    notificationChannel.description =
        getString(R.string.part_reminder_notification_channel_desc)
    notificationChannel.enableVibration(true)
    notificationChannel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
    val manager = getSystemService(
        Context.NOTIFICATION_SERVICE
    ) as NotificationManager
    manager.createNotificationChannel(notificationChannel)
    return channelId
}

fun partReminderNotificationBuilder(applicationContext: Context): NotificationCompat.Builder =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        val channelId = applicationContext.createPartReminderChannel()
        NotificationCompat.Builder(applicationContext, channelId)
    } else {
        NotificationCompat.Builder(applicationContext)
    }
