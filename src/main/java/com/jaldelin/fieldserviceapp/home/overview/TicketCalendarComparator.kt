/*
 * Orders ticket assignments ascending by appointment dispatchedFrom; compareValues puts tickets
 * without an appointment or start first.
 */
package com.jaldelin.fieldserviceapp.home.overview

import app.ticket.TicketAssignment

class TicketCalendarComparator: Comparator<TicketAssignment> {
    override fun compare(o1: TicketAssignment, o2: TicketAssignment): Int {
        val start1 = o1.appointment?.dispatchedFrom
        val start2 = o2.appointment?.dispatchedFrom
        return compareValues(start1, start2)
    }
}
