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

/**
 * Only the single Attachment to Note direction is supported. List and reverse conversions always
 * throw.
 */
public final class RemoteJobMapper implements ITypeMapper {
    public Note map(Attachment input) {
        Intrinsics.checkNotNullParameter(input, "input");
        String description;
        // The new Note has a null id and REMOTE status, and the file type is taken from the file
        // name. A null description becomes an empty string.
        return new Note(null,
                input.getFileName(),
                MiscUtilsKt.empty(StringCompanionObject.INSTANCE),
                DateUtilsKt.parseDate(input.getCreatedDate(),
                        DateUtilsKt.getDateTimeFormat()).getTimeInMillis(),
                UploadStatus.REMOTE,
                FileType.Companion.fromFileName(input.getFileName()),
                input.getUrl(),
                (description = input.getDescription()) == null ? MiscUtilsKt.empty(StringCompanionObject.INSTANCE) : description,
                input.getRemoteId());
    }

    /**
     * Always throws; there is no list mapping.
     */
    public Void map(List<Attachment> input) {
        Intrinsics.checkNotNullParameter(input, "input");
        throw new UnsupportedOperationException();
    }

    public Void reverseMap(Note input) {
        Intrinsics.checkNotNullParameter(input, "input");
        throw new UnsupportedOperationException();
    }

    public Void reverseMap(List<Note> input) {
        Intrinsics.checkNotNullParameter(input, "input");
        throw new UnsupportedOperationException();
    }

    /**
     * Bridge for the untyped interface. Any argument that is not an Attachment throws
     * ClassCastException.
     */
    @Override
    public Object map(Object o) {
        return map((Attachment) o);
    }

    /**
     * Always ends in UnsupportedOperationException after the cast to Note.
     */
    @Override
    public Object reverseMap(Object o) {
        return reverseMap((Note) o);
    }
}
