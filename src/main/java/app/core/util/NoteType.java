/*
 * Kinds of ticket note; TicketNoteFilesKt picks a folder and a file name pattern for each.
 */
package app.core.util;

public enum NoteType {
	Signature,
	ImageNote,
	TextNote,
	DocNote,
}
