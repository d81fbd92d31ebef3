/*
 * Converts Calendar values to and from JSON strings in a UTC "yyyy-MM-ddTHH:mm:ss" plus numeric
 * offset form, using one shared SimpleDateFormat. read turns the JSON T separator into a space
 * before parsing, and write turns the space back into T after formatting, so the two directions
 * agree. Every use of the shared formatter sits inside a lock on it, because SimpleDateFormat
 * keeps mutable state between calls. A JSON null or empty string reads as null, and a null
 * Calendar writes as an empty string.
 */
package com.jaldelin.applicationservice.http.gson;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public final class CalendarTypeAdapter extends TypeAdapter<Calendar> {

	public static final Companion Companion = new Companion();

	private static final SimpleDateFormat dateTimeTimeZoneFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ssZZZZZ", Locale.getDefault());

	@Override
	public Calendar read(final JsonReader in) throws IOException {
		final Calendar result = Calendar.getInstance();

		if(in != null){
			if(in.peek() == JsonToken.NULL){
				in.nextNull();
				return null;
			}
			final String dateString = in.nextString().replace("T", " ");
			if(dateString.isEmpty())
				return null;
			synchronized (dateTimeTimeZoneFormat) {
				// The zone is set inside the lock so no other thread can change it between this
				// call and the parse.
				dateTimeTimeZoneFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
				try {
					result.setTime(dateTimeTimeZoneFormat.parse(dateString));
				} catch (final ParseException e) {
					// Propagated unchanged although TypeAdapter.read does not declare it
					throw CalendarTypeAdapter.<RuntimeException>sneakyThrow(e);
				}
			}
		}

		return result;
	}

	@Override
	public void write(final JsonWriter out, final Calendar value) throws IOException {
		if(out == null || value == null){
			if(out != null)
				out.value("");
			return;
		}

		final Date calendarDate = new Date(value.getTimeInMillis());
		final String jsonValue;
		synchronized (dateTimeTimeZoneFormat) {
			dateTimeTimeZoneFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
			jsonValue = dateTimeTimeZoneFormat.format(calendarDate).replace(" ", "T");
		}

		out.value(jsonValue);
	}

	/**
	 * The cast to the erased type parameter does nothing at runtime, so the original checked
	 * exception leaves unchanged, and the return type lets callers write throw sneakyThrow(e).
	 */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
		throw (T) thrown;
	}

	public static final class Companion {
		private Companion() {
		}
	}
}
