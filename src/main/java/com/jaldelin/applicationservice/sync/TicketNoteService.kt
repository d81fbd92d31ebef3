/*
 * Keeps a ticket's notes in the local store through JobDao and moves them through upload states
 * with DocumentSyncApi. A note starts as NEW when created or edited, becomes ENQUEUED when
 * uploadNoteWithId hands it to the client, and becomes TRANSMITTED when syncOutbound gets its id
 * back from syncDocuments. Deleting or editing a TRANSMITTED note flags it modified and passes it
 * to updateDocument. loadMissingTextNotes merges the server's notes for a ticket into the local
 * rows, and each change of state is written back with insertJob on a copy of the note.
 */
package com.jaldelin.applicationservice.sync

import app.core.util.MiscUtilsKt
import android.content.Context
import androidx.lifecycle.LiveData
import app.auth.SessionManager
import app.core.util.FileType
import app.core.util.TicketNoteFilesKt.deleteMediaFile
import app.device.DeviceInfoProvider
import app.http.client.DocumentSyncApi
import app.ticket.Note
import app.ticket.UploadStatus
import com.jaldelin.applicationservice.database.jobs.JobDao
import com.jaldelin.applicationservice.sync.synchelper.InboundSyncOrderEnum
import com.jaldelin.applicationservice.sync.synchelper.OutboundSyncOrderEnum
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class TicketNoteService @Inject constructor(
    private val appContext: Context,
    private val noteRepository: JobDao,
    private val authenticationService: SessionManager,
    private val textNoteClient: DocumentSyncApi,
    private val systemInfoService: DeviceInfoProvider,
) : SyncServiceBase() {

    override val inboundSyncOrder = InboundSyncOrderEnum.TextNoteService
    override val serviceName = TicketNoteService::class.java.simpleName
    override val outboundSyncOrder = OutboundSyncOrderEnum.TextNoteService

    override suspend fun syncOutbound() {
        // Each note handed back by the client is marked as transmitted
        textNoteClient.syncDocuments {
            val note = noteRepository.getJob(it)
            val n = note.copy(
                note.id, note.filename, note.content, note.timestamp,
                UploadStatus.TRANSMITTED,
                note.mediaType, note.ticketId, note.author, note.attachmentId,
            )
            noteRepository.insertJob(n)
        }
    }

    suspend fun createNote(ticketId: Long, noteText: String) {
        // The filename is the text before the first occurrence of the MiscUtilsKt.space delimiter,
        // or the whole text if that delimiter is absent. The id and attachment id start as null,
        // and the author falls back to MiscUtilsKt.empty when the session has no full name.
        val note = Note(
            null,
            noteText.substringBefore(MiscUtilsKt.space(String)),
            noteText,
            systemInfoService.timeMillis,
            UploadStatus.NEW,
            FileType.NON_FILE,
            ticketId,
            authenticationService.fullName ?: MiscUtilsKt.empty(String),
            null,
        )

        noteRepository.insertJob(note)
    }

    suspend fun deleteNoteWithId(noteUid: Long) {
        val note = noteRepository.getJob(noteUid)
        // Text notes and empty content have no media file, so deletion is skipped.
        if (note.mediaType != FileType.NON_FILE && note.content.isNotEmpty()) {
            deleteMediaFile(appContext, note.content)
        }

        // The client receives the note before the local row is removed, and the in-memory note is
        // still used afterwards for the status check.
        textNoteClient.saveDocument(note)
        noteRepository.deleteJob(note)

        // Only notes already marked TRANSMITTED are flagged modified and passed to updateDocument;
        // NEW or ENQUEUED notes end after the local delete.
        if (note.uploadStatus != UploadStatus.TRANSMITTED) {
            return
        }

        note.setModified(true)
        textNoteClient.updateDocument(note)
    }

    fun observeNotes(ticketId: Long): LiveData<List<Note>> = noteRepository.observeJobs(ticketId)

    suspend fun loadMissingTextNotes(ticketId: Long) {
        val localNotes = noteRepository.getJobsSince(ticketId)
        // Notes without an attachment id go to textNotes and are matched by content; notes with
        // one go to mediaNotes and are matched by id.
        val (textNotes, mediaNotes) = localNotes.partition { it.attachmentId == null }
        val serverNotes = textNoteClient.getDocumentsByTicket(ticketId).toMutableList()

        // Local notes without an attachment id are matched to server notes by content
        for (localNote in textNotes) {
            val serverNote = serverNotes.firstOrNull { localNote.content == it.content } ?: continue
            // Removing the match lets each server note pair with at most one local note. For
            // example, two local notes reading "Checked" and one server note "Checked" leave the
            // second local note unchanged.
            serverNotes.remove(serverNote)

            val n = localNote.copy(
                localNote.id, localNote.filename, localNote.content,
                serverNote.timestamp,
                localNote.uploadStatus, localNote.mediaType, localNote.ticketId, localNote.author,
                serverNote.attachmentId,
            )

            noteRepository.insertJob(n)
        }

        // Remaining server notes are matched by attachment id
        for (serverNote in serverNotes) {
            val localNote = mediaNotes.firstOrNull { it.attachmentId == serverNote.attachmentId }
            // A local media note is overwritten only when its content differs and
            // localNote.isBefore(serverNote) holds; otherwise the local copy stays as it is.
            if (localNote != null && localNote.content != serverNote.content && localNote.isBefore(
                    serverNote
                )
            ) {
                val n = localNote.copy(
                    localNote.id, localNote.filename,
                    serverNote.content,
                    serverNote.timestamp,
                    localNote.uploadStatus, localNote.mediaType, localNote.ticketId, localNote.author, localNote.attachmentId,
                )

                noteRepository.insertJob(n)
                continue
            }

            // A server note with no local note of the same attachment id is inserted as is. A
            // server note whose attachment id is null never matches a media note, so it is
            // inserted too.
            if (localNote == null) {
                noteRepository.insertJob(serverNote)
            }
        }
    }

    suspend fun updateTextNote(noteUid: Long, newText: String) {
        val note = noteRepository.getJob(noteUid)
        // Only an ENQUEUED note is passed to saveDocument, and it goes with its pre-edit text.
        if (note.uploadStatus == UploadStatus.ENQUEUED) {
            textNoteClient.saveDocument(note)
        }
        // A sent note is replaced: its delete is queued, as deleteNoteWithId queues it, and the
        // edited text goes out as a new note.
        val sent = note.uploadStatus == UploadStatus.TRANSMITTED
        if (sent) {
            note.setModified(true)
            textNoteClient.updateDocument(note)
        }

        val timestamp = systemInfoService.timeMillis
        val n = note.copy(
            note.id,
            newText.substringBefore(MiscUtilsKt.space(String)),
            newText,
            timestamp,
            UploadStatus.NEW,
            note.mediaType, note.ticketId, note.author, if (sent) null else note.attachmentId,
        )

        noteRepository.insertJob(n)
    }

    suspend fun uploadNoteWithId(noteUid: Long) {
        val note = noteRepository.getJob(noteUid)
        // Only NEW notes are uploaded, so a repeated call on the same id does nothing once the
        // note is ENQUEUED or TRANSMITTED.
        if (note.uploadStatus != UploadStatus.NEW) {
            return
        }

        textNoteClient.updateDocument(note)

        // Setting ENQUEUED after updateDocument lets updateTextNote pass this note to saveDocument
        // if it is edited before syncOutbound reports it.
        val n = note.copy(
            note.id, note.filename, note.content, note.timestamp,
            UploadStatus.ENQUEUED,
            note.mediaType, note.ticketId, note.author, note.attachmentId,
        )

        noteRepository.insertJob(n)
    }
}
