package app.date;

import f.z.c.n;

import h.c.a.c_2;
import h.c.a.d_2;
import h.c.a.g_2;
import h.c.a.h_2;
import h.c.a.i;
import h.c.a.j;
import h.c.a.k;
import h.c.a.l;
import h.c.a.o;
import h.c.a.p;
import h.c.a.r;
import h.c.a.t.b_2;
import h.c.a.t.e_2;

import app.date.error.SchemaException;
import app.date.model.DateUnit;
import app.date.model.TimeValue;

import java.util.Date;
import java.util.concurrent.TimeUnit;

public final class ZonedDateHelper {
   public static final ZonedDateHelper.Companion Companion = new ZonedDateHelper.Companion((f.z.c.g_2)null);
   private final o zone;

   public ZonedDateHelper(String tz) {
      o zoneId;
      // Only null takes the default branch. An empty string is passed to o.q like any other name.
      if(tz == null) {
         zoneId = o.t();
         n.d(zoneId, "ZoneId.systemDefault()");
      } else {
         zoneId = o.q(tz);
         n.d(zoneId, "ZoneId.of(tzOrNull)");
      }

      this.zone = zoneId;
   }

   // Tries each supported format in turn; null if none matches.
   public final r tryParseDate(String text) {
      // The first format that parses wins, so this order sets precedence. Only e_2 is caught, so
      // other exceptions reach the caller.
      try {
         return this.toZonedDateTime(k.u(text, b_2.h_4));
      } catch (e_2 ignored) {
      }

      try {
         return this.toZonedDateTime(l.q(text, b_2.e));
      } catch (e_2 ignored) {
      }

      try {
         return this.toZonedDateTime(h_2.N(text, b_2.g));
      } catch (e_2 ignored) {
      }

      try {
         return this.toZonedDateTime(g_2.Y(text, b_2.a_4));
      } catch (e_2 ignored) {
      }

      try {
         return this.toZonedDateTime(i.C(text, b_2.d));
      } catch (e_2 ignored) {
      }

      try {
         // This last attempt is returned directly and is not passed through toZonedDateTime or
         // this.zone.
         return r.a0(text, b_2.i_3);
      } catch (e_2 ignored) {
         return null;
      }
   }

   public final r toZonedDateTime(Object any) {
      r date;
      if(any instanceof k) {
         date = ((k)any).B();
      } else if(any instanceof l) {
         l time = (l)any;
         date = r.U(g_2.S(), time.t(), time.n());
      } else if(any instanceof h_2) {
         date = r.V((h_2)any, this.zone);
      } else if(any instanceof g_2) {
         date = r.U((g_2)any, i.w(0, 0), this.zone);
      } else if(any instanceof i) {
         date = r.U(g_2.S(), (i)any, this.zone);
      } else {
         // A null argument also ends here, with the message "Could not parse 'null' to Date".
         if(!(any instanceof Date)) {
            throw sneakyThrow(new SchemaException("Could not parse '" + any + "' to Date"));
         }

         date = r.W(c_2.b((Date)any), this.zone);
      }

      // Every branch is moved into this.zone here, whatever zone the branch produced.
      r result = date.C(this.zone);
      n.d(result, "when (any) {\n           …}.withZoneSameInstant(tz)");
      return result;
   }

