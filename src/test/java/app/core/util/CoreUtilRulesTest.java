/*
 * Runs under Robolectric so that MutableLiveData and the application context work on the JVM.
 * Kotlin top-level functions are reached through their Kt facade classes. Date results are checked
 * field by field, and the offset-time case compares instants, so it holds in any device time zone.
 */
package app.core.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import androidx.lifecycle.MutableLiveData;
import app.ticket.TicketAssignment;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Date parsing/formatting, file type lookup, a ticket's calendar file and the LiveData gating the screens rest on. */
@RunWith(RobolectricTestRunner.class)
public class CoreUtilRulesTest {

    /**
     * Compares all six fields as one list, so a failure prints every field at once; MONTH is
     * zero-based, hence Calendar.MARCH.
     */
    private static void assertFields(Calendar c, int y, int mo, int d, int h, int mi, int s) {
        assertEquals(Arrays.asList(y, mo, d, h, mi, s), Arrays.asList(c.get(Calendar.YEAR), c.get(Calendar.MONTH),
                c.get(Calendar.DAY_OF_MONTH), c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE), c.get(Calendar.SECOND)));
    }

    @Test
    public void parseDateCleansServerDatesBeforeParsing() {
        // fraction dropped, 'T' replaced, a trailing Z dropped
        assertFields(DateUtilsKt.parseDate("2024-03-05T14:30:15.123", null), 2024, Calendar.MARCH, 5, 14, 30, 15);
        // Same fields as the line above, so the trailing Z does not shift the time into another
        // zone.
        assertFields(DateUtilsKt.parseDate("2024-03-05T14:30:15Z", null), 2024, Calendar.MARCH, 5, 14, 30, 15);
        // A date-only text parses to midnight.
        assertFields(DateUtilsKt.parseDate("2024-03-05", null), 2024, Calendar.MARCH, 5, 0, 0, 0);
        // With the slash format the day comes first: 05/03 is 5 March.
        assertFields(DateUtilsKt.parseDate("05/03/2024", DateUtilsKt.getSlashDateFormat()), 2024, Calendar.MARCH, 5, 0, 0, 0);
    }

    @Test
    public void unparsableDatesThrowOrGiveNull() {
        // The parse must throw; fail() catches the case where it returns normally.
        try {
            DateUtilsKt.parseDate("soon", null);
            fail();
        } catch (IllegalArgumentException expected) {
            assertTrue(expected.getMessage().startsWith("Cannot Parse date soon"));
        }
        // parseDateOrNull returns null for null, blank and unparsable text instead of throwing.
        assertNull(DateUtilsKt.parseDateOrNull(null, null));
        assertNull(DateUtilsKt.parseDateOrNull("  ", null));
        assertNull(DateUtilsKt.parseDateOrNull("soon", null));
        // reformat gives an empty string when the text cannot be parsed.
        assertEquals("", DateUtilsKt.reformat("soon", DateUtilsKt.getDateTimeMinuteFormat()));
    }

    @Test
    public void dateTextsAreReformatted() {
        // The space between date and time becomes T.
        assertEquals("2024-03-05T14:30:15", DateUtilsKt.toIsoDateTime("2024-03-05 14:30:15"));
        assertEquals("2024-03-05 14:30", DateUtilsKt.toCompactTime("2024-03-05T14:30:15"));
        // A one-digit fraction is accepted, and the output stops at minutes.
        assertEquals("2024-03-05 14:30", DateUtilsKt.reformat("2024-03-05T14:30:15.5", DateUtilsKt.getDateTimeMinuteFormat()));
        // A null start prints n/a; month index 2 is March.
        assertEquals("n/a - 14:30", DateUtilsKt.formatRange(null, new GregorianCalendar(2024, 2, 5, 14, 30)));
        // the offset time is shown as the same instant in the device's zone
        String local = DateUtilsKt.formatToLocalTime("2024-03-05T14:30:15.000Z");
        // clear() zeroes the milliseconds, so the expected instant matches to the millisecond.
        Calendar utc = new GregorianCalendar(java.util.TimeZone.getTimeZone("UTC"));
        utc.clear();
        utc.set(2024, Calendar.MARCH, 5, 14, 30, 15);
        assertEquals(utc.getTimeInMillis(), DateUtilsKt.parseDate(local, null).getTimeInMillis());
    }

    @Test
    public void versionsCompareNumericallyPartByPart() {
        // Parts compare as numbers: 10 beats 9, although "10" sorts before "9" as text.
        assertTrue(new Version("2.10.0").compareTo(new Version("2.9.5")) > 0);
        // 2.1 and 2.1.0 must compare equal.
        assertEquals(0, new Version("2.1").compareTo(new Version("2.1.0")));
        // 3-beta.1 must outrank 2.99, its leading 3 deciding.
        assertTrue(new Version("3-beta.1").compareTo(new Version("2.99")) > 0);
        assertTrue(new Version("1.0").compareTo(new Version("1.0.1")) < 0);
    }

    @Test
    public void fileTypesFollowTheExtension() {
        // Extension matching ignores case, and a name without a dot gives UNKNOWN.
        assertEquals(FileType.IMAGE_JPEG, FileType.Companion.fromFileName("photo.JPEG"));
        assertEquals(FileType.UNKNOWN, FileType.Companion.fromFileName("jpg"));
        assertEquals(FileType.APPLICATION_JSON, FileType.Companion.fromFile(new File("/tmp/Ticket.JSON")));
        assertTrue(FileType.IMAGE_PNG.isImage());
        assertFalse(FileType.TEXT_PLAIN.isImage());
    }

    @Test
    public void listsDifferBySizeNullOrAnyChangedItem() {
        // Two nulls count as equal; a null against a list differs, as do a different size or any
        // changed element.
        assertFalse(LiveDataUtilsKt.listsDiffer(null, null, ElementNotEqual.INSTANCE));
        assertTrue(LiveDataUtilsKt.listsDiffer(null, Arrays.asList(1), ElementNotEqual.INSTANCE));
        assertTrue(LiveDataUtilsKt.listsDiffer(Arrays.asList(1), Arrays.asList(1, 2), ElementNotEqual.INSTANCE));
        assertTrue(LiveDataUtilsKt.listsDiffer(Arrays.asList(1, 2), Arrays.asList(1, 3), ElementNotEqual.INSTANCE));
        assertFalse(LiveDataUtilsKt.listsDiffer(Arrays.asList(1, 2), Arrays.asList(1, 2), ElementNotEqual.INSTANCE));
    }

    @Test
    public void keyedMediatorKeepsOneSourcePerStage() {
        KeyedMediatorLiveData<String> data = new KeyedMediatorLiveData<>();
        List<String> seen = new ArrayList<>();
        // observeForever keeps data observed without a lifecycle, so values from its sources reach
        // seen.
        data.observeForever(seen::add);
        MutableLiveData<String> first = new MutableLiveData<>();
        MutableLiveData<String> second = new MutableLiveData<>();
        data.addSourceWithKey(Stage.First, first, data::setValue);
        first.setValue("a");
        // A second source under the same key replaces the first, so later values of first are not
        // forwarded.
        data.addSourceWithKey(Stage.First, second, data::setValue);
        first.setValue("ignored");
        second.setValue("b");
        data.clearSources();
        second.setValue("ignored too");
        // Each "ignored" value was set on a source that was no longer attached.
        assertEquals(Arrays.asList("a", "b"), seen);
    }

    @Test
    public void aTicketWithoutAnAppointmentIsExportedWithoutTimes() throws Exception {
        File ics = CalendarExporter.INSTANCE.writeIcsFile(new TicketAssignment(5L, 1, Calendar.getInstance()),
                RuntimeEnvironment.getApplication());
        String text = new String(java.nio.file.Files.readAllBytes(ics.toPath()), java.nio.charset.StandardCharsets.UTF_8);
        // Passing text as the message prints the whole file on failure; the empty DTSTART and
        // DTEND lines must follow each other directly.
        assertTrue(text, text.contains("\nDTSTART:\nDTEND:\n"));
    }
}
