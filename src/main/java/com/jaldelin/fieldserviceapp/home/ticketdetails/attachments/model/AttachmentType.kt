/*
 * Lists the MIME types the attachment pickers accept and groups them into all, image-only and
 * non-image arrays.
 */
package com.jaldelin.fieldserviceapp.home.ticketdetails.attachments.model

enum class AttachmentType(
    val mimeType: String
) {
    IMAGE("image/*"),
    TEXT("text/*"),
    PDF("application/pdf"),
    DOCX("application/vnd.openxmlformats-officedocument.wordprocessingml.document");

    companion object {
        val allMimeTypes get() = values().map { it.mimeType }.toTypedArray()

        val nonImageMimeTypes
            get() = values()
                .filter { it.mimeType != IMAGE.mimeType }
                .map { it.mimeType }
                .toTypedArray()

        val imageMimeTypes
            get() = values()
                .filter { it.mimeType == IMAGE.mimeType }
                .map { it.mimeType }
                .toTypedArray()
    }
}
