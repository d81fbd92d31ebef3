/*
 * Checks which days the day sync fetches for a given "now". The provider is built over a shared
 * preferences store, and the second result depends on the first call, so the three calls must run
 * in this order.
 */
package com.jaldelin.applicationservice.sync;

import static org.junit.Assert.assertEquals;

import org.robolectric.RuntimeEnvironment;

import app.core.data.prefs.SharedPreferencesStore;
import app.core.util.DateUtilsKt;

import com.jaldelin.applicationservice.sync.synchelper.SyncDateTimeProvider;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The days the inbound day sync fetches. */
@RunWith(RobolectricTestRunner.class)
public class SyncDateTimeProviderTest {

    /**
     * Formats each date as an ISO day string, so the lists compare as plain text.
     */
    private static List<String> days(List<Calendar> dates) {
        List<String> days = new ArrayList<>();
        for (Calendar date : dates) {
            days.add(DateUtilsKt.formatCalendar(date, DateUtilsKt.getIsoDateFormat()));
        }
        return days;
    }

    /**
     * clear() zeroes every field first, so only the given values and minute 30 remain. The month
     * is 1-based here and shifted for Calendar's 0-based months.
     */
    private static long at(int year, int month, int day, int hour) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, day, hour, 30);
        return calendar.getTimeInMillis();
    }

    @Test
    public void todayAndTwoDaysAheadThenTheDaysMissedSinceTheLastSyncCappedAtAWeek() {
        SyncDateTimeProvider provider = new SyncDateTimeProvider(
                new SharedPreferencesStore(RuntimeEnvironment.getApplication()));

        // The first call gives today and two days ahead: 10 to 12 March.
        assertEquals(List.of("2026-03-10", "2026-03-11", "2026-03-12"), days(provider.buildSyncDates(at(2026, 3, 10, 9))));
        // two days offline: the missed days come first
        assertEquals(List.of("2026-03-10", "2026-03-11", "2026-03-12", "2026-03-13", "2026-03-14"),
                days(provider.buildSyncDates(at(2026, 3, 12, 18))));
        // a month offline: at most a week back
        assertEquals("2026-04-05", days(provider.buildSyncDates(at(2026, 4, 12, 8))).get(0));
    }
}
