/*
 * Describes a GET call for a photo's comments and the typed values sent and received across it. A
 * caller uses request, which packs its arguments into Param and hands them, with the endpoint
 * description and the Response descriptor, to ApiService.request. Each value class pairs a
 * companion descriptor with an onEncode method. The descriptor's Attribute constants name the wire
 * keys and its onDecode builds an instance; onEncode turns the instance back into attribute/value
 * pairs. Decoding nests from Response to its Body list and from each Body to its receivers list.
 */
package com.calnelin.roomclip.generated.api

import androidx.annotation.Keep
import com.calnelin.roomclip.common.api.ApiService
import com.calnelin.roomclip.common.apiref.DateStr
import com.calnelin.roomclip.infrastructure.apiref.ApiDescription
import com.calnelin.roomclip.infrastructure.apiref.Attribute
import com.calnelin.roomclip.infrastructure.apiref.AttributeMap
import com.calnelin.roomclip.infrastructure.apiref.CompositeValue

/**
 * Holds only the injected ApiService, and the network call goes through request below.
 */
public class GetPhotosComments(
    private val client : ApiService
) {
    /**
     * Endpoint description passed as the first argument of client.request; the {photo_id}
     * placeholder shares its name with the photo_id attribute that Param encodes.
     */
    companion object : ApiDescription(
        "GET",
        "/photos/{photo_id}/comments",
        true
    )

    /**
     * Request parameters: photoId is required while the other three are nullable and declared with
     * Attribute.ofOptional.
     */
    public data class Param(
        private val photoId: PhotoId,
        private val limit: Int?,
        private val enduserId: UserId?,
        private val pageAnchor: String?
    ) : CompositeValue {
        @Keep
        public companion object :
                CompositeValue.Description<Param>(Param::class) {
            /**
             * The only attribute in Param built with Attribute.of rather than ofOptional, matching
             * the non-null photoId property.
             */
            private val PHOTO_ID = Attribute.of(PhotoId, "photo_id")

            private val LIMIT =
                    Attribute.ofOptional(Int,
                            "limit",
                            false)

            private val ENDUSER_ID =
                    Attribute.ofOptional(UserId,
                            "enduser_id",
                            false)

            private val PAGE_ANCHOR =
                    Attribute.ofOptional(String, "page_anchor",
                            false)

            /**
             * Decoded values are passed positionally, so the decoder calls must follow the
             * constructor order photoId, limit, enduserId, pageAnchor.
             */
            override fun onDecode(decoder: CompositeValue.Decoder): Param =
                    Param(decoder(PHOTO_ID), decoder(LIMIT),
                            decoder(ENDUSER_ID), decoder(PAGE_ANCHOR))
        }

        /**
         * Each pair names its own attribute, so null values for the optional properties are handed
         * to the encoder as they are.
         */
        override fun onEncode(encoder: CompositeValue.Encoder): Array<Pair<Attribute<*>, Any?>>
                = arrayOf(encoder(PHOTO_ID, photoId), encoder(LIMIT, limit),
                encoder(ENDUSER_ID, enduserId), encoder(PAGE_ANCHOR, pageAnchor))

        /**
         * Delegates unchanged to the CompositeValue implementation, as do attributeMap here and
         * the same pair in the other classes.
         */
        public override fun toMap(): Map<String, Any> = super.toMap()

        public override val attributeMap: AttributeMap get() = super.attributeMap
    }

    /**
     * Decoded reply, with both the comment list and the is_last flag nullable.
     */
    public data class Response(
        public val body: List<Body>?,
        public val isLast: Boolean?
    ) : CompositeValue {
        @Keep
        public companion object :
                CompositeValue.Description<Response>(Response::class) {
            /**
             * Built with ofOptionalList, so each element of the body list is decoded through
             * Body's companion.
             */
            private val BODY = Attribute.ofOptionalList(Body, "body", true)
            private val IS_LAST = Attribute.ofOptional(Boolean, "is_last", false)

            override fun onDecode(decoder: CompositeValue.Decoder): Response =
                    Response(decoder(BODY), decoder(IS_LAST))
        }

        override fun onEncode(encoder: CompositeValue.Encoder): Array<Pair<Attribute<*>, Any?>>
                = arrayOf(encoder(BODY, body), encoder(IS_LAST, isLast))

        public override fun toMap(): Map<String, Any> = super.toMap()

        public override val attributeMap: AttributeMap get() = super.attributeMap
    }

    /**
     * Builds a Param from the arguments and suspends until the client returns a value decoded with
     * the Response companion passed as the last argument.
     */
    public suspend fun request(
        photoId: PhotoId,
        limit: Int?,
        enduserId: UserId?,
        pageAnchor: String?
    ): Response =
            client.request(Companion,
                    Param(photoId, limit,
                            enduserId,
                            pageAnchor)
                    , false,
                    Response)

    /**
     * A single comment entry. Private properties such as photoId, isMore and modified still take
     * part in the data class's equals, hashCode and copy, and onEncode sends them.
     */
    public data class Body(
        public val comment: String,
        public val userId: UserId,
        private val photoId: PhotoId,
        private val isMore: String,
        public val created: DateStr,
        private val modified: DateStr,
        public val commentId: CommentId,
        public val isShopPage: Boolean,
        public val name: String?,
        public val image: UserImage?,
        private val itemId: ItemId?,
        private val itemImage: String?,
        private val itemDescription: String?,
        public val receivers: List<GetPhotosComments.receivers>?,
        public val questionId: QuestionId?
    ) : CompositeValue {
        // @Keep keeps this companion descriptor from being removed or renamed by code shrinking;
        // the other companions carry the same annotation.
        @Keep
        public companion object :
                CompositeValue.Description<Body>(Body::class) {
            private val COMMENT = Attribute.of(String, "comment")
            private val USER_ID = Attribute.of(UserId, "user_id")
            private val PHOTO_ID = Attribute.of(PhotoId, "photo_id")
            private val IS_MORE = Attribute.of(String, "is_more")
            private val CREATED = Attribute.of(DateStr, "created")
            private val MODIFIED = Attribute.of(DateStr, "modified")
            private val COMMENT_ID = Attribute.of(CommentId, "comment_id")

            private val NAME =
                    Attribute.ofOptional(String, "name",
                            true)

            private val IMAGE =
                    Attribute.ofOptional(UserImage, "image",
                            true)

            private val ITEM_ID =
                    Attribute.ofOptional(ItemId, "item_id",
                            true)

            private val ITEM_IMAGE =
                    Attribute.ofOptional(String, "item_image",
                            true)

            private val ITEM_DESCRIPTION =
                    Attribute.ofOptional(String, "item_description",
                            true)

            /**
             * Each list element is decoded by the nested receivers class's companion.
             */
            private val RECEIVERS =
                    Attribute.ofOptionalList(GetPhotosComments.receivers, "receivers",
                            true)

            private val QUESTION_ID =
                    Attribute.ofOptional(QuestionId, "question_id",
                            false)

            /**
             * Declared last among the attributes, yet isShopPage is the eighth constructor
             * parameter, which decides where its decoder call must go in onDecode.
             */
            private val IS_SHOP_PAGE = Attribute.of(Boolean, "is_shop_page")

            /**
             * Arguments follow the constructor, not the declaration order above. For example,
             * decoder(IS_SHOP_PAGE) sits eighth, between COMMENT_ID and NAME; moving it to the end
             * would pass a String? where a Boolean is expected.
             */
            override fun onDecode(decoder: CompositeValue.Decoder): Body =
                    Body(decoder(COMMENT), decoder(USER_ID),
                            decoder(PHOTO_ID),
                            decoder(IS_MORE), decoder(CREATED), decoder(MODIFIED),
                            decoder(COMMENT_ID), decoder(IS_SHOP_PAGE), decoder(NAME),
                            decoder(IMAGE),
                            decoder(ITEM_ID),
                            decoder(ITEM_IMAGE),
                            decoder(ITEM_DESCRIPTION),
                            decoder(RECEIVERS),
                            decoder(QUESTION_ID))
        }

        // Encoding order differs from the constructor (IS_SHOP_PAGE comes last) because every pair
        // carries its own attribute.
        override fun onEncode(encoder: CompositeValue.Encoder): Array<Pair<Attribute<*>, Any?>>
                = arrayOf(encoder(COMMENT, comment),
                encoder(USER_ID, userId), encoder(PHOTO_ID, photoId),
                encoder(IS_MORE, isMore),
                encoder(CREATED, created),
                encoder(MODIFIED, modified),
                encoder(COMMENT_ID, commentId),
                encoder(NAME, name),
                encoder(IMAGE, image),
                encoder(ITEM_ID, itemId),
                encoder(ITEM_IMAGE, itemImage),
                encoder(ITEM_DESCRIPTION, itemDescription),
                encoder(RECEIVERS, receivers),
                encoder(QUESTION_ID, questionId),
                encoder(IS_SHOP_PAGE, isShopPage))

        public override fun toMap(): Map<String, Any> = super.toMap()

        public override val attributeMap: AttributeMap get() = super.attributeMap
    }

    /**
     * One recipient attached to a comment; receiverName is the only optional field.
     */
    public data class receivers(
        public val receiverId: UserId,
        public val explicitFlag: String,
        public val receiverName: String?
    ) : CompositeValue {
        @Keep
        public companion object :
                CompositeValue.Description<receivers>(receivers::class) {
            private val RECEIVER_ID = Attribute.of(UserId,
                    "receiver_id")
            private val RECEIVER_NAME =
                    Attribute.ofOptional(String, "receiver_name",
                            true)

            private val EXPLICIT_FLAG = Attribute.of(String, "explicit_flag")

            /**
             * Positional again: RECEIVER_NAME is declared before EXPLICIT_FLAG, but explicitFlag
             * is the second constructor parameter, so its decoder call comes second.
             */
            override fun onDecode(decoder: CompositeValue.Decoder): receivers =
                    receivers(decoder(RECEIVER_ID),
                            decoder(EXPLICIT_FLAG), decoder(RECEIVER_NAME))
        }

        /**
         * Pairs are listed in declaration order rather than constructor order, which is harmless
         * since each names its attribute.
         */
        override fun onEncode(encoder: CompositeValue.Encoder): Array<Pair<Attribute<*>, Any?>>
                = arrayOf(encoder(RECEIVER_ID, receiverId), encoder(RECEIVER_NAME,
                receiverName),
                encoder(EXPLICIT_FLAG, explicitFlag))

        public override fun toMap(): Map<String, Any> = super.toMap()

        public override val attributeMap: AttributeMap get() = super.attributeMap
    }
}
