/*
 * Pairs a calendar date with that day's tickets and derives two views once, in the constructor.
 * The first is the tickets sorted by appointment dispatchedFrom. The second is the subset with a
 * valid project reference, kept in that sorted order. equals, hashCode and toString use only the
 * date and the original unsorted list, so the derived lists never affect comparison.
 */
package com.jaldelin.applicationservice.database.repository.ticket.assignment;

import app.ticket.TicketAssignment;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;

public final class TicketDay {
    @NotNull
    private final Calendar date;
    @NotNull
    private final List<TicketAssignment> tickets;
    @NotNull
    private final List<TicketAssignment> sortedTickets;
    @NotNull
    private final List<TicketAssignment> pendingTickets;

    public TicketDay(@NotNull Calendar date, @NotNull List<? extends TicketAssignment> tickets) {
        super();
        Intrinsics.checkNotNullParameter(date, "date");
        Intrinsics.checkNotNullParameter(tickets, "tickets");
        this.date = date;
        this.tickets = (List<TicketAssignment>) tickets;
        // sortedWith returns a new list, so the tickets field keeps the caller's order. The sort
        // is stable, so tickets with equal dates stay in their input order.
        this.sortedTickets = (List)CollectionsKt.sortedWith(tickets, (Comparator)(new TicketDateComparator()));
        Collection<TicketAssignment> pending = new ArrayList<>();

        // Pending tickets keep the sorted order
        for(TicketAssignment ticket : this.sortedTickets) {
            // For example, with sorted tickets A, B, C where only B fails isProjectReferenceValid,
            // pendingTickets becomes A, C.
            if (ticket.isProjectReferenceValid()) {
                pending.add(ticket);
            }
        }

        this.pendingTickets = (List<TicketAssignment>)pending;
    }

    @NotNull
    public final List<TicketAssignment> getSortedTickets() {
        return this.sortedTickets;
    }

    @NotNull
    public final List<TicketAssignment> getPendingTickets() {
        return this.pendingTickets;
    }

    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof TicketDay)) {
            return false;
        } else {
            TicketDay that = (TicketDay)other;
            if (!Intrinsics.areEqual(this.date, that.date)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.tickets, that.tickets);
            }
        }
    }

    public int hashCode() {
        // Combines the two hashes with multiply-by-31-and-add over exactly the fields that equals
        // compares, so equal days hash alike.
        return 31 * this.date.hashCode() + this.tickets.hashCode();
    }

    public String toString() {
        return "Day(date=" + this.date + ", tickets=" + this.tickets + ")";
    }
}
