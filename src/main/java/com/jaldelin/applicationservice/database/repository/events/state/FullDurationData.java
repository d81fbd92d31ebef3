/*
 * Holds a WorkingState together with when it first started, how long it lasted in milliseconds and
 * a pending-from time, and derives an end time from the first two when built. The factory's empty
 * method gives a value with only the state set, no times and zero duration. equals and hashCode
 * ignore endTime, since it follows from firstStarted and duration. releaseCalendars passes the
 * start and end calendars to a date helper.
 */
package com.jaldelin.applicationservice.database.repository.events.state;

import app.core.util.DateUtilsKt;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.Calendar;

public final class FullDurationData {
    public static final FullDurationDataFactory factory = new FullDurationDataFactory(null);
    private final WorkingState state;
    private Calendar firstStarted;
    private long duration;
    private Calendar pendingFrom;
    // Computed once in the constructor from firstStarted and duration
    private final Calendar endTime;

    /**
     * firstStarted and pendingFrom are kept as the very objects passed in, so changes the caller
     * makes to them show up here; endTime is its own Calendar.
     */
    public FullDurationData(WorkingState state, Calendar firstStarted, long duration, Calendar pendingFrom) {
        Intrinsics.checkNotNullParameter(state, "state");
        this.state = state;
        this.firstStarted = firstStarted;
        this.duration = duration;
        this.pendingFrom = pendingFrom;
        Calendar calendar;
        if (firstStarted == null) {
            calendar = null;
        } else {
            calendar = Calendar.getInstance();
            calendar.setTimeInMillis(firstStarted.getTimeInMillis());
            // Example: firstStarted at 09:00 and duration 5400000 give an endTime of 10:30. The
            // int cast keeps only the low 32 bits, so durations over Integer.MAX_VALUE
            // milliseconds, about 24.8 days, wrap around.
            calendar.add(Calendar.MILLISECOND, (int) getDuration());
        }
        endTime = calendar;
    }

    public final long getDuration() {
        return duration;
    }

    public final Calendar getEndTime() {
        return endTime;
    }

    public final Calendar getFirstStarted() {
        return firstStarted;
    }

    public final Calendar getPendingFrom() {
        return pendingFrom;
    }

    public final WorkingState getState() {
        return state;
    }

    /**
     * Leaves pendingFrom alone. Because firstStarted is the caller's own Calendar, whatever the
     * helper does to it also reaches the caller.
     */
    public final void releaseCalendars() {
        Calendar firstStarted = this.firstStarted;
        if (firstStarted != null) {
            DateUtilsKt.subtractThirtyMinutes(firstStarted);
        }
        Calendar endTime = this.endTime;
        if (endTime != null) {
            DateUtilsKt.subtractThirtyMinutes(endTime);
        }
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FullDurationData)) {
            return false;
        }
        FullDurationData data = (FullDurationData) other;
        if (state != data.state) {
            return false;
        }
        if (!Intrinsics.areEqual(firstStarted, data.firstStarted)) {
            return false;
        }
        if (duration != data.duration) {
            return false;
        }
        return Intrinsics.areEqual(pendingFrom, data.pendingFrom);
    }

    @Override
    public int hashCode() {
        int result = state.hashCode();
        result = 31 * result + (firstStarted == null ? 0 : firstStarted.hashCode());
        result = 31 * result + Long.hashCode(duration);
        return 31 * result + (pendingFrom == null ? 0 : pendingFrom.hashCode());
    }

    @Override
    public String toString() {
        return "FullDurationData(state=" + state + ", firstStarted=" + firstStarted + ", duration=" + duration + ", pendingFrom=" + pendingFrom + ")";
    }

    public static final class FullDurationDataFactory {
        private FullDurationDataFactory() {
        }

        public final FullDurationData empty(WorkingState state) {
            Intrinsics.checkNotNullParameter(state, "state");
            return new FullDurationData(state, null, 0L, null);
        }

        public FullDurationDataFactory(DefaultConstructorMarker marker) {
            this();
        }
    }
}
