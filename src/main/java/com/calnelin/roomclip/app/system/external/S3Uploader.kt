/*
 * Uploads a JPEG-encoded image and returns the key for it. The API is first asked for an upload
 * form that holds a target URL, form fields and a key. The fields and the file are then posted as
 * multipart form data, and a status below 300 yields the key. Each upload that returns logs an
 * ImageUpload event with the transaction id, index, size and duration.
 */
package com.calnelin.roomclip.app.system.external

import com.calnelin.roomclip.common.api.ApiService
import com.calnelin.roomclip.common.failsafe.ErrorReport
import com.calnelin.roomclip.common.tracking.firebase.CustomEventLogger
import com.calnelin.roomclip.generated.api.PostImageUpload
import com.calnelin.roomclip.generated.api.UploadingPhotoKey
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asAndroidBitmap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MultipartBody
import okhttp3.Request

class S3Uploader(private val apiService: ApiService, private val customEventLogger: CustomEventLogger, private val transactionId: String) {

    /**
     * The timing event is logged only when block returns; a thrown exception skips it and leaves
     * just the start info line.
     */
    private suspend fun <T> withLogging(content: Content, index: Int, block: suspend () -> T): T {
        val startTime = System.currentTimeMillis()
        val size = content.bytes.size
        ErrorReport.info("S3UPLOAD", "upload photo image: start (size=${size})")
        return block().also {
            val uploadMillis = (System.currentTimeMillis() - startTime).toString()
            customEventLogger.log("ImageUpload", mapOf("transaction_id" to transactionId, "index" to index.toString(), "size" to size.toString(), "upload_millis" to uploadMillis))
        }
    }

    suspend fun upload(imageHandle: ImageBitmap, index: Int): UploadingPhotoKey {
        val image = imageHandle.asAndroidBitmap()
        val content = Content.jpeg(image)
        return upload(apiService, content, index)
    }

    private suspend fun upload(apiService: ApiService, content: Content, index: Int): UploadingPhotoKey {
        return withLogging(content = content, index = index) {
            val imageUpload = PostImageUpload(apiService).request()
            val formBody = MultipartBody.Builder().setType(MultipartBody.FORM)
            imageUpload.uploadForm.fields.orEmpty().forEach { (name, value) ->
                formBody.addFormDataPart(name, value)
            }

            formBody.addFormDataPart(
                "file",
                "test.jpeg",
                content.requestBody()
            )

            val request = Request.Builder().apply {
                url(imageUpload.uploadForm.url)
                post(formBody.build())
            }.build()
            val response = s3UploadClient.newCall(request).executeAsync()
            // For example, a 204 returns the key, while a 403 throws with a message of "403: "
            // followed by the body text.
            if (response.code < 300) {
                imageUpload.key
            } else {
                // The exception is built on the IO dispatcher because its constructor reads the
                // response body, which is blocking I/O.
                withContext(Dispatchers.IO) {
                    throw S3UploadBadResponseException(response)
                }
            }
        }
    }
}
