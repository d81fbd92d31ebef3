/*
 * Builds the part-reminder system notification. A common builder from NotificationChannelsKt gets
 * a big-text style, small icon, content intent, color, category and group. The two public methods
 * then add either both the dismiss and open-app actions or the open-app action alone. Each action
 * is a broadcast PendingIntent to NotificationBroadcastReceiver whose extras are written by a
 * Bundle-filling function object.
 */
package com.jaldelin.fieldserviceapp.util.notifications;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;

import androidx.core.content.ContextCompat;

import com.jaldelin.fieldserviceapp.R;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

/**
 * Util class, builds system notifications (the real ones)
 */
public final class PartReminderNotifications {
	
	// builds a text style for the notification content
	private NotificationCompat.BigTextStyle createBigTextStyle(final Context context) {
		// Title and body both come from string resources, so the text follows the app's resource
		// configuration.
		final NotificationCompat.BigTextStyle style = (new NotificationCompat.BigTextStyle()).bigText(context.getString(R.string.part_reminder_text))
				.setBigContentTitle(context.getString(R.string.part_reminder_content));
		// Throws if the builder chain returned null; the string is only the failure message.
		Intrinsics.checkNotNullExpressionValue(style, "BigTextStyle()\n         \u2026g.part_reminder_content))");
		return style;
	}
	
	// Create dismiss button action
	private PendingIntent createDismissAction(final Context context) {
		// With FLAG_UPDATE_CURRENT, a later call with an equal intent and request code 0 reuses
		// the existing PendingIntent and replaces its extras. FLAG_IMMUTABLE stops the sender from
		// altering them.
		return PendingIntent.getBroadcast(context, 0,
				createBroadcastIntent(context, DismissIntentExtras.INSTANCE),
				PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
	}
	
	// Create open the app action; its own request code, since the dismiss action's intent differs
	// only in extras and would otherwise be the same PendingIntent
	private PendingIntent createOpenAppAction(final Context context) {
		return PendingIntent.getBroadcast(context, 1,
				createBroadcastIntent(context, OpenAppIntentExtras.INSTANCE),
				PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
	}
	
	// Broadcast intent to the notification receiver, extras filled in by the given action
	private Intent createBroadcastIntent(final Context context,
			final Function1<? super Bundle, Unit> action) {
		Intent intent = new Intent(context, NotificationBroadcastReceiver.class);
		Bundle bundle = new Bundle();
		// The action writes into a fresh, empty Bundle that is then copied onto a new intent, so
		// the intent carries only the extras that action wrote.
		action.invoke(bundle);
		intent.putExtras(bundle);
		return intent;
	}
	
	private NotificationCompat.Builder createReminderBuilder(final Context context) {
		// Common setup for both public methods, which differ only in the actions they add on top
		// of it.
		final NotificationCompat.Builder style =
				NotificationChannelsKt.partReminderNotificationBuilder(context).setStyle(
				this.createBigTextStyle(context)).setSmallIcon(R.mipmap.ic_notification_small_icon).setContentIntent(
				PendingIntent.getActivity(context, 0, new Intent(),
				PendingIntent.FLAG_IMMUTABLE)).setDefaults(-1).setPriority(2)
				.setColor(ContextCompat.getColor(context, R.color.colorAccent)).setCategory("msg")
				.setVisibility(1).setGroup("part_reminder_group");
		Intrinsics.checkNotNullExpressionValue(style, "createPartReminderNotifi\u2026INDER_NOTIFICATION_GROUP)");
		return style;
	}
	
	/**
	 * Builds the part reminder notification with a dismiss and an open app action.
	 */
	public Notification buildWithDismiss(final Context applicationContext) {
		Intrinsics.checkNotNullParameter(applicationContext, "applicationContext");
		
		// Dismiss is added before open-app, so it comes first among the action buttons.
		final Notification notification =
				createReminderBuilder(applicationContext).addAction(0,
						applicationContext.getString(R.string.part_reminder_dismiss_action),
						this.createDismissAction(applicationContext)).addAction(0,
						applicationContext.getString(R.string.part_reminder_open_app_action),
						this.createOpenAppAction(applicationContext)).build();
		Intrinsics.checkNotNullExpressionValue(notification, "preparedPartReminderNoti\u2026xt))\n            .build()");
		return notification;
	}
	
	/**
	 * Same notification as buildWithDismiss but with only the open-app action, so no dismiss
	 * button is offered.
	 */
	public Notification buildOpenAppOnly(final Context applicationContext) {
		Intrinsics.checkNotNullParameter(applicationContext, "applicationContext");
		
		final Notification notification =
				createReminderBuilder(applicationContext).addAction(0,
						applicationContext.getString(R.string.part_reminder_open_app_action),
						this.createOpenAppAction(applicationContext)).build();
		Intrinsics.checkNotNullExpressionValue(notification, "preparedPartReminderNoti\u2026xt))\n            .build()");
		return notification;
	}
}
