package com.jaldelin.fieldserviceapp.home.parts.management.imagecodec

import android.graphics.Bitmap
import android.util.Base64
import java.io.ByteArrayOutputStream

/**
 * Turns a part-return photo into the Base64 text a carrier field carries.
 */
object ImageCodec {

    /**
     * JPEG at falling quality (90 down to 10), then at half the size each round, until the Base64
     * text fits maxLength characters; a 1x1 image is returned whatever its length.
     */
    fun encodeBase64(bitmap: Bitmap, maxLength: Int): String {
        var image = bitmap
        var quality = 90
        while (true) {
            val bytes = ByteArrayOutputStream().use { stream ->
                image.compress(Bitmap.CompressFormat.JPEG, quality, stream)
                stream.toByteArray()
            }
            val encoded = Base64.encodeToString(bytes, Base64.NO_WRAP)
            if (encoded.length <= maxLength || (image.width <= 1 && image.height <= 1)) {
                return encoded
            }
            if (quality > 10) {
                quality -= 20
            } else {
                image = Bitmap.createScaledBitmap(image, maxOf(1, image.width / 2), maxOf(1, image.height / 2), true)
            }
        }
    }
}
