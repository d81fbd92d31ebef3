/*
 * Backs a note dialog: initialize reads the note, the touch-outside flag and the ticket id from
 * the arguments bundle, and each later action starts a coroutine on scope that calls the note or
 * attachment service. initialize must run before the actions, because ticketId stays 0 until then
 * and is passed to createNote and written into the log lines. The public actions log a debug line
 * first and then return without waiting for the service call. removeNote picks between resetting a
 * sent note's attachment and deleting the note, based on its upload state.
 */
package com.jaldelin.fieldserviceapp.home.ticketdetails.notedialog

import android.os.Bundle
import android.os.Parcelable
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.MutableLiveData
import com.jaldelin.applicationservice.database.logmapping.LogEntryType.LogLevel
import com.jaldelin.applicationservice.sync.AttachmentService
import com.jaldelin.applicationservice.sync.LogGroup
import com.jaldelin.applicationservice.sync.TicketNoteService
import com.jaldelin.fieldserviceapp.home.ticketdetails.attachments.model.NoteItem
import com.jaldelin.fieldserviceapp.injection2.BaseCoroutineViewModel
import app.ticket.UploadStatus
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import javax.inject.Inject

class TicketDetailsNoteViewModel @Inject constructor( ) : BaseCoroutineViewModel() {

    @Inject
    lateinit var ticketNoteService: TicketNoteService

    @Inject
    lateinit var attachmentService: AttachmentService


    val noteItemLiveData = MutableLiveData<NoteItem>()
    val uploading = ObservableBoolean(false)
    var cancelOnTouchOutside = false

    private var ticketId: Long = 0

    override fun initialize(bundle: Bundle?) {
        bundle?.let {
            // The safe cast yields null when "content" is missing or is not a NoteItem, so
            // observers of noteItemLiveData may receive null.
            noteItemLiveData.value = it.getParcelable<Parcelable>("content") as? NoteItem
            // A missing key defaults to true, but a null bundle skips this block and leaves the
            // field at false.
            cancelOnTouchOutside = it.getBoolean("cancel_on_touchOutside", true)
            // A missing key gives 0, and createNote would then receive 0 as the ticket id.
            ticketId = it.getLong("Ticket_Id")
        }
        super.initialize(bundle)
    }

    /* deletes the file from Attachments */
    private fun deleteFile(note: NoteItem): Job =
        scope.launch {
            // Only the attachment is reset here, and no log line is written, unlike the public
            // actions.
            attachmentService.resetAttachmentWithId(note.noteId)
        }

    /* uploads the text note */
    fun uploadTextNote(note: NoteItem) {
        logService.writeLog(
            LogLevel.Debug, LogGroup.Domain,
            TicketDetailsNoteViewModel::class.java.simpleName,
            "uploading note ${note.filename} for ticket with id: $ticketId"
        )
        scope.launch {
            ticketNoteService.uploadNoteWithId(note.noteId)
        }
    }

    /* updates the existing text note if noteId is positive, otherwise adds a new one to the ticket */
    fun addOrUpdateTextNote(noteId: Long, text: String) {
        // Empty text returns without logging or starting work; text made only of spaces still
        // passes this check.
        if (text.isEmpty() ) {
            return
        }
        logService.writeLog(
            LogLevel.Debug, LogGroup.Domain,
            TicketDetailsNoteViewModel::class.java.simpleName,
            "adding or updating text note to/from the ticket with id: $ticketId"
        )
        scope.launch {
            // For example, noteId 5 updates note 5, while 0 or -1 creates a new note on the ticket
            // read in initialize.
            if (noteId > 0) {
                ticketNoteService.updateTextNote(noteId, text)
            } else {
                ticketNoteService.createNote(ticketId, text)
            }
        }
    }

    /* deletes the note */
    fun deleteNote(note: NoteItem) {
        logService.writeLog(
            LogLevel.Debug, LogGroup.Domain,
            TicketDetailsNoteViewModel::class.java.simpleName,
            "deleting note with id ${note.noteId} from ticket with id: $ticketId"
        )
        scope.launch {
            ticketNoteService.deleteNoteWithId(note.noteId)
        }
    }
    /* removes the file of a transmitted note, otherwise deletes the note */
    fun removeNote(noteItem: NoteItem) {
            // Only a TRANSMITTED note keeps its note record and has its attachment reset; any
            // other state deletes the note through deleteNote.
            if (noteItem.state == UploadStatus.TRANSMITTED) {
                deleteFile(noteItem)
            } else {
                deleteNote(noteItem)
            }

    }

    fun uploadAttachment(note: NoteItem) {
        logService.writeLog(
            LogLevel.Debug, LogGroup.Domain,
            TicketDetailsNoteViewModel::class.java.simpleName,
            "uploading attachment ${note.filename} for ticket with id: $ticketId"
        )
        // The call runs on scope and its result is not reported back; noteItemLiveData and
        // uploading are not changed here.
        scope.launch {
            attachmentService.uploadAttachmentWithId(note.noteId)
        }
    }
}
