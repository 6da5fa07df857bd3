/*
 * Pairs bytes with a MIME type for multipart upload, and its public factory first turns an Android
 * Bitmap into JPEG bytes.
 */
package com.calnelin.roomclip.common.apiref

import android.graphics.Bitmap
import com.calnelin.roomclip.common.api.MultipartFile
import com.calnelin.roomclip.infrastructure.apiref.Encoder
import java.io.ByteArrayOutputStream

/**
 * The internal constructor leaves the companion factories as the way that callers outside the
 * module build instances.
 */
class Content internal constructor(private val mimeType: String, val bytes: ByteArray) : Encoder.Encodable {

    override fun encoded(): MultipartFile {
        return MultipartFile(mimeType, bytes)
    }

    companion object {

        private fun jpeg(bytes: ByteArray): Content {
            return Content("image/jpeg", bytes)
        }

        @JvmStatic
        fun jpeg(bitmap: Bitmap): Content {
            val outputStream = ByteArrayOutputStream()
            // JPEG quality is 90 on the 0 to 100 scale, and the compressed bytes collect in the
            // in-memory stream that the next line reads.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, outputStream)
            val byteArray: ByteArray = outputStream.toByteArray()
            return jpeg(byteArray)
        }
    }
}
