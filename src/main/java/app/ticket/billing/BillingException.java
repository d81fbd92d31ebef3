/*
 * Carries a billing exception attached to a ticket: an optional id, the ticket id, a Constant and
 * a comment. It is serialized by Gson under keys that match the field names. Equality, hashing and
 * toString cover all four fields.
 */
package app.ticket.billing;

import com.google.gson.annotations.SerializedName;
import com.jaldelin.applicationservice.database.rawjson.ticket.Constant;

import app.update.AppInfoModel;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class BillingException implements AppInfoModel {
    /**
     * Nullable, and the only non-final field; it is null until a stored id is supplied.
     */
    @SerializedName("id")
    private Long id;
    @SerializedName("ticketId")
    private final long ticketId;
    @SerializedName("constant")
    private final Constant constant;
    @SerializedName("comment")
    private final String comment;

    /**
     * constant and comment must be non-null, otherwise checkNotNullParameter throws; id may be
     * null.
     */
    public BillingException(Long id, long ticketId, Constant constant, String comment) {
        Intrinsics.checkNotNullParameter(constant, "constant");
        Intrinsics.checkNotNullParameter(comment, "comment");
        this.id = id;
        this.ticketId = ticketId;
        this.constant = constant;
        this.comment = comment;
    }

    public final String getComment() {
        return this.comment;
    }

    public final Constant getConstant() {
        return this.constant;
    }

    public final Long getId() {
        return this.id;
    }

    public final long getTicketId() {
        return this.ticketId;
    }

    // Applies the default (null) id when bit 0 of the mask is set
    public BillingException(Long id, long ticketId, Constant constant, String comment, int mask, DefaultConstructorMarker marker) {
        // With mask 1 the id becomes null whatever value was passed; with mask 0 the given id is
        // kept.
        this((mask & 1) != 0 ? null : id, ticketId, constant, comment);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BillingException)) {
            return false;
        }
        BillingException that = (BillingException) other;
        if (!Intrinsics.areEqual(this.id, that.id)) {
            return false;
        }
        if (this.ticketId != that.ticketId) {
            return false;
        }
        // Relies on the equals of the Constant type.
        if (!Intrinsics.areEqual(this.constant, that.constant)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.comment, that.comment)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        Long id = this.id;
        // A null id adds 0, and the ticket id is hashed through Long.hashCode. The fields are
        // combined with multiplier 31 in the order equals checks them.
        return (((id == null ? 0 : id.hashCode()) * 31 + Long.hashCode(this.ticketId)) * 31 + this.constant.hashCode()) * 31 + this.comment.hashCode();
    }

    @Override
    public String toString() {
        return "BillingException(id=" + this.id + ", ticketId=" + this.ticketId + ", constant=" + this.constant + ", comment=" + this.comment + ")";
    }
}
