package com.jaldelin.fieldserviceapp.home.ticketdetails.attachments.model;

import androidx.annotation.NonNull;

import app.core.util.FileType;

/**
 * Convert the attachment type media to a simple note type
 */
public final class NoteTypesKt {
    /**
     * NON_FILE is checked first and maps to TextNote. Any other type becomes ImageNote when
     * isImage is true, otherwise FileNote.
     */
    public static NoteType toNoteType(@NonNull FileType media) {
        return media == FileType.NON_FILE ? NoteType.TextNote :
                media.isImage() ? NoteType.ImageNote : NoteType.FileNote;
    }
}
