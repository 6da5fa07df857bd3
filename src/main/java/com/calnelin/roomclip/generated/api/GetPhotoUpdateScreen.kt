/*
 * Describes one GET call that loads the data for a photo's update screen. request wraps the
 * PhotoId in Param and passes the companion's method and path, that Param, false and the Response
 * description to ApiService.request, returning a Response. Param writes the id under the key
 * photoId, and Response reads a single body attribute into a PhotoEditScreenBody.
 */
package com.calnelin.roomclip.generated.api

import androidx.annotation.Keep
import com.calnelin.roomclip.common.api.ApiService
import com.calnelin.roomclip.infrastructure.apiref.ApiDescription
import com.calnelin.roomclip.infrastructure.apiref.Attribute
import com.calnelin.roomclip.infrastructure.apiref.Attribute.NullSupported
import com.calnelin.roomclip.infrastructure.apiref.CompositeValue
import com.calnelin.roomclip.infrastructure.apiref.CompositeValue.Decoder
import com.calnelin.roomclip.infrastructure.apiref.CompositeValue.Description
import com.calnelin.roomclip.infrastructure.apiref.CompositeValue.Encoder

public class GetPhotoUpdateScreen(
    private val client: ApiService
) {
    /**
     * GetPhotoUpdateScreen here is the companion object at the bottom of this class, not a new
     * instance.
     */
    public suspend fun request(id: PhotoId): Response = client.request(GetPhotoUpdateScreen, Param(id), false, Response)
    public class Param(private val photoId: PhotoId) : CompositeValue {
        @Keep
        public companion object : Description<Param>(Param::class) {
            /**
             * The key is the camelCase photoId and must match the server field exactly; it differs
             * from the snake_case user_id used by the mypage call.
             */
            private val PHOTO_ID: NullSupported<PhotoId, PhotoId> =
                Attribute.of(PhotoId, "photoId")


            override fun onDecode(decoder: Decoder): Param {
                return Param(
                    decoder(PHOTO_ID)
                )
            }
        }

        override fun onEncode(encoder: Encoder): Array<Pair<String, Any?>> = arrayOf(
            encoder(PHOTO_ID, photoId)
        )

        // Equality and hashCode both depend on photoId alone, so they stay consistent when a Param
        // is used as a map key.
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Param) return false

            if (photoId != other.photoId) return false

            return true
        }

        override fun hashCode(): Int {
            return photoId.hashCode()
        }

        override fun toString(): String {
            return "Param(photoId=$photoId)"
        }
    }
    /**
     * The whole screen payload sits in the single body field.
     */
    public class Response(
        public val body: PhotoEditScreenBody
    ) : CompositeValue {
        @Keep
        public companion object : Description<Response>(Response::class) {
            private val BODY: NullSupported<PhotoEditScreenBody, PhotoEditScreenBody> =
                Attribute.of(PhotoEditScreenBody, "body")


            override fun onDecode(decoder: Decoder): Response {
                return Response(
                    decoder(BODY)
                )
            }
        }

        override fun onEncode(encoder: Encoder): Array<Pair<String, Any?>> = arrayOf(
            encoder(BODY, body)
        )

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Response) return false

            if (body != other.body) return false

            return true
        }

        /**
         * Delegates to body, so equal Responses hash alike as long as PhotoEditScreenBody keeps
         * its own equals and hashCode consistent.
         */
        override fun hashCode(): Int {
            return body.hashCode()
        }

        override fun toString(): String {
            return "Response(body=$body)"
        }
    }

    /**
     * Takes the same shape as the other screen calls: GET, this path, and false as the third
     * argument.
     */
    public companion object : ApiDescription(
            "GET",
            "/v2/2304/screens/photo_update_screen",
            false
    )
}
