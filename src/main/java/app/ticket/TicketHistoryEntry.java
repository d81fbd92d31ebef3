/*
 * Holds one history record: an id, an int cni, a date string and a memo. Gson fills these from the
 * keys named in @SerializedName, and the class declares no constructor of its own. Until they are
 * set, id and cni are 0 and date and memo are null.
 */
package app.ticket;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class TicketHistoryEntry {
    @SerializedName("id")
    private long id;
    @SerializedName("cni")
    private int cni;
    @SerializedName("date")
    private String date;
    @SerializedName("memo")
    private String memo;

    public final String getDate() {
        return this.date;
    }

    /**
     * Returns the same id as getId().
     */
    public final long getEntryId() {
        return this.id;
    }

    public final String getMemo() {
        return this.memo;
    }

    /**
     * The only mutator. Because date takes part in equals and hashCode, changing it on an entry
     * held in a hash-based set, or used as a map key, breaks lookups of that entry.
     */
    public final void setDate(String date) {
        this.date = date;
    }

    public final long getId() {
        return this.id;
    }

    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof TicketHistoryEntry)) return false;

        TicketHistoryEntry o = (TicketHistoryEntry) other;
        if (this.id != o.id) return false;
        if (this.cni != o.cni) return false;
        if (!Intrinsics.areEqual(this.date, o.date)) return false;
        if (!Intrinsics.areEqual(this.memo, o.memo)) return false;

        return true;
    }

    public int hashCode() {
        // A null date or memo hashes as 0, matching the null-tolerant checks in equals.
        return ((((Long.hashCode(this.id) * 31) + this.cni) * 31) + (this.date == null ? 0 : this.date.hashCode())) * 31 + (this.memo == null ? 0 : this.memo.hashCode());
    }

    public String toString() {
        return "TicketHistoryEntry(id=" + this.id + ", cni=" + this.cni + ", date=" + this.date + ", memo=" + this.memo + ")";
    }
}
