/*
 * Describes the GET endpoint "/contests/{contest_id}/photos" and the typed values it sends and
 * receives. request packs its arguments into a Param and passes it to ApiService, together with
 * the endpoint description and Response's Description, and gets back a decoded Response. Each
 * nested data class has a companion Description that declares its wire keys as Attributes.
 * onDecode builds an instance from those attributes, and onEncode emits key/value pairs for the
 * same keys. Response holds an optional list of Body entries and an optional SubBody, and the
 * SubBody may carry a Tag.
 */
package com.calnelin.roomclip.generated.api

import com.calnelin.roomclip.common.api.ApiService
import com.calnelin.roomclip.common.apiref.ConventionalImageInfo
import com.calnelin.roomclip.infrastructure.apiref.ApiDescription
import com.calnelin.roomclip.infrastructure.apiref.Attribute
import com.calnelin.roomclip.infrastructure.apiref.CompositeValue

/**
 * Holds only the ApiService, so every call goes through that shared client.
 */
@Suppress("NAME_SHADOWING", "unused", "CanBeParameter", "MemberVisibilityCanBePrivate", "RemoveExplicitTypeArguments", "RedundantVisibilityModifier", "RedundantExplicitType", "UNUSED_PARAMETER")
class EventsPhotos(private val client: ApiService) {
    /**
     * limit and pageAnchor default to null, so callers may leave them out; pageAnchor takes a
     * PhotoId, the same type as Body.photoId in the reply.
     */
    suspend fun request(
        contestId: EventId,
        enduserId: UserId,
        limit: Int? = null,
        pageAnchor: PhotoId? = null
    ): Response {
        // The first argument names the class, but in this position it resolves to the companion
        // object, which is the endpoint's ApiDescription; Response here likewise means Response's
        // companion Description, which the client uses to decode the reply.
        return client.request(
            EventsPhotos,
            Param(contestId, enduserId, limit, pageAnchor),
            false,
            Response
        )
    }

    /**
     * The {contest_id} placeholder in the path matches the wire key of Param's CONTEST_ID
     * attribute.
     */
    companion object : ApiDescription("GET", "/contests/{contest_id}/photos", true)

    /**
     * The client encodes this value through onEncode; all four properties become attributes,
     * including the nullable ones.
     */
    public data class Param(
        val contestId: EventId,
        val enduserId: UserId,
        val limit: Int?,
        val pageAnchor: PhotoId?
    ) : com.calnelin.roomclip.infrastructure.apiref.CompositeValue {
        @androidx.annotation.Keep
        public companion object : com.calnelin.roomclip.infrastructure.apiref.CompositeValue.Description<Param>(Param::class) {
            private val CONTEST_ID = Attribute.of(EventId, "contest_id")
            /**
             * The optional attributes pair with the nullable properties; the meaning of the
             * boolean flag lies in Attribute, so keep each flag as it is.
             */
            private val LIMIT = Attribute.ofOptional(Int, "limit", false)
            private val PAGE_ANCHOR = Attribute.ofOptional(PhotoId, "page_anchor", false)
            private val ENDUSER_ID = Attribute.of(UserId, "enduser_id")

            /**
             * Named arguments let the attribute declarations and the constructor use different
             * orders without mixing up values.
             */
            override fun onDecode(decoder: CompositeValue.Decoder) = Param(contestId = decoder(CONTEST_ID), limit = decoder(LIMIT), pageAnchor = decoder(PAGE_ANCHOR), enduserId = decoder(ENDUSER_ID))

        }

        /**
         * Returns one pair per attribute in a fixed order, including pairs for optional attributes
         * whose property is null.
         */
        override fun onEncode(encoder: CompositeValue.Encoder): Array<Pair<String, Any>> {
            return arrayOf(
                encoder(CONTEST_ID, contestId),
                encoder(LIMIT, limit),
                encoder(PAGE_ANCHOR, pageAnchor),
                encoder(ENDUSER_ID, enduserId)
            )
        }
    }

    /**
     * judgeTime and leftSeconds are private, so outside code cannot read them, but as data class
     * properties they still take part in decoding, encoding, equals and toString.
     */
    public data class SubBody(
        val photoCount: Int,
        private val judgeTime: String,
        private val leftSeconds: Int,
        val status: EventStatusType,
        val image: ImgUrl?,
        val tag: Tag?
    ) : com.calnelin.roomclip.infrastructure.apiref.CompositeValue {
        @androidx.annotation.Keep
        public companion object : com.calnelin.roomclip.infrastructure.apiref.CompositeValue.Description<SubBody>(SubBody::class) {
            private val PHOTO_COUNT = Attribute.of(Int, "photo_count")
            /**
             * IMAGE and TAG are both optional but are created with different flag values, true and
             * false; copy the right one when adding similar fields.
             */
            private val IMAGE = Attribute.ofOptional(ImgUrl, "image", true)
            private val JUDGE_TIME = Attribute.of(String, "judge_time")
            private val LEFT_SECONDS = Attribute.of(Int, "left_seconds")
            private val STATUS = Attribute.of(EventStatusType, "status")
            private val TAG = Attribute.ofOptional(Tag, "tag", false)

            /**
             * Named arguments keep each decoded value on its matching property, whatever order the
             * attributes are declared in.
             */
            override fun onDecode(decoder: CompositeValue.Decoder): SubBody = SubBody(photoCount = decoder(PHOTO_COUNT), image = decoder(IMAGE), judgeTime = decoder(JUDGE_TIME), leftSeconds = decoder(LEFT_SECONDS), status = decoder(STATUS), tag = decoder(TAG))

        }

        override fun onEncode(encoder: CompositeValue.Encoder): Array<Pair<String, Any>> {
            return arrayOf(
                encoder(PHOTO_COUNT, photoCount),
                encoder(IMAGE, image),
                encoder(JUDGE_TIME, judgeTime),
                encoder(LEFT_SECONDS, leftSeconds),
                encoder(STATUS, status),
                encoder(TAG, tag)
            )
        }
    }

