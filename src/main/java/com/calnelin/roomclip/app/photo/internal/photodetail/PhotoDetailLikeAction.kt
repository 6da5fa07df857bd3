/*
 * Sends a like or unlike for the detail's photo through the social like API, as a suspend function
 * object.
 */
package com.calnelin.roomclip.app.photo.internal.photodetail

import androidx.fragment.app.FragmentActivity
import com.calnelin.roomclip.app.social.external.callLikeApi
import kotlinx.coroutines.delay

internal class PhotoDetailLikeAction(
    private val data: PhotoDetailData,
    private val like: Boolean,
    private val activity: FragmentActivity,
) : suspend () -> Unit {
    override suspend fun invoke() {
        // The call waits 5 milliseconds first; if the coroutine is cancelled during this wait, the
        // API is never called.
        delay(5)
        callLikeApi(data.photoInfo.photoId, like, activity)
    }
}
