/*
 * Turns ISO text, ThreeTen backport temporals and java.util.Date values into ZonedDateTime values
 * in one zone, chosen per instance. A shared, stateless Companion offers helpers for arithmetic,
 * comparison, field replacement and formatting that do not use that zone. tryParseDate feeds each
 * parsed value through toZonedDateTime, whose final step moves it to the instance zone at the same
 * instant. plus and minus choose a branch from a DateModifier's unit through DateUnitMapping's
 * tables.
 */
package app.date;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.threeten.bp.DateTimeUtils;
import org.threeten.bp.DayOfWeek;
import org.threeten.bp.LocalDate;
import org.threeten.bp.LocalDateTime;
import org.threeten.bp.LocalTime;
import org.threeten.bp.Month;
import org.threeten.bp.OffsetDateTime;
import org.threeten.bp.OffsetTime;
import org.threeten.bp.ZoneId;
import org.threeten.bp.ZoneOffset;
import org.threeten.bp.ZonedDateTime;
import org.threeten.bp.format.DateTimeFormatter;
import org.threeten.bp.format.DateTimeParseException;

import app.date.error.SchemaException;
import app.calendar2.DateUnit;
import app.calendar2.TimeValue;

import java.util.Date;
import java.util.concurrent.TimeUnit;

public final class ZonedDateHelper {
   public static final ZonedDateHelper.Companion Companion = new ZonedDateHelper.Companion((DefaultConstructorMarker)null);
   private final ZoneId zone;

   public ZonedDateHelper(String tz) {
      ZoneId zoneId;
      // A null id takes the JVM default zone once, at construction; otherwise ZoneId.of throws
      // DateTimeException for an unknown or malformed id.
      if(tz == null) {
         zoneId = ZoneId.systemDefault();
         Intrinsics.checkNotNullExpressionValue(zoneId, "ZoneId.systemDefault()");
      } else {
         zoneId = ZoneId.of(tz);
         Intrinsics.checkNotNullExpressionValue(zoneId, "ZoneId.of(tzOrNull)");
      }

      this.zone = zoneId;
   }

   // Tries each supported format in turn; null if none matches.
   public final ZonedDateTime tryParseDate(String text) {
      // Offset forms are tried before local ones, so text that carries its own offset keeps that
      // instant, and only bare local text falls back to this.zone. Only DateTimeParseException is
      // caught, so any other failure propagates.
      try {
         return this.toZonedDateTime(OffsetDateTime.parse(text, DateTimeFormatter.ISO_OFFSET_DATE_TIME));
      } catch (DateTimeParseException ignored) {
      }

      try {
         return this.toZonedDateTime(OffsetTime.parse(text, DateTimeFormatter.ISO_OFFSET_TIME));
      } catch (DateTimeParseException ignored) {
      }

      try {
         return this.toZonedDateTime(LocalDateTime.parse(text, DateTimeFormatter.ISO_LOCAL_DATE_TIME));
      } catch (DateTimeParseException ignored) {
      }

      try {
         return this.toZonedDateTime(LocalDate.parse(text, DateTimeFormatter.ISO_LOCAL_DATE));
      } catch (DateTimeParseException ignored) {
      }

      try {
         return this.toZonedDateTime(LocalTime.parse(text, DateTimeFormatter.ISO_LOCAL_TIME));
      } catch (DateTimeParseException ignored) {
      }

      // Text with a bracketed region id fails every earlier format and reaches this attempt.
      // Unlike the earlier ones, this result stays in its parsed zone instead of moving to
      // this.zone.
      try {
         return ZonedDateTime.parse(text, DateTimeFormatter.ISO_ZONED_DATE_TIME);
      } catch (DateTimeParseException ignored) {
         return null;
      }
   }

