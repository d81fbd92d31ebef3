/*
 * Gson model of a notification: id, display window strings, name, text, nested type, author and
 * read flag. equals compares all eight fields in order, and hashCode folds the same fields with
 * multiply-by-31, counting each null field as 0.
 */
package app.ticket.model2;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class Notification2 {
    @SerializedName("id")
    private long notificationId;
    @SerializedName("displayFrom")
    private String displayFrom;
    @SerializedName("displayTo")
    private String displayTo;
    @SerializedName("name")
    private String name;
    @SerializedName("displayText")
    private String displayText;
    @SerializedName("notificationTypeConstant")
    private NotificationType notificationType;
    /**
     * Filled from the JSON key "cuser".
     */
    @SerializedName("cuser")
    private String author;
    /**
     * Boxed, so a missing isRead stays null and is distinct from false.
     */
    @SerializedName("isRead")
    private Boolean isRead;

    public final String getAuthor() {
        return this.author;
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

    public final NotificationType getNotificationType() {
        return this.notificationType;
    }

    /**
     * Returns the boxed value, so callers that unbox it must handle null.
     */
    public final Boolean isRead() {
        return this.isRead;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof Notification2)) {
            return false;
        } else {
            Notification2 notification = (Notification2)other;
            if (this.notificationId != notification.notificationId) {
                return false;
            } else if (!Intrinsics.areEqual(this.displayFrom, notification.displayFrom)) {
                return false;
            } else if (!Intrinsics.areEqual(this.displayTo, notification.displayTo)) {
                return false;
            } else if (!Intrinsics.areEqual(this.name, notification.name)) {
                return false;
            } else if (!Intrinsics.areEqual(this.displayText, notification.displayText)) {
                return false;
            } else if (!Intrinsics.areEqual(this.notificationType, notification.notificationType)) {
                return false;
            } else if (!Intrinsics.areEqual(this.author, notification.author)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.isRead, notification.isRead);
            }
        }
    }

    @Override
    public int hashCode() {
        int result = Long.hashCode(this.notificationId);
        result *= 31;
        // nullHash is the 0 used when isRead is null.
        int nullHash = 0;
        int fieldHash;
        if (this.displayFrom == null) {
            fieldHash = 0;
        } else {
            fieldHash = this.displayFrom.hashCode();
        }

        // Each step adds the current field's hash, or 0 when it is null, and multiplies by 31
        // before the next field; int overflow simply wraps.
        result = (result + fieldHash) * 31;
        if (this.displayTo == null) {
            fieldHash = 0;
        } else {
            fieldHash = this.displayTo.hashCode();
        }

        result = (result + fieldHash) * 31;
        if (this.name == null) {
            fieldHash = 0;
        } else {
            fieldHash = this.name.hashCode();
        }

        result = (result + fieldHash) * 31;
        if (this.displayText == null) {
            fieldHash = 0;
        } else {
            fieldHash = this.displayText.hashCode();
        }

        result = (result + fieldHash) * 31;
        if (this.notificationType == null) {
            fieldHash = 0;
        } else {
            fieldHash = this.notificationType.hashCode();
        }

        result = (result + fieldHash) * 31;
        if (this.author == null) {
            fieldHash = 0;
        } else {
            fieldHash = this.author.hashCode();
        }

        result = (result + fieldHash) * 31;
        fieldHash = nullHash;
        if (this.isRead != null) {
            // Boolean hashes to 1231 for true and 1237 for false, so with id 0 and every other
            // field null, a read notification hashes to 1231.
            fieldHash = this.isRead.hashCode();
        }

        return result + fieldHash;
    }

    @Override
    public String toString() {
        // Prints the prefix "Notification(" rather than the class name, so log searches for
        // Notification2 miss it.
        return "Notification(notificationId=" + this.notificationId + ", displayFrom=" + this.displayFrom + ", displayTo=" + this.displayTo + ", name=" + this.name + ", displayText=" + this.displayText + ", notificationType=" + this.notificationType + ", author=" + this.author + ", isRead=" + this.isRead + ")";
    }
}
