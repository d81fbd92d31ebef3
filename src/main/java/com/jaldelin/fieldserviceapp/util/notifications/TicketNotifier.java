/*
 * Builds the new-ticket system notification from NewTicketsData. The ticket CNI list becomes one
 * inbox line per id. The title combines the id count with the appointment date, formatted with
 * DateUtilsKt.getIsoDateFormat. A tap opens SplashActivity through a TaskStackBuilder, with the
 * appointment Calendar as an extra. The PendingIntent's request code is that date's day of year.
 */
package com.jaldelin.fieldserviceapp.util.notifications;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationCompat;
import androidx.core.app.TaskStackBuilder;

import androidx.core.content.ContextCompat;

import com.jaldelin.fieldserviceapp.R;
import com.jaldelin.fieldserviceapp.splash.SplashActivity;

import app.ticket.NewTicketsData;
import app.core.util.DateUtilsKt;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;
import java.util.Calendar;

/**
 * Util class, builds system notifications (the real ones)
 */
public final class TicketNotifier {
	
	// builds a list style for the notification content
	private NotificationCompat.InboxStyle buildInboxStyle(final Context context, final String builtTitle,
			final long[] ids) {
		final String summaryText = context.getString(R.string.new_ticket_notification_summary_text);
		Intrinsics.checkNotNullExpressionValue(summaryText, "applicationContext.getSt\u2026otification_summary_text)");
		final String contentText = context.getString(R.string.new_ticket_notification_content_text);
		Intrinsics.checkNotNullExpressionValue(contentText, "applicationContext.getSt\u2026otification_content_text)");
		// The summary text is fixed, and the per-ticket lines are appended below it in the loop.
		final NotificationCompat.InboxStyle style = (new NotificationCompat.InboxStyle()).setBigContentTitle(builtTitle).setSummaryText(summaryText);
		Intrinsics.checkNotNullExpressionValue(style, "InboxStyle()\n\t\t\t.setBigC\u2026tNotificationSummaryText)");
		
		for (long id : ids) {
			// contentText is used as a format string with one argument. For example, ids {12, 57}
			// add two lines, the first with 12 substituted and the second with 57.
			final String line = String.format(contentText, Arrays.copyOf(new Object[]{id}, 1));
			Intrinsics.checkNotNullExpressionValue(line, "format(format, *args)");
			style.addLine(line);
		}
		
		return style;
	}
	
	// intent fired on notification click
	private Intent createOpenAppIntent(final Context context, final Calendar newTicket) {
		final Intent intent = new Intent(context, SplashActivity.class);
		intent.setFlags(67108864);
		// Calendar is Serializable, so this resolves to the Serializable putExtra overload. The
		// opened activity must read it back under this same key.
		intent.putExtra("ticket_appointment_date", newTicket);
		return intent;
	}
	
	// applies style, content and behaviour to the notification builder and builds the notification
	private Notification buildNotification(final Context context, final NotificationCompat.Builder builder,
			final NotificationCompat.InboxStyle style, final String title, final PendingIntent open) {
		// Auto-cancel makes a tap on the notification remove it. The builder comes from the
		// channel helper, so channel settings are set there, not here.
		final Notification notification = builder.setStyle(style).setContentTitle(title).setSmallIcon(R.mipmap.ic_notification_small_icon).setContentIntent(open)
				.setDefaults(-1).setColor(ContextCompat.getColor(context, R.color.colorAccent)).setCategory("email")
				.setPriority(1).setVisibility(1).setGroup("ticket_group").setAutoCancel(true).build();
		Intrinsics.checkNotNullExpressionValue(notification, "ticketNotificationBuilde\u2026oCancel(true)\n\t\t\t.build()");
		return notification;
	}
	
	/**
	 * Creates a system notification from the given data.
	 * @param data the new tickets data
	 */
	public Notification buildTicketNotification(final Context applicationContext,
			final NewTicketsData data) {
		Intrinsics.checkNotNullParameter(applicationContext, "applicationContext");
		Intrinsics.checkNotNullParameter(data, "data");
		
		// Copied to a primitive array whose length is the count shown in the title. Ids are not
		// deduplicated, so a repeated id is counted and listed twice.
		final long[] ids = CollectionsKt.toLongArray(data.getTicketCniList());
		
		// Create notification title
		final Calendar calendar = data.getTicketAppointmentDate();
		
		// The title format takes two arguments, count first and formatted date second. For
		// example, three ids fill the first slot with 3.
		final String builtTitle = applicationContext.getString(
				R.string.new_ticket_notification_title, ids.length,
				DateUtilsKt.formatCalendar(calendar, DateUtilsKt.getIsoDateFormat()));
		Intrinsics.checkNotNullExpressionValue(builtTitle, "applicationContext.getSt\u2026ing(date, dateFormat)\n\t\t)");
		
		// Create notification style
		final NotificationCompat.InboxStyle style = buildInboxStyle(applicationContext, builtTitle, ids);
		final Intent openAppIntent = createOpenAppIntent(applicationContext, calendar);
		
		final TaskStackBuilder stackBuilder = TaskStackBuilder.create(applicationContext);
		stackBuilder.addNextIntent(openAppIntent);
		
		// The request code is the day of year, 1 to 366; 1 February gives 32. Notifications for
		// the same day share one PendingIntent, and FLAG_UPDATE_CURRENT replaces its extras with
		// the latest Calendar. The same day in another year gives the same code.
		final PendingIntent open = stackBuilder.getPendingIntent(calendar.get(Calendar.DAY_OF_YEAR),
				PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
		final Notification notification = buildNotification(applicationContext,
				NotificationChannelsKt.newTicketNotificationBuilder(applicationContext),
				style, builtTitle, open);
		
		// Added after build, so this keeps every flag the builder set and adds auto-cancel to
		// them.
		notification.flags |= Notification.FLAG_AUTO_CANCEL;
		return notification;
	}
}
