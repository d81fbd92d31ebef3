/*
 * Mutable holder pairing a list of FullPartInfo entries with one optional TicketDb.
 */
package com.jaldelin.applicationservice.database.entity2;

import com.jaldelin.applicationservice.database.entity.FullPartInfo;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class TicketFormState {

    /**
     * Starts as an empty list, and setTickets rejects null, so readers never get null here.
     */
    private List<FullPartInfo> tickets = CollectionsKt.emptyList();

    /**
     * Has no initial value, so it stays null until setTicket is called, and setTicket also accepts
     * null.
     */
    private TicketDb ticket;


    public final List<FullPartInfo> getTickets() {
        return this.tickets;
    }

    public final TicketDb getTicket() {
        return this.ticket;
    }

    public final void setTickets(List<FullPartInfo> tickets) {
        Intrinsics.checkNotNullParameter(tickets, "<set-?>");
        this.tickets = tickets;
    }

    public final void setTicket(TicketDb ticket) {
        this.ticket = ticket;
    }


}
