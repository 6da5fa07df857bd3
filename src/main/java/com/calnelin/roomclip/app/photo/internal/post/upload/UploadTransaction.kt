/*
 * Runs block in a new UploadTransactionScope built from the uploader and the source callback. A
 * connection error thrown inside becomes UploadConnectionError, and every other throwable is
 * rethrown unchanged.
 */
package com.calnelin.roomclip.app.photo.internal.post.upload

import com.calnelin.roomclip.common.failsafe.isConnectionError


internal suspend fun <T> uploadTransaction(
    s3Uploader: S3Uploader,
    source: () -> Unit,
    block: suspend UploadTransactionScope.() -> T
): T {
    return try {
        UploadTransactionScope(s3Uploader, source).block()
    } catch (e: Throwable) {
        if (e.isConnectionError()) {
            throw UploadConnectionError(e)
        } else {
            throw e
        }
    }
}
