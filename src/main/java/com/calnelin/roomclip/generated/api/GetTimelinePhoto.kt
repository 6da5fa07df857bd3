/*
 * Defines a GET call that fetches a single timeline photo by its PhotoId. request wraps the id in
 * Param and hands the companion's endpoint description, that Param and the Response description to
 * ApiService. It returns the decoded Response, whose photo field may be null.
 */
package com.calnelin.roomclip.generated.api

import androidx.annotation.Keep
import com.calnelin.roomclip.common.api.ApiService
import com.calnelin.roomclip.infrastructure.apiref.ApiDescription
import com.calnelin.roomclip.infrastructure.apiref.Attribute
import com.calnelin.roomclip.infrastructure.apiref.CompositeValue

public class GetTimelinePhoto(private val client: ApiService) {

    public companion object : ApiDescription(
        "GET", 
        "/v2/2409/components/timeline_photo",
        false,
    )

    public suspend fun request(photoId: PhotoId): Response {
        return client.request(Companion, Param(photoId), false, Response)
    }

    public data class Param(private val photoId: PhotoId) : CompositeValue {

        override fun onEncode(encoder: CompositeValue.Encoder) = arrayOf(encoder(PHOTO_ID, photoId))

        @Keep
        public companion object : CompositeValue.Description<Param>(Param::class) {
            // The wire key here is "photoId", which is the name written on encode and read on
            // decode.
            private val PHOTO_ID = Attribute.of(PhotoId, "photoId")

            public override fun onDecode(decoder: CompositeValue.Decoder): Param = Param(decoder(PHOTO_ID))
        }
    }

    /**
     * photo is decoded from an optional attribute, so callers must handle a Response whose photo
     * is null.
     */
    public data class Response(public val photo: TimelinePhoto?) : CompositeValue {

        override fun onEncode(encoder: CompositeValue.Encoder) = arrayOf(encoder(PHOTO, photo))

        @Keep
        public companion object : CompositeValue.Description<Response>(Response::class) {
            private val PHOTO = Attribute.ofOptional(TimelinePhoto, "photo", false)

            public override fun onDecode(decoder: CompositeValue.Decoder): Response = Response(decoder(PHOTO))
        }
    }
}
