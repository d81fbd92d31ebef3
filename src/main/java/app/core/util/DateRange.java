/*
 * Holds a start and end Calendar with a SimpleDateFormat. toString prints both ends through that
 * format, and equals and hashCode compare start, end and format together, so two ranges over the
 * same dates but with different patterns are not equal.
 */
package app.core.util;

import androidx.annotation.NonNull;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import kotlin.jvm.internal.Intrinsics;

public final class DateRange {
    private SimpleDateFormat formatter;
    private final Calendar end;
    private final Calendar start;
    private final String label;

    public DateRange(@NonNull Calendar start, @NonNull Calendar end, @NonNull SimpleDateFormat format) {
        this.start = start;
        this.end = end;
        this.formatter = format;
        this.label = DateUtilsKt.formatRange(start, end);
    }

    public DateRange(@NonNull Calendar start, @NonNull Calendar end) {
        this(start, end, DateUtilsKt.getIsoDateFormat());
    }

    @NonNull
    public Calendar getEnd() {
        return end;
    }

    @NonNull
    public Calendar getStart() {
        return start;
    }

    @NonNull
    @Override
    public String toString() {
        // Both ends use the same formatter and are joined by a single '-' character, so a pattern
        // that itself contains hyphens makes the separator hard to spot in the output.
        return formatter.format(start.getTime()) + '-' + formatter.format(end.getTime());
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DateRange)) {
            return false;
        }
        DateRange range = (DateRange) other;
        if (!Intrinsics.areEqual(start, range.start)) {
            return false;
        }
        if (!Intrinsics.areEqual(end, range.end)) {
            return false;
        }
        if (!Intrinsics.areEqual(formatter, range.formatter)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return (start.hashCode() * 31 + end.hashCode()) * 31 + formatter.hashCode();
    }
}
