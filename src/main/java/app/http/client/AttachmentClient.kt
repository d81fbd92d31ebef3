package app.http.client

import android.util.Log
import app.Result
import app.ticket.Note
import app.files.getSizeInKb
import app.http.holder.FsaApiHolder
import app.ticket.model2.Attachment
import app.ticket.model2.NoteLocation
import app.network.ResponseMapper
import com.jaldelin.applicationservice.database.buffering.BufferingQueue
import com.jaldelin.applicationservice.database.repository.buffering.item.BufferingItem
import com.jaldelin.applicationservice.database.repository.buffering.item.TransmissionChannel
import com.jaldelin.applicationservice.database.logmapping.LogEntryType
import com.jaldelin.applicationservice.http.api.FieldServiceApi
import com.jaldelin.applicationservice.http.outbound.ITypeMapper
import com.jaldelin.applicationservice.http.outbound.ticket.OutboundFileNote
import com.jaldelin.applicationservice.sync.LogApplicationService
import com.jaldelin.applicationservice.sync.LogGroup
import javax.inject.Inject
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Response

class AttachmentClient @Inject constructor(
    private val outboundMapper: ITypeMapper<Note, OutboundFileNote>,
    private val attachmentMapper: ITypeMapper<Attachment, Note>,
    bufferingRepository: BufferingQueue,
    private val logService: LogApplicationService,
    private val apiHolder: FsaApiHolder,
) : BaseApiClient(bufferingRepository), AttachmentApi {

    /**
     * A getter rather than a stored value, so each call reads the holder's current
     * fieldServiceApi.
     */
    private val api: FieldServiceApi get() = apiHolder.fieldServiceApi

    override suspend fun uploadAttachment(note: Note) {
        load(outboundMapper.map(note))
    }

    /**
     * onSuccess fires only for a NoteLocation response and may receive a null note id. onUploaded
     * never receives a null id.
     */
    override suspend fun syncWithCallbacks(
        onUploaded: suspend (Long) -> Unit,
        onSuccess: suspend (Long?, NoteLocation) -> Unit,
        onFinished: suspend () -> Unit
    ) {
        // Reorders the queued items before upload. Items up to 1 MiB (1,048,576 bytes) keep their
        // queue order. Larger ones are sent in reverse queue order, so a queue of [A 2 MiB, B 10
        // KB, C 3 MiB] uploads as B, C, A. File.length() is 0 for a missing file, so such items
        // land in the small group.
        syncBuffered(
            typeKey = OutboundFileNote::class.java,
            transform = { items ->
                // Files up to 1 MiB go first, the larger ones follow
                val small = items.filter { it.content.file.length() <= 1_048_576 }
                val large = items.filter { it.content.file.length() > 1_048_576 }
                small + large.reversed()
            },
            upload = { uploadFileNote(it) },
            onSuccess = { note, transmissionChannel ->
                logService.writeLog(
                    level = LogEntryType.LogLevel.Debug,
                    logGroup = LogGroup.Data,
                    tag = javaClass.simpleName,
                    eventData = "Attachment uploaded on ticket with id: ${note.ticketId}, file uri path: ${note.fileName} Type: ${note.file.extension} size: ${note.file.getSizeInKb()}"
                )

                val id = note.id
                if (id != null && transmissionChannel != TransmissionChannel.NotTransmitted) {
                    // onUploaded runs only when the note has an id and the channel changed from
                    // NotTransmitted. In every other case the upload is only logged with a
                    // warning.
                    onUploaded(id)
                } else {
                    Log.w(
                        AttachmentClient::class.java.simpleName,
                        "Attachment uploaded to server but either the noteId property is missing or the updated TransmissionChannel is wrong!"
                    )
                }
            },
            onFailure = { note, t ->
                logService.writeLog(
                    level = LogEntryType.LogLevel.Debug,
                    logGroup = LogGroup.Data,
                    tag = javaClass.simpleName,
                    eventData = "Attachment uploaded FAILED on ticket with id: ${note.ticketId}, file uri path: ${note.fileName} Type: ${note.file.extension} size: ${note.file.getSizeInKb()}, with Exception ${t.message}"
                )
            },
            onResponse = { note, location ->
                when (location) {
                    is NoteLocation -> onSuccess(note.id, location)
                }
            },
            onFinished = onFinished
        )
    }

    override suspend fun downloadAttachmentBytes(attachmentId: Long): Result<ByteArray> =
        ResponseMapper.toResult(api.downloadAttachmentBytes(attachmentId))

    override suspend fun downloadAttachmentText(attachmentId: Long): Result<String> =
        ResponseMapper.toResult(api.downloadAttachmentText(attachmentId))

    /**
     * Unlike the download methods, a failure surfaces through getOrThrow instead of a returned
     * Result.
     */
    override suspend fun getAttachments(ticketId: Long, authToken: String): List<Note> =
        ResponseMapper.toResult(
            api.getAttachments(ticketId, authToken)
        ).getOrThrow().map { attachmentMapper.map(it) }

    /**
     * Builds three multipart parts. The file goes under "resource" with its own file name, and
     * ticketId and fileName are sent as text/plain. The filetype part carries note.fileName.
     */
    private suspend fun uploadFileNote(item: BufferingItem<OutboundFileNote>): Response<NoteLocation> {
        val note = item.content
        val requestFile =
            note.file.asRequestBody("multipart/form-data".toMediaTypeOrNull())
        val body = MultipartBody.Part.createFormData(
            "resource",
            note.file.name,
            requestFile
        )
        val ticketIdClass =
            note.ticketId
                .toRequestBody("text/plain".toMediaTypeOrNull())
        val typeClass =
            note.fileName
                .toRequestBody("text/plain".toMediaTypeOrNull())
        return api.postMultipartNote(
            resource = body,
            ticketId = ticketIdClass,
            filetype = typeClass
        )
    }
}
