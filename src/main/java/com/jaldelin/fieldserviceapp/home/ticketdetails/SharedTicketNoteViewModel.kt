/*
 * Adds ticket notes from documents, camera photos and gallery images, and exposes a ticket's notes
 * as display items. Each add method launches on a shared scope whose uncaught failures go to the
 * log service's exception handler. Images are first compressed into a thumbnail and a full-size
 * copy, and both are then stored through the attachment service under one timestamp. Upload,
 * download and note listing pass straight through to the note and attachment services, with notes
 * turned into NoteItem values by an inner mapper.
 */
package com.jaldelin.fieldserviceapp.home.ticketdetails

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import app.ticket.Note
import app.ticket.PathHelper
import app.files.FileUtils
import app.core.util.FileType
import app.core.util.TimeUtils
import app.core.util.dispatch.DispatcherProvider
import app.core.util.MiscUtilsKt.empty
import com.jaldelin.applicationservice.http.outbound.AbstractTypeMapper
import com.jaldelin.applicationservice.http.outbound.ITypeMapper
import com.jaldelin.applicationservice.sync.AttachmentService
import com.jaldelin.applicationservice.sync.LogApplicationService
import com.jaldelin.applicationservice.sync.TicketNoteService
import com.jaldelin.fieldserviceapp.home.ticketdetails.attachments.model.NoteItem
import com.jaldelin.fieldserviceapp.home.ticketdetails.attachments.model.NoteTypesKt.toNoteType
import com.jaldelin.fieldserviceapp.util.SingleLiveEvent
import media.image.compressor.ResourceProvider
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import kotlinx.coroutines.withContext

