/*
 * Decodes an image from a file or a content Uri into a TransformedBitmap, and supplies the
 * EXIF-orientation and subsampling helpers that the reader uses. Both entry points move to the
 * Default dispatcher and give a TransformedBitmapReader the source. findRotation reads EXIF only
 * for JPEG. inSampleSize picks a power-of-two decode factor from a byte budget and a target size.
 */
package com.calnelin.roomclip.app.photo.internal.post

import android.content.Context
import android.net.Uri

import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.Matrix
import androidx.compose.ui.unit.IntSize
import androidx.exifinterface.media.ExifInterface

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * scale is the factor from source pixels to output pixels, with the reader's subsampling division
 * already folded in.
 */
class TransformedBitmap internal constructor(
    val scale: Float,
    val bitmap: ImageBitmap,
)

internal suspend fun readTransformedBitmap(
    file: File,
    condition: TransformCondition,
): TransformedBitmap =
    withContext(Dispatchers.Default) {
        val reader = TransformedBitmapReader(file)
        /**
         * Checked before the read, so a missing file fails with its path instead of the reader's
         * generic decode error.
         */
        if (!file.exists()) {
            error("ファイルが見つかりませんでした: ${file.absolutePath}")
        }
        reader.read(condition)
    }

internal suspend fun Uri.readTransformedBitmap(
    context: Context,
    condition: TransformCondition,
): TransformedBitmap =
    withContext(Dispatchers.Default) {
        // use closes the descriptor once read returns; a null descriptor from the resolver falls
        // through to the error below.
        context.contentResolver.openFileDescriptor(this@readTransformedBitmap, "r").use { fd ->
            val fileDescriptor =
                fd?.fileDescriptor
                    ?: error("ファイルが見つかりませんでした: ${this@readTransformedBitmap}")
            val reader = TransformedBitmapReader(this@readTransformedBitmap.toString(), fileDescriptor)
            reader.read(condition)
        }
    }

/**
 * readExif is a lambda, so non-JPEG sources never open EXIF; null means no orientation change is
 * needed.
 */
internal fun findRotation(
    mimeType: String,
    readExif: () -> ExifInterface?,
): ExifRotationInfo? =
    if (mimeType == "image/jpeg") {
        readExif.invoke()?.getRotation()
    } else {
        null
    }

/**
 * Maps the orientation tag to a matrix and whether width and height swap; only the 90/270-based
 * cases swap, and mirrored cases combine scale(-1, 1) with a rotation.
 */
private fun ExifInterface.getRotation(): ExifRotationInfo? {
    when (getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
        ExifInterface.ORIENTATION_ROTATE_90 ->
            return ExifRotationInfo(
                matrix = Matrix().also { it.rotateZ(90.0f) },
                shouldFlipSize = true,
            )
        ExifInterface.ORIENTATION_ROTATE_180 ->
            return ExifRotationInfo(
                matrix = Matrix().also { it.rotateZ(180.0f) },
                shouldFlipSize = false,
            )
        ExifInterface.ORIENTATION_ROTATE_270 ->
            return ExifRotationInfo(
                matrix = Matrix().also { it.rotateZ(-90.0f) },
                shouldFlipSize = true,
            )
        ExifInterface.ORIENTATION_FLIP_HORIZONTAL ->
            return ExifRotationInfo(
                matrix = Matrix().also { it.scale(-1.0f, 1.0f) },
                shouldFlipSize = false,
            )
        ExifInterface.ORIENTATION_FLIP_VERTICAL ->
            return ExifRotationInfo(
                matrix =
                    Matrix().also {
                        it.scale(-1.0f, 1.0f)
                        it.rotateZ(180.0f)
                    },
                shouldFlipSize = false,
            )
        ExifInterface.ORIENTATION_TRANSPOSE ->
            return ExifRotationInfo(
                matrix =
                    Matrix().also {
                        it.scale(-1.0f, 1.0f)
                        it.rotateZ(90.0f)
                    },
                shouldFlipSize = true,
            )
        ExifInterface.ORIENTATION_TRANSVERSE ->
            return ExifRotationInfo(
                matrix =
                    Matrix().also {
                        it.scale(-1.0f, 1.0f)
                        it.rotateZ(-90.0f)
                    },
                shouldFlipSize = true,
            )
        else -> return null
    }
}

internal fun inSampleSize(
    bitmapSize: IntSize,
    maxSize: IntSize,
    maxPixel: Long,
): Int {
    var inSampleSize = 1
    // First loop: the target area at four bytes per pixel (the reader's ARGB_8888), divided by the
    // factor squared, must fall below maxPixel.
    while (maxSize.height.toDouble() * 4 * maxSize.width / inSampleSize / inSampleSize >= maxPixel) {
        inSampleSize *= 2
    }
    // Second loop: the factor doubles while one more halving still leaves both sides at least
    // maxSize; e.g. 4000x3000 into 1000x500 goes 1→2→4 and stops, since 4000/4/2 = 500 < 1000.
    while (bitmapSize.width / inSampleSize / 2 >= maxSize.width &&
        bitmapSize.height / inSampleSize / 2 >= maxSize.height
    ) {
        inSampleSize *= 2
    }
    return inSampleSize
}

/**
 * A quarter of the maximum heap, capped at 256 MiB.
 */
internal fun maxBitmapSize(): Long = minOf(Runtime.getRuntime().maxMemory() / 4, 256L * 1024L * 1024L)
