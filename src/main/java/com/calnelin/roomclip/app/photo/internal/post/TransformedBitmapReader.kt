/*
 * Decodes an image through injected read functions and draws it into a new bitmap with EXIF
 * orientation, extra rotation, crop and down-scaling applied. The secondary constructors bind
 * those functions to a file descriptor, a file path, or an in-memory bitmap that is re-encoded as
 * JPEG. read first gets the source size, works out the crop and subsample factor, decodes, then
 * stacks canvas transforms so the image is centred, oriented, rotated, cropped and scaled.
 * readBitmap may be called twice, once for bounds and once for pixels, so it must be repeatable.
 */
package com.calnelin.roomclip.app.photo.internal.post

import android.graphics.Bitmap
import android.graphics.BitmapFactory

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.toSize
import androidx.compose.ui.unit.center
import androidx.exifinterface.media.ExifInterface

import com.calnelin.roomclip.common.misc.convertToJpeg

import java.io.File
import java.io.FileDescriptor

import kotlin.math.roundToInt

/**
 * When readBitmapSize is given, the bounds-only decode is skipped.
 */
internal class TransformedBitmapReader(
    private val resourceName: String,
    private val readBitmap: (BitmapFactory.Options) -> Bitmap?,
    private val readExif: () -> ExifInterface?,
    private val readBitmapSize: (() -> IntSize)? = null,
) {
    constructor(
        name: String,
        fileDescriptor: FileDescriptor,
    ) : this(
            name,
            { options ->
                BitmapFactory.decodeFileDescriptor(fileDescriptor, null, options)
            },
            { ExifInterface(fileDescriptor) },
            null,
        )

    constructor(
        file: File,
    ) : this(
            file.absolutePath,
            { options ->
                BitmapFactory.decodeFile(file.absolutePath, options)
            },
            { ExifInterface(file.absolutePath) },
            null,
        )

    /**
     * No EXIF is available here, so findRotation yields null. The size comes straight from the
     * bitmap, so the JPEG re-encode runs once per read.
     */
    constructor(
        bitmap: ImageBitmap,
    ) : this(
            "Bitmap",
            { options ->
                val data = bitmap.convertToJpeg()
                BitmapFactory.decodeByteArray(data, 0, data.size, options)
            },
            { null },
            { IntSize(bitmap.width, bitmap.height) },
        )

    private fun doReadBitmapSize(): IntSize =
        readBitmapSize?.invoke() ?: run {
            val option = BitmapFactory.Options()
            option.inJustDecodeBounds = true
            readBitmap(option)
            // BitmapFactory leaves outMimeType null when it cannot decode the data, so this
            // catches unreadable input.
            if (option.outMimeType == null) {
                error("ファイルが読みこめませんでした: $resourceName")
            }
            IntSize(option.outWidth, option.outHeight)
        }

    fun read(condition: TransformCondition): TransformedBitmap {
        val bitmapSize = doReadBitmapSize()
        // Without a crop, the whole (rotated) image is used, centered on the origin
        val crop =
            condition.crop ?: (
                if (condition.rotationDegrees.mod(180) == 90) bitmapSize.flipped() else bitmapSize
            ).let { IntRect(-it.center, it) }
        val targetSize = crop.size
        // With no fillIn, the crop's own size stops the second halving loop, so sampling comes only
        // from the byte budget.
        val fillIn = condition.fillIn ?: targetSize
        val inSampleSize = inSampleSize(targetSize, fillIn, condition.maxBytes)
        val option =
            BitmapFactory.Options()
                .also {
                    it.inSampleSize = inSampleSize
                    it.inPreferredConfig = Bitmap.Config.ARGB_8888
                }
        val bitmap = readBitmap(option) ?: error("ファイルが読みこめませんでした: $resourceName")
        // outMimeType comes from the full decode just above.
        val rotation = findRotation(option.outMimeType, readExif)
        // Picks the larger fill ratio so the output covers fillIn. It is multiplied by
        // inSampleSize to be relative to decoded pixels and capped at 1 so it never enlarges them.
        // For example, a 4000x3000 crop into 1000x500 with a factor of 4 gives max(0.25, 0.167) ×
        // 4 = 1.
        val scale =
            condition.fillIn?.let {
                minOf(
                    maxOf(
                        (it.width.toFloat() / crop.width),
                        (it.height.toFloat() / crop.height),
                    ) * inSampleSize,
                    1f,
                )
            } ?: 1f
        // The crop size in decoded pixels times scale, swapped when EXIF turns the image a quarter
        // turn; the example above gives 1000x750.
        val outputSize =
            (
                crop.size
                    .toSize()
                    .div(inSampleSize.toFloat())
                    .times(scale)
            ).flipIfRequired(rotation)
        // The map only feeds the messages of the checks below.
        val outputIntSize =
            with(
                mapOf(
                    "imageSize" to bitmapSize,
                    "rotationDegrees" to condition.rotationDegrees,
                    "crop" to condition.crop,
                    "fillIn" to condition.fillIn,
                    "maxBytes" to condition.maxBytes,
                ),
            ) {
                val width = outputSize.width.roundToInt()
                check(width > 0) { "width: $width, ($this})" }
                val height = outputSize.height.roundToInt()
                check(height > 0) { "height: $height, ($this})" }
                IntSize(width, height)
            }
        val transformed =
            ImageBitmap(
                width = outputIntSize.width,
                height = outputIntSize.height,
            )
        // Canvas transforms act on the drawing in reverse order: the bitmap is centred on the
        // origin, rotated, EXIF-oriented, shifted by the crop centre, scaled, and then moved to
        // the output centre.
        with(Canvas(transformed)) {
            translate(outputIntSize.center.x.toFloat(), outputIntSize.center.y.toFloat())
            run { scale(scale, scale) }
            // Crop coordinates are in full-size pixels around the image centre, so they are divided by inSampleSize.
            translate(-crop.center.x.toFloat() / inSampleSize, -crop.center.y.toFloat() / inSampleSize)
            rotation?.let { concat(it.matrix) }
            rotate(condition.rotationDegrees.toFloat())
            translate(-bitmap.width / 2f, -bitmap.height / 2f)
            drawImage(bitmap.asImageBitmap(), Offset.Zero, Paint())
        }
        // Output pixels per source pixel; in the example above, 1 / 4 = 0.25.
        return TransformedBitmap(scale = scale / inSampleSize, bitmap = transformed)
    }
}

/**
 * Swaps the sides only for EXIF orientations that turn a quarter turn.
 */
private fun Size.flipIfRequired(rotation: ExifRotationInfo?): Size =
    if (rotation?.shouldFlipSize == true) Size(height, width) else this

private fun IntSize.flipped(): IntSize = IntSize(height, width)
