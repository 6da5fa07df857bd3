/*
 * Describes the GET endpoint for users' shop pages and the values it exchanges. request turns a
 * user id and an optional cursor into Param, passes it to ApiService.request with this companion's
 * endpoint description and the Response descriptor, and returns the decoded Response. Response
 * holds a nullable list of Body entries and a nullable next_cursor_mark string. Each Body holds
 * follow state, names, a user id and a nullable list of ShopPagesPhotos. Every class encodes and
 * decodes through the same private snake_case Attribute keys declared in its companion, so those
 * keys must stay aligned with onEncode.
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

class GetUsersShopPages(private val client: ApiService) {
    companion object : ApiDescription("GET", "/users/@all/shop_pages", true)

    /**
     * photoId is private, so outside code can read only photoImage. The id still takes part in
     * encoding, toString, equals and hashCode.
     */
    class ShopPagesPhotos(val photoImage: Image, private val photoId: PhotoId) : CompositeValue{

        @Keep
        companion object : Description<ShopPagesPhotos>(ShopPagesPhotos::class){
            private val PHOTO_IMAGE = Attribute.of(Image,"photo_image")
            private val PHOTO_ID = Attribute.of(PhotoId,"photo_id")

            override fun onDecode(decoder: Decoder): ShopPagesPhotos{
                return ShopPagesPhotos(decoder.invoke(PHOTO_IMAGE), decoder.invoke(PHOTO_ID))
            }
        }
        override fun onEncode(encoder: Encoder) = arrayOf(
                encoder.invoke(PHOTO_IMAGE, photoImage),
                encoder.invoke(PHOTO_ID, photoId)
                )
        @Override override fun toString() = "ShopPagesPhotos(photoImage=" + photoImage + ", photoId=" + photoId + ")"
        @Override override fun hashCode() = photoImage.hashCode() * 31 + photoId.hashCode()
        @Override override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ShopPagesPhotos) return false
            if (photoImage != other.photoImage) return false
            if (photoId != other.photoId) return false
            return true
        }
    }

    /**
     * Constructor order (hasFollowed, subName, userId, image, name, photos) differs from the
     * companion's key order. Only hasFollowed, subName and userId are required; the other three
     * fields are nullable.
     */
    class Body(val hasFollowed: Boolean, val subName: String, val userId: UserId, val image: String?, val name: String?, val photos: List<ShopPagesPhotos>?) : CompositeValue{

        @Keep
        companion object : Description<Body>(Body::class){
            private val HAS_FOLLOWED = Attribute.of(Boolean,"has_followed")
            private val IMAGE = Attribute.ofOptional(String,"image", true)
            private val NAME = Attribute.ofOptional(String,"name", true)
            private val SUB_NAME = Attribute.of(String,"sub_name")
            private val PHOTOS = Attribute.ofOptionalList(ShopPagesPhotos,"photos", true)
            private val USER_ID = Attribute.of(UserId,"user_id")

            /**
             * Decodes into named locals in key order before calling the constructor. This keeps
             * the differing parameter order from swapping two String values such as image and
             * sub_name.
             */
            override fun onDecode(decoder: Decoder): Body{
                val hasFollowed = decoder.invoke(HAS_FOLLOWED)
                val image = decoder.invoke(IMAGE)
                val name = decoder.invoke(NAME)
                val subName = decoder.invoke(SUB_NAME)
                val photos = decoder.invoke(PHOTOS)
                val userId = decoder.invoke(USER_ID)
                return Body(hasFollowed, subName, userId, image, name, photos)
            }
        }
        /**
         * Encodes in the companion's key order, not constructor order. The nullable image, name
         * and photos go as they stand to their optional attributes.
         */
        override fun onEncode(encoder: Encoder) = arrayOf(
                encoder.invoke(HAS_FOLLOWED, hasFollowed),
                encoder.invoke(IMAGE, image),
                encoder.invoke(NAME, name),
                encoder.invoke(SUB_NAME, subName),
                encoder.invoke(PHOTOS, photos),
                encoder.invoke(USER_ID, userId)
                )
        @Override override fun toString() = "Body(hasFollowed=" + hasFollowed + ", subName=" + subName + ", userId=" + userId + ", image=" + image + ", name=" + name + ", photos=" + photos + ")"
        /**
         * Folds the fields in constructor order with 31 as the multiplier, and a null field adds
         * 0. For example, hasFollowed false (1237) followed by a subName hash of 1 gives 1237*31+1
         * = 38348 before userId is folded in.
         */
        @Override override fun hashCode(): Int {
            var result = hasFollowed.hashCode()
            result = result * 31 + subName.hashCode()
            result = result * 31 + userId.hashCode()
            result = result * 31 + (image?.hashCode() ?: 0)
            result = result * 31 + (name?.hashCode() ?: 0)
            result = result * 31 + (photos?.hashCode() ?: 0)
            return result
        }
        /**
         * Compares the same six fields that hashCode uses, so equal Bodies hash alike. photos is
         * compared element by element through ShopPagesPhotos.equals.
         */
        @Override override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Body) return false
            if (hasFollowed != other.hasFollowed) return false
            if (subName != other.subName) return false
            if (userId != other.userId) return false
            if (image != other.image) return false
            if (name != other.name) return false
            if (photos != other.photos) return false
            return true
        }
    }

    /**
     * A null body and an empty list are distinct states for callers. nextCursorMark is likewise
     * nullable.
     */
    class Response(val body: List<Body>?, val nextCursorMark: String?) : CompositeValue{

        @Keep
        companion object : Description<Response>(Response::class){
            private val BODY = Attribute.ofOptionalList(Body,"body", true)
            /**
             * The key name next_cursor_mark also appears in Param. Each companion holds its own
             * Attribute instance, with true as the optional flag here and false there.
             */
            private val NEXT_CURSOR_MARK = Attribute.ofOptional(String,"next_cursor_mark", true)

            override fun onDecode(decoder: Decoder): Response{
                return Response(decoder.invoke(BODY), decoder.invoke(NEXT_CURSOR_MARK))
            }
        }
        override fun onEncode(encoder: Encoder) = arrayOf(
                encoder.invoke(BODY, body),
                encoder.invoke(NEXT_CURSOR_MARK, nextCursorMark)
                )
        @Override override fun toString() = "Response(body=" + body + ", nextCursorMark=" + nextCursorMark + ")"
        @Override override fun hashCode() = (body?.hashCode() ?: 0) * 31 + (nextCursorMark?.hashCode() ?: 0)
        @Override override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Response) return false
            if (body != other.body) return false
            if (nextCursorMark != other.nextCursorMark) return false
            return true
        }
    }

    /**
     * enduserId is nullable here, although request always supplies a non-null UserId. Both fields
     * are private and leave the object only through onEncode, toString and equals.
     */
    class Param(private val enduserId: UserId?, private val nextCursorMark: String?) : CompositeValue{

        @Keep
        companion object : Description<Param>(Param::class){
            /**
             * Sends the user id under enduser_id, not under the user_id key that Body reads from
             * responses.
             */
            private val ENDUSER_ID = Attribute.ofOptional(UserId,"enduser_id", false)
            private val NEXT_CURSOR_MARK = Attribute.ofOptional(String,"next_cursor_mark", false)

            override fun onDecode(decoder: Decoder): Param{
                return Param(decoder.invoke(ENDUSER_ID), decoder.invoke(NEXT_CURSOR_MARK))
            }
        }
        override fun onEncode(encoder: Encoder) = arrayOf(
                encoder.invoke(ENDUSER_ID, enduserId),
                encoder.invoke(NEXT_CURSOR_MARK, nextCursorMark)
                )
        @Override override fun toString() = "Param(enduserId=" + enduserId + ", nextCursorMark=" + nextCursorMark + ")"
        @Override override fun hashCode() = (enduserId?.hashCode() ?: 0) * 31 + (nextCursorMark?.hashCode() ?: 0)
        @Override override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Param) return false
            if (enduserId != other.enduserId) return false
            if (nextCursorMark != other.nextCursorMark) return false
            return true
        }
    }

    /**
     * The id argument becomes enduserId, and nextCursorMark is forwarded unchanged. Passing null
     * leaves the optional cursor unset in Param.
     */
    suspend fun request(id: UserId, nextCursorMark: String?): Response = client.request(GetUsersShopPages, Param(id, nextCursorMark), false, Response)
}
