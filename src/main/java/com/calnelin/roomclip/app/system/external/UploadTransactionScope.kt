/*
 * Gives an upload block an images step. For each item it gets a bitmap from the given provider and
 * uploads it with S3Uploader, passing the item's list index. It then calls onFinishUpload and
 * returns the keys in list order.
 */
package com.calnelin.roomclip.app.system.external

import com.calnelin.roomclip.generated.api.UploadingPhotoKey
import androidx.compose.ui.graphics.ImageBitmap
import kotlinx.coroutines.coroutineScope

class UploadTransactionScope internal constructor(
    private val s3Uploader: S3Uploader,
    private val onFinishUpload: () -> Unit,
) {
    suspend fun <T> images(
        list: List<T>,
        handleProvider: suspend (T) -> ImageBitmap
    ): List<UploadingPhotoKey> = coroutineScope {
        // Images are converted and uploaded one after another, in list order
        val uploadedKeys = list.mapIndexed { index, imageHandleSource ->
            val imageHandle = handleProvider(imageHandleSource)
            s3Uploader.upload(imageHandle, index)
        }
        uploadedKeys.apply {
            // Runs only after every upload has returned. If any upload throws, this step is
            // skipped and the exception propagates out of images.
            onFinishUpload()
        }
    }
}
