package com.calnelin.roomclip.app.photo.internal.post.upload

import android.util.Log

import K0.H0_2
import K0.O_2

import K9.Y_2

import V9.A_2
import V9.C_2
import V9.e_2
import V9.f_2
import V9.x_2
import V9.y_2

import com.calnelin.roomclip.common.api.ApiService
import com.calnelin.roomclip.common.apiref.Content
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
    suspend fun upload(bitmap: H0_2, index: Int): String {
        val content = Content.jpeg(O_2.b(bitmap))
        return upload(apiService, content, index)
    }

    private suspend fun upload(service: ApiService, content: Content, index: Int): String {
        return withLogging(content, index) {
            val signedUrl = PostImageUpload(service).request()

            val requestBody = x_2.a_2().also { builder ->
                builder.e(x_2.l)
                // Signed form fields must precede the file part; absent fields are skipped.
                signedUrl.uploadForm.fields?.forEach { (k, v) ->
                    builder.a(k, v)
                }

                val file = content.encoded().requestBody()
                builder.b("file", "test.jpeg", file)
            }.d()

            val request = A_2.a_2().o(signedUrl.uploadForm.url).j(requestBody).b()
            val res = s3UploadClient.a(request).executeAsync()

            // Any status below 300 counts as success and returns the key from the signed form.
            if (res.F() < 300) {
                signedUrl.key
            } else {
                // The exception is built on another dispatcher, since reading the body may block.
                withContext(Y_2.b()) {
                    throw S3UploadBadResponseException(res)
                }
            }
        }
    }

    private suspend fun <T> withLogging(content: Content, index: Int, block: suspend () -> T): T {
        val startMillis = System.currentTimeMillis()
        val contentSize = content.bytes.size

        CrashReporting.log(Log.DEBUG, "S3UPLOAD", "upload photo image: start (size=$contentSize)")

        // Only successful uploads are logged; a throw from the block skips the event.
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
 * Shared client for all uploads; the long write timeout allows large images over slow links.
 */
private val s3UploadClient = y_2.a_2()
    .c(20, TimeUnit.SECONDS)
    .J(20, TimeUnit.SECONDS)
    .K(300, TimeUnit.SECONDS)
    .b()

private suspend fun e_2.executeAsync(): C_2 =
    suspendCancellableCoroutine { cont ->
        cont.invokeOnCancellation {
            // Cancelling the coroutine aborts the in-flight HTTP call.
            cancel()
        }

        M(object : f_2 {
            override fun onFailure(call: e_2, e: IOException) {
                cont.resumeWithException(e)
            }

            override fun onResponse(call: e_2, response: C_2) {
                // If the coroutine was already cancelled, the response is dropped and its call
                // cancelled.
                cont.resume(response) {
                    call.cancel()
                }
            }
        })
    }
