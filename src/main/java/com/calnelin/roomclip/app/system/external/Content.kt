/*
 * Holds encoded bytes with their MIME type so they can be sent as an OkHttp request body; jpeg
 * encodes a Bitmap entirely in memory.
 */
package com.calnelin.roomclip.app.system.external

import android.graphics.Bitmap
import java.io.ByteArrayOutputStream
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

internal class Content(private val mimeType: String,
                      val bytes: ByteArray) {
    /**
     * The body spans the whole array, from offset 0 for bytes.size bytes.
     */
    fun requestBody(): RequestBody =
            bytes.toRequestBody(mimeType.toMediaType(), 0, bytes.size)

    companion object {

        fun jpeg(bitmap: Bitmap): Content {
            val stream = ByteArrayOutputStream()
            // Quality 90 is on Bitmap's 0 to 100 scale.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, stream)
            val byteArray = stream.toByteArray()
            return Content("image/jpeg", byteArray)
        }
    }
}
