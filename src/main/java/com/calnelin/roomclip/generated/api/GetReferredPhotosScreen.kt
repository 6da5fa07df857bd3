/*
 * Describes one GET call to the referred-photos screen endpoint and the typed values it sends and
 * receives. request wraps the photo id and cursor in a Param, then hands ApiService the endpoint
 * description, that Param and the Response description, getting back a decoded Response. Each
 * nested class is a value holder paired with a companion Description. The companion's private
 * Attribute constants bind fields to wire names. onEncode turns fields into encoder pairs, and
 * onDecode rebuilds an instance from decoder lookups. Response nests a Body, Body nests a list of
 * Photos, and each Photos carries an id and an Image.
 */
package com.calnelin.roomclip.generated.api

import androidx.annotation.Keep
import com.calnelin.roomclip.common.api.ApiService
import com.calnelin.roomclip.common.apiref.Image
import com.calnelin.roomclip.infrastructure.apiref.ApiDescription
import com.calnelin.roomclip.infrastructure.apiref.Attribute
import com.calnelin.roomclip.infrastructure.apiref.AttributeMap
import com.calnelin.roomclip.infrastructure.apiref.CompositeValue
import com.calnelin.roomclip.infrastructure.apiref.Optional

/**
 * Keeps no state beyond the ApiService it is built with, so repeated request calls share nothing
 * else.
 */
public class GetReferredPhotosScreen(private val client: ApiService) {
    /**
     * The Response companion is passed as the decoder description for the reply, and the literal
     * false is forwarded as is. A null nextCursorMark travels unchanged inside Param.
     * Response.nextCursorMark has the same Int? type and wire name, so it can be passed straight
     * into the next call.
     */
    public suspend fun request(id: PhotoId, nextCursorMark: Int?): Response = client.request(GetReferredPhotosScreen, Param(id, nextCursorMark), false, Response)

    /**
     * The companion doubles as the endpoint description given to client.request: method GET, this
     * path, and the flag true.
     */
    public companion object : ApiDescription("GET", "/v1/1711/screens/referred_photos_screen", true)

    /**
     * Both fields are private, so they are reachable only through onEncode, equals and toString.
     */
    public class Param(
        private val photoId: PhotoId,
        private val nextCursorMark: Int?
    ) : CompositeValue {

        public override val attributeMap: AttributeMap
            get() = super.attributeMap

        public override fun onEncode(encoder: CompositeValue.Encoder): Array<Pair<*, *>> {
            // A null nextCursorMark still yields a pair, because NEXT_CURSOR_MARK is built with
            // ofOptional and typed Optional<Int>.
            return arrayOf(encoder(Param.PHOTO_ID, photoId), encoder(Param.NEXT_CURSOR_MARK, nextCursorMark))
        }

        public override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Param) return false

            if (photoId != other.photoId) return false
            if (nextCursorMark != other.nextCursorMark) return false

