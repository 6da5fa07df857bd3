/*
 * Sends "PhotoPostDebug" custom events that mark each stage of one photo post (started, uploaded,
 * finished, error). Every public method forwards to one private helper, which adds the same
 * transaction id so the events of a single post can be grouped.
 */
package com.calnelin.roomclip.app.photo.internal.post.upload

import com.calnelin.roomclip.common.tracking.firebase.CustomEventLogger
import com.calnelin.roomclip.generated.api.PhotoId
import java.util.Date

internal class PhotoPostLogger(private val customEventLogger: CustomEventLogger) {

    /**
     * listOfNotNull drops the photo id and error pairs when they are null, so those keys appear
     * only when they apply. An error is recorded by its class simple name only.
     */
    private fun logPhotoPost(state: String, photoId: PhotoId?, error: Throwable?) {
        customEventLogger.log(
            "PhotoPostDebug", listOfNotNull(
                "state" to state,
                photoId?.let { "photo_id" to it.value.toString() },
                error?.let { "error_type" to error.javaClass.simpleName },
                "transaction_id" to transactionId,
            ).toMap()
        )
    }

    /**
     * This value is set once, when the object is built, from the current time, so every event from
     * one instance shares it.
     */
    val transactionId = Date().toString()

    fun logError(exception: Throwable) {
        logPhotoPost(
            state = "error", photoId = null, error = exception
        )
    }

    fun logFinished(photoId: PhotoId) {
        logPhotoPost(
            state = "finished", photoId = photoId, error = null
        )
    }

    fun logStarted() {
        logPhotoPost(
            state = "started", photoId = null, error = null
        )
    }

    fun logUploaded() {
        logPhotoPost(
            state = "uploaded", photoId = null, error = null
        )
    }
}
