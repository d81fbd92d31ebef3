/*
 * Keeps ticket attachments, stored as Note rows in JobDao, in step with the server by moving each
 * row through UploadStatus values. Downloads fetch remote content through AttachmentApi, save it
 * with FileUtils and write the saved file's path back into the row. Local additions copy content
 * into app storage and insert NEW rows. syncOutbound reacts to client callbacks to mark rows
 * TRANSMITTED, record backend ids and re-send ENQUEUED images. Every change reads a row, copies it
 * with one or two fields replaced and writes it back with insertJob.
 */
package com.jaldelin.applicationservice.sync

import app.core.util.MiscUtilsKt
import android.content.Context
import android.net.Uri
import app.auth.SessionManager
import app.ticket.Note
import app.ticket.UploadStatus
import app.files.FileUtils
import app.files.getSizeInKb
import app.http.client.AttachmentApi
import app.core.util.FileType
import app.core.util.NoteType
import app.core.util.TicketNoteFilesKt.copyFileAndDelete
import app.core.util.TicketNoteFilesKt.copyStreamToFile
import app.core.util.TicketNoteFilesKt.createNoteFile
import app.core.util.TicketNoteFilesKt.deleteMediaFile
import app.device.DeviceInfoProvider
import app.core.util.TicketNoteFilesKt.getDisplayName
import app.core.util.TicketNoteFilesKt.scanMediaFile
import com.jaldelin.applicationservice.database.jobs.JobDao
import com.jaldelin.applicationservice.database.logmapping.LogEntryType
import com.jaldelin.applicationservice.sync.synchelper.InboundSyncOrderEnum
import com.jaldelin.applicationservice.sync.synchelper.OutboundSyncOrderEnum
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Injected singleton; the two sync-order values place it in the inbound and outbound sequences
 * that SyncServiceBase runs.
 */
