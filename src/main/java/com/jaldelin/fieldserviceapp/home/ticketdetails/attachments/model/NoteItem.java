/*
 * Holds one note or attachment of a ticket: its id, timestamp, upload state, author, note type,
 * file name and content. It also keeps a date string formatted once from the timestamp during
 * construction. It travels as a Parcelable, writing and reading the same seven fields in a fixed
 * order. Two items are equal when their note ids match.
 */
package com.jaldelin.fieldserviceapp.home.ticketdetails.attachments.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import app.core.util.DateUtilsKt;
import app.core.util.MiscUtilsKt;
import app.ticket.UploadStatus;

import java.util.Calendar;
import java.util.Objects;

import kotlin.jvm.internal.StringCompanionObject;

/**
 * An immutable wrapper class holding the currently viewed note data
 *
 * @property timestamp [Long] The UNIX timestamp value from date
 * @property state     [UploadStatus] a flag for the uploading state
 * @property author    [String] The name of the user
 * @property noteId    [Long] The note id
 */
public final class NoteItem implements Parcelable {
    private final long noteId;
    private final long timestamp;
    private UploadStatus state;
    private final String author;
    private final NoteType type;
    private final String filename;
    private final String content;
    private final String formattedDate;

    public NoteItem(
            long noteId,
            long timestamp,
            @NonNull UploadStatus state,
            @NonNull String author,
            @NonNull NoteType type,
            @NonNull String filename,
            @NonNull String content
    ) {
        this.noteId = noteId;
        this.timestamp = timestamp;
        this.state = state;
        this.author = author;
        this.type = type;
        this.filename = filename;
        this.content = content;

        // Cache formatted date string
        final Calendar date = Calendar.getInstance();
        // The timestamp is treated as milliseconds since the epoch. A timestamp of 0, as in the
        // no-argument constructor, formats to the epoch date in the device's default time zone.
        date.setTimeInMillis(getTimestamp());
        formattedDate = DateUtilsKt.formatCalendar(date, DateUtilsKt.getSlashDateFormat());
    }

    /**
     * Blank item used for a new text note: id 0, timestamp 0, state NEW, and empty author, file
     * name and content.
     */
    public NoteItem() {
        this(
                0L,
                0L,
                UploadStatus.NEW,
                MiscUtilsKt.empty(StringCompanionObject.INSTANCE),
                NoteType.TextNote,
                MiscUtilsKt.empty(StringCompanionObject.INSTANCE),
                MiscUtilsKt.empty(StringCompanionObject.INSTANCE));
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. A null string makes
     * readNonNullString throw NullPointerException, and an unknown state or type name makes
     * valueOf throw IllegalArgumentException. formattedDate is not in the parcel and is recomputed
     * here.
     */
    public NoteItem(@NonNull Parcel parcel) {
        this(
                parcel.readLong(),
                parcel.readLong(),
                UploadStatus.valueOf(readNonNullString(parcel)),
                readNonNullString(parcel),
                NoteType.valueOf(readNonNullString(parcel)),
                readNonNullString(parcel),
                readNonNullString(parcel)
        );
    }

    /* Parcelable */

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeLong(noteId);
        parcel.writeLong(timestamp);
        parcel.writeString(state.name());
        parcel.writeString(author);
        parcel.writeString(type.name());
        parcel.writeString(filename);
        parcel.writeString(content);
    }

    @Override
    public boolean equals(Object other) {
        // Only noteId is compared, so two items with the same id but different state or content
        // are equal; hashCode uses the same field to stay consistent.
        return other instanceof NoteItem && ((NoteItem) other).noteId == this.noteId;
    }

    @Override
    public int hashCode() {
        return Objects.hash(noteId);
    }


    /* Getters */

    public long getNoteId() {
        return noteId;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public UploadStatus getState() {
        return state;
    }

    @NonNull
    public String getAuthor() {
        return author;
    }

    @NonNull
    public NoteType getType() {
        return type;
    }

    @NonNull
    public String getFilename() {
        return filename;
    }

    @NonNull
    public String getContent() {
        return content;
    }

    @NonNull
    public String getFormattedDate() {
        return formattedDate;
    }

    public static final NoteItemCreator CREATOR = new NoteItemCreator();

    private static String readNonNullString(@NonNull Parcel parcel) {
        String s = parcel.readString();
        return Objects.requireNonNull(s);
    }

    /**
     * The creator for NoteItem parcelable object
     */
    public static final class NoteItemCreator implements Creator<NoteItem> {
        private NoteItemCreator() {
        }

        @Override
        @NonNull
        public NoteItem createFromParcel(@NonNull Parcel in) {
            return new NoteItem(in);
        }

        @Override
        @NonNull
        public NoteItem[] newArray(int size) {
            return new NoteItem[size];
        }
    }
}
