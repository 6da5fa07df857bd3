/*
 * Provides one shared OkHttp client for uploads, with a long write timeout for large request
 * bodies, and a suspend bridge that turns OkHttp's callback-based enqueue into a coroutine result
 * or exception.
 */
package com.calnelin.roomclip.app.system.external

import java.io.IOException
import java.util.concurrent.TimeUnit
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Response

internal val s3UploadClient = OkHttpClient.Builder()
    .connectTimeout(20, TimeUnit.SECONDS).readTimeout(20, TimeUnit.SECONDS).writeTimeout(300, TimeUnit.SECONDS).build()

internal suspend fun Call.executeAsync() = suspendCancellableCoroutine<Response> { cont ->
    cont.invokeOnCancellation { cancel() }
    enqueue(object : Callback {
        override fun onFailure(call: Call, e: IOException) {
            cont.resumeWithException(e)
        }

        override fun onResponse(call: Call, response: Response) {
            // If the coroutine was already cancelled when the response arrives, the value is
            // dropped and the lambda cancels the call.
            cont.resume(response) { call.cancel() }
        }
    })
}
