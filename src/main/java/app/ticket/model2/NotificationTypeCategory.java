/*
 * Holds one notification category read from JSON, with id, display text, description and
 * enumeration, each of which may be absent. @Keep keeps the class and its fields through code
 * shrinking, so the keys named in @SerializedName still reach the fields. Equality, hashing and
 * the text form all use the same four fields.
 */
package app.ticket.model2;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

@Keep
public final class NotificationTypeCategory {

	@Nullable
	@SerializedName("id")
	private Long notificationId;

	@Nullable
	@SerializedName("displayText")
	private String displayText;

	@Nullable
	@SerializedName("description")
	private String description;

	@Nullable
	@SerializedName("enumeration")
	private String enumeration;

	@SuppressWarnings("NullableProblems")
	@Override
	public boolean equals(Object other) {
		if (this == other) return true;
		if (!(other instanceof NotificationTypeCategory)) return false;

		final NotificationTypeCategory that = (NotificationTypeCategory) other;

		if (!Objects.equals(this.notificationId, that.notificationId)) return false;
		if (!Objects.equals(this.displayText, that.displayText)) return false;
		if (!Objects.equals(this.description, that.description)) return false;
		if (!Objects.equals(this.enumeration, that.enumeration)) return false;
		return true;
	}

	@Override
	public int hashCode() {
		// A null field adds 0, so a category with every field absent hashes to 0. Each later field
		// is folded in as 31 * result + hash, which keeps the value consistent with equals.
		int result = notificationId == null ? 0 : notificationId.hashCode();
		result = 31 * result + (displayText == null ? 0 : displayText.hashCode());
		result = 31 * result + (description == null ? 0 : description.hashCode());
		result = 31 * result + (enumeration == null ? 0 : enumeration.hashCode());
		return result;
	}

	@Override
	public String toString() {
		return "NotificationTypeCategory(" +
			   "notificationId=" + notificationId +
			   ", displayText=" + displayText +
			   ", description=" + description +
			   ", enumeration=" + enumeration +
			   ')';
	}

}