class SharedTicketNoteViewModel @Inject constructor(
    private val ticketNoteService: TicketNoteService,
    private val attachmentService: AttachmentService,
    private val contextProvider: DispatcherProvider,
    private val logService: LogApplicationService,
    private val fileService: FileUtils,
    private val imageCompressor: ResourceProvider
) {
    /**
     * Built once on first use. Adding the log service's exception handler to the provided scope
     * means an uncaught failure in any job launched here is passed to that handler.
     */
    val coroutineScope: CoroutineScope by lazy {
        contextProvider.scope + logService.exceptionHandler
    }
    private val imageMapper: ITypeMapper<Note, NoteItem> by lazy {
        NoteItemMapper()
    }
    private val _message = MutableLiveData<String>()
    val message: LiveData<String>
        get() = _message
    private val _loading = SingleLiveEvent<Boolean>()
    val loading: LiveData<Boolean>
        get() = _loading

    fun addDocument(ticketId: Long, uri: Uri) {
        coroutineScope.launch {
            // Files over MAX_ATTACHMENT_SIZE are not added; that branch only posts an empty
            // message. Every other file is handed to the attachment service.
            when (fileService.isUriLargerThan(uri, MAX_ATTACHMENT_SIZE)) {
                true -> clearMessage()
                else -> attachmentService.addDocumentNote(ticketId, uri)
            }
        }
    }

    fun addImageNoteFromCamera(ticketId: Long, photoPath: String): Job = coroutineScope.launch {
        // An empty path skips compression and storing, and the only effect is posting true to
        // loading.
        if (photoPath.isEmpty()) {
            _loading.postValue(true)
        } else {
            // Only one path is passed, so the list always holds exactly one PathHelper and first()
            // cannot throw.
            val photo = buildPhotoParts(photoPath).first()
            addImageAndThumbnail(ticketId, photo)
        }
    }

    fun addImageNoteFromGallery(ticketId: Long, photoUri: Uri): Job = coroutineScope.launch {
        // The path lookup runs on the IO dispatcher, and an empty result is handled the same way
        // as in the camera case.
        val photoPath = withContext(contextProvider.io) {
            fileService.getPathFromUri(photoUri)
        }

        if (photoPath.isEmpty()) {
            _loading.postValue(true)
        } else {
            val photo = buildPhotoParts(photoPath).first()
            addImageAndThumbnail(ticketId, photo)
        }
    }

    suspend fun downloadAttachment(attachmentId: Long) {
        attachmentService.downloadAttachment(attachmentId)
    }

    suspend fun uploadAttachment(attachmentId: Long) {
        attachmentService.uploadAttachmentWithId(attachmentId)
    }

    suspend fun uploadNote(noteId: Long) {
        ticketNoteService.uploadNoteWithId(noteId)
    }

    /**
     * Each emission of the observed note list is mapped note by note, so the returned LiveData
     * updates whenever the service's does.
     */
    fun getNotes(ticketId: Long): LiveData<List<NoteItem>> =
        ticketNoteService.observeNotes(ticketId).map { notesList ->
            notesList.map { note -> imageMapper.map(note) }
        }

    private suspend fun addImageAndThumbnail(ticketId: Long, photo: PathHelper) {
        // Read once so the thumbnail and the full image are stored with the same timestamp. The
        // thumbnail is added first and flagged with true, the full image with false.
        val timeStamp = TimeUtils.currentTimeMillis()

        attachmentService.addImageNote(
            ticketId,
            photo.getThumbnailPath(),
            FileType.IMAGE_JPEG,
            true,
            timeStamp
        )

        attachmentService.addImageNote(
            ticketId,
            photo.getImagePath(),
            FileType.IMAGE_JPEG,
            false,
            timeStamp
        )
    }

    private fun buildPhotoParts(vararg photoPaths: String): List<PathHelper> =
        photoPaths.map {
            // The thumbnail must be made before the full-size copy, because compressFullSize
            // deletes the source file when it compresses it, and the thumbnail step reads that
            // same file.
            val thumbnailPath = compressThumbnail(it)
            val photoPath = compressFullSize(it)
            PathHelper(thumbnailPath, photoPath)
        }

    private fun compressFullSize(path: String): String =
        compressToLimit(
            path,
            MAX_ATTACHMENT_SIZE
        )

    private fun compressThumbnail(path: String): String =
        compressToLimit(
            path,
            MAX_THUMBNAIL_SIZE,
            true
        )

    private fun clearMessage() {
        _message.postValue(empty(String))
    }

    private fun compressToLimit(
        path: String,
        limit: Int,
        isThumbnail: Boolean = false
    ): String {
        // Files already within the limit are returned as they are, without compression or
        // deletion, so the result may be the source path itself.
        if (!fileService.isLargerThan(path, limit)) {
            return path
        }

        var quality = 100
        // The first pass starts from full quality, since the compressor is shared between passes.
        imageCompressor.setCompressionQuality(quality)
        var compressedImage = imageCompressor.compress(File(path)).path

        // Lower the quality step by step until the compressed image fits the limit or the lowest
        // step is reached
        while (quality >= 15 && fileService.isLargerThan(compressedImage, limit)) {
            // Each rejected attempt is deleted before the next one, so only the last output
            // remains. Quality goes 100, 85, 70, 55, 40, 25, 10. After the pass at 10 the loop
            // stops, and that output is returned even if it is still over the limit.
            File(compressedImage).delete()
            quality -= 15
            imageCompressor.setCompressionQuality(quality)
            compressedImage = imageCompressor.compress(File(path)).path
        }

        when {
            // The source is removed only after a full-size compression. Thumbnail passes keep it
            // because the full-size pass still reads it.
            !isThumbnail -> File(path).delete()
        }

        return compressedImage
    }

    private inner class NoteItemMapper : AbstractTypeMapper<Note, NoteItem>() {
        override fun map(input: Note): NoteItem {
            // A note without an id maps to id 0.
            return NoteItem(
                input.id ?: 0,
                input.timestamp,
                input.uploadStatus,
                input.author,
                toNoteType(input.mediaType),
                input.filename,
                input.content
            )
        }

        override fun reverseMap(input: NoteItem): Note {
            // Only note-to-item mapping is supported, and any call in the reverse direction
            // throws.
            throw UnsupportedOperationException()
        }
    }

    companion object {
        /**
         * 1024 * 1024 * 10 = 10,485,760, used both as the document size cap and as the full-size
         * image target.
         */
        private const val MAX_ATTACHMENT_SIZE = 1024 * 1024 * 10
        /**
         * 1024 * 500 = 512,000, the size target for thumbnails.
         */
        private const val MAX_THUMBNAIL_SIZE = 1024 * 500
    }
}
