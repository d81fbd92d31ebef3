/*
 * Hypermedia links of a ticket, read from the "_links" object of the JSON. self and postTicketForm
 * are annotated as always present, while reportingParts, deviceHistory and history may be missing.
 * Each link is exposed through a getter with matching nullability, and equals and hashCode cover
 * all five.
 */
package app.ticket.model2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

@SuppressWarnings("unused")
public final class TicketLinks {

	/**
	 * The ticket's own link; its href may carry a "v" query parameter that
	 * TicketContainer.getCalendar reads.
	 */
	@SuppressWarnings("unused")
	@NonNull
	@SerializedName("self")
	private Link self;

	@NonNull
	@SerializedName("postTicketForm")
	private Link postTicketForm;

	@Nullable
	@SerializedName("reportingParts")
	private Link reportingParts;

	@Nullable
	@SerializedName("deviceHistory")
	private Link deviceHistory;

	@Nullable
	@SerializedName("history")
	private Link history;

	@Nullable
	public Link getDeviceHistory() {
		return deviceHistory;
	}

	@Nullable
	public Link getHistory() {
		return history;
	}

	@NonNull
	public Link getPostTicketForm() {
		return postTicketForm;
	}

	@Nullable
	public Link getReportingParts() {
		return reportingParts;
	}

	@NonNull
	public Link getSelf() {
		return self;
	}

	@SuppressWarnings("NullableProblems")
	@Override
	public boolean equals(Object other) {
		if (this == other) return true;
		if (!(other instanceof TicketLinks)) return false;

		final TicketLinks that = (TicketLinks) other;

		// Objects.equals lets the optional links match when both are null.
		if (!Objects.equals(this.self, that.self)) return false;
		if (!Objects.equals(this.postTicketForm, that.postTicketForm)) return false;
		if (!Objects.equals(this.reportingParts, that.reportingParts)) return false;
		if (!Objects.equals(this.deviceHistory, that.deviceHistory)) return false;
		if (!Objects.equals(this.history, that.history)) return false;
		return true;
	}

	@Override
	public int hashCode() {
		// self and postTicketForm are dereferenced directly, so both must be set; each optional
		// link adds 0 when null.
		int result = self.hashCode();
		result = 31 * result + postTicketForm.hashCode();
		result = 31 * result + (reportingParts == null ? 0 : reportingParts.hashCode());
		result = 31 * result + (deviceHistory == null ? 0 : deviceHistory.hashCode());
		result = 31 * result + (history == null ? 0 : history.hashCode());
		return result;
	}

	@Override
	public String toString() {
		return "TicketLinks(" +
			   "self=" + self +
			   ", postTicketForm=" + postTicketForm +
			   ", reportingParts=" + reportingParts +
			   ", deviceHistory=" + deviceHistory +
			   ", history=" + history +
			   ')';
	}
}
