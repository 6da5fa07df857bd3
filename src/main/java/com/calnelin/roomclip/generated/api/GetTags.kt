/*
 * Defines a GET call to "/tags/@all/" that searches tags by a query string and a match mode, and
 * returns a page of tag records. request wraps its arguments in Param and passes three things to
 * ApiService: the companion's endpoint description, the Param, and the Response description. It
 * then returns the decoded Response. Each nested data class is a CompositeValue whose companion
 * holds its Attribute keys and rebuilds an instance in onDecode, while onEncode writes those same
 * keys from the fields. Response carries an is_last flag and an optional list of Body records, and
 * each Body may nest a Scores object.
 */
package com.calnelin.roomclip.generated.api

import androidx.annotation.Keep
import com.calnelin.roomclip.common.api.ApiService
import com.calnelin.roomclip.common.apiref.DateStr
import com.calnelin.roomclip.infrastructure.apiref.ApiDescription
import com.calnelin.roomclip.infrastructure.apiref.Attribute
import com.calnelin.roomclip.infrastructure.apiref.CompositeValue

public class GetTags(private val client: ApiService) {

    /**
     * The companion object is itself the endpoint description given to client.request, so every
     * call uses this method and path.
     */
    public companion object : ApiDescription(
        "GET", 
        "/tags/@all/",
        true,
    )

    /**
     * query and match must always be supplied; scores, enduserId and filter default to null and
     * map to optional attributes in Param.
     */
    public suspend fun request(
        query: String,
        match: TagSearchMatch,
        scores: Int? = null,
        enduserId: UserId? = null,
        filter: TagSearchOffer? = null,
    ): Response {
        return client.request(Companion, Param(query, match, scores, enduserId, filter), false, Response)
    }

    public data class Param(
        private val query: String,
        private val match: TagSearchMatch,
        private val scores: Int?,
        private val enduserId: UserId?,
        private val filter: TagSearchOffer?,
    ) : CompositeValue {

        /**
         * Each entry pairs an attribute key with its field value, so a null optional field still
         * reaches the encoder, as null, instead of being dropped from the array.
         */
        override fun onEncode(encoder: CompositeValue.Encoder) = arrayOf(
            encoder(QUERY, query),
            encoder(MATCH, match),
            encoder(SCORES, scores),
            encoder(ENDUSER_ID, enduserId),
            encoder(FILTER, filter),
        )

        @Keep
        public companion object : CompositeValue.Description<Param>(Param::class) {
            private val QUERY = Attribute.of(String, "query")
            private val MATCH = Attribute.of(TagSearchMatch, "match")
            private val SCORES = Attribute.ofOptional(Int, "scores", false)
            private val ENDUSER_ID = Attribute.ofOptional(UserId, "enduser_id", false)
            private val FILTER = Attribute.ofOptional(TagSearchOffer, "filter", false)

            // The arguments are positional, so these decoder calls must stay in the constructor's
            // parameter order.
            public override fun onDecode(decoder: CompositeValue.Decoder): Param = Param(
                decoder(QUERY),
                decoder(MATCH),
                decoder(SCORES),
                decoder(ENDUSER_ID),
                decoder(FILTER),
                )
        }
    }

    public data class Response(
        private val isLast: Boolean,
        public val body: List<Body>?,
    ) : CompositeValue {

        /**
         * BODY is written before IS_LAST, the reverse of the constructor order; onDecode uses
         * named arguments, so neither order depends on the other.
         */
        override fun onEncode(encoder: CompositeValue.Encoder) = arrayOf(
            encoder(BODY, body),
            encoder(IS_LAST, isLast),
        )

        @Keep
        public companion object : CompositeValue.Description<Response>(Response::class) {
            // Because the list attribute is optional, Response.body can be null, so callers must
            // handle null as well as an empty list.
            private val BODY = Attribute.ofOptionalList(Body, "body", true)
            private val IS_LAST = Attribute.of(Boolean, "is_last")

            public override fun onDecode(decoder: CompositeValue.Decoder): Response = Response(
                body = decoder(BODY),
                isLast = decoder(IS_LAST),
                )
        }
    }

    public data class Body(
        public val tagId: TagId,
        public val name: String,
        private val isAngle: String,
        private val priority: String,
        private val created: DateStr,
        private val modified: DateStr?,
        private val scores: Scores?,
    ) : CompositeValue {

        /**
         * The keys are written in the same order as the constructor parameters and the onDecode
         * calls below, which keeps the three places easy to check against one another.
         */
        override fun onEncode(encoder: CompositeValue.Encoder) = arrayOf(
            encoder(TAG_ID, tagId),
            encoder(NAME, name),
            encoder(IS_ANGLE, isAngle),
            encoder(PRIORITY, priority),
            encoder(CREATED, created),
            encoder(MODIFIED, modified),
            encoder(SCORES, scores),
        )

        @Keep
        public companion object : CompositeValue.Description<Body>(Body::class) {
            private val TAG_ID = Attribute.of(TagId, "tag_id")
            private val NAME = Attribute.of(String, "name")
            private val IS_ANGLE = Attribute.of(String, "is_angle")
            private val PRIORITY = Attribute.of(String, "priority")
            private val CREATED = Attribute.of(DateStr, "created")
            private val MODIFIED = Attribute.ofOptional(DateStr, "modified", false)
            private val SCORES = Attribute.ofOptional(Scores, "scores", false)

            // The order is positional and several fields share a type. For example, isAngle and
            // priority are both String, so swapping their decoder calls would still compile but
            // would silently exchange the two values.
            public override fun onDecode(decoder: CompositeValue.Decoder): Body = Body(
                decoder(TAG_ID),
                decoder(NAME),
                decoder(IS_ANGLE),
                decoder(PRIORITY),
                decoder(CREATED),
                decoder(MODIFIED),
                decoder(SCORES),
                )
        }
    }

    public data class Scores(
        private val favorites: String,
        private val photos: String,
        private val takers: String,
    ) : CompositeValue {

        override fun onEncode(encoder: CompositeValue.Encoder) = arrayOf(
            encoder(FAVORITES, favorites),
            encoder(PHOTOS, photos),
            encoder(TAKERS, takers),
        )

        @Keep
        public companion object : CompositeValue.Description<Scores>(Scores::class) {
            private val FAVORITES = Attribute.of(String, "favorites")
            private val PHOTOS = Attribute.of(String, "photos")
            private val TAKERS = Attribute.of(String, "takers")

            // All three counts are decoded as String, not as numbers, so any arithmetic on them
            // needs an explicit conversion by the caller.
            public override fun onDecode(decoder: CompositeValue.Decoder): Scores = Scores(
                decoder(FAVORITES),
                decoder(PHOTOS),
                decoder(TAKERS),
                )
        }
    }
}
