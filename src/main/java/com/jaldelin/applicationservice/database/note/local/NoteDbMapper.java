/*
 * Converts between NoteDb rows and Note models. The upload status is stored as its ordinal, and
 * the media type as its enum constant name. toModel reverses both, so reordering UploadStatus
 * constants or renaming FileType constants changes how existing rows read back. A null file path
 * or content from the database becomes the MiscUtilsKt.empty value in the model, while author and
 * attachment id pass through unchanged.
 */
package com.jaldelin.applicationservice.database.note.local;

import com.jaldelin.applicationservice.database.mapping.EntityMapper;

import app.ticket.Note;
import app.ticket.UploadStatus;
import app.core.util.FileType;
import app.core.util.MiscUtilsKt;

import kotlin.jvm.internal.StringCompanionObject;

import java.util.List;

public final class NoteDbMapper implements EntityMapper<NoteDb, Note> {
    @Override
    public Note toModel(NoteDb source) {
        // The stored int is used as an index into UploadStatus.values(), so a value outside that
        // range throws ArrayIndexOutOfBoundsException.
        UploadStatus uploadStatus = UploadStatus.values()[source.getUploadStatus()];
        source.getUploadStatus();
        // valueOf throws IllegalArgumentException for a name that matches no FileType constant.
        FileType type = FileType.valueOf(source.getMediaType());
        String filePath = source.getFilePath();
        String content = source.getContent();
        return new Note(source.getId(),
                filePath == null ? MiscUtilsKt.empty(StringCompanionObject.INSTANCE) : filePath,
                content == null ? MiscUtilsKt.empty(StringCompanionObject.INSTANCE) : content,
                source.getTimestamp(),
                uploadStatus,
                type,
                source.getTicketId(),
                source.getAuthor(),
                source.getAttachmentId()
        );
    }

    @Override
    public List<Note> toModels(NoteDb... items) {
        return EntityMapper.EntityMapperDefaults.toModels(this, items);
    }

    @Override
    public NoteDb toEntity(Note source) {
        // The ordinal and the name written here are exactly what toModel decodes, so a Note
        // survives a round trip as long as both enums are unchanged.
        int uploadStatus = source.getUploadStatus().ordinal();
        String mediaType = source.getMediaType().name();
        // The model's filename fills the FilePath column, which toModel later reads back as the
        // note's file path.
        return new NoteDb(source.getId(),
                source.getFilename(),
                source.getContent(),
                source.getTimestamp(),
                uploadStatus,
                mediaType,
                source.getTicketId(),
                source.getAuthor(),
                source.getAttachmentId());
    }

    @Override
    public List<NoteDb> toEntities(Note... items) {
        return EntityMapper.EntityMapperDefaults.toEntities(this, items);
    }
}
