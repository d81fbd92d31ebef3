/*
 * Presents an object output as a time of day. A String value is parsed into a Calendar and read
 * either as an hour and minute pair or as a formatted time. Writes go back as an ISO timestamp
 * with seconds and zone. Each access parses the current model value again.
 */
package com.jaldelin.fieldserviceapp.form.field;

import app.core.util.DateUtilsKt;

import com.jaldelin.applicationservice.domain.reporting.calculation.ObjectOutput;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import java.util.Calendar;

public final class TimeField extends FormField<ObjectOutput> {

    public TimeField(ObjectOutput model) {
        super(model);
    }

    private Calendar getCalendar() {
        Object value = getModel().getValue();

        // Values that are not Strings are treated as absent.
        return DateUtilsKt.parseDateOrNullDefault(value instanceof String ? (String) value : null, null, 2, null);
    }

    public final Pair<Integer, Integer> getTime() {
        Calendar calendar = getCalendar();
        // A missing or unparseable value falls back to the current time.
        if (calendar == null) calendar = Calendar.getInstance();

        // The hour comes from the 24-hour HOUR_OF_DAY field, from 0 to 23.
        return new Pair<Integer, Integer>(calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE));
    }

    public final String getFormattedTime() {
        Calendar calendar = getCalendar();

        return DateUtilsKt.formatCalendarOrNull(calendar, DateUtilsKt.getTimeFormat());
    }

    public final void setTime(final Pair<Integer, Integer> value) {
        Intrinsics.checkNotNullParameter(value, "value");

        Calendar currentDate = getCalendar();
        // Starting from the parsed value keeps its date, seconds and zone, and only the hour and
        // minute change.
        if (currentDate == null) currentDate = Calendar.getInstance();

        currentDate.set(Calendar.HOUR_OF_DAY, ((Number) value.getFirst()).intValue());
        currentDate.set(Calendar.MINUTE, ((Number) value.getSecond()).intValue());

        // Mask 6 makes this notify and skip unchanged values.
        FormField.onValueChangedDefaults(this, DateUtilsKt.formatCalendar(currentDate, DateUtilsKt.getIsoSecondsZoneFormat()), false, false, 6, null);
    }
}
