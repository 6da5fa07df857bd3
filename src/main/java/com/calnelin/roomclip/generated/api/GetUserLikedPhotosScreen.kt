/*
 * Describes one GET endpoint and the typed values it exchanges. request wraps a user id and an
 * optional page string in Param, passes it to ApiService.request together with the companion's
 * endpoint description and the Response descriptor, and suspends until a Response comes back. Each
 * value class pairs a companion Description with an onEncode method, and both use the same private
 * Attribute keys. Encoding and decoding stay in step only while those key lists match. Response
 * carries a nullable list of Photo and a nullable next string.
 */
package com.calnelin.roomclip.generated.api

import androidx.annotation.Keep
import com.calnelin.roomclip.common.api.ApiService
import com.calnelin.roomclip.common.apiref.Image
import com.calnelin.roomclip.infrastructure.apiref.ApiDescription
import com.calnelin.roomclip.infrastructure.apiref.Attribute
import com.calnelin.roomclip.infrastructure.apiref.CompositeValue
import com.calnelin.roomclip.infrastructure.apiref.CompositeValue.Decoder
import com.calnelin.roomclip.infrastructure.apiref.CompositeValue.Description
import com.calnelin.roomclip.infrastructure.apiref.CompositeValue.Encoder

/**
 * Keeps no state of its own beyond the injected client, so each request call is independent of
 * earlier ones.
 */
class GetUserLikedPhotosScreen(private val client: ApiService) {
    /**
     * The companion is itself the endpoint description handed to client.request, which is why
     * request passes the class name GetUserLikedPhotosScreen as a value.
     */
    companion object : ApiDescription("GET", "/v2/2506/screens/user_liked_photos_screen", false)

    /**
     * Both fields are private, so outside code can reach them only through onEncode, toString and
     * equals. page may be null, matching the optional PAGE attribute.
     */
    class Param(private val userId: UserId, private val page: String?) : CompositeValue{

        @Keep
        companion object : Description<Param>(Param::class){
            private val USER_ID = Attribute.of(UserId,"userId")
            private val PAGE = Attribute.ofOptional(String,"page", false)

            /**
             * Reads the attributes in constructor order. PAGE comes from Attribute.ofOptional and
             * yields a String?, so page can come back null.
             */
            override fun onDecode(decoder: Decoder): Param{
                return Param(decoder.invoke(USER_ID), decoder.invoke(PAGE))
            }
        }
        /**
         * Writes the same keys that onDecode reads. A new field must be added in both places, or a
         * round trip drops it.
         */
        override fun onEncode(encoder: Encoder) = arrayOf(
                encoder.invoke(USER_ID, userId),
                encoder.invoke(PAGE, page)
                )
        @Override override fun toString() = "Param(userId=" + userId + ", page=" + page + ")"
        /**
         * A null page contributes 0. For example, a userId hash of 5 with page null gives 5 * 31 +
         * 0 = 155.
         */
        @Override override fun hashCode() = userId.hashCode() * 31 + (page?.hashCode() ?: 0)
        @Override override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Param) return false
            if (userId != other.userId) return false
            if (page != other.page) return false
            return true
        }
    }

    class Photo(val photoId: PhotoId, val image: Image, val isMultiple: Boolean) : CompositeValue{

        @Keep
        companion object : Description<Photo>(Photo::class){
            private val PHOTO_ID = Attribute.of(PhotoId,"photoId")
            private val IMAGE = Attribute.of(Image,"image")
            private val IS_MULTIPLE = Attribute.of(Boolean,"isMultiple")

            override fun onDecode(decoder: Decoder): Photo{
                return Photo(decoder.invoke(PHOTO_ID), decoder.invoke(IMAGE), decoder.invoke(IS_MULTIPLE))
            }
        }
        override fun onEncode(encoder: Encoder) = arrayOf(
                encoder.invoke(PHOTO_ID, photoId),
                encoder.invoke(IMAGE, image),
                encoder.invoke(IS_MULTIPLE, isMultiple)
                )
        @Override override fun toString() = "Photo(photoId=" + photoId + ", image=" + image + ", isMultiple=" + isMultiple + ")"
        /**
         * Boolean hashCode is 1231 for true and 1237 for false. With a photoId hash of 2, an image
         * hash of 3 and isMultiple true, the result is (2*31+3)*31+1231 = 2015+1231 = 3246.
         */
        @Override override fun hashCode() = (photoId.hashCode() * 31 + image.hashCode()) * 31 + isMultiple.hashCode()
        @Override override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Photo) return false
            if (photoId != other.photoId) return false
            if (image != other.image) return false
            return isMultiple == other.isMultiple
        }
    }

    /**
     * Both fields are nullable, so callers must handle a missing photo list separately from an
     * empty one.
     */
    class Response(val photos: List<Photo>?, val next: String?) : CompositeValue{

        @Keep
        companion object : Description<Response>(Response::class){
            private val PHOTOS = Attribute.ofOptionalList(Photo,"photos", true)
            private val NEXT = Attribute.ofOptional(String,"next", true)

            override fun onDecode(decoder: Decoder): Response{
                return Response(decoder.invoke(PHOTOS), decoder.invoke(NEXT))
            }
        }
        override fun onEncode(encoder: Encoder) = arrayOf(
                encoder.invoke(PHOTOS, photos),
                encoder.invoke(NEXT, next)
                )
        @Override override fun toString() = "Response(photos=" + photos + ", next=" + next + ")"
        @Override override fun hashCode() = (photos?.hashCode() ?: 0) * 31 + (next?.hashCode() ?: 0)
        @Override override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Response) return false
            // List equality compares element by element through Photo.equals, so the order of
            // photos matters.
            if (photos != other.photos) return false
            if (next != other.next) return false
            return true
        }
    }

    /**
     * Builds a fresh Param on each call. The Response descriptor tells the client how to decode
     * the reply, and the call suspends the calling coroutine until it returns.
     */
    suspend fun request(id: UserId, page: String?): Response = client.request(GetUserLikedPhotosScreen, Param(id, page), false, Response)
}
