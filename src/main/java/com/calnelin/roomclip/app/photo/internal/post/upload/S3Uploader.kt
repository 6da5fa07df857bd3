/*
 * Uploads one JPEG image in two steps: it gets a signed upload form from PostImageUpload, then
 * posts that form's fields and the image as multipart data to the form's URL. The public upload
 * converts the bitmap to Content. The private overload runs the request inside withLogging, which
 * logs a start line and, on success, an ImageUpload event with the transaction id, index, byte
 * size and elapsed time. executeAsync bridges OkHttp's callbacks into a coroutine, so cancelling
 * the coroutine cancels the HTTP call. On success the key from the signed form is returned.
 */
package com.calnelin.roomclip.app.photo.internal.post.upload

import android.util.Log
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asAndroidBitmap
import kotlinx.coroutines.Dispatchers
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response




import com.calnelin.roomclip.common.api.ApiService
import com.calnelin.roomclip.app.system.external.Content
import com.calnelin.roomclip.generated.api.UploadingPhotoKey
import com.calnelin.roomclip.common.tracking.CrashReporting
import com.calnelin.roomclip.common.tracking.firebase.CustomEventLogger
import com.calnelin.roomclip.generated.api.PostImageUpload

import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

import java.io.IOException
import java.util.concurrent.TimeUnit

import kotlin.coroutines.resumeWithException

class S3Uploader(
    private val apiService: ApiService,
    private val customEventLogger: CustomEventLogger,
    private val transactionId: String
) {
    suspend fun upload(bitmap: ImageBitmap, index: Int): UploadingPhotoKey {
        val content = Content.jpeg(bitmap.asAndroidBitmap())
        return upload(apiService, content, index)
    }

    private suspend fun upload(service: ApiService, content: Content, index: Int): UploadingPhotoKey {
        return withLogging(content, index) {
            val signedUrl = PostImageUpload(service).request()

            val requestBody = MultipartBody.Builder().also { builder ->
                builder.setType(MultipartBody.FORM)
                // fields may be null, and then only the file part is sent. Every form field is
                // added before the file part.
                signedUrl.uploadForm.fields?.forEach { (k, v) ->
                    builder.addFormDataPart(k, v)
                }

                val file = content.requestBody()
                // The part's file name is always test.jpeg, whatever the content.
                builder.addFormDataPart("file", "test.jpeg", file)
            }.build()

            val request = Request.Builder().url(signedUrl.uploadForm.url).post(requestBody).build()
            val res = s3UploadClient.newCall(request).executeAsync()

            // Any status below 300 counts as success. For example, 204 returns the key, while 403
            // throws.
            if (res.code < 300) {
                signedUrl.key
            } else {
                // The exception constructor reads the body with string(), which is a blocking
                // read, so it is built on Dispatchers.IO.
                withContext(Dispatchers.IO) {
                    throw S3UploadBadResponseException(res)
                }
            }
        }
    }

    private suspend fun <T> withLogging(content: Content, index: Int, block: suspend () -> T): T {
        val startMillis = System.currentTimeMillis()
        val contentSize = content.bytes.size

        CrashReporting.log(Log.DEBUG, "S3UPLOAD", "upload photo image: start (size=$contentSize)")

        // If block throws, no ImageUpload event is logged and the exception passes through
        // unchanged. Only the start line has been written by then.
        val result = block()
        customEventLogger.log(
            "ImageUpload", mapOf(
                "transaction_id" to transactionId,
                "index" to index.toString(),
                "size" to contentSize.toString(),
                "upload_millis" to (System.currentTimeMillis() - startMillis).toString()
            )
        )
        return result
    }
}

/**
 * All S3Uploader instances share this client. A write may stall for up to 300 seconds, while
 * connect and read are limited to 20 seconds each.
 */
private val s3UploadClient = OkHttpClient.Builder()
    .connectTimeout(20, TimeUnit.SECONDS)
    .readTimeout(20, TimeUnit.SECONDS)
    .writeTimeout(300, TimeUnit.SECONDS)
    .build()

/**
 * Suspends until the enqueued call ends, resuming with the IOException on failure or with the
 * Response on success.
 */
private suspend fun Call.executeAsync(): Response =
    suspendCancellableCoroutine { cont ->
        cont.invokeOnCancellation {
            cancel()
        }

        enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                cont.resumeWithException(e)
            }

            override fun onResponse(call: Call, response: Response) {
                // If the coroutine was already cancelled when the response arrives, this lambda
                // cancels the call.
                cont.resume(response) {
                    call.cancel()
                }
            }
        })
    }