   // Throws the given exception without declaring it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast is erased, so the original object is thrown unchanged. The RuntimeException
      // return type lets callers write "throw sneakyThrow(...)".
      throw (T) thrown;
   }

   public static final class Companion {
      private Companion() {
      }

      public Companion(f.z.c.g_2 marker) {
         this();
      }

      public final String getDatePattern() {
         return "dd.MM.yyyy";
      }

      public final r asZonedDateTime(Object date) {
         return (r)date;
      }

      public final float timeBetween(r date1, r date2, DateUnit unit) {
         return h.c.a.e_2.b(date1, date2).i();
      }

      public final String formatDate(r date, String format) {
         String formatted = b_2.h(format).b(date);
         n.d(formatted, "DateTimeFormatter.ofPatt…rmatPattern).format(date)");
         return formatted;
      }

      // Sets today's calendar date, working on the date in UTC.
      public final r withTodayDate(r date) {
         r now = r.S();
         // The replaced year, month and day are those seen in p.j_2. The result is then moved back
         // to date's own zone.
         r utcDate = date.C(p.j_2);
         n.d(now, "now");
         r withYear = utcDate.x0(now.J());
         j month = now.H();
         n.d(month, "now.month");
         r result = withYear.u0(month.n()).r0(now.F()).C(date.p());
         n.d(result, "date.withZoneSameInstant…oneSameInstant(date.zone)");
         return result;
      }

      public final r atStartOfDay(r day) {
         // Mask 30 is 2|4|8|16, so hour, minute, second and milliseconds all default to 0.
         return withTimeDefaults$default(this, day, 0, 0, 0, 0, 30, (Object)null);
      }

      public final boolean isBefore(r date1, r date2) {
         return date1.q(date2);
      }

      public final boolean isAfter(r date1, r date2) {
         return date1.r(date2);
      }

      public final boolean isSameMoment(r date1, r date2) {
         return date1.s(date2);
      }

      public final TimeValue getDayOfWeek(r day) {
         TimeValue[] values = TimeValue.values();
         d_2 dayOfWeek = day.G();
         n.d(dayOfWeek, "date.dayOfWeek");
         // The remainder keeps a non-negative index in 0..6. TimeValue must list at least seven
         // constants in matching order.
         return values[dayOfWeek.m() % 7];
      }

      public final boolean isZonedDateTime(Object any) {
         boolean result;
         if(any instanceof r) {
            result = true;
         } else {
            result = false;
         }

         return result;
      }

      public final boolean isDateLike(Object any) {
         boolean result;
         // An r instance counts as date-like only if it is also a Date. Any other e_2 counts, as
         // does any Date.
         if(!(any instanceof h.c.a.v.e_2) || any instanceof r) {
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

      public final r now() {
         r now = r.S();
         n.d(now, "CommonDate.now()");
         return now;
      }

      public final r plus(r date, DateModifier mod) {
         r result;
         // A null unit throws NullPointerException at ordinal(). An unmapped unit reaches default.
         switch(DateUnitMapping.$EnumSwitchMapping$0[mod.getUnit().ordinal()]) {
         case 1:
            result = date.i0((long)mod.getAmount());
            n.d(result, "date.plusYears(mod.amount.toLong())");
            break;
         case 2:
            result = date.f0((long)mod.getAmount());
            n.d(result, "date.plusMonths(mod.amount.toLong())");
            break;
         case 3:
            // The day count comes from TimeValue for the current weekday, then it is added as
            // plain days.
            result = date.c0((long)this.getDayOfWeek(date).plusBusinessDays(mod.getAmount()));
            n.d(result, "date.plusDays(getDayOfWe…ays(mod.amount).toLong())");
            break;
         case 4:
            result = date.c0((long)mod.getAmount());
            n.d(result, "date.plusDays(mod.amount.toLong())");
            break;
         case 5:
            result = date.d0((long)mod.getAmount());
            n.d(result, "date.plusHours(mod.amount.toLong())");
            break;
         case 6:
            result = date.e0((long)mod.getAmount());
            n.d(result, "date.plusMinutes(mod.amount.toLong())");
            break;
         case 7:
            result = date.h0((long)mod.getAmount());
            n.d(result, "date.plusSeconds(mod.amount.toLong())");
            break;
         case 8:
            // Milliseconds are scaled to nanoseconds, so 250 becomes 250,000,000.
            result = date.g0(TimeUnit.MILLISECONDS.toNanos((long)mod.getAmount()));
            n.d(result, "date.plusNanos(TimeUnit.…lis(mod.amount.toLong()))");
            break;
         default:
            throw new f.j();
         }

         return result;
      }

      public final r minus(r date, DateModifier mod) {
         r result;
         switch(DateUnitMapping.$EnumSwitchMapping$1[mod.getUnit().ordinal()]) {
         case 1:
            result = date.R((long)mod.getAmount());
            n.d(result, "date.minusYears(mod.amount.toLong())");
            break;
         case 2:
            result = date.O((long)mod.getAmount());
            n.d(result, "date.minusMonths(mod.amount.toLong())");
            break;
         case 3:
            // The day count comes from TimeValue for the current weekday, then it is subtracted as
            // plain days.
            result = date.L((long)this.getDayOfWeek(date).minusBusinessDays(mod.getAmount()));
            n.d(result, "date.minusDays(getDayOfW…ays(mod.amount).toLong())");
            break;
         case 4:
            result = date.L((long)mod.getAmount());
            n.d(result, "date.minusDays(mod.amount.toLong())");
            break;
         case 5:
            result = date.M((long)mod.getAmount());
            n.d(result, "date.minusHours(mod.amount.toLong())");
            break;
         case 6:
            result = date.N((long)mod.getAmount());
            n.d(result, "date.minusMinutes(mod.amount.toLong())");
            break;
         case 7:
            result = date.Q((long)mod.getAmount());
            n.d(result, "date.minusSeconds(mod.amount.toLong())");
            break;
         case 8:
            result = date.P(TimeUnit.MILLISECONDS.toNanos((long)mod.getAmount()));
            n.d(result, "date.minusNanos(TimeUnit…lis(mod.amount.toLong()))");
            break;
         default:
            throw new f.j();
         }

         return result;
      }

      // Uses the default for each argument whose bit is set in mask.
      public static r withDateDefaults$default(ZonedDateHelper.Companion companion, r date, int year, int month, int dayOfMonth, int mask, Object marker) {
         // Bit 1 is the date position, which has no default. Bits 2, 4 and 8 cover year, month and
         // day.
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

      public final r withDate(r date, int year, int month, int dayOfMonth) {
         r result = date.x0(year).u0(month).r0(dayOfMonth);
         n.d(result, "date.withYear(year).with…onth).withDayOfMonth(day)");
         return result;
      }

      // Uses the default for each argument whose bit is set in mask.
      public static r withTimeDefaults$default(ZonedDateHelper.Companion companion, r date, int hour, int min, int sec, int ms, int mask, Object marker) {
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

      public final r withTime(r date, int hour, int min, int sec, int ms) {
         // 999 ms gives 999,000,000, which still fits the int cast.
         r result = date.s0(hour).t0(min).w0(sec).v0((int)TimeUnit.MILLISECONDS.toNanos((long)ms));
         n.d(result, "date.withHour(hour).with…nos(ms.toLong()).toInt())");
         return result;
      }

      public final String toIsoString(r date) {
         String text = date.n(b_2.h_4);
         n.d(text, "date.format(DateTimeForm…ter.ISO_OFFSET_DATE_TIME)");
         return text;
      }

      public final String toUtcIsoString(r date) {
         String text = date.C(p.j_2).n(b_2.h_4);
         n.d(text, "date.withZoneSameInstant…ter.ISO_OFFSET_DATE_TIME)");
         return text;
      }
   }
}
