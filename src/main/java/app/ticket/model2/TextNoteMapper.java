/*
 * Converts between the JSON-side TextNote and the app's Note, in both directions. map requires the
 * TextNote's parent id and builds a Note with no id, marked TRANSMITTED and NON_FILE. reverseMap
 * builds a private TextNote and copies the Note's ticket id, id and modified flag into its extra
 * fields.
 */
package app.ticket.model2;

import androidx.annotation.NonNull;

import com.jaldelin.applicationservice.http.outbound.AbstractTypeMapper;

import org.jetbrains.annotations.NotNull;

import java.util.Optional;

import app.core.util.DateUtilsKt;
import app.core.util.FileType;
import app.ticket.Note;
import app.ticket.UploadStatus;

public final class TextNoteMapper extends AbstractTypeMapper<TextNote, Note> {

	@NonNull
	public static final Companion companion = new Companion();

	@Override
	public Note map(@NonNull @NotNull TextNote textNote) {
		// The filename is the body up to the first space, or the whole body when it has no space:
		// "scan.pdf attached" gives "scan.pdf".
		String filename = kotlin.text.StringsKt.substringBefore(textNote.getBody(), " ", textNote.getBody());
		String content = textNote.getBody();
		// The created string is parsed with the date-time format and turned into epoch
		// milliseconds.
		long timestamp = DateUtilsKt.parseDate(textNote.getCreated(), DateUtilsKt.getDateTimeFormat()).getTimeInMillis();
		UploadStatus uploadStatus = UploadStatus.TRANSMITTED;
		FileType mediaType = FileType.NON_FILE;
		// A missing parent id stops the mapping here with "TicketId cannot be null".
		long ticketId = Optional.ofNullable(textNote.getParentId()).orElseThrow(() -> new RuntimeException("TicketId cannot be null"));
		String author = textNote.getCuser();
		Long attachmentId = textNote.getNoteId();
		return new Note(null, filename, content, timestamp, uploadStatus, mediaType, ticketId, author, attachmentId);
	}

	@Override
	public TextNote reverseMap(@NonNull @NotNull Note input) {
		// The timestamp is written back in the ISO millisecond zone format, and the note is always
		// marked private.
		TextNote result = new TextNote(input.getAttachmentId(), input.getFilename(), input.getContent(), DateUtilsKt.formatUtc(input.getTimestamp(),
				DateUtilsKt.getIsoMillisZoneFormat()), input.getAuthor(), true);
		result.setParentId(input.getTicketId());
		result.setReplyId(input.getId());
		result.setSelected(input.isModified());
		return result;
	}


	public static final class Companion {

	}

}
