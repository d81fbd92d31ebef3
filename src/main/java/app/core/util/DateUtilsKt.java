/*
 * Parses, formats and adjusts dates, mostly through a set of SimpleDateFormat instances created
 * once and exposed by getters. Parsing goes through parseDate: it normalizes the input text, picks
 * candidate formats based on whether a ±hh:mm offset is present, and lets parseWithFormats try
 * them in order. parseDateOrNull and reformat wrap parseDate so that failures become null or an
 * empty string. The ...Default variants take a bit mask; when bit 2 is set, they swap the format
 * argument for a fixed formatter (or for null in the parse variants) before delegating. Several
 * Calendar helpers change the calendar passed in rather than returning a copy.
 */
package app.core.util;

import android.util.Log;

import kotlin.text.Regex;
import kotlin.text.RegexOption;
import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;

import org.threeten.bp.format.DateTimeFormatter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Date utilities and formatters
 *
 * NOTE: SimpleDateFormat is not thread safe, the shared formatters
 * are used inside synchronized methods where formatting or parsing.
 */
public final class DateUtilsKt {
    /**
     * Each pattern string is used by exactly one method (isOlderThanOneDay and formatToLocalTime),
     * which builds its own formatter per call instead of sharing one.
     */
    private static final String isoMillisPattern = "yyyy-MM-dd'T'HH:mm:ss.SSS";
    private static final String isoSecondsPattern = "yyyy-MM-dd'T'HH:mm:ss";
    /**
     * Every formatter below is built once with the default locale at class load and shared by all
     * callers and threads; the synchronized methods hold the class lock while using them.
     */
    private static final SimpleDateFormat isoMillisZoneFormat = new SimpleDateFormat(
            "yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ", Locale.getDefault());
    private static final SimpleDateFormat minuteZoneFormat = new SimpleDateFormat(
            "yyyy-MM-dd HH:mmZZZZZ", Locale.getDefault());
    private static final SimpleDateFormat secondsZoneFormat = new SimpleDateFormat(
            // XXX (API 24) writes Z or +01:00 on every host, as ZZZZZ does on a device (a JVM writes +0000)
            "yyyy-MM-dd HH:mm:ss" + (android.os.Build.VERSION.SDK_INT >= 24 ? "XXX" : "ZZZZZ"), Locale.getDefault());
    private static final SimpleDateFormat isoSecondsZoneFormat = new SimpleDateFormat(
            "yyyy-MM-dd'T'HH:mm:ssZZZZZ", Locale.getDefault());
    private static final SimpleDateFormat dateTimeFormat = new SimpleDateFormat(
            "yyyy-MM-dd HH:mm:ss", Locale.getDefault());
    private static final SimpleDateFormat slashDateFormat = new SimpleDateFormat("dd/MM/yyyy",
            Locale.getDefault());
    private static final SimpleDateFormat isoDateFormat = new SimpleDateFormat("yyyy-MM-dd",
            Locale.getDefault());
    /**
     * MMMM writes the full month name in the default locale captured when the class loaded.
     */
    private static final SimpleDateFormat longDateFormat = new SimpleDateFormat(
            "dd MMMM yyyy", Locale.getDefault());
    private static final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm",
            Locale.getDefault());
    private static final SimpleDateFormat timeSecondsFormat = new SimpleDateFormat("HH:mm:ss",
            Locale.getDefault());
    private static final SimpleDateFormat dateTimeMinuteFormat = new SimpleDateFormat(
            "yyyy-MM-dd HH:mm", Locale.getDefault());
    private static final SimpleDateFormat dayMonthFormat = new SimpleDateFormat(
            "dd / MM", Locale.getDefault());


    /**
     * Returns one Calendar per day from startDate up to and including endDate, each carrying
     * startDate's time of day; an empty list comes back if startDate is already after endDate.
     * startDate is advanced in place. Example: start Monday 10:00 and end Wednesday 09:00 give
     * Monday and Tuesday, because Wednesday 10:00 is after the end.
     */
    public static final List<Calendar> daysBetween(Calendar startDate,
                                                   Calendar endDate) {
        List<Calendar> days = new ArrayList<>();

        while (!startDate.after(endDate)) {
            // A fresh instance per day is needed because startDate keeps moving; it is created
            // with the default zone and locale, and only the instant is copied.
            Calendar tmpd = Calendar.getInstance();
            tmpd.setTime(startDate.getTime());
            days.add(tmpd);
            // Field 5 is Calendar.DATE, so each pass moves exactly one calendar day forward.
            startDate.add(5, 1);
        }

        return days;
    }

    /**
     * Fields 6, 2 and 1 are DAY_OF_YEAR, MONTH and YEAR, each read in that calendar's own zone; a
     * null on either side gives false instead of an exception.
     */
    public static final boolean isSameDay(Calendar a, Calendar b) {
        return a != null && b != null && a.get(6) == b.get(6) && a.get(2) == b.get(2) && a.get(1) == b.get(1);
    }

    /**
     * Returns a Calendar day-of-week value chosen from the first day of the week: Sunday (1) gives
     * Saturday (7), Saturday (7) gives Friday (6), and any other value, such as Monday (2), gives
     * Sunday (1).
     */
    public static final int isoFirstDayOfWeek(Calendar calendar) {
        int firstDayOfWeek = calendar.getFirstDayOfWeek();
        int result;
        if (firstDayOfWeek != 1) {
            if (firstDayOfWeek != 7) {
                result = 1;
            } else {
                result = 6;
            }
        } else {
            result = 7;
        }

        return result;
    }

    /**
     * Moves the calendar in place to a weekday of its current week and returns that date's YEAR.
     * Field 3 is WEEK_OF_YEAR and 7 is DAY_OF_WEEK: in week 1 the day comes from
     * isoFirstDayOfWeek, otherwise from the locale's first day. The date can shift by up to six
     * days, so near the turn of the year the result can differ from the starting year.
     */
    public static final int weekYear(Calendar calendar) {
        if (calendar.get(3) == 1) {
            calendar.set(7, isoFirstDayOfWeek(calendar));
        } else {
            calendar.set(7, calendar.getFirstDayOfWeek());
        }

        return calendar.get(1);
    }

    /**
     * Parses with a per-call formatter in the default zone and compares against
     * TimeUtils.currentTimeMillis(); 86400000 ms is 24 hours, and an age of exactly 24 hours
     * counts as not older. Text lacking the literal T or the seconds fails to parse, and the
     * ParseException escapes unwrapped through rethrow.
     */
    public static final boolean isOlderThanOneDay(String formattedTime) {
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(isoSecondsPattern);
            return TimeUtils.currentTimeMillis() - simpleDateFormat.parse(formattedTime).getTime() > 86400000L;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Sets the shared formatter's zone to UTC under the class lock and never restores it, so the
     * passed formatter keeps UTC for every later use.
     */
    public static final synchronized String formatUtc(long millis, SimpleDateFormat format) {
        Date date = new Date(millis);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        String formatted = format.format(date);
        return formatted;
    }

    /**
     * With bit 2 set, timeSecondsFormat replaces the argument and gives HH:mm:ss in UTC; for
     * example, 3723000 ms formats as 01:02:03.
     */
    public static String formatUtcDefault(long millis, SimpleDateFormat format, int mask, Object marker) {
        if ((mask & 2) != 0) {
            format = timeSecondsFormat;
        }

        return formatUtc(millis, format);
    }

    public static final void addThirtyMinutes(Calendar calendar) {
        calendar.add(13, 30);
        calendar.set(13, 0);
        calendar.set(14, 0);
    }

    /**
     * Moves the calendar back by thirty minutes and drops its seconds and milliseconds.
     */
    public static final void subtractThirtyMinutes(Calendar calendar) {
        calendar.add(Calendar.MINUTE, -30);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
    }

    /**
     * Fields 11 to 14 are HOUR_OF_DAY, MINUTE, SECOND and MILLISECOND, so 10:15:30.500 becomes
     * 00:00:00.000 of the same day in the calendar's zone.
     */
    public static final void clearTime(Calendar calendar) {
        calendar.set(11, 0);
        calendar.set(12, 0);
        calendar.set(13, 0);
        calendar.set(14, 0);
    }

    /**
     * Sets the last millisecond of the same day, so a range from clearTime to here covers the
     * whole day inclusively.
     */
    public static final void setEndOfDay(Calendar calendar) {
        calendar.set(11, 23);
        calendar.set(12, 59);
        calendar.set(13, 59);
        calendar.set(14, 999);
    }

    /**
     * Mask 2 selects timeFormat, so both ends print as HH:mm; a null end prints n/a, e.g. a start
     * at 09:00 with no end gives "09:00 - n/a".
     */
    public static final String formatRange(Calendar fromDate, Calendar toDate) {
        String from = formatOrNullDefault(fromDate, null, 2, null);
        if (from == null) {
            from = "n/a";
        }

        String to = formatOrNullDefault(toDate, null, 2, null);
        if (to == null) {
            to = "n/a";
        }

        return from + " - " + to;
    }


    /**
     * Converts a date string with the format yyyy-MM-dd HH:mm:ss to yyyy-MM-ddTHH:mm:ss
     *
     * @return a new ISO string date
     */
    public static final String toIsoDateTime(String text) {
        // Only the first space changes; text without a space comes back unchanged.
        return text == null ? null : StringsKt.replaceFirst(text, ' ',
                'T', false);
    }

    /**
     * Drops the seconds of a date-time: the first T becomes a space and everything after the last
     * colon is cut, so "10:15:30" gives "10:15". Text without any colon only gets the T swap, and
     * null stays null.
     */
    public static final String toCompactTime(String text) {
        if (text == null) {
            return null;
        }

        String spaced = StringsKt.replaceFirst(text,
                'T', ' ', false);
        // Keeps everything up to and including the last ':'; the fourth argument is returned when
        // no colon exists, which leaves only trailing colons for the loop to strip.
        String trimmed = StringsKt.replaceAfterLast(spaced, ":", "", spaced);
        // Drop the trailing ':' characters
        for (int index = StringsKt.getLastIndex(trimmed); -1 < index; index--) {
            if (trimmed.charAt(index) != ':') {
                return trimmed.substring(0, index + 1);
            }
        }
        // Reached only when the text is empty or made solely of colons.
        return "";
    }

    public static final String formatToLocalTime(String date) {
        // Needs ISO text carrying an offset or zone; it moves the same instant into the device
        // zone and writes it with milliseconds and no offset. Text without an offset throws a
        // DateTimeParseException that is not caught here.
        return org.threeten.bp.ZonedDateTime.parse(date).toOffsetDateTime().atZoneSameInstant(org.threeten.bp.ZoneId.systemDefault()).format(DateTimeFormatter.ofPattern(isoMillisPattern));
    }

    /**
     * Returns the first successful parse in list order, or null when the text is empty or every
     * format fails; each format's exception is swallowed. Order matters because parse(String) may
     * stop before the end of the text: isoDateFormat would also accept a date-time and drop its
     * time, which is why dateTimeFormat precedes it.
     */
    private static final Date parseWithFormats(String text, List<? extends SimpleDateFormat> formats) {
        Date result;
        if (!(text.length() == 0)) {
            Iterator<? extends SimpleDateFormat> iterator = formats.iterator();

            Date parsedDate;
            while (iterator.hasNext()) {
                SimpleDateFormat it = iterator.next();

                try {
                    parsedDate = it.parse(text);
                } catch (Exception e) {
                    parsedDate = null;
                }

                if (parsedDate != null) {
                    return parsedDate;
                }
            }

            result = null;
        } else {
            result = null;
        }

        return result;
    }

    /**
     * Parsing a date from string according a
     * list of predefined formats.
     * <p>
     * NOTE: SimpleDateFormat is not thread safe, hence it is required to synchronize it
     *
     * @param date   a string with the date
     * @param format an optional predefined date format
     * @return the parsed date as a @see Calendar instance
     * @throws IllegalArgumentException if the string date cannot be parsed using the provided formatters
     */
    public static final synchronized Calendar parseDate(String date, SimpleDateFormat format)
            throws IllegalArgumentException {
        // Deletes every dot followed by digits, so fractional seconds such as .123 disappear
        // before the second-precision patterns are tried.
        String cleanDate = (new Regex("(\\.\\d*)"))
                .replace(date, "");

        // Removes trailing Z characters; MULTILINE lets $ also match before a line break.
        cleanDate = (new Regex("Z+?$", RegexOption.MULTILINE))
                .replace(cleanDate, "");

        // Every T becomes a space, so ISO text lines up with the space-separated patterns.
        cleanDate = StringsKt.replace(cleanDate, 'T',
                ' ', false);

        // Only an offset written as ±hh:mm counts; +0100 takes the no-zone branch, where
        // dateTimeFormat reads the matching prefix as local time.
        boolean hasTimeZone = (new Regex("((\\+|-)\\d{2}:\\d{2})"))
                .containsMatchIn(cleanDate);

        List formats;
        // An explicit format is the only candidate; otherwise the offset decides. Example: a date
        // followed by T10:15:30.123+01:00 is cleaned to a space, 10:15:30+01:00 and read by
        // secondsZoneFormat, while a date followed by T10:15:30Z loses its Z and goes to
        // dateTimeFormat.
        if (format != null) {
            formats = (List) CollectionsKt.listOf(format);
        } else if (hasTimeZone) {
            formats = (List) CollectionsKt.listOf(new SimpleDateFormat[]{secondsZoneFormat, minuteZoneFormat,
                    isoSecondsZoneFormat});
        } else {
            formats = (List) CollectionsKt.listOf(new SimpleDateFormat[]{dateTimeFormat, isoDateFormat});
        }

        Date parsedDate = parseWithFormats(cleanDate, formats);

        Calendar calendar;
        if (parsedDate != null) {
            // The Calendar uses the default zone and locale; only the instant comes from the
            // parse.
            calendar = Calendar.getInstance();
            calendar.setTime(parsedDate);
        } else {
            calendar = null;
        }

        if (calendar != null) {
            return calendar;
        } else {
            // Lists each tried pattern on its own line, logs the message under DATE_HELPER and
            // throws, so callers wanting null instead must go through parseDateOrNull.
            String formatDescription = "";

            SimpleDateFormat it;
            for (Iterator iterator = formats.iterator(); iterator.hasNext();
                 formatDescription += "\n" + it.toPattern()) {
                it = (SimpleDateFormat) iterator.next();
            }

            String date1 = (date.length() == 0) ? "emptyDate" : date;
            String errorMessage = "Cannot Parse date " + date1 + " with provided formats: " +
                    formatDescription + '.';
            Log.e("DATE_HELPER", errorMessage);
            throw new IllegalArgumentException(errorMessage);
        }
    }

    /**
     * Bit 2 discards the format argument so that parseDate chooses formats from the text itself.
     */
    public static Calendar parseDateDefault(String date, SimpleDateFormat format, int mask, Object marker) throws IllegalArgumentException {
        if ((mask & 2) != 0) {
            format = null;
        }

        return parseDate(date, format);
    }

    /**
     * Null or blank text returns null without parsing; any other failure has already been logged
     * by parseDate before it becomes null here.
     */
    public static final Calendar parseDateOrNull(String date, SimpleDateFormat format) {
        Calendar result;
        if (date != null && !StringsKt.isBlank(date)) {
            try {
                result = parseDate(date, format);
            } catch (Exception e) {
                result = null;
            }
        } else {
            result = null;
        }

        return result;
    }

    public static Calendar parseDateOrNullDefault(String date, SimpleDateFormat format, int mask, Object marker) {
        if ((mask & 2) != 0) {
            format = null;
        }

        return parseDateOrNull(date, format);
    }

    /**
     * NOTE: SimpleDateFormat is not thread safe, hence it is required to synchronize it
     */
    public static final synchronized String formatCalendar(Calendar calendar, SimpleDateFormat format) {
        String formatted = format.format(calendar.getTime());
        return formatted;
    }

    /**
     * Bit 2 selects secondsZoneFormat, which writes date, time with seconds and the offset.
     */
    public static String formatCalendarDefault(Calendar calendar, SimpleDateFormat format, int mask, Object marker) {
        if ((mask & 2) != 0) {
            format = secondsZoneFormat;
        }

        return formatCalendar(calendar, format);
    }

    /**
     * A null calendar gives null; otherwise the locked formatCalendar does the formatting.
     */
    public static final String formatCalendarOrNull(Calendar calendar, SimpleDateFormat format) {
        String result;
        if (calendar != null) {
            result = formatCalendar(calendar, format);
        } else {
            result = null;
        }

        return result;
    }

    /**
     * Reformat a date from one format to another
     */
    public static final String reformat(String date, SimpleDateFormat toFormat) {
        // Parses with automatic format choice and writes with toFormat; unparseable, blank or null
        // input yields an empty string rather than null.
        String formatted = null;

        Calendar calendar = parseDateOrNullDefault(date, null, 2, null);
        if (calendar != null) {
            formatted = formatCalendarOrNull(calendar, toFormat);
        }

        return formatted != null ? formatted : "";
    }


    /**
     * Compare two dates in long
     * format
     *
     * @param date1
     * @param date2
     * @return a negative, zero, or positive int, as the first argument
     * is less than, equal to, or greater than the second
     */
    public static final int compareMillis(long date1, long date2) {
        // Calendar.compareTo orders by millisecond value, so compareMillis(1000, 2000) is negative
        // and equal inputs give zero.
        Calendar firstDate = Calendar.getInstance();
        firstDate.setTimeInMillis(date1);
        Calendar secondDate = Calendar.getInstance();
        secondDate.setTimeInMillis(date2);
        return firstDate.compareTo(secondDate);
    }

    public static final String formatOrNull(Calendar calendar, SimpleDateFormat format) {
        return calendar != null ? format.format(calendar.getTime()) : null;
    }

    /**
     * Bit 2 selects timeFormat, so the default output is HH:mm.
     */
    public static String formatOrNullDefault(Calendar calendar, SimpleDateFormat format, int mask, Object marker) {
        if ((mask & 2) != 0) {
            format = timeFormat;
        }

        return formatOrNull(calendar, format);
    }

    /**
     * The getters return the shared instances themselves; passing one to formatUtc changes its
     * zone for every other user of the same object.
     */
    public static final SimpleDateFormat getIsoDateFormat() {
        return isoDateFormat;
    }

    public static final SimpleDateFormat getTimeFormat() {
        return timeFormat;
    }

    public static final SimpleDateFormat getDateTimeFormat() {
        return dateTimeFormat;
    }

    public static final SimpleDateFormat getDateTimeMinuteFormat() {
        return dateTimeMinuteFormat;
    }

    public static final SimpleDateFormat getSlashDateFormat() {
        return slashDateFormat;
    }

    public static final SimpleDateFormat getSecondsZoneFormat() {
        return secondsZoneFormat;
    }

    public static final SimpleDateFormat getIsoSecondsZoneFormat() {
        return isoSecondsZoneFormat;
    }

    public static final SimpleDateFormat getIsoMillisZoneFormat() {
        return isoMillisZoneFormat;
    }

    public static final SimpleDateFormat getLongDateFormat() {
        return longDateFormat;
    }

    public static final SimpleDateFormat getDayMonthFormat() {
        return dayMonthFormat;
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is erased, so the original throwable, checked or not, leaves unchanged; the
        // RuntimeException return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }

}
