/*
 * Checks the date helper against fixed Berlin times: parsing several text forms into a zoned time,
 * refusing an unsupported value, adding and subtracting each DateUnit through DateModifier,
 * business-day steps over a weekend, and comparing, measuring and formatting moments. A helper
 * instance bound to a zone does the parsing and conversion. The arithmetic and comparison calls go
 * to the Kotlin companion object and take no zone argument. The berlin factory builds each
 * expected value with zero seconds and nanos, so equality compares whole values, zone included.
 */
package app.date;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.calendar2.DateUnit;
import app.date.error.SchemaException;
import org.junit.Test;
import org.threeten.bp.LocalDate;
import org.threeten.bp.ZoneId;
import org.threeten.bp.ZonedDateTime;

public class ZonedDateHelperTest {
    /**
     * Parsed values land in this zone unless the text names its own region, as the Tokyo case
     * shows.
     */
    private final ZonedDateHelper helper = new ZonedDateHelper("Europe/Berlin");
    /**
     * From Java the companion's members are reached through this static Companion field; those
     * calls involve no helper instance.
     */
    private final ZonedDateHelper.Companion dates = ZonedDateHelper.Companion;

    private static ZonedDateTime berlin(int y, int m, int d, int h, int min) {
        return ZonedDateTime.of(y, m, d, h, min, 0, 0, ZoneId.of("Europe/Berlin"));
    }

    @Test
    public void parsesEachAcceptedFormIntoTheHelpersZone() {
        // On 1 March Berlin is at UTC+01:00, so 09:15Z becomes 10:15 local. The next line's time
        // without an offset is read as Berlin local time and gives the same value.
        assertEquals(berlin(2024, 3, 1, 10, 15), helper.tryParseDate("2024-03-01T09:15:00Z"));
        assertEquals(berlin(2024, 3, 1, 10, 15), helper.tryParseDate("2024-03-01T10:15:00"));
        // A bare date means local midnight.
        assertEquals(berlin(2024, 3, 1, 0, 0), helper.tryParseDate("2024-03-01"));
        // A time alone is put on today's date, in the helper's zone.
        ZonedDateTime time = helper.tryParseDate("10:15");
        assertEquals(LocalDate.now(), time.toLocalDate());
        assertEquals(10, time.getHour());
        assertEquals(ZoneId.of("Europe/Berlin"), time.getZone());
        // With an offset the zone is still the helper's, but the instant is kept: 08:00 at +00:00
        // stays 08:00 UTC, which is 09:00 in Berlin.
        ZonedDateTime offsetTime = helper.tryParseDate("08:00+00:00");
        assertEquals(ZoneId.of("Europe/Berlin"), offsetTime.getZone());
        assertEquals(8, offsetTime.withZoneSameInstant(ZoneId.of("UTC")).getHour());
        // A bracketed region id wins over the helper's zone.
        ZonedDateTime zoned = helper.tryParseDate("2024-03-01T10:15:00+09:00[Asia/Tokyo]");
        assertEquals(ZoneId.of("Asia/Tokyo"), zoned.getZone());
        // A dotted day.month.year form is not accepted and gives null rather than an exception.
        assertNull(helper.tryParseDate("1.3.2024"));
    }

    @Test(expected = SchemaException.class)
    public void anUnknownValueCannotBeConverted() {
        // An Integer is not among the accepted inputs, so conversion throws SchemaException.
        helper.toZonedDateTime(42);
    }

