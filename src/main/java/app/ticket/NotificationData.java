/*
 * Describes one notification: an id, displayFrom and displayTo strings, a name, text, category and
 * author, plus active, read, expanded and removed flags. Of the three non-final flags, only
 * removed has a setter. equals, hashCode and toString cover all eleven fields, including the
 * mutable flags, so changing removed alters both equality and the hash.
 */
package app.ticket;

import app.update.AppInfoModel;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class NotificationData implements AppInfoModel {
    private final long notificationId;
    private final String displayFrom, displayTo, name, displayText, category, author;
    private final boolean active;
    /**
     * None of the strings are null-checked, and these flags can change after construction.
     */
    private boolean read, expanded, removed;

    public NotificationData(long notificationId, String displayFrom, String displayTo, String name, String displayText, String category, String author, boolean active, boolean read, boolean expanded, boolean removed) {
        this.notificationId = notificationId;
        this.displayFrom = displayFrom;
        this.displayTo = displayTo;
        this.name = name;
        this.displayText = displayText;
        this.category = category;
        this.author = author;
        this.active = active;
        this.read = read;
        this.expanded = expanded;
        this.removed = removed;
    }

    public final boolean isActive() {
        return this.active;
    }

    public final String getAuthor() {
        return this.author;
    }

    public final String getCategory() {
        return this.category;
    }

    public final String getDisplayFrom() {
        return this.displayFrom;
    }

    public final String getDisplayText() {
        return this.displayText;
    }

    public final String getDisplayTo() {
        return this.displayTo;
    }

    public final String getName() {
        return this.name;
    }

    public final long getNotificationId() {
        return this.notificationId;
    }

    public final boolean isRead() {
        return this.read;
    }

    public final boolean isRemoved() {
        return this.removed;
    }

    public final void setRemoved(boolean removed) {
        // Since removed takes part in hashCode, flipping it while the object sits in a hash-based
        // set or serves as a map key leaves it under the old hash, and lookups no longer find it.
        this.removed = removed;
    }

    // The flags whose bit is set in mask default to false
    public NotificationData(long notificationId, String displayFrom, String displayTo, String name, String displayText, String category, String author, boolean active, boolean read, boolean expanded, boolean removed, int mask, DefaultConstructorMarker marker) {
        // Bit 128 clears active, 256 read, 512 expanded and 1024 removed. Lower bits are ignored,
        // so the first seven values are always used as passed. For example mask 384 (128 + 256)
        // gives an inactive, unread notification whatever active and read were given, while
        // expanded and removed keep their arguments.
        this(notificationId, displayFrom, displayTo, name, displayText, category, author, (mask & 128) != 0 ? false : active, (mask & 256) != 0 ? false : read, (mask & 512) != 0 ? false : expanded, (mask & 1024) != 0 ? false : removed);
    }

    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof NotificationData)) return false;

        NotificationData o = (NotificationData) other;
        if (this.notificationId != o.notificationId) return false;
        if (!Intrinsics.areEqual(this.displayFrom, o.displayFrom)) return false;
        if (!Intrinsics.areEqual(this.displayTo, o.displayTo)) return false;
        if (!Intrinsics.areEqual(this.name, o.name)) return false;
        if (!Intrinsics.areEqual(this.displayText, o.displayText)) return false;
        if (!Intrinsics.areEqual(this.category, o.category)) return false;
        if (!Intrinsics.areEqual(this.author, o.author)) return false;
        if (this.active != o.active) return false;
        if (this.read != o.read) return false;
        if (this.expanded != o.expanded) return false;
        if (this.removed != o.removed) return false;

        return true;
    }

    public int hashCode() {
        // Each null string contributes 0 and each boolean 1 or 0, folded with 31 in the same order
        // that equals checks the fields.
        return (((((((((Long.hashCode(this.notificationId) * 31 + (this.displayFrom == null ? 0 : this.displayFrom.hashCode())) * 31 + (this.displayTo == null ? 0 : this.displayTo.hashCode())) * 31 + (this.name == null ? 0 : this.name.hashCode())) * 31 + (this.displayText == null ? 0 : this.displayText.hashCode())) * 31 + (this.category == null ? 0 : this.category.hashCode())) * 31 + (this.author == null ? 0 : this.author.hashCode())) * 31 + (this.active ? 1 : 0)) * 31 + (this.read ? 1 : 0)) * 31 + (this.expanded ? 1 : 0)) * 31 + (this.removed ? 1 : 0);
    }

    public String toString() {
        // The last three flags are printed as isRead, isExpanded and isRemoved, not under their
        // field names.
        return "NotificationData(notificationId=" + this.notificationId + ", displayFrom=" + this.displayFrom + ", displayTo=" + this.displayTo + ", name=" + this.name + ", displayText=" + this.displayText + ", category=" + this.category + ", author=" + this.author + ", active=" + this.active + ", isRead=" + this.read + ", isExpanded=" + this.expanded + ", isRemoved=" + this.removed + ")";
    }
}
