/*
 * Shows one ticket's attachment notes, filtered by a chosen category, and passes add, upload and
 * download requests to the shared note view model. Notes come from the shared model's getNotes for
 * the ticket id read when this view model is built. Each emission registers the selected filter as
 * a second source, and that source's callback filters the emitted list by NoteType and publishes
 * the result as attachments. A camera save needs pendingFileName to be set before saveNote.
 */
package com.jaldelin.fieldserviceapp.home.ticketdetails.attachmentlist

import android.net.Uri

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.jaldelin.fieldserviceapp.home.ticketdetails.SharedTicketNoteViewModel
import com.jaldelin.fieldserviceapp.home.ticketdetails.TicketDetailsSharedViewModel
import com.jaldelin.fieldserviceapp.home.ticketdetails.attachments.model.NoteItem
import com.jaldelin.fieldserviceapp.home.ticketdetails.attachments.model.NoteType
import com.jaldelin.fieldserviceapp.injection2.BaseCoroutineViewModel

import app.core.util.KeyedMediatorLiveData
import app.core.util.Stage
import app.core.util.MiscUtilsKt.empty

import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class AttachmentsViewModel @Inject constructor(
    private val sharedNoteViewModel: SharedTicketNoteViewModel,
    private val sharedTicketViewModel: TicketDetailsSharedViewModel
) : BaseCoroutineViewModel() {

    private val mutableSelectedFilter = MutableLiveData<String>().apply { setValue("All Files") }
    val selectedFilter: LiveData<String> get() = mutableSelectedFilter

    val filterOptions = listOf("All Files", "Images", "Files", "Text Notes")

    private val notes = KeyedMediatorLiveData<List<NoteItem>>()
    val attachments: LiveData<List<NoteItem>> get() = notes
    val statusMessage: LiveData<String> get() = sharedNoteViewModel.message

    val ticketId: Long get() = sharedTicketViewModel.ticketId

    var pendingFileName: String? = null

    init {
        // getNotes is called once, with the ticket id that the shared ticket model holds when this
        // view model is built.
        notes.addSourceWithKey(Stage.First,
            sharedNoteViewModel.getNotes(ticketId)) { data ->

            notes.addSourceWithKey(Stage.Second, selectedFilter) {
                // Labels must match filterOptions exactly. For example, with "Images" and a list
                // of two image notes and one text note, only the two image notes are published.
                // Any other label, including "All Files", passes the captured list through
                // unchanged.
                val filtered = when (it) {
                    "Images" -> data.filter { noteItem ->
                        noteItem.type == NoteType.ImageNote
                    }
                    "Files" -> data.filter { noteItem ->
                        noteItem.type == NoteType.FileNote
                    }
                    "Text Notes" -> data.filter { noteItem ->
                        noteItem.type == NoteType.TextNote
                    }
                    else -> {
                        data
                    }
                }

                notes.setValue(filtered)
            }
        }
    }

    // Document Note
    fun addAttachment(uri: Uri) {
        sharedNoteViewModel.addDocument(ticketId, uri)
    }

    // Image Note
    fun saveNote() {
        // If no name is pending, an empty name is passed. The name is cleared after each save, so
        // every capture must set it again.
        sharedNoteViewModel.addImageNoteFromCamera(ticketId, pendingFileName ?: empty(String))
        pendingFileName = null
    }

    fun uploadPhoto(photoUri: Uri) = sharedNoteViewModel.addImageNoteFromGallery(ticketId, photoUri)

    /**
     * Runs in the base class scope, and the returned Job lets the caller wait for or cancel the
     * download.
     */
    fun downloadAttachment(attachmentId: Long): Job = scope.launch {
        sharedNoteViewModel.downloadAttachment(attachmentId)
    }

    fun setFilterType(type: String) {
        // postValue delivers on the main thread later, so selectedFilter does not change at once.
        // If several values are posted quickly, only the last one is delivered.
        mutableSelectedFilter.postValue(type)
    }
}
