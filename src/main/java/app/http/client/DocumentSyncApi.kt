package app.http.client

import app.ticket.Note

interface DocumentSyncApi {
    suspend fun getDocumentsByTicket(ticketId: Long): List<Note>

    /** Takes the note's upload that is queued and not sent yet out of the queue. */
    suspend fun saveDocument(note: Note)

    /**
     * onDocument receives a Long and may suspend. syncDocuments completes with Unit.
     */
    suspend fun syncDocuments(onDocument: suspend (Long) -> Unit)

    suspend fun updateDocument(note: Note)
}
