/*
 * Decodes an image from a content URI into a Bitmap that fits a memory budget and is turned
 * upright according to its EXIF orientation. loadImageFromUrl opens the URI's file descriptor once
 * and reads only the bounds to choose a power-of-two sample size. It then decodes the image and
 * asks findRotation for a transform. findRotation reads EXIF only for JPEG and passes it to
 * getRotation, which maps the orientation tag to a Matrix or to null. A null descriptor, an
 * unknown MIME type or a failed decode ends in PostSession.BitmapDecodeException.
 */
package com.calnelin.roomclip.common.image

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import androidx.exifinterface.media.ExifInterface

import com.calnelin.roomclip.utils.PostSession

import java.io.FileDescriptor
import java.io.FileNotFoundException

object StorageUtils {

    /**
     * A memoryLimit of zero or less turns off downsampling, so the image is decoded at full size.
     */
    @Throws(FileNotFoundException::class, PostSession.BitmapDecodeException::class)
    fun loadImageFromUrl(url: String, context: Context, memoryLimit: Long): Bitmap {
        val uri = Uri.parse(url)
        var sampleSize = 1
        val decoderOptions = BitmapFactory.Options()
        val resolver = context.contentResolver
        val (inputStreamBitmap, rotateMatrix) = resolver.openFileDescriptor(uri, "r").use {
            val fileDescriptor = it?.fileDescriptor
                ?: throw PostSession.BitmapDecodeException(url, decoderOptions)

            decoderOptions.inJustDecodeBounds = true
            // 计算压缩比
            BitmapFactory.decodeFileDescriptor(fileDescriptor, null, decoderOptions)
            val mimeType = decoderOptions.outMimeType
            if (mimeType == null) {
                throw PostSession.BitmapDecodeException(url, decoderOptions)
            }
            // The estimate assumes 4 bytes per pixel (ARGB_8888), and each doubling of the sample
            // size quarters it. For example, 4000x3000 gives 48,000,000; with a limit of
            // 20,000,000 it drops to 12,000,000 at sample size 2.
            var estimatedMemory = decoderOptions.outHeight * 4 * decoderOptions.outWidth
            if (memoryLimit > 0) {
                while (estimatedMemory >= memoryLimit) {
                    sampleSize *= 2
                    estimatedMemory /= 4
                }
            }
            decoderOptions.inJustDecodeBounds = false
            decoderOptions.inSampleSize = sampleSize
            decoderOptions.inPreferredConfig = Bitmap.Config.ARGB_8888
            val decodedBitmap =
                BitmapFactory.decodeFileDescriptor(fileDescriptor, null, decoderOptions)
            // The EXIF read reuses the descriptor that is still open here, before use closes it at
            // the end of the block.
            val x = findRotation(decoderOptions.outMimeType, fileDescriptor)
            decodedBitmap to x
        }
        inputStreamBitmap ?: throw PostSession.BitmapDecodeException(url, decoderOptions)
        return if (rotateMatrix != null) {
            var width = inputStreamBitmap.width
            var height = inputStreamBitmap.height
            // The matrix is applied over the whole bitmap, so a 90-degree case swaps the output
            // width and height.
            Bitmap.createBitmap(
                inputStreamBitmap,
                0,
                0,
                width,
                height,
                rotateMatrix,
                false
            )
        } else {
            inputStreamBitmap
        }
    }

    private fun findRotation(mimeType: String, fileDescriptor: FileDescriptor): Matrix? {
        if (mimeType != "image/jpeg") {
            return null
        }

        val exif = ExifInterface(fileDescriptor)
        return getRotation(exif)
    }

    /**
     * Returns null for normal or unrecognised orientations, so the caller keeps the decoded
     * bitmap. In the mirrored cases the image is rotated first and then postScale flips it
     * horizontally.
     */
    private fun getRotation(exif: ExifInterface): Matrix? {
        val m = Matrix()

        val orientation =
            exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)
        when (orientation) {
            ExifInterface.ORIENTATION_ROTATE_90 -> m.setRotate(90f)
            ExifInterface.ORIENTATION_ROTATE_180 -> m.setRotate(180f)
            ExifInterface.ORIENTATION_ROTATE_270 -> m.setRotate(-90f)
            ExifInterface.ORIENTATION_FLIP_HORIZONTAL -> m.setScale(-1f, 1f)
            ExifInterface.ORIENTATION_TRANSPOSE -> {
                m.setRotate(90f)
                m.postScale(-1f, 1f)
            }
            ExifInterface.ORIENTATION_FLIP_VERTICAL -> {
                m.setRotate(180f)
                m.postScale(-1f, 1f)
            }
            ExifInterface.ORIENTATION_TRANSVERSE -> {
                m.setRotate(-90f)
                m.postScale(-1f, 1f)
            }
            else -> return null
        }
        return m
    }
}
