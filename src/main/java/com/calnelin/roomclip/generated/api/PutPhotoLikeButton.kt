/*
 * Sends a PUT to the photo like button path carrying a photo id and a liked flag, and reads back a
 * reply with no fields. request wraps its arguments in a Param and hands the client three things:
 * the companion's method and path, that Param, and the Response description. Param's encode and
 * decode use the same two Attribute keys, so a Param written and read back keeps both fields.
 */
package com.calnelin.roomclip.generated.api

import androidx.annotation.Keep
import com.calnelin.roomclip.common.api.ApiService
import com.calnelin.roomclip.infrastructure.apiref.ApiDescription
import com.calnelin.roomclip.infrastructure.apiref.Attribute
import com.calnelin.roomclip.infrastructure.apiref.CompositeValue

class PutPhotoLikeButton(private val client: ApiService) {
    companion object : ApiDescription(
        "PUT",
        "/v2/2403/components/photo_like_button",
        false
    )

    /**
     * 投稿記事へのいいねをつける・外す
     */
    data class Param(
        val photoId: PhotoId,
        val isLiked: Boolean
    ) : CompositeValue {
        @Keep
        companion object : CompositeValue.Description<Param>(Param::class) {
            private val PHOTO_ID = Attribute.of(PhotoId, "photoId")
            private val IS_LIKED = Attribute.of(Boolean, "isLiked")
            override fun onDecode(decoder: CompositeValue.Decoder): Param =
                    Param(decoder(PHOTO_ID), decoder(IS_LIKED))
        }
        override fun onEncode(encoder: CompositeValue.Encoder): Array<Pair<Attribute<*>, Any?>> =
                arrayOf(encoder(PHOTO_ID, photoId), encoder(IS_LIKED, isLiked))
    }

    /**
     * Response has no attributes, so decoding ignores any body and always returns this single
     * object.
     */
    object Response : CompositeValue.Description<Response>(Response::class), CompositeValue.NoAttribute {
        override fun onDecode(decoder: CompositeValue.Decoder): Response = Response
    }

    suspend fun request(
        photoId: PhotoId,
        isLiked: Boolean
    ) = client.request(Companion, Param(photoId, isLiked), false, Response)
}
