/*
 * Gson model of a notification type with its id, value, texts, enumeration key, active flag and
 * category. equals compares all seven fields, and hashCode combines them in the same order with
 * multiply-by-31, using 0 for each null. Only active and enumeration have getters.
 */
package app.ticket.model2;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class NotificationType {
    @SerializedName("id")
    private Long notificationTypeId;
    @SerializedName("value")
    private Long value;
    @SerializedName("displayText")
    private String displayText;
    @SerializedName("description")
    private String description;
    @SerializedName("enumeration")
    private String enumeration;
    /**
     * Boxed Boolean, so getActive() returns null when the JSON lacks the flag.
     */
    @SerializedName("active")
    private Boolean active;
    @SerializedName("category")
    private NotificationTypeCategory category;

    public final Boolean getActive() {
        return this.active;
    }

    public final String getEnumeration() {
        return this.enumeration;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof NotificationType)) {
            return false;
        } else {
            NotificationType type = (NotificationType)other;
            // Intrinsics.areEqual treats two nulls as equal, so two types missing the same fields
            // can still match.
            if (!Intrinsics.areEqual(this.notificationTypeId, type.notificationTypeId)) {
                return false;
            } else if (!Intrinsics.areEqual(this.value, type.value)) {
                return false;
            } else if (!Intrinsics.areEqual(this.displayText, type.displayText)) {
                return false;
            } else if (!Intrinsics.areEqual(this.description, type.description)) {
                return false;
            } else if (!Intrinsics.areEqual(this.enumeration, type.enumeration)) {
                return false;
            } else if (!Intrinsics.areEqual(this.active, type.active)) {
                return false;
            } else {
                // NotificationTypeCategory's own equals decides this last step.
                return Intrinsics.areEqual(this.category, type.category);
            }
        }
    }

    @Override
    public int hashCode() {
        int nullHash = 0;
        int fieldHash;
        if (this.notificationTypeId == null) {
            fieldHash = 0;
        } else {
            fieldHash = this.notificationTypeId.hashCode();
        }

        // Example with only value = 3 set: the steps give 0, 93, 2883, 89373, 2770563 and
        // 85887453, and the null category adds 0.
        int result = fieldHash * 31;
        if (this.value == null) {
            fieldHash = 0;
        } else {
            fieldHash = this.value.hashCode();
        }

        result = (result + fieldHash) * 31;
        if (this.displayText == null) {
            fieldHash = 0;
        } else {
            fieldHash = this.displayText.hashCode();
        }

        result = (result + fieldHash) * 31;
        if (this.description == null) {
            fieldHash = 0;
        } else {
            fieldHash = this.description.hashCode();
        }

        result = (result + fieldHash) * 31;
        if (this.enumeration == null) {
            fieldHash = 0;
        } else {
            fieldHash = this.enumeration.hashCode();
        }

        result = (result + fieldHash) * 31;
        if (this.active == null) {
            fieldHash = 0;
        } else {
            fieldHash = this.active.hashCode();
        }

        result = (result + fieldHash) * 31;
        fieldHash = nullHash;
        if (this.category != null) {
            fieldHash = this.category.hashCode();
        }

        return result + fieldHash;
    }

    @Override
    public String toString() {
        // The label notificationId names the type id field notificationTypeId.
        return "NotificationType(notificationId=" + this.notificationTypeId + ", value=" + this.value + ", displayText=" + this.displayText + ", description=" + this.description + ", enumeration=" + this.enumeration + ", active=" + this.active + ", category=" + this.category + ")";
    }
}
