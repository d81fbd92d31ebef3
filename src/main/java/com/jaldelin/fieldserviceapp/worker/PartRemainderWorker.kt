/*
 * Background job that checks which kind of parts reminder is due and delivers it. doWork asks the
 * injected PartsApplicationService for the reminder priority. It stops early if no reminder is due
 * or the UTC time is outside the allowed window. Otherwise it sends the reminder as a delayed
 * in-app banner when the app is in the foreground, or as a system notification when it is not.
 * Dependencies are injected from the application's component during construction, so partService
 * is set before doWork runs.
 */
package com.jaldelin.fieldserviceapp.worker

import android.content.Context
import android.util.Log
import androidx.core.app.NotificationManagerCompat
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.part.model.ServicePriority
import com.jaldelin.applicationservice.sync.PartsApplicationService
import com.jaldelin.fieldserviceapp.R
import com.jaldelin.fieldserviceapp.di.worker.WorkerComponentImpl
import com.jaldelin.fieldserviceapp.mvvm.application.FSAJaldelinApplication
import com.jaldelin.fieldserviceapp.util.notifications.NotificationMessage
import com.jaldelin.fieldserviceapp.util.notifications.NotificationQueue
import com.jaldelin.fieldserviceapp.util.notifications.NotificationType
import com.jaldelin.fieldserviceapp.util.notifications.PartReminderNotifications
import java.util.Calendar
import java.util.TimeZone
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class PartRemainderWorker(
    appContext: Context,
    workersParameters: WorkerParameters
) : CoroutineWorker(appContext, workersParameters) {

    /**
     * Calendar.getInstance captures the current time once, so the window check reads the moment
     * this worker was constructed, not when doWork runs.
     */
    private val calendar = Calendar.getInstance()

    @Inject
    lateinit var partService: PartsApplicationService

    init {
        this.calendar.timeZone = TimeZone.getTimeZone("UTC")
        // Requires applicationContext to be FSAJaldelinApplication. Any other context type
        // throws ClassCastException while the worker is being constructed.
        this.injectDependencies()
    }

    /**
     * Only PRIORITY and FRIENDLY produce an in-app message; any other priority returns null and
     * nothing is enqueued.
     */
    private fun buildNotificationData(
        priority: ServicePriority
    ): NotificationMessage? {
        return when (priority) {
            ServicePriority.PRIORITY -> {
                NotificationMessage(
                    R.string.notification_part_reminder_priority,
                    NotificationType.PART_REMINDER_PRIORITY
                )
            }

            ServicePriority.FRIENDLY -> {
                NotificationMessage(
                    R.string.notification_part_reminder_friendly,
                    NotificationType.PART_REMINDER_FRIENDLY
                )
            }

            else -> {
                null
            }
        }
    }

    /**
     * Method for show in-app notification
     */
    private suspend fun showInAppNotification(priority: ServicePriority) = withContext(Dispatchers.Main) {
          // Waits one minute on the main dispatcher before queueing the banner; doWork stays
          // suspended until the message is enqueued.
          delay(60000L)
          val message = buildNotificationData(priority) ?: return@withContext
          NotificationQueue.INSTANCE.enqueue(message)
        }

    private suspend fun notifyReminder(priority: ServicePriority) {
        if (FSAJaldelinApplication.isInForeground()) {
            // Usuario en foreground → in-app banner
            showInAppNotification(priority)
        } else {
            // Usuario NO en foreground → notificación del sistema
            sendSystemNotification(priority)
        }
    }

    /**
     * Send system notification for notify parts reminder.
     */
    private fun sendSystemNotification(
        priority: ServicePriority
    ) {
        val mapper = PartReminderNotifications()
        // PRIORITY and FRIENDLY use different builders from PartReminderNotifications; any other
        // priority returns without posting anything.
        val notificationBuilder = when (priority) {
            ServicePriority.PRIORITY -> mapper.buildOpenAppOnly(
                applicationContext
            )
            ServicePriority.FRIENDLY -> mapper.buildWithDismiss(
                applicationContext
            )
            else -> return
        }

        // A fixed id is used, so a new reminder replaces one still showing instead of stacking
        // beside it.
        NotificationManagerCompat.from(applicationContext).notify(
            1111111111, notificationBuilder
        )
    }

    /**
     * Reads hour and weekday in UTC. Weekends qualify for hours 8 through 12 inclusive and
     * weekdays for hours 6 through 20 inclusive. For example, Saturday 10:00 is inside the window,
     * while Saturday 14:00 and Tuesday 21:00 are outside.
     */
    private fun isWithinReminderWindow(): Boolean {
        val hour = calendar[Calendar.HOUR_OF_DAY]
        val dayOfWeek = calendar[Calendar.DAY_OF_WEEK]

        val isWeekendMorning = hour in 8..12 &&
                (dayOfWeek == Calendar.SUNDAY || dayOfWeek == Calendar.SATURDAY)

        val isWeekdayAftern = hour in 12..17 &&
                (dayOfWeek in Calendar.MONDAY..Calendar.FRIDAY)

        val isWeekdays = hour in 6..20 &&
                (dayOfWeek in Calendar.MONDAY..Calendar.FRIDAY)

        return isWeekendMorning || isWeekdayAftern || isWeekdays
    }

    fun injectDependencies() {
        WorkerComponentImpl.builder()
            .applicationComponent((applicationContext as FSAJaldelinApplication).component)
            .build()
            .injectPartRemainderWorker(this)
    }

    override suspend fun doWork(): Result = coroutineScope {
        Log.d(TAG, "Starting part reminder checking process")
        try {
            val priority = partService.getPartsReminderType()
            // Having no reminder due or being outside the window still counts as a successful run.
            // Only an exception thrown by the service or during delivery ends in failure.
            if (priority == ServicePriority.NONE || !isWithinReminderWindow()) return@coroutineScope Result.success()
            notifyReminder(priority)
            Log.d(TAG, "part reminder checking process finish successfully")
            Result.success()
        } catch (e: Exception) {
            Log.e(TAG, "part reminder checking process end with exception", e)
            return@coroutineScope Result.failure()
        }
    }

    companion object {
        private val TAG: String = PartRemainderWorker::class.java.name
    }
}
