/*
 * Presents a string model value as a calendar date. The stored string is parsed into a Calendar
 * and read back either as a year, month and day triple or as a long-format label. Writes go back
 * as an ISO timestamp with seconds and zone. Every read and write goes through getCalendar, so
 * each call parses the current model value again.
 */
package com.jaldelin.fieldserviceapp.form.field;

import app.core.util.DateUtilsKt;

import com.jaldelin.applicationservice.domain.reporting.calculation.StringItem;

import kotlin.Triple;
import kotlin.jvm.internal.Intrinsics;

import java.util.Calendar;

public final class DateField extends FormField<StringItem> {

    public DateField(StringItem model) {
        super(model);
    }

    private Calendar getCalendar() {
        return DateUtilsKt.parseDateOrNullDefault(getModel().getValue(), null, 2, null);
    }

    public final Triple<Integer, Integer, Integer> getDate() {
        Calendar calendar = getCalendar();
        // A value that is missing or does not parse falls back to the current date, so callers
        // always get a triple.
        if (calendar == null) calendar = Calendar.getInstance();

        // The month comes from Calendar.MONTH and is zero-based, so January is 0.
        return new Triple<Integer, Integer, Integer>(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
    }

    public final String getFormattedDate() {
        Calendar calendar = getCalendar();

        return DateUtilsKt.formatCalendarOrNull(calendar, DateUtilsKt.getLongDateFormat());
    }

    public final void setDate(Triple<Integer, Integer, Integer> value) {
        Intrinsics.checkNotNullParameter(value, "value");

        Calendar currentDate = getCalendar();
        // Starting from the parsed value keeps its time of day and zone, and only the date parts
        // are replaced.
        if (currentDate == null) currentDate = Calendar.getInstance();

        currentDate.set(Calendar.YEAR, ((Number) value.getFirst()).intValue());
        // The month must be zero-based, matching what getDate returns.
        currentDate.set(Calendar.MONTH, ((Number) value.getSecond()).intValue());
        currentDate.set(Calendar.DAY_OF_MONTH, ((Number) value.getThird()).intValue());

        // Mask 6 means this always notifies and never forces, so an unchanged date is ignored.
        FormField.onValueChangedDefaults(this, DateUtilsKt.formatCalendar(currentDate, DateUtilsKt.getIsoSecondsZoneFormat()), false, false, 6, null);
    }
}
