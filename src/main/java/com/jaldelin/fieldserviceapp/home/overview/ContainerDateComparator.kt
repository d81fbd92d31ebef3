/*
 * Orders day summaries ascending by their date via compareValues.
 */
package com.jaldelin.fieldserviceapp.home.overview

import com.jaldelin.fieldserviceapp.home.tickets.DayAssignmentSummary

internal class ContainerDateComparator: Comparator<DayAssignmentSummary> {
    override fun compare(o1: DayAssignmentSummary, o2: DayAssignmentSummary): Int {
        return compareValues(o1.date, o2.date)
    }
}