            return true
        }

        public override fun hashCode(): Int {
            var result = 0
            result = 31 * result + photoId.hashCode()
            // Kotlin's hashCode on a null Int? returns 0, so with no cursor the result is 31 times
            // the photoId hash. For example, a hash of 5 gives 0 -> 5 -> 155.
            result = 31 * result + nextCursorMark.hashCode()
            return result
        }

        public override fun toMap(): Map<String, Any> = super.toMap()

        public override fun toString(): String = "Param(photoId=$photoId, nextCursorMark=$nextCursorMark)"

        @Keep
        public companion object : CompositeValue.Description<Param>(Param::class) {
            private val PHOTO_ID: Attribute.NullSupported<PhotoId, PhotoId> = Attribute.of(PhotoId, "photo_id")

            private val NEXT_CURSOR_MARK: Attribute.NullSupported<Optional<Int>, Int> = Attribute.ofOptional(Int, "next_cursor_mark", false)

            public override fun onDecode(decoder: CompositeValue.Decoder): Param = Param(decoder(PHOTO_ID), decoder(NEXT_CURSOR_MARK))
        }
    }

    /**
     * The decoded reply holds the screen Body plus a nullable cursor, read under the same
     * "next_cursor_mark" name as the request parameter.
     */
    public class Response(
        public val body: Body,
        public val nextCursorMark: Int?
    ) : CompositeValue {

        public override val attributeMap: AttributeMap
            get() = super.attributeMap

        public override fun onEncode(encoder: CompositeValue.Encoder): Array<Pair<*, *>> {
            return arrayOf(encoder(Response.BODY, body), encoder(Response.NEXT_CURSOR_MARK, nextCursorMark))
        }

        public override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Response) return false

            if (body != other.body) return false
            if (nextCursorMark != other.nextCursorMark) return false

            return true
        }

        public override fun hashCode(): Int {
            var result = 0
            result = 31 * result + body.hashCode()
            result = 31 * result + nextCursorMark.hashCode()
            return result
        }

        public override fun toMap(): Map<String, Any> = super.toMap()

        public override fun toString(): String = "Response(body=$body, nextCursorMark=$nextCursorMark)"

        @Keep
        public companion object : CompositeValue.Description<Response>(Response::class) {
            private val BODY: Attribute.NullSupported<Body, Body> = Attribute.of(Body, "body")

            private val NEXT_CURSOR_MARK: Attribute.NullSupported<Optional<Int>, Int> = Attribute.ofOptional(Int, "next_cursor_mark", false)

            public override fun onDecode(decoder: CompositeValue.Decoder): Response = Response(decoder(BODY), decoder(NEXT_CURSOR_MARK))
        }
    }

    /**
     * photoCount is private and is seen only through encoding, equality and toString. photos may
     * be null.
     */
    public class Body(
        private val photoCount: Int,
        public val photos: List<Photos>?
    ) : CompositeValue {

        public override val attributeMap: AttributeMap
            get() = super.attributeMap

        public override fun onEncode(encoder: CompositeValue.Encoder): Array<Pair<*, *>> {
            // photos is encoded before photoCount, the reverse of the constructor order.
            return arrayOf(encoder(Body.PHOTOS, photos), encoder(Body.PHOTO_COUNT, photoCount))
        }

        public override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Body) return false

            if (photoCount != other.photoCount) return false
            if (photos != other.photos) return false

            return true
        }

        public override fun hashCode(): Int {
            var result = 0
            result = 31 * result + photoCount.hashCode()
            // A null photos list hashes to 0. With photoCount 3 and no list the result goes 0 -> 3
            // -> 93.
            result = 31 * result + photos.hashCode()
            return result
        }

        public override fun toMap(): Map<String, Any> = super.toMap()

        public override fun toString(): String = "Body(photoCount=$photoCount, photos=$photos)"

        @Keep
        public companion object : CompositeValue.Description<Body>(Body::class) {
            /**
             * Built with ofOptionalList and the flag true, unlike the false given to the cursor
             * attributes. The decoded value fills the nullable photos field.
             */
            private val PHOTOS: Attribute.NullSupported<Optional<List<Photos>>, List<Photos>> = Attribute.ofOptionalList(Photos,
                    "photos", true)

            private val PHOTO_COUNT: Attribute.NullSupported<Int, Int> = Attribute.of(Int, "photo_count")

            /**
             * Named arguments bind each decoded value to its parameter even though photos is
             * listed first, so the order here can change without swapping fields.
             */
            public override fun onDecode(decoder: CompositeValue.Decoder): Body = Body(photos = decoder(PHOTOS), photoCount = decoder(PHOTO_COUNT))
        }
    }

    /**
     * One entry of Body.photos: a photo id and its Image. Both are non-null and read through
     * Attribute.of rather than an optional variant.
     */
    public class Photos(
        public val photoId: PhotoId,
        public val photoImage: Image
    ) : CompositeValue {

        public override val attributeMap: AttributeMap
            get() = super.attributeMap

        public override fun onEncode(encoder: CompositeValue.Encoder): Array<Pair<*, *>> {
            return arrayOf(encoder(Photos.PHOTO_ID, photoId), encoder(Photos.PHOTO_IMAGE, photoImage))
        }

        public override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Photos) return false

            if (photoId != other.photoId) return false
            if (photoImage != other.photoImage) return false

            return true
        }

        public override fun hashCode(): Int {
            var result = 0
            result = 31 * result + photoId.hashCode()
            result = 31 * result + photoImage.hashCode()
            return result
        }

        public override fun toMap(): Map<String, Any> = super.toMap()

        public override fun toString(): String = "Photos(photoId=$photoId, photoImage=$photoImage)"

        @Keep
        public companion object : CompositeValue.Description<Photos>(Photos::class) {
            private val PHOTO_ID: Attribute.NullSupported<PhotoId, PhotoId> = Attribute.of(PhotoId, "photo_id")

            private val PHOTO_IMAGE: Attribute.NullSupported<Image, Image> = Attribute.of(Image, "photo_image")

            public override fun onDecode(decoder: CompositeValue.Decoder): Photos = Photos(decoder(PHOTO_ID), decoder(PHOTO_IMAGE))
        }
    }
}
