/*
 * Encodes a Compose ImageBitmap as JPEG bytes at quality 90, holding the whole result in memory.
 */
package com.calnelin.roomclip.common.misc

import android.graphics.Bitmap
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asAndroidBitmap
import java.io.ByteArrayOutputStream

fun ImageBitmap.convertToJpeg(): ByteArray {
    val stream = ByteArrayOutputStream()
    asAndroidBitmap().compress(Bitmap.CompressFormat.JPEG, 90, stream)
    return stream.toByteArray()
}
