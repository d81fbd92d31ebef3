/*
 * Holds one row of the Notes table as nine fields mirroring its columns. id and attachmentId are
 * nullable Longs, and timestamp, uploadStatus and ticketId are primitives. NoteDaoImpl builds
 * instances from cursor rows and reads the getters back when binding statements, and NoteDbMapper
 * converts instances to and from Note. equals, hashCode and toString all cover every one of the
 * nine fields, so two instances with the same column values compare equal.
 */
package com.jaldelin.applicationservice.database.note.local;

import com.jaldelin.applicationservice.database.mapping.DbEntity;

import app.core.util.MiscUtilsKt;

import kotlin.jvm.internal.StringCompanionObject;

import java.util.Objects;

public final class NoteDb implements DbEntity {
    private Long id;
    private String filePath;
    private String content;
    private long timestamp;
    private int uploadStatus;
    private String mediaType;
    private long ticketId;
    private String author;
    private Long attachmentId;

    /**
     * The arguments follow the column order of the Notes table, which is also the order
     * NoteDaoImpl passes them in.
     */
    public NoteDb(Long id, String filePath, String content, long timestamp, int uploadStatus, String mediaType,
                  long ticketId, String author, Long attachmentId) {
        this.id = id;
        this.filePath = filePath;
        this.content = content;
        this.timestamp = timestamp;
        this.uploadStatus = uploadStatus;
        this.mediaType = mediaType;
        this.ticketId = ticketId;
        this.author = author;
        this.attachmentId = attachmentId;
    }

    /**
     * Uses Id 0 rather than null and fills mediaType and author with the value from
     * MiscUtilsKt.empty. filePath, content and attachmentId are left null.
     */
    public NoteDb() {
        this(0L, null, null, 0L, 0, MiscUtilsKt.empty(StringCompanionObject.INSTANCE), 0L,
                MiscUtilsKt.empty(StringCompanionObject.INSTANCE), null);
    }

    public final Long getId() {
        return id;
    }

    public final String getFilePath() {
        return filePath;
    }

    public final String getContent() {
        return content;
    }

    public final long getTimestamp() {
        return timestamp;
    }

    public final int getUploadStatus() {
        return uploadStatus;
    }

    public final String getMediaType() {
        return mediaType;
    }

    public final long getTicketId() {
        return ticketId;
    }

    public final String getAuthor() {
        return author;
    }

    public final Long getAttachmentId() {
        return attachmentId;
    }

    /**
     * Compares all nine fields. Objects.equals treats two nulls as equal, and the instanceof test
     * also rejects a null argument.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof NoteDb)) {
            return false;
        }
        NoteDb other = (NoteDb) o;
        if (!Objects.equals(id, other.id)) {
            return false;
        }
        if (!Objects.equals(filePath, other.filePath)) {
            return false;
        }
        if (!Objects.equals(content, other.content)) {
            return false;
        }
        if (timestamp != other.timestamp) {
            return false;
        }
        if (uploadStatus != other.uploadStatus) {
            return false;
        }
        if (!Objects.equals(mediaType, other.mediaType)) {
            return false;
        }
        if (ticketId != other.ticketId) {
            return false;
        }
        if (!Objects.equals(author, other.author)) {
            return false;
        }
        if (!Objects.equals(attachmentId, other.attachmentId)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the fields in the same order as equals, with multiplier 31, so equal notes hash
        // alike. For example, id 1 and a null filePath give 1*31 = 31, then (31+0)*31 = 961 before
        // content is added.
        int result = (id == null ? 0 : id.hashCode()) * 31;
        result = (result + (filePath == null ? 0 : filePath.hashCode())) * 31;
        result = ((((((result + (content == null ? 0 : content.hashCode())) * 31 + Long.hashCode(timestamp)) * 31
                + uploadStatus) * 31 + mediaType.hashCode()) * 31 + Long.hashCode(ticketId)) * 31
                + author.hashCode()) * 31;
        return result + (attachmentId != null ? attachmentId.hashCode() : 0);
    }

    /**
     * Prints every field, including content and author, in declaration order.
     */
    @Override
    public String toString() {
        return "NoteDb(id=" + id + ", filePath=" + filePath + ", content=" + content + ", timestamp=" + timestamp
                + ", uploadStatus=" + uploadStatus + ", mediaType=" + mediaType + ", ticketId=" + ticketId
                + ", author=" + author + ", attachmentId=" + attachmentId + ")";
    }
}
