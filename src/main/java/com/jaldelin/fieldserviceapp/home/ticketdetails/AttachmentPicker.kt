package com.jaldelin.fieldserviceapp.home.ticketdetails

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.provider.MediaStore
import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentManager
import com.jaldelin.fieldserviceapp.home.ticketdetails.attachments.model.NoteItem
import com.jaldelin.fieldserviceapp.home.ticketdetails.attachments.model.NoteType
import com.jaldelin.fieldserviceapp.home.ticketdetails.notedialog.FileNoteDialog
import com.jaldelin.fieldserviceapp.home.ticketdetails.notedialog.TextNoteDialog
import java.io.File

/**
 * Starts the ways a note is added to a ticket: a photo from the camera, or a note dialog.
 */
object AttachmentPicker {
    private const val FILE_PROVIDER_AUTHORITY = "com.jaldelin.fieldserviceapp.provider"

    /**
     * A camera intent that writes the photo into a new file of the app's cache; the path of that
     * file comes first.
     */
    fun createCaptureIntent(context: Context): Pair<String, Intent> {
        val directory = File(context.cacheDir, "camera").apply { mkdirs() }
        val photo = File(directory, "IMG_${System.currentTimeMillis()}.jpg")
        val uri = FileProvider.getUriForFile(context, FILE_PROVIDER_AUTHORITY, photo)
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            .putExtra(MediaStore.EXTRA_OUTPUT, uri)
            .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION)
        return photo.absolutePath to intent
    }

    /**
     * Shows a text note in the text note dialog and a file or image note in the file note dialog.
     * A stock note's dialog is not closed by a touch outside it.
     */
    fun showNoteDialog(fragmentManager: FragmentManager, note: NoteItem, ticketId: Long, isStock: Boolean = false) {
        val dialog = if (note.type == NoteType.TextNote) TextNoteDialog() else FileNoteDialog()
        dialog.arguments = Bundle().apply {
            putParcelable("content", note)
            putBoolean("cancel_on_touchOutside", !isStock)
            putLong("Ticket_Id", ticketId)
        }
        dialog.show2(fragmentManager)
    }
}
