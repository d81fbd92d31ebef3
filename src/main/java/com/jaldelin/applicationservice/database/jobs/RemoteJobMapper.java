/*
 * Converts a remote ticket Attachment into a local Note record, filling the fields the attachment
 * lacks with fixed values. Only the single-item map works; the list form and both reverse mappings
 * check their argument for null and then throw UnsupportedOperationException.
 */
package com.jaldelin.applicationservice.database.jobs;

import com.jaldelin.applicationservice.http.outbound.ITypeMapper;

import app.ticket.model2.Attachment;
import app.ticket.Note;
import app.ticket.UploadStatus;
import app.core.util.DateUtilsKt;
import app.core.util.FileType;
import app.core.util.MiscUtilsKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;

import java.util.List;

public final class RemoteJobMapper implements ITypeMapper<Attachment, Note> {
    /**
     * The creation time string is parsed with the shared date-time format and stored as epoch
     * milliseconds. The ticket id and the attachment id pass through unchanged, and the attachment
     * id goes in as the last argument.
     */
    public Note map(Attachment input) {
        Intrinsics.checkNotNullParameter(input, "input");
        // Holds the user name so it is read once, both for the null check and for the value used.
        String description;
        // The new Note has a null id and REMOTE status, and the file type is taken from the file
        // name. A null user name becomes an empty author.
        return new Note(null,
                input.getFilename(),
                MiscUtilsKt.empty(StringCompanionObject.INSTANCE),
                DateUtilsKt.parseDate(input.getCreatedAt(),
                        DateUtilsKt.getDateTimeFormat()).getTimeInMillis(),
                UploadStatus.REMOTE,
                FileType.Companion.fromFileName(input.getFilename()),
                input.getTicketId(),
                (description = input.getUserName()) == null ? MiscUtilsKt.empty(StringCompanionObject.INSTANCE) : description,
                input.getId());
    }

    public List<Note> map(List<? extends Attachment> input) {
        Intrinsics.checkNotNullParameter(input, "input");
        throw new UnsupportedOperationException();
    }

    public Attachment reverseMap(Note input) {
        Intrinsics.checkNotNullParameter(input, "input");
        throw new UnsupportedOperationException();
    }

    public List<Attachment> reverseMap(List<? extends Note> input) {
        Intrinsics.checkNotNullParameter(input, "input");
        throw new UnsupportedOperationException();
    }
}
