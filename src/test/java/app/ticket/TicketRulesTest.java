/*
 * Checks how Appointment picks its time range. The order is fixed, then proposed, then dispatched,
 * then a fallback of now plus a day. The file also covers the night-time rule, which info
 * constants are shown, and which ProjectTicket fields take part in matching. Times come from
 * at(day, hour) within one fixed year and month, so only the day and hour vary between cases.
 */
package app.ticket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.jaldelin.applicationservice.database.rawjson.ticket.Category;
import com.jaldelin.applicationservice.database.rawjson.ticket.Constant;
import com.jaldelin.applicationservice.database.rawjson.ticket.InfoItemKt;
import java.util.Calendar;
import java.util.GregorianCalendar;
import org.junit.Test;

/** Ticket date and status rules: assignment time ranges and which ticket infos show. */
public class TicketRulesTest {

    private static Calendar at(int day, int hour) {
        // Built in the default time zone with minutes at zero; the month constant is zero-based,
        // as Calendar requires.
        return new GregorianCalendar(2024, Calendar.MARCH, day, hour, 0);
    }

    private static Appointment appointment(Calendar dispatchedFrom, Calendar dispatchedTo, Calendar fixedFrom,
                                           Calendar fixedTo, Calendar proposedFrom, Calendar proposedTo) {
        // The first three constructor arguments stay fixed as 1L, 7L and null; only the six
        // calendars change between cases.
        return new Appointment(1L, 7L, null, dispatchedFrom, dispatchedTo, fixedFrom, fixedTo, proposedFrom, proposedTo);
    }

    @Test
    public void appointmentRangeIsFixedThenProposedThenDispatched() {
        // Each range sits on its own day: dispatched on day 4, fixed on day 5, proposed on day 6.
        // assertSame then shows exactly which Calendar instance was returned.
        Calendar d1 = at(4, 8), d2 = at(4, 10), f1 = at(5, 9), f2 = at(5, 11), p1 = at(6, 13), p2 = at(6, 15);
        Appointment all = appointment(d1, d2, f1, f2, p1, p2);
        // getEffectiveEndOrNow returns the start of the chosen range and getEffectiveEnd returns
        // its end, both as the stored objects, not copies.
        assertSame(f1, all.getEffectiveEndOrNow());
        assertSame(f2, all.getEffectiveEnd());
        assertFalse(all.isUnfixed());

        // a range with one end missing is skipped
        Appointment halfFixed = appointment(d1, d2, f1, null, p1, p2);
        // The fixed range lacks its end, so the proposed range p1..p2 is used, and the appointment
        // counts as unfixed.
        assertSame(p1, halfFixed.getEffectiveEndOrNow());
        assertSame(p2, halfFixed.getEffectiveEnd());
        assertTrue(halfFixed.isUnfixed());

        // The proposed range lacks its start, so it is skipped as well and the dispatched range
        // d1..d2 is used.
        Appointment dispatchedOnly = appointment(d1, d2, null, null, null, p2);
        assertSame(d1, dispatchedOnly.getEffectiveEndOrNow());
        assertSame(d2, dispatchedOnly.getEffectiveEnd());
    }

    @Test
    public void appointmentWithoutRangeFallsBackToNowAndOneDayLater() {
        Appointment none = new Appointment();
        long before = System.currentTimeMillis();
        // The before and after clock readings bracket both calls, so the fallback start must lie
        // between them.
        long start = none.getEffectiveEndOrNow().getTimeInMillis();
        long end = none.getEffectiveEnd().getTimeInMillis();
        long after = System.currentTimeMillis();
        assertTrue(start >= before && start <= after);
        long day = 24L * 3600 * 1000;
        // The bounds force end = (its own clock reading) + 86,400,000 − 1000 ms: one day minus one
        // second after now.
        assertTrue(end >= before + day - 1000 && end <= after + day - 1000);
        // Having no range at all counts as unfixed.
        assertTrue(none.isUnfixed());
    }

    @Test
    public void nightTimeIsBeforeFiveAndFromTwentyOnTheRangeStart() {
        // Only the start hour of the range decides. Hour 4 is night and hour 5 is not; hour 19 is
        // not night even though the range ends at 21, and hour 20 is night.
        assertTrue(appointment(null, null, at(5, 4), at(5, 6), null, null).isNightTime());
        assertFalse(appointment(null, null, at(5, 5), at(5, 6), null, null).isNightTime());
        assertFalse(appointment(null, null, at(5, 19), at(5, 21), null, null).isNightTime());
        assertTrue(appointment(null, null, at(5, 20), at(5, 21), null, null).isNightTime());
    }

    @Test
    public void onlyEngineerAndTicketInfosOfTheGlobalCategoryShow() {
        // Only the fourth argument, the category type, differs between the two categories.
        Category global = new Category("", null, 0, "GLOBAL_INFO_TYPE", "", 0);
        Category other = new Category("", null, 0, "PROJECT_INFO_TYPE", "", 0);
        // TICKET_INFO is shown even with a null category.
        assertTrue(InfoItemKt.shouldBeShownInFsa(new Constant(null, null, false, null, "TICKET_INFO", null, null, "", 0)));
        assertTrue(InfoItemKt.shouldBeShownInFsa(new Constant(null, null, false, null, "ENGINEER_DELAY_INFO", global, null, "", 0)));
        // Engineer infos are shown only under the GLOBAL_INFO_TYPE category; under the project
        // type they are hidden.
        assertFalse(InfoItemKt.shouldBeShownInFsa(new Constant(null, null, false, null, "ENGINEER_FEEDBACK_INFO", other, null, "", 0)));
        // STATUS_UPDATE_INFO is hidden even under the global category.
        assertFalse(InfoItemKt.shouldBeShownInFsa(new Constant(null, null, false, null, "STATUS_UPDATE_INFO", global, null, "", 0)));
    }

    @Test
    public void ticketsMatchOnNumberCustomerSubjectAndStatusOnly() {
        // The tickets differ in their first constructor value and in their calendars, and b is
        // marked completed. None of these affect matching.
        ProjectTicket a = new ProjectTicket("P1", at(1, 8));
        ProjectTicket b = new ProjectTicket("P2", at(2, 9));
        a.setTicketNr("T-1");
        b.setTicketNr("T-1");
        a.setStatus("OPEN");
        b.setStatus("OPEN");
        b.setCompleted(true);
        assertTrue(a.matches(b));
        b.setStatus("CLOSED");
        // Changing only the status breaks the match.
        assertFalse(a.matches(b));
    }
}
