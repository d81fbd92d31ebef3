/*
 * A TicketAssignment that also carries a project name and can format its modification time.
 * Equality and hashing use only the ticket id.
 */
package app.ticket;

import app.core.util.DateUtilsKt;

import java.util.Calendar;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class ProjectTicket2 extends TicketAssignment {
    private final String project;

    public ProjectTicket2(long ticketId, int totalCount, Calendar lastModified, String project) {
        super(ticketId, totalCount, lastModified);
        Intrinsics.checkNotNullParameter(lastModified, "lastModified");
        Intrinsics.checkNotNullParameter(project, "project");
        this.project = project;
    }

    public boolean equals(Object other) {
        ProjectTicket2 o = null;
        if (other instanceof ProjectTicket2) {
            o = (ProjectTicket2) other;
        }
        // A null argument or an object of another type leaves o null and gives false. Project,
        // count and modification time are ignored, so any two instances with the same ticket id
        // are equal.
        return o != null && getTicketId() == o.getTicketId();
    }

    public int hashCode() {
        // Hashes only the ticket id, so it stays consistent with equals.
        return Objects.hash(getTicketId());
    }

    public final String getFormattedLastModified() {
        // Hands the formatting of getModifiedAt() to DateUtilsKt.formatCalendarDefault.
        return DateUtilsKt.formatCalendarDefault(getModifiedAt(), null, 2, null);
    }

    public final String getProject() {
        return this.project;
    }
}