   public final ZonedDateTime toZonedDateTime(Object any) {
      ZonedDateTime date;
      // Each branch builds a value in the zone or offset the input implies, and the final step
      // converts it; for example, 10:00+02:00 on a UTC helper becomes 08:00Z.
      if(any instanceof OffsetDateTime) {
         date = ((OffsetDateTime)any).toZonedDateTime();
      } else if(any instanceof OffsetTime) {
         OffsetTime time = (OffsetTime)any;
         // Time-only input takes today's date from the system default zone and keeps its own
         // offset rather than this.zone.
         date = ZonedDateTime.of(LocalDate.now(), time.toLocalTime(), time.getOffset());
      } else if(any instanceof LocalDateTime) {
         date = ZonedDateTime.of((LocalDateTime)any, this.zone);
      } else if(any instanceof LocalDate) {
         date = ZonedDateTime.of((LocalDate)any, LocalTime.of(0, 0), this.zone);
      } else if(any instanceof LocalTime) {
         date = ZonedDateTime.of(LocalDate.now(), (LocalTime)any, this.zone);
      } else {
         if(!(any instanceof Date)) {
            // Any other type reaches this branch, including an existing ZonedDateTime and null.
            // sneakyThrow never returns; the outer throw only satisfies flow analysis, while the
            // checked SchemaException escapes undeclared.
            throw sneakyThrow(new SchemaException("Could not parse '" + any + "' to Date"));
         }

         date = ZonedDateTime.ofInstant(DateTimeUtils.toInstant((Date)any), this.zone);
      }

      ZonedDateTime result = date.withZoneSameInstant(this.zone);
      Intrinsics.checkNotNullExpressionValue(result, "when (any) {\n           …}.withZoneSameInstant(tz)");
      return result;
   }

