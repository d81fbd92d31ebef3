/*
 * Models a note tied to a ticket by ticketId: text content, a file name and media type, an author,
 * a timestamp, an UploadStatus and an optional id and attachment id. Every field except modified
 * is final, and equals, hashCode and toString cover those nine fields but leave out the mutable
 * modified flag. New versions come from copy or copy$default rather than from changing fields, and
 * isBefore orders two notes by timestamp.
 */
package app.ticket;

import app.update.AppInfoModel;
import app.core.util.DateUtilsKt;
import app.core.util.FileType;

import kotlin.jvm.internal.Intrinsics;

public final class Note implements AppInfoModel {
    /**
     * Nullable, unlike filename, content, uploadStatus, mediaType and author, which the
     * constructor and copy both reject when null.
     */
    private final Long id;
    private final String filename, content;
    private final long timestamp;
    private final UploadStatus uploadStatus;
    private final FileType mediaType;
    private final long ticketId;
    private final String author;
    private final Long attachmentId;
    /**
     * The only mutable state. It starts false and is not carried over by copy, so a copied note
     * begins unmodified, and it never affects equality or hashing.
     */
    private boolean modified;

    public Note(Long id, String filename, String content, long timestamp, UploadStatus uploadStatus, FileType mediaType, long ticketId, String author, Long attachmentId) {
        Intrinsics.checkNotNullParameter(filename, "filename");
        Intrinsics.checkNotNullParameter(content, "content");
        Intrinsics.checkNotNullParameter(uploadStatus, "uploadStatus");
        Intrinsics.checkNotNullParameter(mediaType, "mediaType");
        Intrinsics.checkNotNullParameter(author, "author");
        this.id = id;
        this.filename = filename;
        this.content = content;
        this.timestamp = timestamp;
        this.uploadStatus = uploadStatus;
        this.mediaType = mediaType;
        this.ticketId = ticketId;
        this.author = author;
        this.attachmentId = attachmentId;
    }

    public final Long getAttachmentId() {
        return this.attachmentId;
    }

    public final String getAuthor() {
        return this.author;
    }

    public final String getContent() {
        return this.content;
    }

    public final boolean isModified() {
        return this.modified;
    }

    public final String getFilename() {
        return this.filename;
    }

    public final Long getId() {
        return this.id;
    }

    public final FileType getMediaType() {
        return this.mediaType;
    }

    public final long getTicketId() {
        return this.ticketId;
    }

    public final long getTimestamp() {
        return this.timestamp;
    }

    public final UploadStatus getUploadStatus() {
        return this.uploadStatus;
    }

    public final boolean isBefore(Note other) {
        Intrinsics.checkNotNullParameter(other, "other");
        // Delegates the comparison to DateUtilsKt.compareMillis and treats a negative result as
        // earlier; a null other is rejected before that call.
        return DateUtilsKt.compareMillis(this.timestamp, other.timestamp) < 0;
    }

    public final void setModified(boolean modified) {
        this.modified = modified;
    }

    // Each set bit in mask takes the value from the given note instead of the argument
    public static Note copy$default(Note note, Long id, String filename, String content, long timestamp, UploadStatus uploadStatus, FileType mediaType, long ticketId, String author, Long attachmentId, int mask, Object marker) {
        // Mask bits follow parameter order: 1 id, 2 filename, 4 content, 8 timestamp, 16
        // uploadStatus, 32 mediaType, 64 ticketId, 128 author, 256 attachmentId. For example mask
        // 260 (256 + 4) keeps the note's content and attachmentId and takes the other seven values
        // from the arguments. Bits above 256 are ignored. The null checks in copy run after this
        // selection, so a null argument for a required field is accepted when its bit is set.
        return note.copy((mask & 1) != 0 ? note.id : id, (mask & 2) != 0 ? note.filename : filename, (mask & 4) != 0 ? note.content : content, (mask & 8) != 0 ? note.timestamp : timestamp, (mask & 16) != 0 ? note.uploadStatus : uploadStatus, (mask & 32) != 0 ? note.mediaType : mediaType, (mask & 64) != 0 ? note.ticketId : ticketId, (mask & 128) != 0 ? note.author : author, (mask & 256) != 0 ? note.attachmentId : attachmentId);
    }

    public final Note copy(Long id, String filename, String content, long timestamp, UploadStatus uploadStatus, FileType mediaType, long ticketId, String author, Long attachmentId) {
        Intrinsics.checkNotNullParameter(filename, "filename");
        Intrinsics.checkNotNullParameter(content, "content");
        Intrinsics.checkNotNullParameter(uploadStatus, "uploadStatus");
        Intrinsics.checkNotNullParameter(mediaType, "mediaType");
        Intrinsics.checkNotNullParameter(author, "author");
        return new Note(id, filename, content, timestamp, uploadStatus, mediaType, ticketId, author, attachmentId);
    }

    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Note)) return false;
        Note o = (Note) other;
        if (!Intrinsics.areEqual(this.id, o.id)) return false;
        if (!Intrinsics.areEqual(this.filename, o.filename)) return false;
        if (!Intrinsics.areEqual(this.content, o.content)) return false;
        // timestamp and ticketId are primitives and the enum values are single instances, so != is
        // enough here. The other fields go through Intrinsics.areEqual, which tolerates the
        // nullable id and attachmentId.
        if (this.timestamp != o.timestamp) return false;
        if (this.uploadStatus != o.uploadStatus) return false;
        if (this.mediaType != o.mediaType) return false;
        if (this.ticketId != o.ticketId) return false;
        if (!Intrinsics.areEqual(this.author, o.author)) return false;
        if (!Intrinsics.areEqual(this.attachmentId, o.attachmentId)) return false;

        return true;
    }

    public int hashCode() {
        // Folds the same nine fields that equals compares, with multiplier 31 in declaration
        // order. A null id or attachmentId contributes 0, so equal notes always hash alike.
        return ((((((((this.id == null ? 0 : this.id.hashCode()) * 31 + this.filename.hashCode()) * 31 + this.content.hashCode()) * 31 + Long.hashCode(this.timestamp)) * 31 + this.uploadStatus.hashCode()) * 31 + this.mediaType.hashCode()) * 31 + Long.hashCode(this.ticketId)) * 31 + this.author.hashCode()) * 31 + (this.attachmentId == null ? 0 : this.attachmentId.hashCode());
    }

    public String toString() {
        return "Note(id=" + this.id + ", filename=" + this.filename + ", content=" + this.content + ", timestamp=" + this.timestamp + ", uploadStatus=" + this.uploadStatus + ", mediaType=" + this.mediaType + ", ticketId=" + this.ticketId + ", author=" + this.author + ", attachmentId=" + this.attachmentId + ")";
    }
}
