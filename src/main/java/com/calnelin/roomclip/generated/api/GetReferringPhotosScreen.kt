/*
 * Describes one GET call to the referring-photos screen endpoint, with the same value shapes as
 * the referred-photos call but its own path. request packs the photo id and optional cursor into a
 * Param and sends it through ApiService with this endpoint's description. The Response description
 * then decodes the reply. Each nested class keeps its wire names as private Attribute constants on
 * a companion Description. onEncode emits field pairs through the encoder, and onDecode constructs
 * the instance from decoder reads. A Response wraps a Body with a count and optional list of
 * Photos, plus a nullable cursor.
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
 * The only state is the injected ApiService, and each request builds fresh Param and Response
 * values.
 */
public class GetReferringPhotosScreen(private val client: ApiService) {
    /**
     * For a first page nextCursorMark may be null. A later call can reuse Response.nextCursorMark,
     * since both share the Int? type and the "next_cursor_mark" wire name. The literal false is
     * passed to client.request unchanged.
     */
    public suspend fun request(id: PhotoId, nextCursorMark: Int?): Response = client.request(GetReferringPhotosScreen, Param(id, nextCursorMark), false, Response)

    /**
     * The companion object is the endpoint description itself, so request passes
     * GetReferringPhotosScreen directly. It holds GET, this path and the flag true.
     */
    public companion object : ApiDescription("GET", "/v1/1711/screens/referring_photos_screen", true)

    /**
     * These parameters have private fields, so encoding, equals and toString are their only
     * readers.
     */
    public class Param(
        private val photoId: PhotoId,
        private val nextCursorMark: Int?
    ) : CompositeValue {

        public override val attributeMap: AttributeMap
            get() = super.attributeMap

        public override fun onEncode(encoder: CompositeValue.Encoder): Array<Pair<*, *>> {
            // A pair is produced even when the cursor is null, matching the Optional<Int>
            // attribute made with ofOptional.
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
            // The null-safe hashCode extension gives 0 for a missing cursor. A photoId hash of 2
            // with no cursor goes 0 -> 2 -> 62.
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
     * Reply holder whose nullable cursor uses the same wire name as the request's.
     */
    public class Response(
        public val body: Body,
        public val nextCursorMark: Int?
    ) : CompositeValue {

        public override val attributeMap: AttributeMap
            get() = super.attributeMap

        public override fun onEncode(encoder: CompositeValue.Encoder): Array<Pair<*, *>> {
            // The body pair comes first, then the cursor pair, mirroring constructor order.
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
     * photoCount is private, so outside code reads only photos, which is null when the list is
     * absent.
     */
    public class Body(
        private val photoCount: Int,
        public val photos: List<Photos>?
    ) : CompositeValue {

        public override val attributeMap: AttributeMap
            get() = super.attributeMap

        public override fun onEncode(encoder: CompositeValue.Encoder): Array<Pair<*, *>> {
            // The pair order, photos then photoCount, differs from the constructor, while decoding
            // relies on named arguments instead of position.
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
            // A null photos list contributes 0. photoCount 4 with no list gives 0 -> 4 -> 124.
            result = 31 * result + photos.hashCode()
            return result
        }

        public override fun toMap(): Map<String, Any> = super.toMap()

        public override fun toString(): String = "Body(photoCount=$photoCount, photos=$photos)"

        @Keep
        public companion object : CompositeValue.Description<Body>(Body::class) {
            /**
             * The list attribute uses ofOptionalList with true, whereas the cursor attributes pass
             * false.
             */
            private val PHOTOS: Attribute.NullSupported<Optional<List<Photos>>, List<Photos>> = Attribute.ofOptionalList(Photos,
                    "photos", true)

            private val PHOTO_COUNT: Attribute.NullSupported<Int, Int> = Attribute.of(Int, "photo_count")

            /**
             * Because the arguments are named, listing photos before photoCount still fills each
             * parameter correctly.
             */
            public override fun onDecode(decoder: CompositeValue.Decoder): Body = Body(photos = decoder(PHOTOS), photoCount = decoder(PHOTO_COUNT))
        }
    }

    /**
     * A single element of Body.photos, pairing a non-null photo id with a non-null Image.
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
            /**
             * Uses the same "photo_id" wire name as the request parameter, with a separate
             * Attribute instance per companion.
             */
            private val PHOTO_ID: Attribute.NullSupported<PhotoId, PhotoId> = Attribute.of(PhotoId, "photo_id")

            private val PHOTO_IMAGE: Attribute.NullSupported<Image, Image> = Attribute.of(Image, "photo_image")

            public override fun onDecode(decoder: CompositeValue.Decoder): Photos = Photos(decoder(PHOTO_ID), decoder(PHOTO_IMAGE))
        }
    }
}