   // Throws the given exception without declaring it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // Erasure makes the cast to T unchecked, so the original exception is rethrown unchanged and
      // unwrapped.
      throw (T) thrown;
   }

   public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }

      public final String getDatePattern() {
         return "dd.MM.yyyy";
      }

      public final ZonedDateTime asZonedDateTime(Object date) {
         return (ZonedDateTime)date;
      }

      public final float timeBetween(ZonedDateTime date1, ZonedDateTime date2, DateUnit unit) {
         // Returns the signed span in milliseconds, negative when date2 is earlier, widened to
         // float. Spans beyond 2^24 ms, about 4.66 hours, are therefore no longer exact.
         return org.threeten.bp.Duration.between(date1, date2).toMillis();
      }

      public final String formatDate(ZonedDateTime date, String format) {
         String formatted = DateTimeFormatter.ofPattern(format).format(date);
         Intrinsics.checkNotNullExpressionValue(formatted, "DateTimeFormatter.ofPatt…rmatPattern).format(date)");
         return formatted;
      }

      // Sets today's calendar date, working on the date in UTC.
      public final ZonedDateTime withTodayDate(ZonedDateTime date) {
         // Today's year, month and day come from the system default zone, while the time of day
         // comes from date as seen in UTC.
         ZonedDateTime now = ZonedDateTime.now();
         ZonedDateTime utcDate = date.withZoneSameInstant(ZoneOffset.UTC);
         Intrinsics.checkNotNullExpressionValue(now, "now");
         // For example, 01:00 at +02:00 is 23:00Z of the previous day, so it takes today's date at
         // 23:00Z and, converted back, reads 01:00 tomorrow in +02:00. A day clamped by withMonth
         // is then overwritten by today's day, which always exists in today's month.
         ZonedDateTime withYear = utcDate.withYear(now.getYear());
         Month month = now.getMonth();
         Intrinsics.checkNotNullExpressionValue(month, "now.month");
         ZonedDateTime result = withYear.withMonth(month.getValue()).withDayOfMonth(now.getDayOfMonth()).withZoneSameInstant(date.getZone());
         Intrinsics.checkNotNullExpressionValue(result, "date.withZoneSameInstant…oneSameInstant(date.zone)");
         return result;
      }

      public final ZonedDateTime atStartOfDay(ZonedDateTime day) {
         // Mask 30 is 2+4+8+16, so hour, minute, second and millisecond all take the default 0,
         // giving midnight of the same local date.
         return withTimeDefaults$default(this, day, 0, 0, 0, 0, 30, (Object)null);
      }

      public final boolean isBefore(ZonedDateTime date1, ZonedDateTime date2) {
         return date1.isBefore(date2);
      }

      public final boolean isAfter(ZonedDateTime date1, ZonedDateTime date2) {
         return date1.isAfter(date2);
      }

      public final boolean isSameMoment(ZonedDateTime date1, ZonedDateTime date2) {
         return date1.isEqual(date2);
      }

      public final TimeValue getDayOfWeek(ZonedDateTime day) {
         TimeValue[] values = TimeValue.values();
         DayOfWeek dayOfWeek = day.getDayOfWeek();
         Intrinsics.checkNotNullExpressionValue(dayOfWeek, "date.dayOfWeek");
         // getValue runs from 1 for Monday to 7 for Sunday, so the modulo sends Sunday to
         // values[0] and Saturday to values[6].
         return values[dayOfWeek.getValue() % 7];
      }

      public final boolean isZonedDateTime(Object any) {
         boolean result;
         if(any instanceof ZonedDateTime) {
            result = true;
         } else {
            result = false;
         }

         return result;
      }

      public final boolean isDateLike(Object any) {
         boolean result;
         // True for any TemporalAccessor except ZonedDateTime, such as LocalDate, and for
         // java.util.Date. A ZonedDateTime, null or any other object gives false.
         if(!(any instanceof org.threeten.bp.temporal.TemporalAccessor) || any instanceof ZonedDateTime) {
            if((any instanceof Date)) {
               result = true;
            } else {
               result = false;
            }
         } else {
            result = true;
         }

         return result;
      }

      public final ZonedDateTime now() {
         ZonedDateTime now = ZonedDateTime.now();
         Intrinsics.checkNotNullExpressionValue(now, "CommonDate.now()");
         return now;
      }

      public final ZonedDateTime plus(ZonedDateTime date, DateModifier mod) {
         ZonedDateTime result;
         // A null unit throws NullPointerException here, and a unit whose table entry is 0 falls
         // to the default branch and throws NoWhenBranchMatchedException.
         switch(DateUnitMapping.$EnumSwitchMapping$0[mod.getUnit().ordinal()]) {
         case 1:
            // Years and months clamp the day, so day 31 plus one month into a 30-day month gives
            // day 30.
            result = date.plusYears((long)mod.getAmount());
            Intrinsics.checkNotNullExpressionValue(result, "date.plusYears(mod.amount.toLong())");
            break;
         case 2:
            result = date.plusMonths((long)mod.getAmount());
            Intrinsics.checkNotNullExpressionValue(result, "date.plusMonths(mod.amount.toLong())");
            break;
         case 3:
            // The weekday's TimeValue turns the business-day amount into a calendar-day count, and
            // that count is what gets added.
            result = date.plusDays((long)this.getDayOfWeek(date).daysForward(mod.getAmount()));
            Intrinsics.checkNotNullExpressionValue(result, "date.plusDays(getDayOfWe…ays(mod.amount).toLong())");
            break;
         case 4:
            // Days keep the local time of day across offset changes, while hours and smaller units
            // add elapsed time, so across a daylight-saving change one day and 24 hours differ.
            result = date.plusDays((long)mod.getAmount());
            Intrinsics.checkNotNullExpressionValue(result, "date.plusDays(mod.amount.toLong())");
            break;
         case 5:
            result = date.plusHours((long)mod.getAmount());
            Intrinsics.checkNotNullExpressionValue(result, "date.plusHours(mod.amount.toLong())");
            break;
         case 6:
            result = date.plusMinutes((long)mod.getAmount());
            Intrinsics.checkNotNullExpressionValue(result, "date.plusMinutes(mod.amount.toLong())");
            break;
         case 7:
            result = date.plusSeconds((long)mod.getAmount());
            Intrinsics.checkNotNullExpressionValue(result, "date.plusSeconds(mod.amount.toLong())");
            break;
         case 8:
            // The conversion runs in long arithmetic, so 1500 ms gives 1,500,000,000 ns and no int
            // amount can overflow it.
            result = date.plusNanos(TimeUnit.MILLISECONDS.toNanos((long)mod.getAmount()));
            Intrinsics.checkNotNullExpressionValue(result, "date.plusNanos(TimeUnit.…lis(mod.amount.toLong()))");
            break;
         default:
            throw new NoWhenBranchMatchedException();
         }

         return result;
      }

      public final ZonedDateTime minus(ZonedDateTime date, DateModifier mod) {
         ZonedDateTime result;
         switch(DateUnitMapping.$EnumSwitchMapping$1[mod.getUnit().ordinal()]) {
         case 1:
            result = date.minusYears((long)mod.getAmount());
            Intrinsics.checkNotNullExpressionValue(result, "date.minusYears(mod.amount.toLong())");
            break;
         case 2:
            result = date.minusMonths((long)mod.getAmount());
            Intrinsics.checkNotNullExpressionValue(result, "date.minusMonths(mod.amount.toLong())");
            break;
         case 3:
            // Uses the same lookup as plus but through the second table; business days step back
            // by the calendar-day count that daysBackward derives.
            result = date.minusDays((long)this.getDayOfWeek(date).daysBackward(mod.getAmount()));
            Intrinsics.checkNotNullExpressionValue(result, "date.minusDays(getDayOfW…ays(mod.amount).toLong())");
            break;
         case 4:
            result = date.minusDays((long)mod.getAmount());
            Intrinsics.checkNotNullExpressionValue(result, "date.minusDays(mod.amount.toLong())");
            break;
         case 5:
            result = date.minusHours((long)mod.getAmount());
            Intrinsics.checkNotNullExpressionValue(result, "date.minusHours(mod.amount.toLong())");
            break;
         case 6:
            result = date.minusMinutes((long)mod.getAmount());
            Intrinsics.checkNotNullExpressionValue(result, "date.minusMinutes(mod.amount.toLong())");
            break;
         case 7:
            result = date.minusSeconds((long)mod.getAmount());
            Intrinsics.checkNotNullExpressionValue(result, "date.minusSeconds(mod.amount.toLong())");
            break;
         case 8:
            result = date.minusNanos(TimeUnit.MILLISECONDS.toNanos((long)mod.getAmount()));
            Intrinsics.checkNotNullExpressionValue(result, "date.minusNanos(TimeUnit…lis(mod.amount.toLong()))");
            break;
         default:
            throw new NoWhenBranchMatchedException();
         }

         return result;
      }

      // Uses the default for each argument whose bit is set in mask.
      public static ZonedDateTime withDateDefaults$default(ZonedDateHelper.Companion companion, ZonedDateTime date, int year, int month, int dayOfMonth, int mask, Object marker) {
         // Bit 2 sets year to 0, bit 4 sets month to 1 and bit 8 sets day to 1, so mask 14 moves
         // to the first day of year 0 at the same time and zone.
         if((mask & 2) != 0) {
            year = 0;
         }

         if((mask & 4) != 0) {
            month = 1;
         }

         if((mask & 8) != 0) {
            dayOfMonth = 1;
         }

         return companion.withDate(date, year, month, dayOfMonth);
      }

      public final ZonedDateTime withDate(ZonedDateTime date, int year, int month, int dayOfMonth) {
         // In this order, withMonth may clamp the old day, and withDayOfMonth then throws
         // DateTimeException if the requested day is missing from that month, such as day 30 in
         // month 2.
         ZonedDateTime result = date.withYear(year).withMonth(month).withDayOfMonth(dayOfMonth);
         Intrinsics.checkNotNullExpressionValue(result, "date.withYear(year).with…onth).withDayOfMonth(day)");
         return result;
      }

      // Uses the default for each argument whose bit is set in mask.
      public static ZonedDateTime withTimeDefaults$default(ZonedDateHelper.Companion companion, ZonedDateTime date, int hour, int min, int sec, int ms, int mask, Object marker) {
         if((mask & 2) != 0) {
            hour = 0;
         }

         if((mask & 4) != 0) {
            min = 0;
         }

         if((mask & 8) != 0) {
            sec = 0;
         }

         if((mask & 16) != 0) {
            ms = 0;
         }

         return companion.withTime(date, hour, min, sec, ms);
      }

      public final ZonedDateTime withTime(ZonedDateTime date, int hour, int min, int sec, int ms) {
         // Milliseconds are stored as nanoseconds, so 250 becomes 250,000,000. An ms value outside
         // 0 to 999, or an hour, min or sec out of range, makes the matching with method throw
         // DateTimeException.
         ZonedDateTime result = date.withHour(hour).withMinute(min).withSecond(sec).withNano((int)TimeUnit.MILLISECONDS.toNanos((long)ms));
         Intrinsics.checkNotNullExpressionValue(result, "date.withHour(hour).with…nos(ms.toLong()).toInt())");
         return result;
      }

      public final String toIsoString(ZonedDateTime date) {
         // Keeps the value's own offset and drops any region id, so tryParseDate reads this text
         // back with its first format.
         String text = date.format(DateTimeFormatter.ISO_OFFSET_DATE_TIME);
         Intrinsics.checkNotNullExpressionValue(text, "date.format(DateTimeForm…ter.ISO_OFFSET_DATE_TIME)");
         return text;
      }

      public final String toUtcIsoString(ZonedDateTime date) {
         // Converting to UTC first gives identical text, ending in Z, for the same instant from
         // any zone.
         String text = date.withZoneSameInstant(ZoneOffset.UTC).format(DateTimeFormatter.ISO_OFFSET_DATE_TIME);
         Intrinsics.checkNotNullExpressionValue(text, "date.withZoneSameInstant…ter.ISO_OFFSET_DATE_TIME)");
         return text;
      }
   }
}
