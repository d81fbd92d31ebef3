/*
 * For one ticket id, groups a cni number, a disabled flag and a list of InfoItem records. Nothing
 * is null-checked, so the list may be null. equals, hashCode and toString handle that case through
 * Intrinsics.areEqual, a 0 hash and string concatenation.
 */
package app.ticket;

import com.jaldelin.applicationservice.database.rawjson.ticket.InfoItem;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class TicketInfo {
    private final long ticketId, cni;
    private final boolean disabled;
    /**
     * Stored as given, not copied, so changes the caller makes to the list show through
     * getTicketInfos and change equality and the hash.
     */
    private final List<InfoItem> ticketInfos;

    public TicketInfo(long ticketId, long cni, boolean disabled, List<InfoItem> ticketInfos) {
        this.ticketId = ticketId;
        this.cni = cni;
        this.disabled = disabled;
        this.ticketInfos = ticketInfos;
    }

    public final long getCni() {
        return this.cni;
    }

    public final boolean isDisabled() {
        return this.disabled;
    }

    public final long getTicketId() {
        return this.ticketId;
    }

    public final List<InfoItem> getTicketInfos() {
        return this.ticketInfos;
    }

    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof TicketInfo)) return false;

        TicketInfo o = (TicketInfo) other;
        if (this.ticketId != o.ticketId) return false;
        if (this.cni != o.cni) return false;
        if (this.disabled != o.disabled) return false;
        // List equality follows List.equals: both lists must have the same size and pairwise equal
        // InfoItem elements in the same order.
        if (!Intrinsics.areEqual(this.ticketInfos, o.ticketInfos)) return false;

        return true;
    }

    public int hashCode() {
        // Folds ticketId, cni, disabled as 1 or 0, and the list with 31, in the order that equals
        // compares them.
        return (((((Long.hashCode(this.ticketId) * 31) + Long.hashCode(this.cni)) * 31) + (this.disabled ? 1 : 0)) * 31) + (this.ticketInfos == null ? 0 : this.ticketInfos.hashCode());
    }

    public String toString() {
        return "TicketInfo(ticketId=" + this.ticketId + ", cni=" + this.cni + ", disabled=" + this.disabled + ", ticketInfos=" + this.ticketInfos + ")";
    }
}
