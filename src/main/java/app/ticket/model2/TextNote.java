/*
 * Models a text note on a ticket: the JSON-backed fields are final and set once by the
 * constructor. Three extra fields (selected, replyId, parentId) have no @SerializedName and are
 * set later through setters, as TextNoteMapper.reverseMap does. Identity covers only the
 * constructor fields, so changing selection or the linked ids never changes equals or hashCode.
 */
package app.ticket.model2;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

@Keep
@SuppressWarnings("unused")
public final class TextNote {

	@SerializedName("id")
	@Nullable
	private final Long noteId;

	@NonNull
	@SerializedName("title")
	private final String title;

	@NonNull
	@SerializedName("body")
	private final String body;

	@NonNull
	@SerializedName("created")
	private final String created;

	/**
	 * Author of the note; TextNoteMapper copies it into the Note author and back.
	 */
	@NonNull
	@SerializedName("cuser")
	private final String cuser;

	@SerializedName("private")
	private final boolean isPrivate;

	/**
	 * Selection state; reverseMap copies it from Note.isModified().
	 */
	private boolean selected;

	@Nullable
	private Long replyId;

	/**
	 * TextNoteMapper.map throws a RuntimeException when this is still null, so it must be set
	 * before a note is mapped.
	 */
	@Nullable
	private Long parentId;

	@SuppressWarnings("SameParameterValue")
	public TextNote(
			@Nullable Long noteId,
			@NonNull String title,
			@NonNull String body,
			@NonNull String created,
			@NonNull String cuser,
			boolean isPrivate) {
		this.noteId = noteId;
		this.title = title;
		this.body = body;
		this.created = created;
		this.cuser = cuser;
		this.isPrivate = isPrivate;
	}

	@NonNull
	public String getBody() {
		return body;
	}

	@NonNull
	public String getCreated() {
		return created;
	}

	@NonNull
	public String getCuser() {
		return cuser;
	}

	public boolean isSelected() {
		return selected;
	}

	@Nullable
	public Long getNoteId() {
		return noteId;
	}

	@Nullable
	public Long getReplyId() {
		return replyId;
	}

	@Nullable
	public Long getParentId() {
		return parentId;
	}

	/**
	 * Stores the ticket id that the mapped Note needs.
	 */
	public void setParentId(@Nullable Long tId) {
		this.parentId = tId;
	}

	/**
	 * reverseMap passes the Note id here.
	 */
	public void setReplyId(@Nullable Long attachmentId) {
		this.replyId = attachmentId;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}

	@SuppressWarnings("NullableProblems")
	@Override
	public boolean equals(Object other) {
		if (this == other) return true;
		if (!(other instanceof TextNote)) return false;

		final TextNote that = (TextNote) other;

		if (!Objects.equals(this.noteId, that.noteId)) return false;
		if (!Objects.equals(this.title, that.title)) return false;
		if (!Objects.equals(this.body, that.body)) return false;
		if (!Objects.equals(this.created, that.created)) return false;
		if (!Objects.equals(this.cuser, that.cuser)) return false;
		return this.isPrivate == that.isPrivate;
	}

	@Override
	public int hashCode() {
		// title, body, created and cuser are hashed directly, so they must be non-null as
		// annotated; isPrivate adds 1 when true and 0 when false.
		int result = noteId == null ? 0 : noteId.hashCode();
		result = 31 * result + title.hashCode();
		result = 31 * result + body.hashCode();
		result = 31 * result + created.hashCode();
		result = 31 * result + cuser.hashCode();
		result = 31 * result + (isPrivate ? 1 : 0);
		return result;
	}

	@Override
	public String toString() {
		return "TextNote(" +
			   "id=" + noteId +
			   ", title=" + title +
			   ", body=" + body +
			   ", created=" + created +
			   ", cuser=" + cuser +
			   ", private=" + isPrivate +
			   ')';
	}

}
