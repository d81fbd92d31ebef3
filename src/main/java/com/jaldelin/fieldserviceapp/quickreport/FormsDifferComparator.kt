/*
 * Treats two tickets as different when their project or completed value differs; two nulls count
 * as equal.
 */
package com.jaldelin.fieldserviceapp.quickreport

import app.ticket.ProjectTicket

internal object FormsDifferComparator : (ProjectTicket?, ProjectTicket?) -> Boolean {
    override operator fun invoke(p1: ProjectTicket?, p2: ProjectTicket?): Boolean {
        return p1?.project != p2?.project
                || p1?.completed != p2?.completed
    }
}
