/*
 * Uploads photos in list order, converting each to an ImageBitmap and passing its index to
 * S3Uploader, then signals completion through the onFinishUpload callback.
 */
package com.calnelin.roomclip.app.photo.internal.post.upload

import androidx.compose.ui.graphics.ImageBitmap
import com.calnelin.roomclip.generated.api.UploadingPhotoKey
import kotlinx.coroutines.coroutineScope

internal class UploadTransactionScope(
    private val s3Uploader: S3Uploader,
    private val onFinishUpload: () -> Unit,
) {
    suspend fun <T> images(
        photos: List<T>,
        transform: suspend (T) -> ImageBitmap,
    ): List<UploadingPhotoKey> = coroutineScope {
        photos.mapIndexed { index, it ->
            s3Uploader.upload(transform(it), index)
        }.also {
            // Runs only after every upload has returned, so an exception from transform or upload
            // skips this callback.
            onFinishUpload()
        }
    }
}
