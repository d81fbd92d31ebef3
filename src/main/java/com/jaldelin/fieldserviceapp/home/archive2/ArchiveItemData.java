/*
 * Immutable summary of one archive day: the day and its closed-ticket count. Two display strings
 * are derived from the day at construction, a day-month label and the localised weekday name.
 * Equality and hashing use only the day and the count.
 */
package com.jaldelin.fieldserviceapp.home.archive2;

import androidx.annotation.NonNull;

import app.core.util.DateUtilsKt;
import app.core.util.MiscUtilsKt;

import java.util.Calendar;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;

public final class ArchiveItemData {
    private final @NonNull Calendar day;
    private final @NonNull String dayName;
    private final @NonNull String monthLabel;
    private final int closedTicketsCount;

    public ArchiveItemData(@NonNull Calendar day, int closedTicketsCount) {
        this.day = day;
        this.closedTicketsCount = closedTicketsCount;
        // Both labels are fixed at construction, so changes to the Calendar made later are not
        // reflected.
        this.monthLabel = DateUtilsKt.formatCalendar(day, DateUtilsKt.getDayMonthFormat());
        final String dayName = day.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.LONG, Locale.getDefault());
        // If getDisplayName returns null, dayName falls back to the empty string, so the field is
        // never null.
        this.dayName = dayName != null ? dayName : MiscUtilsKt.empty(StringCompanionObject.INSTANCE);
    }

    public final int getClosedTicketsCount() {
        return closedTicketsCount;
    }

    public final @NonNull Calendar getDay() {
        return day;
    }

    public final @NonNull String getDayName() {
        return dayName;
    }

    public final @NonNull String getMonthLabel() {
        return monthLabel;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ArchiveItemData)) return false;

        ArchiveItemData that = (ArchiveItemData) o;

        // The labels are left out of equality because they are derived from day.
        if (!Intrinsics.areEqual(day, that.day)) return false;
        return closedTicketsCount == that.closedTicketsCount;
    }

    @Override
    public int hashCode() {
        // Uses the same two fields as equals, keeping the two consistent.
        int result = day.hashCode();
        result = 31 * result + closedTicketsCount;
        return result;
    }

    @Override
    public String toString() {
        return "ArchiveItemData(" +
                "day=" + day + ", " +
                "closedTicketsCount=" + closedTicketsCount + ")";
    }
}
