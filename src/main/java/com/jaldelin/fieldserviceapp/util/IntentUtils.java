package com.jaldelin.fieldserviceapp.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.CalendarContract;

import app.ticket.TicketAssignment;

import java.util.Calendar;

/**
 * Intents to the device's browser, dialler and calendar.
 */
public final class IntentUtils {
	public static final IntentUtils instance = new IntentUtils();

	private IntentUtils() {
	}

	public static void openUrl(Context context, String url) {
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}

	/**
	 * Opens the dialler with the number filled in; the user still has to place the call.
	 */
	public void dialPhoneNumber(Context context, String phoneNumber) {
		Intent intent = new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", phoneNumber, null));
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}

	/**
	 * A new calendar event for the ticket's appointment with the fields the ICS export writes.
	 */
	public Intent createCalendarEventIntent(TicketAssignment assignment) {
		Intent intent = new Intent(Intent.ACTION_INSERT, CalendarContract.Events.CONTENT_URI);
		intent.putExtra(CalendarContract.Events.TITLE, assignment.getProjectLabel() + ' ' + assignment.getCni());
		intent.putExtra(CalendarContract.Events.EVENT_LOCATION, assignment.getAddressLines());
		intent.putExtra(CalendarContract.Events.DESCRIPTION, assignment.getTicketIdText());
		// The assignment's appointmentEnd holds the visit's start and appointmentStart its end.
		Calendar start = assignment.getAppointmentEnd();
		if (start != null) {
			intent.putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, start.getTimeInMillis());
		}
		Calendar end = assignment.getAppointmentStart();
		if (end != null) {
			intent.putExtra(CalendarContract.EXTRA_EVENT_END_TIME, end.getTimeInMillis());
		}
		return intent;
	}
}
