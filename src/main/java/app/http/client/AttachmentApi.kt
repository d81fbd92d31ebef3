/*
 * Declares suspending calls to list a ticket's attachment notes, download one attachment as bytes
 * or as text, upload a note, and sync notes through callbacks.
 */
package app.http.client

import app.Result
import app.ticket.Note
import app.ticket.model2.NoteLocation

interface AttachmentApi {
    suspend fun downloadAttachmentBytes(attachmentId: Long): Result<ByteArray>

    suspend fun downloadAttachmentText(attachmentId: Long): Result<String>

    suspend fun getAttachments(ticketId: Long, ticketNumber: String): List<Note>

    /**
     * The callbacks take a synced note's id, a moved note's id (which may be null) with its new
     * location, and a final call with no arguments.
     */
    suspend fun syncWithCallbacks(onNoteSynced: suspend (Long) -> Unit, onNoteMoved: suspend (Long?, NoteLocation) -> Unit, onComplete: suspend () -> Unit)

    suspend fun uploadAttachment(note: Note)
}
