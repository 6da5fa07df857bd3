package com.calnelin.roomclip.app.social.external

import android.content.Context
import com.calnelin.roomclip.common.api.getApi
import com.calnelin.roomclip.common.misc.getBroadcaster
import com.calnelin.roomclip.generated.api.PhotoId
import com.calnelin.roomclip.generated.api.PutPhotoLikeButton

/**
 * Broadcasts the new like state only after the request returns; if it throws, no event is sent.
 */
suspend fun callLikeApi(id: PhotoId, isLike: Boolean, context: Context) {
    val putLikeApi = PutPhotoLikeButton(context.getApi())

    putLikeApi.request(id, isLike)
    PhotoLikeUpdatedEvents.post(context.getBroadcaster(), id.convertToIntegerValue() to isLike)
}
