/*
 * Runs an upload block inside a fresh UploadTransactionScope and returns its result. Failures that
 * isConnectionError recognizes are rethrown wrapped in UploadConnectionError, and every other
 * throwable is rethrown unchanged.
 */
package com.calnelin.roomclip.app.system.external

import com.calnelin.roomclip.common.failsafe.isConnectionError

internal suspend fun <T> uploadTransaction(
    s3Uploader: S3Uploader,
    onFinishUpload: () -> Unit,
    block: suspend UploadTransactionScope.() -> T,
): T {
    val scope = UploadTransactionScope(s3Uploader, onFinishUpload)
    return try {
        block(scope)
    } catch (e: Throwable) {
        when {
            e.isConnectionError() -> throw UploadConnectionError(e)
            else -> throw e
        }
    }
}
