/*
 * Turns one TicketAssignment into a single-event iCalendar text and writes it as a .ics file in
 * the app's cache directory. writeIcsFile is the only public entry: it names the file with
 * buildFileName, fills it with buildIcsContent and returns the File. All timestamps go through one
 * shared SimpleDateFormat fixed to UTC. The class keeps no state of its own and is reached through
 * INSTANCE.
 */
package app.core.util;

import android.content.Context;

import app.ticket.TicketAssignment;

import kotlin.text.Charsets;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

import kotlin.Unit;
import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Intrinsics;

public final class CalendarExporter {
	public static final CalendarExporter INSTANCE = new CalendarExporter();

	private static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd'T'HHmmss'Z'", Locale.getDefault());
	static {
		// The pattern ends in a literal 'Z', which marks UTC correctly only because the zone is
		// set here once, before any format call.
		dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
	}
	private static final kotlin.text.Regex newlineRegex = new kotlin.text.Regex("\n");

	private CalendarExporter() {
	}

	private final String buildIcsContent(TicketAssignment ticket) {
		// Each line feed becomes the two characters backslash and n, the iCalendar escape for a
		// break inside text; the address instead flattens to one line with spaces.
		String condensedTicketName = newlineRegex.replace(ticket.getTicketIdText(), "\\\\n");
		String condensedAddress = newlineRegex.replace(ticket.getAddressLines(), " ");
		Calendar appointmentEnd = ticket.getAppointmentEnd();
		// Each date field is the UTC text of one of the ticket's appointment calendars, or empty
		// when that calendar is null, which leaves that property with no value.
		String startDate = appointmentEnd == null ? "" : dateFormat.format(appointmentEnd.getTime());
		Calendar appointmentEndAgain = ticket.getAppointmentEnd();
		String endDate = appointmentEndAgain == null ? "" : dateFormat.format(appointmentEndAgain.getTime());
		Calendar appointmentStart = ticket.getAppointmentStart();
		String reverseEndDate = appointmentStart == null ? "" : dateFormat.format(appointmentStart.getTime());
		String todayDate = dateFormat.format(Calendar.getInstance().getTime());

		// The UID joins the formatted appointment text with the current UTC stamp, so exports of
		// the same ticket a second or more apart get different UIDs.
		String eventId = startDate + '-' + todayDate + "@fieldservices.example";

		// trimIndent strips the leading empty line and the trailing tab-only line; the lines carry
		// no indent, so nothing else changes, and they stay joined by bare line feeds.
		String calendarEvent = kotlin.text.StringsKt.trimIndent("\nBEGIN:VCALENDAR\nVERSION:2.0\nPRODID:-//Example Field Services//FSA//EN\nCALSCALE:GREGORIAN\nBEGIN:VEVENT\nUID:" + eventId + "\nDTSTAMP:" + todayDate + "\nDTSTART:" + endDate + "\nDTEND:" + reverseEndDate + "\nLOCATION:" + condensedAddress + "\nSUMMARY:" + ticket.getProjectLabel() + ' ' + ticket.getCni() + "\nDESCRIPTION:" + condensedTicketName + "\nEND:VEVENT\nEND:VCALENDAR\n\t\t\t\t");
		return calendarEvent;
	}

	private final String buildFileName(TicketAssignment ticketAssignment) {
		// The name starts as "<project>_<cni>_<schedule>.ics" and then passes through StringsKt.replace
		// with " - " and "_"; the '/' of a missing time's "n/a" becomes '_' too, as it would name a folder.
		return kotlin.text.StringsKt.replace(ticketAssignment.getProjectLabel() + '_' + ticketAssignment.getCni() + '_' + ticketAssignment.getScheduleSummary() + ".ics", " - ", "_", false).replace('/', '_');
	}

	/**
	 * Writes into the cache directory with charset Charsets.UTF_8 and replaces any earlier file of the same
	 * name. The writer is closed whether writing succeeds or throws.
	 */
	public final File writeIcsFile(TicketAssignment ticketAssignment, Context context) throws IOException {
		Intrinsics.checkNotNullParameter(ticketAssignment, "ticket");
		Intrinsics.checkNotNullParameter(context, "context");
		String fileName = buildFileName(ticketAssignment);
		File location = context.getCacheDir();
		File file = new File(location.getAbsolutePath(), fileName);
		Charset utf8 = Charsets.UTF_8;
		OutputStreamWriter bufferedWriter = new OutputStreamWriter(new FileOutputStream(file), utf8);
		OutputStreamWriter w = bufferedWriter;
		try {
			w.write(buildIcsContent(ticketAssignment));
			Unit unit = Unit.INSTANCE;
		} catch (Throwable th) {
			try {
				throw th;
			} finally {
				CloseableKt.closeFinally(bufferedWriter, th);
			}
		}
		CloseableKt.closeFinally(bufferedWriter, null);
		return file;
	}
}
