/*
 * Handles a broadcast fired from a part-reminder notification. It reads which notification to
 * clear and whether to open the app. When asked to, it launches SplashActivity with a
 * part-management extra through a task-stack PendingIntent, and it then cancels that notification.
 */
package com.jaldelin.fieldserviceapp.util.notifications

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.core.app.TaskStackBuilder
import com.jaldelin.fieldserviceapp.splash.SplashActivity

class NotificationBroadcastReceiver : BroadcastReceiver() {

    /**
     * Method to create Intent to navigate from broadcastreceiver to SplashActivity
     */
    private fun createSplashIntent(context: Context): Intent {
        val splashIntent = Intent(context, SplashActivity::class.java)
        splashIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        splashIntent.putExtra("PartReminderExtra", "GO_TO_PART_MANAGEMENT")
        return splashIntent
    }

    /**
     * FLAG_UPDATE_CURRENT makes an existing PendingIntent with the same request code take these
     * fresh extras. FLAG_IMMUTABLE stops the receiver of the PendingIntent from changing them.
     */
    private fun createPendingIntent(
        context: Context
    ): PendingIntent? {
        val parentIntent = createSplashIntent(context)
        // create a TaskStackBuilder with your request code
        val notificationPendingIntent = TaskStackBuilder.create(context).run {
            addNextIntent(parentIntent)
            getPendingIntent(
                1111111111,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )
        }
        return notificationPendingIntent
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        if (context != null && intent != null) {
            // Bundle.getInt yields 0 when the key is missing, so -1 is used only when the intent
            // carries no extras at all.
            val notificationId = intent.extras?.getInt("NotificationPartReminderExtra") ?: -1
            val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE)
                    as NotificationManager

            // A missing flag reads as false, so the app opens only when the sender set it to true;
            // the cancel below runs in every case.
            intent.extras?.getBoolean("OPEN_APP_EXTRA")?.let { shouldOpenApp ->
                if (shouldOpenApp) {
                    val pendingIntent = createPendingIntent(context = context)
                    pendingIntent?.send()
                }
            }

            notificationManager.cancel(notificationId)
        }
    }
}
