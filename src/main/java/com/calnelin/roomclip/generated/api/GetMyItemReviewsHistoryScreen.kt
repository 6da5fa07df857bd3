/*
 * Describes one GET endpoint for the item reviews history screen and the types that carry its
 * reply. request() takes no input and sends the singleton Param, which serves as both the request
 * value and its own description. The reply decodes as a Response holding an optional list of
 * Review records, each with seven required fields.
 */
package com.calnelin.roomclip.generated.api

import androidx.annotation.Keep
import com.calnelin.roomclip.common.api.ApiService
import com.calnelin.roomclip.common.apiref.Image
import com.calnelin.roomclip.infrastructure.apiref.ApiDescription
import com.calnelin.roomclip.infrastructure.apiref.Attribute
import com.calnelin.roomclip.infrastructure.apiref.CompositeValue

/**
 * Keeps no state beyond the client, and no cursor is sent, so this endpoint is not paged from this
 * class.
 */
class GetMyItemReviewsHistoryScreen(private val client: ApiService) {

    /**
     * The third argument is false here, while the monitors screen passes true; request() sends
     * Companion, so these values apply to every call made through this class.
     */
    companion object : ApiDescription(
            "GET",
            "/v2/2302/screens/my_item_reviews_history_screen",
            false
    )

    suspend fun request(): Response {
        /**
         * The request sends the shared Param object because this endpoint takes no attributes.
         */
        return client.request(Companion, Param, false, Response)
    }

    /**
     * onDecode ignores the decoder and returns the one Param instance, so a decoded Param is
     * always the same object that is sent.
     */
    object Param : CompositeValue.Description<Param>(Param::class), CompositeValue.NoAttribute {
        override fun onDecode(decoder: CompositeValue.Decoder): Param {
            return Param
        }
    }

    /**
     * reviews may be null, and under equals a null list differs from an empty one.
     */
    class Response(val reviews: List<Review>?) : CompositeValue {
        @Keep
        companion object : CompositeValue.Description<Response>(Response::class) {
            private val REVIEWS = Attribute.ofOptionalList(Review, "reviews", true)

            override fun onDecode(decoder: CompositeValue.Decoder): Response {
                return Response(decoder(REVIEWS))
            }
        }

        override fun onEncode(encoder: CompositeValue.Encoder): Array<out Pair<*, *>> {
            return encoder(REVIEWS, reviews).let { arrayOf(it) }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Response) return false
            if (reviews != other.reviews) return false
            return true
        }

        override fun hashCode(): Int {
            // A null list hashes to 0, which keeps hashCode consistent with equals treating two
            // null lists as equal.
            return reviews?.hashCode() ?: 0
        }

        override fun toString(): String {
            return "Response(reviews=$reviews)"
        }
    }

    class Review(
            val reviewId: ItemReviewId,
            val itemId: ItemId,
            val itemImage: Image,
            val rating: Int,
            val title: String,
            val content: String,
            val helpfulCount: Int
    ) : CompositeValue {
        @Keep
        companion object : CompositeValue.Description<Review>(Review::class) {
            /**
             * The keys in this class are camelCase, unlike the snake_case keys of the monitors
             * screen; the string given here, not the property name, is the key the attribute uses.
             */
            private val REVIEW_ID = Attribute.of(ItemReviewId, "reviewId")
            private val ITEM_ID = Attribute.of(ItemId, "itemId")
            private val ITEM_IMAGE = Attribute.of(Image, "itemImage")
            /**
             * rating and helpfulCount are plain Ints with no range check in this code, so any
             * integer the decoder yields is kept.
             */
            private val RATING = Attribute.of(Int, "rating")
            private val TITLE = Attribute.of(String, "title")
            private val CONTENT = Attribute.of(String, "content")
            private val HELPFUL_COUNT = Attribute.of(Int, "helpfulCount")

            /**
             * Values are decoded in constructor order; title and content are both Strings, and
             * rating and helpfulCount are both Ints, so swapping either pair would still compile.
             */
            override fun onDecode(decoder: CompositeValue.Decoder): Review {
                return Review(
                        decoder(REVIEW_ID),
                        decoder(ITEM_ID),
                        decoder(ITEM_IMAGE),
                        decoder(RATING),
                        decoder(TITLE),
                        decoder(CONTENT),
                        decoder(HELPFUL_COUNT)
                )
            }
        }

        override fun onEncode(encoder: CompositeValue.Encoder): Array<out Pair<*, *>> {
            return listOf(
                    encoder(REVIEW_ID, reviewId),
                    encoder(ITEM_ID, itemId),
                    encoder(ITEM_IMAGE, itemImage),
                    encoder(RATING, rating),
                    encoder(TITLE, title),
                    encoder(CONTENT, content),
                    encoder(HELPFUL_COUNT, helpfulCount)
            ).toTypedArray()
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Review) return false
            if (reviewId != other.reviewId) return false
            if (itemId != other.itemId) return false
            if (itemImage != other.itemImage) return false
            if (rating != other.rating) return false
            if (title != other.title) return false
            if (content != other.content) return false
            if (helpfulCount != other.helpfulCount) return false
            return true
        }

        override fun hashCode(): Int {
            // Combines fields with the multiplier 31 in declaration order. Ints hash to their own
            // value, so if every other field hashed to 0, rating 4 and helpfulCount 2 would give
            // ((4 * 31) * 31) * 31 + 2 = 119166.
            var result = reviewId.hashCode()
            result = 31 * result + itemId.hashCode()
            result = 31 * result + itemImage.hashCode()
            result = 31 * result + rating.hashCode()
            result = 31 * result + title.hashCode()
            result = 31 * result + content.hashCode()
            result = 31 * result + helpfulCount.hashCode()
            return result
        }

        override fun toString(): String {
            return "Review(reviewId=$reviewId, itemId=$itemId, itemImage=$itemImage, rating=$rating, title=$title, content=$content, helpfulCount=$helpfulCount)"
        }
    }
}