@Singleton
class AttachmentService @Inject constructor(
    private val appContext: Context,
    private val noteRepository: JobDao,
    private val authenticationService: SessionManager,
    private val ticketService: TicketApplicationService,
    private val attachmentClient: AttachmentApi,
    private val fileService: FileUtils,
    private val systemInfoService: DeviceInfoProvider
) : SyncServiceBase() {

    private val logTag = AttachmentService::class.java.simpleName

    override val serviceName: String
        get() = logTag

    override val inboundSyncOrder: InboundSyncOrderEnum = InboundSyncOrderEnum.AttachmentService
    override val outboundSyncOrder: OutboundSyncOrderEnum = OutboundSyncOrderEnum.AttachmentService

    /**
     * Fetches raw bytes and turns a successful result into a saved File; a failed download
     * surfaces as an exception at getOrThrow, which downloadAttachment catches.
     */
    private suspend fun downloadFileAttachment(
        ticketId: Long,
        attachmentId: Long,
        filename: String,
        isImage: Boolean
    ): File {
        // 1. Get ByteArray from the API
        val result = attachmentClient.downloadAttachmentBytes(attachmentId)

        // 2. Map the success data to a file, but keep the original result type
        val fileResult = result.map { byteArray ->
            fileService.saveNoteBytes(ticketId, byteArray, filename, isImage)
        }

        // 3. Extract the file
        return fileResult.getOrThrow()
    }

    /**
     * Text counterpart of downloadFileAttachment: a failure is thrown at getOrThrow and caught by
     * downloadAttachment.
     */
    private suspend fun downloadTextAttachment(
        ticketId: Long,
        attachmentId: Long,
        filename: String
    ): File {
        // 1. Fetch text from API
        val result = attachmentClient.downloadAttachmentText(attachmentId)

        // 2. Map the text to a file
        val fileResult = result.map { textContent ->
            fileService.saveNoteText(ticketId, textContent, filename)
        }

        // 3. Extract and return!
        return fileResult.getOrThrow()
    }

    /**
     * Only TRANSMITTED children are reset, so NEW and ENQUEUED local uploads keep their files;
     * rows with a null id are dropped by mapNotNull.
     */
    private suspend fun clearOldFilesForTicket(ticketId: Long) {
        val existingNotes = noteRepository.getChildJobs(ticketId)
        val transmittedAttachments = existingNotes.filter { it.uploadStatus == UploadStatus.TRANSMITTED }
        transmittedAttachments.mapNotNull { it.id }.forEach { attachmentId ->
            resetAttachmentWithId(attachmentId)
        }
    }

    /**
     * Moves a row from DOWNLOADING to either TRANSMITTED, with content set to the saved file path,
     * or back to REMOTE on any exception.
     */
    suspend fun downloadAttachment(id: Long) {
        var attachment = noteRepository.getJob(id)
        // A row without attachmentId has no server copy to fetch, so it returns with its status
        // unchanged.
        val attachmentId = attachment.attachmentId ?: return

        // DOWNLOADING is stored before the network call, so the stored row shows the download in
        // progress while it runs.
        attachment = attachment.copy(attachment.id, attachment.filename, attachment.content, attachment.timestamp, UploadStatus.DOWNLOADING, attachment.mediaType, attachment.ticketId, attachment.author, attachment.attachmentId)
        noteRepository.insertJob(attachment)

        try {
            // Media type picks the path: TEXT_PLAIN and APPLICATION_JSON are fetched as text, JPEG
            // and PNG as image bytes, and every other type as bytes with isImage false.
            val content = when (attachment.mediaType) {
                FileType.TEXT_PLAIN,
                FileType.APPLICATION_JSON -> {
                    downloadTextAttachment(attachment.ticketId, attachmentId, attachment.filename)
                }

                FileType.IMAGE_JPEG,
                FileType.IMAGE_PNG -> {
                    downloadFileAttachment(attachment.ticketId, attachmentId, attachment.filename, isImage = true)
                }

                else -> {
                    downloadFileAttachment(attachment.ticketId, attachmentId, attachment.filename, isImage = false)
                }
            }

            logService?.writeLog(
                LogEntryType.LogLevel.Debug, LogGroup.Domain, javaClass.simpleName, "Attachment downloaded " +
                        " ticket id: ${attachment.ticketId}" +
                        " file name: ${attachment.filename}" +
                        " Type: ${attachment.mediaType}" +
                        " size: ${content.getSizeInKb()} "
            )

            // From here on, content holds the absolute path of the saved file rather than the
            // remote data.
            attachment =
                attachment.copy(attachment.id, attachment.filename, content.absolutePath, attachment.timestamp, UploadStatus.TRANSMITTED, attachment.mediaType, attachment.ticketId, attachment.author, attachment.attachmentId)
            noteRepository.insertJob(attachment)
        } catch (e: Exception) {
            // The copy keeps the original content, so the row returns to REMOTE and a later
            // downloadAttachment call can try again.
            attachment = attachment.copy(attachment.id, attachment.filename, attachment.content, attachment.timestamp, UploadStatus.REMOTE, attachment.mediaType, attachment.ticketId, attachment.author, attachment.attachmentId)
            noteRepository.insertJob(attachment)
        }
    }

    /**
     * Inserts only remote notes whose attachmentId is not already among the ticket's local
     * children. For example, remote ids 5 and 6 with local id 5 insert only 6.
     */
    suspend fun loadAttachmentsForTicket(ticketId: Long, ticketNr: String) {
        val attachmentNotes = attachmentClient.getAttachments(ticketId, ticketNr)
        val existing = noteRepository.getChildJobs(ticketId)


        val notesToAdd =
            attachmentNotes.filter { remoteNote -> existing.none { it.attachmentId == remoteNote.attachmentId } }
        for (note in notesToAdd) { noteRepository.insertJob(note) }
    }

    /**
     * Deletes the local file when content holds a path, then blanks content and sets REMOTE,
     * leaving the row ready for downloadAttachment to fetch it again.
     */
    suspend fun resetAttachmentWithId(id: Long) {
        var attachment = noteRepository.getJob(id)

        if (attachment.content.isNotEmpty()) {
            deleteMediaFile(appContext, attachment.content)
        }
        attachment = attachment.copy(attachment.id, attachment.filename, MiscUtilsKt.empty(String), attachment.timestamp, UploadStatus.REMOTE, attachment.mediaType, attachment.ticketId, attachment.author, attachment.attachmentId)
        noteRepository.insertJob(attachment)
    }

    suspend fun uploadAttachmentWithId(
        id: Long,
        uploadStatus: UploadStatus = UploadStatus.NEW
    ) {
        var attachment = noteRepository.getJob(id)
        // Runs only when the stored status matches the expected one. With the default NEW, an
        // ENQUEUED row returns here without uploading.
        if (attachment.uploadStatus != uploadStatus) return
        attachmentClient.uploadAttachment(attachment)
        // ENQUEUED is written after the upload call returns; the onNoteSynced callback in
        // syncOutbound later marks the row TRANSMITTED.
        attachment = attachment.copy(attachment.id, attachment.filename, attachment.content, attachment.timestamp, UploadStatus.ENQUEUED, attachment.mediaType, attachment.ticketId, attachment.author, attachment.attachmentId)
        noteRepository.insertJob(attachment)
    }

    override suspend fun syncOutbound() {
        attachmentClient.syncWithCallbacks(
            onNoteSynced = { id ->
                val attachment = noteRepository.getJob(id)
                noteRepository.insertJob(attachment.copy(attachment.id, attachment.filename, attachment.content, attachment.timestamp, UploadStatus.TRANSMITTED, attachment.mediaType, attachment.ticketId, attachment.author, attachment.attachmentId))
            },
            onNoteMoved = { id, backendId ->
                if (id != null) {
                    // A null local id is ignored. Otherwise the backend id is parsed into
                    // attachmentId and the upload status is left as it was.
                    val attachment = noteRepository.getJob(id)
                    noteRepository.insertJob(attachment.copy(attachment.id, attachment.filename, attachment.content, attachment.timestamp, attachment.uploadStatus, attachment.mediaType, attachment.ticketId, attachment.author, backendId.parseId()))
                }
            },
            onComplete = {
                val notes = noteRepository.getAllJobs()
                notes.forEach { attachment ->
                    if (attachment.filename.contains("_file")) {
                        // Names ending with the "_file" marker are skipped. addImageNote gives
                        // every new image this suffix, so its rows are always skipped here.
                        return@forEach
                    }

                    // Only ENQUEUED JPEG or PNG rows without the marker are uploaded again.
                    if (attachment.uploadStatus == UploadStatus.ENQUEUED &&
                        (attachment.mediaType == FileType.IMAGE_JPEG || attachment.mediaType == FileType.IMAGE_PNG)
                    ) {
                        logService?.writeLog(
                            LogEntryType.LogLevel.Debug, LogGroup.Domain, AttachmentService::class.java.simpleName,
                            "uploading attachment ${attachment.filename} for ticket with id: ${attachment.ticketId}"
                        )
                        val id = attachment.id
                        if (id != null) {
                            // ENQUEUED is passed explicitly so the status guard in
                            // uploadAttachmentWithId lets this row through.
                            uploadAttachmentWithId(id, UploadStatus.ENQUEUED)
                        }
                        // Built from the snapshot read before the upload, so it also writes that
                        // snapshot's status back. The added "_file" suffix makes the next
                        // onComplete skip this row.
                        noteRepository.insertJob(
                            attachment.copy(attachment.id, attachment.filename + "_file", attachment.content, attachment.timestamp, attachment.uploadStatus, attachment.mediaType, attachment.ticketId, attachment.author, attachment.attachmentId)
                        )
                    }
                }
            }
        )
    }

    /**
     * Keeps only the last path segment of the display name, then checks that the canonical parent
     * is the cache dir. For example, "a/b.pdf" becomes "b.pdf", while ".." resolves outside the
     * cache dir and throws IOException.
     */
    private fun cacheFileFor(uri: Uri): File {
        val cacheDir = appContext.cacheDir
        val target = File(cacheDir, File(getDisplayName(appContext, uri)).name)
        if (target.canonicalFile.parentFile != cacheDir.canonicalFile) {
            throw IOException("Invalid file name for URI $uri")
        }
        return target
    }

    /**
     * If openInputStream returns null, nothing is copied or inserted. Otherwise the stream goes to
     * the cache, is moved into filesDir/brightdesk and gets a NEW row with null id and null
     * attachmentId.
     */
    suspend fun addDocumentNote(ticketId: Long, uri: Uri) {
        appContext.contentResolver.openInputStream(uri)?.use { input ->
            val tempFile =
                copyStreamToFile(input, cacheFileFor(uri))
            val dir = File(appContext.filesDir, "brightdesk")
            dir.mkdirs()
            var newFile = File(dir, tempFile.name ?: "")

            copyFileAndDelete(tempFile, newFile)
            // The type is derived from the copied file, and the row stores it unchanged.
            val fileType = FileType.Companion.fromFile(newFile)

            logService?.writeLog(
                LogEntryType.LogLevel.Debug, LogGroup.Domain, javaClass.simpleName,
                "Attachment added on ticket with id: $ticketId" +
                        ", file uri path: ${newFile.name}" +
                        " Type: ${fileType}" +
                        " size: ${newFile.getSizeInKb()} "
            )

            val attachment = Note(
                null,
                newFile.name,
                newFile.absolutePath,
                systemInfoService.getTimeMillis(),
                UploadStatus.NEW,
                fileType,
                ticketId,
                authenticationService.fullName ?: MiscUtilsKt.empty(String),
                null
            )
            noteRepository.insertJob(attachment)
        }
    }

    /**
     * Uses the same cache-then-brightdesk copy as addDocumentNote and returns the absolute paths
     * in input order. A URI whose stream cannot be opened throws and ends the whole mapping, but
     * files copied before it stay on disk.
     */
    fun copyUrisToFiles(uris: List<Uri>): List<String> {
        return uris.map { uri ->
            appContext.contentResolver.openInputStream(uri)?.use { input ->
                val tempFile = copyStreamToFile(
                    input,
                    cacheFileFor(uri)
                )
                val dir = File(appContext.filesDir, "brightdesk")
                dir.mkdirs()
                var newFile = File(dir, tempFile.name ?: "")

                copyFileAndDelete(tempFile, newFile)
                newFile.absolutePath
            } ?: throw IOException("Failed to open input stream for URI $uri")
        }
    }

    suspend fun addImageNote(
        ticketId: Long,
        path: String,
        fileType: FileType,
        clearMediaAfter: Boolean = false,
        defaultId: Long? = null
    ) {
        val imageFile = File(path)
        // The stream is opened on the IO dispatcher, and use closes it once the copy and insert
        // finish.
        val fileInputStream = withContext(Dispatchers.IO) {
            FileInputStream(imageFile)
        }
        fileInputStream.use {
            scanMediaFile(appContext, imageFile)

            // Creates the private destination for an image note under the ticket id's string and
            // the source file name.
            val privatePhoto = createNoteFile(
                appContext,
                NoteType.ImageNote,
                ticketId.toString(),
                imageFile.name,
                clearMediaAfter,
                defaultId
            )

            fileService.copyFile(imageFile, privatePhoto)

            logService?.writeLog(
                LogEntryType.LogLevel.Debug, LogGroup.Domain, javaClass.simpleName,
                "Attachment added on ticket with id: $ticketId" +
                        ", file uri path: ${privatePhoto.name}" +
                        "_file Type: ${FileType.IMAGE_JPEG}" +
                        " size: ${imageFile.getSizeInKb()} "
            )

            // Unless clearMediaAfter is set, the source is deleted when it sits in the cache dir;
            // the private copy is already made by then.
            if (!clearMediaAfter) {
                fileService.deleteIfInCache(
                    imageFile,
                    appContext.cacheDir.path
                )
            }


            // The "_file" suffix marks this row so that syncOutbound's onComplete leaves it alone.
            val attachment = Note(
                null,
                "${privatePhoto.name}_file",
                privatePhoto.absolutePath,
                systemInfoService.getTimeMillis(),
                UploadStatus.NEW,
                fileType,
                ticketId,
                authenticationService.fullName ?: MiscUtilsKt.empty(String),
                null
            )
            noteRepository.insertJob(attachment)
        }
    }

    /**
     * Resets the TRANSMITTED attachments of every ticket loaded for the given date, deleting their
     * local files.
     */
    suspend fun clearFilesForDate(date: String) {
        val tickets = ticketService.loadTicketsByDate(date)
        tickets.forEach { ticket ->
            clearOldFilesForTicket(ticket.ticketId)
        }
    }
}
