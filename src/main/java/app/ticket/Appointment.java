/*
 * Holds an appointment's identifiers, a comment and three optional time windows (fixed, proposed
 * and dispatched), each a pair of Calendar values. The derived getters check the windows in that
 * order through pickRange and use the first one whose two ends are both set. When no window is
 * complete they fall back to a time computed from the current clock, and isNightTime and isUnfixed
 * build on the same lookup. The eleven-argument constructor applies a bit mask of defaults before
 * delegating to the main constructor, and the no-argument constructor goes through it. Equality
 * and hashing cover all nine fields.
 */
package app.ticket;

import app.update.AppInfoModel;
import java.util.Calendar;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class Appointment implements AppInfoModel {
    /**
     * Nullable, unlike assignmentId; the no-argument constructor sets it to -1 rather than null.
     */
    private Long appointmentId;
    private long assignmentId;
    private String comment;
    private Calendar dispatchedFrom;
    private Calendar dispatchedTo;
    private Calendar fixedFrom;
    private Calendar fixedTo;
    private Calendar proposedFrom;
    private Calendar proposedTo;
   public static final Companion Companion = new Companion(null);
    
    public Appointment(Long appointmentId, long assignmentId, String comment, Calendar dispatchedFrom, Calendar dispatchedTo, Calendar fixedFrom, Calendar fixedTo, Calendar proposedFrom, Calendar proposedTo) {
        this.appointmentId = appointmentId;
        this.assignmentId = assignmentId;
        this.comment = comment;
        this.dispatchedFrom = dispatchedFrom;
        this.dispatchedTo = dispatchedTo;
        this.fixedFrom = fixedFrom;
        this.fixedTo = fixedTo;
        this.proposedFrom = proposedFrom;
        this.proposedTo = proposedTo;
    }
    
    private final Calendar getEndOfToday() {
        // now plus one day (DAY_OF_YEAR) minus one second (SECOND)
        Calendar today = Calendar.getInstance();
        // For a call at 10:00:00 the result is 09:59:59 on the next day, so it is measured from
        // the current time, not from midnight.
        today.add(6, 1);
        today.add(13, -1);
        return today;
    }
    
    // Returns "to" for mode 2, otherwise "from"; null unless both are set.
    private final Calendar pickRange(Calendar from, Calendar to, int mode) {
        Calendar picked;
        // A window with only one end set counts as missing, which makes callers fall through to
        // the next window.
        if (from != null && to != null) {
            if (mode != 2) {
                picked = from;
            } else {
                picked = to;
            }
            from = picked;
        } else {
            from = null;
        }
        return from;
    }
    
    public final String getComment() {
        return this.comment;
    }
    
    public final Calendar getDispatchedFrom() {
        return this.dispatchedFrom;
    }
    
    public final Calendar getDispatchedTo() {
        return this.dispatchedTo;
    }
    
    /**
     * Returns the end of the first complete window, checking fixed, then proposed, then
     * dispatched. For example, with only fixedFrom set and both proposed ends set, the fixed
     * window is skipped and proposedTo is returned. With no complete window the result is one day
     * minus one second after now.
     */
    public final Calendar getEffectiveEnd() {
        Calendar calendar = this.pickRange(this.fixedFrom, this.fixedTo, 2);
        if (calendar == null) {
            calendar = this.pickRange(this.proposedFrom, this.proposedTo, 2);
            if (calendar == null) {
                calendar = this.pickRange(this.dispatchedFrom, this.dispatchedTo, 2);
                if (calendar == null) {
                    calendar = this.getEndOfToday();
                }
            }
        }
        return calendar;
    }
    
    public final Long getId() {
        return this.appointmentId;
    }
    
    /**
     * Mode 1 makes each lookup return the start, not the end, of the first complete window, in the
     * same order: fixed, proposed, dispatched. A fresh Calendar holding the current time is
     * returned only when no window is complete.
     */
    public final Calendar getEffectiveEndOrNow() {
        Calendar calendar = this.pickRange(this.fixedFrom, this.fixedTo, 1);
        if (calendar == null) {
            calendar = this.pickRange(this.proposedFrom, this.proposedTo, 1);
            if (calendar == null) {
                calendar = this.pickRange(this.dispatchedFrom, this.dispatchedTo, 1);
                if (calendar == null) {
                    calendar = Calendar.getInstance();
                }
            }
        }
        return calendar;
    }
    
    /**
     * Tests the time from getEffectiveEndOrNow, which is the start of the first complete window or
     * the current time. A time of 04:30 gives true, 19:59 gives false and 20:00 gives true.
     */
    public final boolean isNightTime() {
        // HOUR_OF_DAY outside 5..19
        Calendar calendar = this.getEffectiveEndOrNow();
        if (5 <= calendar.get(11) ? calendar.get(11) < 20 : false) return false;
        return true;
    }
    
    /**
     * True whenever the fixed window is incomplete, so a fixedFrom without a fixedTo still counts
     * as unfixed; the proposed and dispatched windows play no part.
     */
    public final boolean isUnfixed() {
        if (this.pickRange(this.fixedFrom, this.fixedTo, 1) == null) return true;
        return false;
    }
    
    /**
     * Kotlin default-argument constructor: each set bit of mask replaces one argument with null.
     * Bit 1 is appointmentId, 4 is comment, and 8 through 256 are the six Calendar values in
     * declaration order. Bit 2 has no effect because assignmentId is a primitive, and the marker
     * is ignored. For mask 384 (128 + 256) only proposedFrom and proposedTo become null.
     */
    public Appointment(Long appointmentId, long assignmentId, String comment, Calendar dispatchedFrom, Calendar dispatchedTo, Calendar fixedFrom, Calendar fixedTo, Calendar proposedFrom, Calendar proposedTo, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : appointmentId, assignmentId, (mask & 4) != 0 ? null : comment, (mask & 8) != 0 ? null : dispatchedFrom, (mask & 16) != 0 ? null : dispatchedTo, (mask & 32) != 0 ? null : fixedFrom, (mask & 64) != 0 ? null : fixedTo, (mask & 128) != 0 ? null : proposedFrom, (mask & 256) != 0 ? null : proposedTo);
    }
    
    public Appointment() {
        // Gives appointmentId -1 and assignmentId 0, with every other field null. The mask 384
        // only nulls the proposed pair, which is passed as null anyway.
        this(Long.valueOf(-1L), 0L, null, null, null, null, null, null, null, 384, null);
    }
    
    /**
     * Compares all nine fields, the Calendar ones through Calendar.equals. That method also
     * compares calendar settings such as the time zone, so the same instant held in two zones is
     * unequal.
     */
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof Appointment)) {
            return false;
        }
        Appointment other = (Appointment) object;
        if (!Intrinsics.areEqual(this.appointmentId, other.appointmentId)) {
            return false;
        }
        if (this.assignmentId != other.assignmentId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.comment, other.comment)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.dispatchedFrom, other.dispatchedFrom)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.dispatchedTo, other.dispatchedTo)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.fixedFrom, other.fixedFrom)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.fixedTo, other.fixedTo)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.proposedFrom, other.proposedFrom)) {
            return false;
        }
        return Intrinsics.areEqual(this.proposedTo, other.proposedTo);
    }
    
    @Override
    public int hashCode() {
        Long id = this.appointmentId;
        // Starts from the nullable id (0 when null) and folds in each field with the 31-multiplier
        // chain; a null Calendar adds 0.
        int result = ((id == null ? 0 : id.hashCode()) * 31 + Long.hashCode(this.assignmentId)) * 31;
        result = (result + (this.comment == null ? 0 : this.comment.hashCode())) * 31;
        result = (result + (this.dispatchedFrom == null ? 0 : this.dispatchedFrom.hashCode())) * 31;
        result = (result + (this.dispatchedTo == null ? 0 : this.dispatchedTo.hashCode())) * 31;
        result = (result + (this.fixedFrom == null ? 0 : this.fixedFrom.hashCode())) * 31;
        result = (result + (this.fixedTo == null ? 0 : this.fixedTo.hashCode())) * 31;
        result = (result + (this.proposedFrom == null ? 0 : this.proposedFrom.hashCode())) * 31;
        return result + (this.proposedTo == null ? 0 : this.proposedTo.hashCode());
    }

    @Override
    public String toString() {
        Long id = this.appointmentId;
        long assignmentId = this.assignmentId;
        String comment = this.comment;
        Calendar dispatchedFrom = this.dispatchedFrom;
        Calendar dispatchedTo = this.dispatchedTo;
        Calendar fixedFrom = this.fixedFrom;
        Calendar fixedTo = this.fixedTo;
        Calendar proposedFrom = this.proposedFrom;
        Calendar proposedTo = this.proposedTo;

        return "Appointment(id=" + id + ", assignmentId=" + assignmentId + ", comment=" + comment
                + ", dispatchedFrom=" + dispatchedFrom + ", dispatchedTo=" + dispatchedTo
                + ", fixedFrom=" + fixedFrom + ", fixedTo=" + fixedTo
                + ", proposedFrom=" + proposedFrom + ", proposedTo=" + proposedTo + ")";
    }

    /**
     * Has no members. The only instance shown is the static Companion field, created through the
     * marker constructor, which forwards to the private one.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
