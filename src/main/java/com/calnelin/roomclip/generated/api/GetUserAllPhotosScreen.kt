/*
 * Describes a GET call that fetches a page of a user's photos. It takes a user id and an optional
 * page string, and returns a possibly absent photo list plus a possibly absent next string.
 * request wraps the arguments in a Param and passes it, together with the endpoint and Response
 * descriptions, to ApiService.request, which returns the decoded Response. Param, Response and
 * Photo each keep their attribute keys in a companion, and their onEncode and onDecode list those
 * keys in constructor order.
 */
package com.calnelin.roomclip.generated.api

import androidx.annotation.Keep
import com.calnelin.roomclip.common.api.ApiService
import com.calnelin.roomclip.common.apiref.Image
import com.calnelin.roomclip.infrastructure.apiref.ApiDescription
import com.calnelin.roomclip.infrastructure.apiref.Attribute
import com.calnelin.roomclip.infrastructure.apiref.CompositeValue
import com.calnelin.roomclip.infrastructure.apiref.Optional

class GetUserAllPhotosScreen(private val client: ApiService) {
    /**
     * page may be null. It is stored in Param unchanged and reaches the encoder through the
     * optional PAGE attribute.
     */
    suspend fun request(userId: UserId, page: String?): Response = client.request(Companion, Param(userId, page), false, Response)

    class Param(val userId: UserId, val page: String?) : CompositeValue {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Param) return false
            if (userId != other.userId) return false
            if (page != other.page) return false
            return true
        }

        // A null page contributes 0, so Param(u, null) hashes to u.hashCode() * 31. equals treats
        // two null pages as equal.
        override fun hashCode(): Int = userId.hashCode() * 31 + (page?.hashCode() ?: 0)

        override fun toString(): String =
                "Param(userId=$userId, page=$page)"

        override fun onEncode(encoder: CompositeValue.Encoder): Array<Pair<Attribute<*>, Any>> = arrayOf(
encoder(USER_ID, userId),
encoder(PAGE, page)
        )

        @Keep
        companion object : CompositeValue.Description<Param>(Param::class) {
            private val USER_ID: Attribute.NullSupported<UserId, UserId> = Attribute.of(UserId, "userId")
            // Because this uses ofOptional, the attribute's first type is Optional<String> while
            // Param holds String?. The trailing flag is false here but true for both Response
            // attributes.
            private val PAGE: Attribute.NullSupported<Optional<String>, String> = Attribute.ofOptional(String.Companion, "page", false)

            override fun onDecode(decoder: CompositeValue.Decoder): Param = Param(
decoder(USER_ID),
decoder(PAGE))
        }
    }

    /**
     * Both fields are nullable, so code reading a Response has to handle a missing photo list and
     * a missing next value.
     */
    class Response(val photos: List<Photo>?, val next: String?) : CompositeValue {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Response) return false
            // List equality goes element by element through Photo.equals, so two responses with
            // the same photos in the same order are equal.
            if (photos != other.photos) return false
            if (next != other.next) return false
            return true
        }

        override fun hashCode(): Int = (photos?.hashCode() ?: 0) * 31 + (next?.hashCode() ?: 0)

        override fun toString(): String =
                "Response(photos=$photos, next=$next)"

        override fun onEncode(encoder: CompositeValue.Encoder): Array<Pair<Attribute<*>, Any>> = arrayOf(
encoder(PHOTOS, photos),
encoder(NEXT, next)
        )

        @Keep
        companion object : CompositeValue.Description<Response>(Response::class) {
            // ofOptionalList takes the Photo companion as the element description, and the
            // Response field receives a List<Photo>?.
            private val PHOTOS: Attribute.NullSupported<Optional<List<Photo>>, List<Photo>> = Attribute.ofOptionalList(Photo, "photos", true)
            private val NEXT: Attribute.NullSupported<Optional<String>, String> = Attribute.ofOptional(String.Companion, "next", true)

            override fun onDecode(decoder: CompositeValue.Decoder): Response = Response(
decoder(PHOTOS),
decoder(NEXT))
        }
    }

    class Photo(val photoId: PhotoId, val image: Image, val isMultiple: Boolean) : CompositeValue {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Photo) return false
            if (photoId != other.photoId) return false
            if (image != other.image) return false
            return isMultiple == other.isMultiple
        }

        /**
         * The hash mixes photoId, image and isMultiple in constructor order. Keep it in step with
         * equals whenever a field is added.
         */
        override fun hashCode(): Int = (photoId.hashCode() * 31 + image.hashCode()) * 31 + isMultiple.hashCode()

        override fun toString(): String =
                "Photo(photoId=$photoId, image=$image, isMultiple=$isMultiple)"

        override fun onEncode(encoder: CompositeValue.Encoder): Array<Pair<Attribute<*>, Any>> = arrayOf(
encoder(PHOTO_ID, photoId),
encoder(IMAGE, image),
encoder(IS_MULTIPLE, isMultiple)
        )

        @Keep
        companion object : CompositeValue.Description<Photo>(Photo::class) {
            private val PHOTO_ID: Attribute.NullSupported<PhotoId, PhotoId> = Attribute.of(PhotoId, "photoId")
            private val IMAGE: Attribute.NullSupported<Image, Image> = Attribute.of(Image, "image")
            private val IS_MULTIPLE: Attribute.NullSupported<Boolean, Boolean> = Attribute.of(Boolean.Companion, "isMultiple")

            // Arguments are positional, matching the constructor order photoId, image, isMultiple,
            // and the same order is used in onEncode.
            override fun onDecode(decoder: CompositeValue.Decoder): Photo = Photo(
decoder(PHOTO_ID),
decoder(IMAGE),
decoder(IS_MULTIPLE))
        }
    }

    /**
     * This holds the endpoint's HTTP method and path, and request passes it as the first argument
     * of client.request.
     */
    companion object : ApiDescription("GET", "/v2/2506/screens/user_all_photos_screen", false)
}
