package com.calnelin.roomclip.app.photo.internal.post.upload

import com.calnelin.roomclip.common.network.isConnectionError

import z9.a_2

suspend fun <T> uploadTransaction(
    s3Uploader: S3Uploader,
    source: a_2,
    block: suspend UploadTransactionScope.() -> T
): T {
    return try {
        UploadTransactionScope(s3Uploader, source).block()
    } catch (e: Throwable) {
        // Only connection errors are wrapped; everything else is rethrown unchanged.
        if (isConnectionError(e)) {
            throw UploadConnectionError(e)
        } else {
            throw e
        }
    }
}
