/*
 * Shows a report's carrier field as an image row. The label goes into the text and a placeholder
 * icon is set first. The Base64 value is then decoded in place. Without a value, the field's URL
 * is fetched on a new thread with the given OkHttp client.
 */
package com.jaldelin.fieldserviceapp.home.parts.management.items

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64
import com.jaldelin.applicationservice.domain.part.configuration.CarrierFieldData
import com.jaldelin.fieldserviceapp.R
import com.jaldelin.fieldserviceapp.databinding.IconTextBaseBinding
import com.xwray.groupie.databinding.BindableItem
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * Row of a returned part's report for a photo or signature field: the image sent as Base64 text,
 * or else the one behind the field's URL, fetched off the main thread with imageLoader.
 */
class ReportImageItem(
    private val field: CarrierFieldData,
    private val imageLoader: OkHttpClient,
) : BindableItem<IconTextBaseBinding>() {

    override fun getLayout(): Int = R.layout.part_report_image_item

    override fun bind(viewBinding: IconTextBaseBinding, position: Int) {
        viewBinding.actionTextView.text = field.label
        val image = viewBinding.actionIconView
        image.setImageResource(R.drawable.ic_note_image)
        // The tag records which field this view shows now; the identity check below drops a
        // download that finishes after the view was bound to another field.
        image.tag = field
        val encoded = field.defaultValue
        if (!encoded.isNullOrEmpty()) {
            // Text that fails to decode gives a null bitmap, which clears the image rather than
            // keeping the placeholder.
            image.setImageBitmap(decode(encoded))
            return
        }
        // With neither a value nor a URL, the placeholder stays.
        val url = field.url ?: return
        Thread {
            // Network errors and decode failures end in null, which clears the image.
            val bitmap = runCatching {
                imageLoader.newCall(Request.Builder().url(url).build()).execute().use { response ->
                    response.body?.byteStream()?.let(BitmapFactory::decodeStream)
                }
            }.getOrNull()
            // post moves the update onto the main thread.
            image.post { if (image.tag === field) image.setImageBitmap(bitmap) }
        }.start()
    }

    private fun decode(encoded: String): Bitmap? = runCatching {
        val bytes = Base64.decode(encoded, Base64.DEFAULT)
        BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
    }.getOrNull()
}
