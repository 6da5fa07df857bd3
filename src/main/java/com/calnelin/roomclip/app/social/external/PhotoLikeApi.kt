/*
 * Sends a like or unlike for a photo, then broadcasts the photo's integer id paired with the new
 * state.
 */
package com.calnelin.roomclip.app.social.external

import android.content.Context
import com.calnelin.roomclip.common.api.api
import com.calnelin.roomclip.common.misc.broadcaster
import com.calnelin.roomclip.generated.api.PhotoId
import com.calnelin.roomclip.generated.api.PutPhotoLikeButton

suspend fun callLikeApi(id: PhotoId, isLike: Boolean, context: Context) {
    val putLikeApi = PutPhotoLikeButton(context.api)

    putLikeApi.request(id, isLike)
    // Runs only after the request returns; if the request throws, no event is posted.
    PhotoLikeUpdatedEvents.post(context.broadcaster, id.convertToIntegerValue() to isLike)
}
