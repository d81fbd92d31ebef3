/*
 * Lists the ticket lifecycle states. Each carries an int code equal to its ordinal, from Preview
 * (0) to ImpossibleState (15).
 */
package com.jaldelin.applicationservice.database.repository.ticket.assignment;

import kotlin.jvm.internal.DefaultConstructorMarker;

public enum TicketState {
    Preview (0),
    Unread(1),
    Read(2),
    DEPARTURE(3),
    DepartureSuspended(4),
    ONSITE(5),
    OnSiteSuspended(6),
    REPORT(7),
    ReportSuspended(8),
    Transmitting(9),
    DONE(10),
    TransmittedViaEmail(11),
    OnHold(12),
    Create(13),
    NoPermission(14),
    ImpossibleState(15);

    private final int state;

    TicketState(final int i) {
        state = i;
    }

    public int getState(){
        return state;
    }

    public static final Companion Companion = new Companion(null);

    /** The companion's fromState as a static, the form Kotlin callers reach. */
    public static TicketState fromState(final int index) {
        return Companion.fromState(index);
    }

    public static final class Companion {

        public final TicketState fromState(final int index) {
            // Uses the code as an index into values(), which maps correctly only while each code
            // equals its ordinal. A code outside 0 to 15 throws ArrayIndexOutOfBoundsException.
            // For example, fromState(5) returns ONSITE. Reordering or inserting constants would
            // change which state a stored code maps to.
            return TicketState.values()[index];
        }

        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