    @Test
    public void addsAndSubtractsEachUnit() {
        ZonedDateTime date = berlin(2024, 1, 31, 12, 0);
        assertEquals(berlin(2025, 1, 31, 12, 0), dates.plus(date, new DateModifier(1, DateUnit.YEARS)));
        // 2024 is a leap year, so one month after 31 January clamps to 29 February. One month
        // before it is 31 December, as the subtraction below shows.
        assertEquals(berlin(2024, 2, 29, 12, 0), dates.plus(date, new DateModifier(1, DateUnit.MONTHS)));
        assertEquals(berlin(2024, 2, 2, 12, 0), dates.plus(date, new DateModifier(2, DateUnit.DAYS)));
        assertEquals(berlin(2024, 1, 31, 15, 0), dates.plus(date, new DateModifier(3, DateUnit.HOURS)));
        assertEquals(berlin(2024, 1, 31, 12, 45), dates.plus(date, new DateModifier(45, DateUnit.MINUTES)));
        assertEquals(date.plusSeconds(5), dates.plus(date, new DateModifier(5, DateUnit.SECONDS)));
        // The base has zero nanos, so 250 ms shows up as exactly 250,000,000 nanos.
        assertEquals(250_000_000, dates.plus(date, new DateModifier(250, DateUnit.MILLISECONDS)).getNano());
        assertEquals(berlin(2023, 1, 31, 12, 0), dates.minus(date, new DateModifier(1, DateUnit.YEARS)));
        assertEquals(berlin(2023, 12, 31, 12, 0), dates.minus(date, new DateModifier(1, DateUnit.MONTHS)));
        assertEquals(berlin(2024, 1, 30, 12, 0), dates.minus(date, new DateModifier(1, DateUnit.DAYS)));
        assertEquals(berlin(2024, 1, 31, 10, 0), dates.minus(date, new DateModifier(2, DateUnit.HOURS)));
        assertEquals(berlin(2024, 1, 31, 11, 50), dates.minus(date, new DateModifier(10, DateUnit.MINUTES)));
        assertEquals(date.minusSeconds(5), dates.minus(date, new DateModifier(5, DateUnit.SECONDS)));
        // Subtracting 1 ms borrows from the seconds, leaving 999,000,000 nanos of the previous
        // second.
        assertEquals(999_000_000, dates.minus(date, new DateModifier(1, DateUnit.MILLISECONDS)).getNano());
    }

    @Test
    public void businessDaysSkipTheWeekend() {
        // 1 March 2024 is a Friday and 4 March the following Monday.
        ZonedDateTime friday = berlin(2024, 3, 1, 9, 0);
        ZonedDateTime monday = berlin(2024, 3, 4, 9, 0);
        // Saturday and Sunday are skipped and the time of day is kept.
        assertEquals(monday, dates.plus(friday, new DateModifier(1, DateUnit.BUSINESS_DAYS)));
        // Five business days from a Friday land on the next Friday, 8 March.
        assertEquals(berlin(2024, 3, 8, 9, 0), dates.plus(friday, new DateModifier(5, DateUnit.BUSINESS_DAYS)));
        assertEquals(friday, dates.minus(monday, new DateModifier(1, DateUnit.BUSINESS_DAYS)));
        // Starting on Saturday 2 March, one business day ends on Monday 4 March.
        assertEquals(berlin(2024, 3, 4, 9, 0), dates.plus(berlin(2024, 3, 2, 9, 0), new DateModifier(1, DateUnit.BUSINESS_DAYS)));
    }

    @Test
    public void comparesMomentsAcrossZones() {
        ZonedDateTime earlier = berlin(2024, 3, 1, 9, 0);
        ZonedDateTime later = berlin(2024, 3, 1, 10, 0);
        assertTrue(dates.isBefore(earlier, later));
        assertFalse(dates.isBefore(later, earlier));
        assertTrue(dates.isAfter(later, earlier));
        assertFalse(dates.isAfter(earlier, later));
        // The same instant written in another zone counts as the same moment.
        assertTrue(dates.isSameMoment(later, later.withZoneSameInstant(ZoneId.of("UTC"))));
        // One hour apart is 3,600,000 ms; the result is a float, compared with zero tolerance.
        assertEquals(3_600_000f, dates.timeBetween(earlier, later, DateUnit.MILLISECONDS), 0f);
        // 09:00 in Berlin winter time is 08:00 UTC, written with a Z suffix.
        assertEquals("2024-03-01T08:00:00Z", dates.toUtcIsoString(earlier));
        // The companion's own date pattern prints day, month and year separated by dots, with
        // two-digit day and month.
        assertEquals("01.03.2024", dates.formatDate(earlier, dates.getDatePattern()));
    }
}
