/*
 * Ticket header read from JSON: ticket id, dispatch origin and target, project, and the required
 * link set under "_links". TicketContainer reads the self link from here to work out the ticket
 * calendar. equals, hashCode and toString all cover the five fields, and only links is expected to
 * be non-null.
 */
package app.ticket.model2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

@SuppressWarnings("unused")
public final class TicketHeader {

	@SerializedName("id")
	@Nullable
	private Long id;

	@SerializedName("dispatchedFrom")
	@Nullable
	private String dispatchedFrom;

	@SerializedName("dispatchedTo")
	@Nullable
	private String dispatchedTo;

	@SerializedName("project")
	@Nullable
	private String project;

	@NonNull
	@SerializedName("_links")
	private TicketLinks links;

	@Nullable
	public String getDispatchedFrom() {
		return dispatchedFrom;
	}

	@Nullable
	public Long getId() {
		return id;
	}

	@NonNull
	public TicketLinks getLinks() {
		return links;
	}

	@Nullable
	public String getProject() {
		return project;
	}

	@SuppressWarnings("NullableProblems")
	@Override
	public boolean equals(Object other) {
		if (this == other) return true;
		if (!(other instanceof TicketHeader)) return false;

		final TicketHeader that = (TicketHeader) other;

		// Fields are compared one by one, and two nulls count as equal.
		if (!Objects.equals(this.id, that.id)) return false;
		if (!Objects.equals(this.dispatchedFrom, that.dispatchedFrom)) return false;
		if (!Objects.equals(this.dispatchedTo, that.dispatchedTo)) return false;
		if (!Objects.equals(this.project, that.project)) return false;
		if (!Objects.equals(this.links, that.links)) return false;
		return true;
	}

	@Override
	public int hashCode() {
		// Absent optional fields add 0; links is dereferenced directly, so a header without
		// "_links" makes this throw NullPointerException.
		int result = id == null ? 0 : id.hashCode();
		result = 31 * result + (dispatchedFrom == null ? 0 : dispatchedFrom.hashCode());
		result = 31 * result + (dispatchedTo == null ? 0 : dispatchedTo.hashCode());
		result = 31 * result + (project == null ? 0 : project.hashCode());
		result = 31 * result + links.hashCode();
		return result;
	}

	@Override
	public String toString() {
		return "TicketHeader(" +
			   "id=" + id +
			   ", dispatchedFrom=" + dispatchedFrom +
			   ", dispatchedTo=" + dispatchedTo +
			   ", project=" + project +
			   ", links=" + links +
			   ')';
	}
}
