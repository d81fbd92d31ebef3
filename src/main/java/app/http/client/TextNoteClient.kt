/*
 * Reads text notes for a ticket from the field service API and uploads locally buffered notes back
 * to it. On the read path, each TextNote is stamped with the ticket id and then mapped to a Note
 * through textNoteTypeMapper. Writes go the other way, through reverseMap into the inherited
 * buffering methods. syncDocuments drives the upload: each buffered note is deleted or posted
 * depending on isSelected. For posted notes, the replyId is then reported through onUploaded.
 */
package app.http.client

import android.util.Log
import app.http.holder.FsaApiHolder
import app.network.toResult
import app.ticket.Note
import app.ticket.model2.TextNote
import com.jaldelin.applicationservice.database.repository.buffering.item.BufferingItem
import com.jaldelin.applicationservice.database.buffering.BufferingQueue
import com.jaldelin.applicationservice.database.repository.buffering.item.TransmissionChannel
import com.jaldelin.applicationservice.database.logmapping.LogEntryType
import com.jaldelin.applicationservice.http.api.FieldServiceApi
import com.jaldelin.applicationservice.http.outbound.ITypeMapper
import com.jaldelin.applicationservice.sync.LogApplicationService
import com.jaldelin.applicationservice.sync.LogGroup
import retrofit2.Response
import javax.inject.Inject

class TextNoteClient @Inject constructor(
    private val textNoteTypeMapper: ITypeMapper<TextNote, Note>,
    bufferingRepository: BufferingQueue,
    private val logService: LogApplicationService,
    private val apiHolder: FsaApiHolder,
) : BaseApiClient(bufferingRepository), DocumentSyncApi {

    /**
     * Looked up in the holder on every access, like the ticket API in the other clients.
     */
    private val fieldServiceApi: FieldServiceApi
        get() = apiHolder.fieldServiceApi

    private suspend fun deleteNote(parentId: Long?, noteId: Long): Response<Unit> {
        // A null parentId aborts the send with UnsupportedOperationException before any request is
        // made.
        parentId ?: throw UnsupportedOperationException()
        return fieldServiceApi.deleteTextNote(parentId, noteId)
    }

    private suspend fun postNote(note: BufferingItem<TextNote>): Response<Unit> {
        val parentId = note.content.parentId
        // The posted body is the buffered note content itself, and parentId is required in the
        // same way as for deletes.
        parentId ?: throw UnsupportedOperationException()

        return fieldServiceApi.postTextNote(parentId, note.content)
    }

    override suspend fun getDocumentsByTicket(ticketId: Long): List<Note> {
        // Every fetched note gets the requested ticketId as parentId before mapping, so each
        // resulting Note carries the ticket it was fetched for.
        return fieldServiceApi.getNotesForTicket(ticketId).toResult().getOrThrow().map { notes ->
            notes.parentId = ticketId
            textNoteTypeMapper.map(notes)
        }
    }

    override suspend fun syncDocuments(onUploaded: suspend (Long) -> Unit) {
        syncBuffered(
            TextNote::class.java,
            send = { it ->
                // Selected notes are deleted on the server, all others are posted
                if (it.content.isSelected) {
                    val noteId = it.content.noteId
                    // A selected note without a noteId cannot be deleted and makes this send
                    // throw.
                    noteId ?: throw UnsupportedOperationException()
                    deleteNote(it.content.parentId, noteId)
                } else
                    postNote(it)
            }, onTransmitted = { note, transmission ->
                if (!note.isSelected) {
                    // Reached only for posted notes, so deleted notes produce no log entry and no
                    // callback.
                    logService.writeLog(
                        logType = LogEntryType.LogLevel.Debug,
                        logGroup = LogGroup.Data,
                        logTag = this.javaClass.simpleName,
                        "note was successfully upload for ticket ${note.parentId}"
                    )

                    val noteId = note.replyId
                    // onUploaded fires only with a non-null replyId and a channel other than
                    // NotTransmitted, and otherwise only a warning is written.
                    if (noteId == null || transmission == TransmissionChannel.NotTransmitted) {
                        Log.w(
                            TextNoteClient::class.java.simpleName,
                            "Note uploaded to server but either the noteId property is missing or the updated TransmissionChannel is wrong!"
                        )
                    } else {
                        onUploaded(noteId)
                    }
                }
            })
    }

    override suspend fun updateDocument(document: Note) {
        // Converts the Note back to a TextNote and hands it to the inherited load.
        load(textNoteTypeMapper.reverseMap(document))
    }

    override suspend fun saveDocument(record: Note) {
        // Converts the Note back to a TextNote and hands it to the inherited remove.
        remove(textNoteTypeMapper.reverseMap(record))
    }
}
