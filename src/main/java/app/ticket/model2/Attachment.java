/*
 * Gson model of a ticket attachment with value-style equality: equals compares all ten fields in
 * declaration order, and hashCode folds the same fields with the multiply-by-31 scheme so that
 * equal objects hash alike. Only five fields have getters, and toString prints all of them.
 */
package app.ticket.model2;

import com.google.gson.annotations.SerializedName;

import java.io.File;

import javax.activation.MimeType;

import kotlin.jvm.internal.Intrinsics;

public final class Attachment {
    @SerializedName("id")
    private long id;
    @SerializedName("ticketId")
    private long ticketId;
    @SerializedName("filename")
    private String filename;
    /**
     * The JSON key is spelled categoryIt, so a payload that sends categoryId leaves this field at
     * 0.
     */
    @SerializedName("categoryIt")
    private long categoryId;
    @SerializedName("userId")
    private String userId;
    @SerializedName("mimeType")
    private MimeType mimeType;
    @SerializedName("resource")
    private File resource;
    @SerializedName("userName")
    private String userName;
    @SerializedName("updatedAt")
    private String updatedAt;
    @SerializedName("createdAt")
    private String createdAt;

    public final long getId() {
        return this.id;
    }

    public final String getCreatedAt() {
        return this.createdAt;
    }

    public final String getFilename() {
        return this.filename;
    }

    public final long getTicketId() {
        return this.ticketId;
    }

    public final String getUserName() {
        return this.userName;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof Attachment)) {
            return false;
        } else {
            Attachment attachment = (Attachment)other;
            // Returns false at the first differing field; mimeType and resource compare through
            // their own equals.
            if (this.id != attachment.id) {
                return false;
            } else if (this.ticketId != attachment.ticketId) {
                return false;
            } else if (!Intrinsics.areEqual(this.filename, attachment.filename)) {
                return false;
            } else if (this.categoryId != attachment.categoryId) {
                return false;
            } else if (!Intrinsics.areEqual(this.userId, attachment.userId)) {
                return false;
            } else if (!Intrinsics.areEqual(this.mimeType, attachment.mimeType)) {
                return false;
            } else if (!Intrinsics.areEqual(this.resource, attachment.resource)) {
                return false;
            } else if (!Intrinsics.areEqual(this.userName, attachment.userName)) {
                return false;
            } else if (!Intrinsics.areEqual(this.updatedAt, attachment.updatedAt)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.createdAt, attachment.createdAt);
            }
        }
    }

    @Override
    public int hashCode() {
        // filename and userId are dereferenced without a null check, so hashCode throws
        // NullPointerException if either one is null after parsing.
        int result = ((((Long.hashCode(this.id) * 31 + Long.hashCode(this.ticketId)) * 31 + this.filename.hashCode()) * 31
                + Long.hashCode(this.categoryId)) * 31 + this.userId.hashCode()) * 31;
        // mimeType, resource and userName are treated as nullable and each adds 0 when it is
        // absent.
        int fieldHash = this.mimeType == null ? 0 : this.mimeType.hashCode();
        result = (result + fieldHash) * 31;
        fieldHash = this.resource == null ? 0 : this.resource.hashCode();
        result = (result + fieldHash) * 31;
        fieldHash = 0;
        if (this.userName != null) {
            fieldHash = this.userName.hashCode();
        }

        // Like filename and userId, updatedAt and createdAt must be non-null here, or hashCode
        // throws.
        result = ((result + fieldHash) * 31 + this.updatedAt.hashCode()) * 31 + this.createdAt.hashCode();
        return result;
    }

    @Override
    public String toString() {
        // The labels differ from the field names (attachmentId for id, username for userName),
        // which matters when searching logs.
        return "Attachment(attachmentId=" + this.id + ", ticketId=" + this.ticketId + ", filename=" + this.filename + ", categoryId=" + this.categoryId + ", userId=" + this.userId + ", mimeType=" + this.mimeType + ", resource=" + this.resource + ", username=" + this.userName + ", updatedAt=" + this.updatedAt + ", createdAt=" + this.createdAt + ")";
    }
}