    /**
     * name is private, so outside code can only read tagId, while name still travels through
     * decode and encode.
     */
    public data class Tag(
        val tagId: TagId,
        private val name: String
    ) : com.calnelin.roomclip.infrastructure.apiref.CompositeValue {
        @androidx.annotation.Keep
        public companion object : com.calnelin.roomclip.infrastructure.apiref.CompositeValue.Description<Tag>(Tag::class) {
            private val TAG_ID = Attribute.of(TagId, "tag_id")
            private val NAME = Attribute.of(String, "name")

            /**
             * The arguments are positional, so they must follow the constructor order, TAG_ID then
             * NAME.
             */
            override fun onDecode(decoder: CompositeValue.Decoder): Tag = Tag(decoder(TAG_ID), decoder(NAME))

        }

        override fun onEncode(encoder: CompositeValue.Encoder): Array<Pair<String, Any>> {
            return arrayOf(
                encoder(TAG_ID, tagId),
                encoder(NAME, name)
            )
        }
    }

    /**
     * filename and the seven image urls are all nullable Strings; for outside code, imageInfo is
     * the only way to read filename.
     */
    public data class Body(
        val photoId: PhotoId,
        val takerId: UserId,
        private val filename: String?,
        val imgUrl1: String?,
        val imgUrl2: String?,
        val imgUrl3: String?,
        val imgUrl4: String?,
        val imgUrl5: String?,
        val imgUrl6: String?,
        val imgUrl7: String?
    ) : com.calnelin.roomclip.infrastructure.apiref.CompositeValue {
        @androidx.annotation.Keep
        public companion object : com.calnelin.roomclip.infrastructure.apiref.CompositeValue.Description<Body>(Body::class) {
            private val PHOTO_ID = Attribute.of(PhotoId, "photo_id")
            private val TAKER_ID = Attribute.of(UserId, "taker_id")
            private val FILENAME = Attribute.ofOptional(String, "filename", true)
            private val IMG_URL1 = Attribute.ofOptional(String, "img_url1", true)
            private val IMG_URL2 = Attribute.ofOptional(String, "img_url2", true)
            private val IMG_URL3 = Attribute.ofOptional(String, "img_url3", true)
            private val IMG_URL4 = Attribute.ofOptional(String, "img_url4", true)
            private val IMG_URL5 = Attribute.ofOptional(String, "img_url5", true)
            private val IMG_URL6 = Attribute.ofOptional(String, "img_url6", true)
            private val IMG_URL7 = Attribute.ofOptional(String, "img_url7", true)

            /**
             * The ten arguments are positional, and FILENAME and all seven image urls share the
             * type String?, so a misordered pair would still compile and silently swap values.
             */
            override fun onDecode(decoder: CompositeValue.Decoder): Body = Body(decoder(PHOTO_ID), decoder(TAKER_ID), decoder(FILENAME), decoder(IMG_URL1), decoder(IMG_URL2), decoder(IMG_URL3), decoder(IMG_URL4), decoder(IMG_URL5), decoder(IMG_URL6), decoder(IMG_URL7))

        }

        // Image info built from the filename and the image urls that are present
        fun imageInfo(): ConventionalImageInfo =
            ConventionalImageInfo(filename, listOfNotNull(imgUrl1, imgUrl2, imgUrl3, imgUrl4, imgUrl5, imgUrl6, imgUrl7))

        /**
         * Emits ten pairs, one per attribute, in constructor order.
         */
        override fun onEncode(encoder: CompositeValue.Encoder): Array<Pair<String, Any>> {
            return arrayOf(
                encoder(PHOTO_ID, photoId),
                encoder(TAKER_ID, takerId),
                encoder(FILENAME, filename),
                encoder(IMG_URL1, imgUrl1),
                encoder(IMG_URL2, imgUrl2),
                encoder(IMG_URL3, imgUrl3),
                encoder(IMG_URL4, imgUrl4),
                encoder(IMG_URL5, imgUrl5),
                encoder(IMG_URL6, imgUrl6),
                encoder(IMG_URL7, imgUrl7)
            )
        }
    }

    /**
     * Both body and subBody may be null, so callers must handle a reply that carries only isLast.
     */
    public data class Response(
        val isLast: Boolean,
        val body: List<Body>?,
        val subBody: SubBody?
    ) : com.calnelin.roomclip.infrastructure.apiref.CompositeValue {
        @androidx.annotation.Keep
        public companion object : com.calnelin.roomclip.infrastructure.apiref.CompositeValue.Description<Response>(Response::class) {
            /**
             * ofOptionalList with the Body description decodes to List<Body>?, which matches the
             * nullable body property.
             */
            private val BODY = Attribute.ofOptionalList(Body, "body", true)
            private val IS_LAST = Attribute.of(Boolean, "is_last")
            private val SUB_BODY = Attribute.ofOptional(SubBody, "sub_body", false)

            override fun onDecode(decoder: CompositeValue.Decoder): Response = Response(body = decoder(BODY), isLast = decoder(IS_LAST), subBody = decoder(SUB_BODY))

        }

        /**
         * Returns three pairs, one per attribute, including those for a null body or subBody.
         */
        override fun onEncode(encoder: CompositeValue.Encoder): Array<Pair<String, Any>> {
            return arrayOf(
                encoder(BODY, body),
                encoder(IS_LAST, isLast),
                encoder(SUB_BODY, subBody)
            )
        }
    }
}
