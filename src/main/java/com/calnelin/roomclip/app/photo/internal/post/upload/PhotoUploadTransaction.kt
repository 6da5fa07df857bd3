/*
 * Runs a photo post inside uploadTransaction and logs each stage under one PhotoPostLogger
 * transaction id, which also goes to the S3Uploader.
 */
package com.calnelin.roomclip.app.photo.internal.post.upload

import com.calnelin.roomclip.common.api.ApiService
import com.calnelin.roomclip.common.tracking.firebase.CustomEventLogger
import com.calnelin.roomclip.generated.api.PhotoId

internal suspend fun photoUploadTransaction(
    service: ApiService, logger: CustomEventLogger, process: suspend UploadTransactionScope.() -> PhotoId
): PhotoId = with(PhotoPostLogger(logger)) {
    try {
        val uploader = S3Uploader(service, logger, transactionId)
        // uploadTransaction decides when logUploaded runs. logFinished runs only after process
        // returns an id.
        uploadTransaction(uploader, { logUploaded() }) {
            logStarted()
            val photoId = process()
            logFinished(photoId)
            photoId
        }
    } catch (throwable: Throwable) {
        // The error is logged and then rethrown, so callers still see the failure.
        logError(throwable)
        throw throwable
    }
}
