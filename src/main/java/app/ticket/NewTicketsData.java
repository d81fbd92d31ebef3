/*
 * Holds a list of Long values together with an appointment Calendar. Both references are final and
 * non-null, and equals, hashCode and toString all use the two of them.
 */
package app.ticket;

import java.util.Calendar;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class NewTicketsData {
    private final List<Long> ticketCniList;
    private final Calendar ticketAppointmentDate;

    /**
     * Intrinsics.checkNotNullParameter throws a NullPointerException naming the parameter, so no
     * instance ever holds a null. The list and Calendar are stored as given, not copied, so later
     * changes by the caller show through the getters.
     */
    public NewTicketsData(List<Long> ticketCniList, Calendar ticketAppointmentDate) {
        Intrinsics.checkNotNullParameter(ticketCniList, "ticketCniList");
        Intrinsics.checkNotNullParameter(ticketAppointmentDate, "ticketAppointmentDate");
        this.ticketCniList = ticketCniList;
        this.ticketAppointmentDate = ticketAppointmentDate;
    }

    public final Calendar getTicketAppointmentDate() {
        return this.ticketAppointmentDate;
    }

    public final List<Long> getTicketCniList() {
        return this.ticketCniList;
    }

    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof NewTicketsData)) return false;

        NewTicketsData o = (NewTicketsData) other;
        if (!Intrinsics.areEqual(this.ticketCniList, o.ticketCniList)) return false;
        if (!Intrinsics.areEqual(this.ticketAppointmentDate, o.ticketAppointmentDate)) return false;

        return true;
    }

    public int hashCode() {
        // Needs no null checks because the constructor rejects nulls; equal lists and equal
        // calendars give equal hashes, matching equals.
        return this.ticketCniList.hashCode() * 31 + this.ticketAppointmentDate.hashCode();
    }

    public String toString() {
        return "NewTicketsData(ticketCniList=" + this.ticketCniList + ", ticketAppointmentDate=" + this.ticketAppointmentDate + ")";
    }
}
