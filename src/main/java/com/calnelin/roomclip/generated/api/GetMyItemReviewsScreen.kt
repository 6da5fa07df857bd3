/*
 * Sends a GET to the my-item-reviews screen endpoint and turns the reply into typed Kotlin values.
 * `request` hands three things to `ApiService.request`: the companion's endpoint description, the
 * attribute-less `Param` and the `Response` description. Each data class pairs an `onEncode` with
 * an `onDecode` in its companion. `onEncode` writes every property under a key declared in that
 * companion, and `onDecode` reads the same keys back into a new instance. `Response` holds lists
 * of `Review` and `ItemInfo`, which are read through their own companions, so a field name must
 * match on both sides to round-trip.
 */
package com.calnelin.roomclip.generated.api

import androidx.annotation.Keep

import com.calnelin.roomclip.common.api.ApiService
import com.calnelin.roomclip.common.apiref.Image
import com.calnelin.roomclip.infrastructure.apiref.ApiDescription
import com.calnelin.roomclip.infrastructure.apiref.Attribute
import com.calnelin.roomclip.infrastructure.apiref.CompositeValue

class GetMyItemReviewsScreen(
    private val client: ApiService
) {
    companion object : ApiDescription("GET", "/v2/2302/screens/my_item_reviews_screen", false)

    /**
     * Takes no arguments, and the endpoint, parameter and reply descriptions are all fixed, so
     * every call sends the same request.
     */
    suspend fun request(): Response = client.request(Companion, Param, false, Response)

    /** 自分のアイテムへのレビュー一覧取得API-request */
    object Param : CompositeValue.Description<Param>(Param::class), CompositeValue.NoAttribute {
        override fun onDecode(decoder: CompositeValue.Decoder): Param = Param
    }

    /** 自分のアイテムへのレビュー一覧取得API-response */
    data class Response(
        val hasMoreReviews: Boolean,
        val reviews: List<Review>?,
        val notReviewedItems: List<ItemInfo>?
    ) : CompositeValue {
        /**
         * Values are written under keys, not positions, so the array order differs from the
         * constructor order without effect on the field names sent.
         */
        override fun onEncode(encoder: CompositeValue.Encoder) = arrayOf(
            encoder(REVIEWS, reviews),
            encoder(HAS_MORE_REVIEWS, hasMoreReviews),
            encoder(NOT_REVIEWED_ITEMS, notReviewedItems)
        )

        @Keep
        companion object : CompositeValue.Description<Response>(Response::class) {
            // Every list attribute is declared through ofOptionalList (empty allowed), so an absent
            // or empty "reviews" field decodes to null rather than failing.
            private val REVIEWS = Attribute.ofOptionalList(Review, "reviews", true)
            // Unlike the two lists, this uses `Attribute.of`, and the property is a non-null
            // `Boolean`, so decoding yields a plain `true` or `false` here.
            private val HAS_MORE_REVIEWS = Attribute.of(Boolean.Companion, "hasMoreReviews")
            private val NOT_REVIEWED_ITEMS = Attribute.ofOptionalList(ItemInfo, "notReviewedItems", true)

            override fun onDecode(decoder: CompositeValue.Decoder): Response =
                Response(
                    reviews = decoder(REVIEWS),
                    hasMoreReviews = decoder(HAS_MORE_REVIEWS),
                    notReviewedItems = decoder(NOT_REVIEWED_ITEMS)
                )
        }
    }

    /**
     * An item id with its image, the element type of `notReviewedItems`.
     */
    data class ItemInfo(
        val itemId: ItemId,
        val itemImage: Image
    ) : CompositeValue {
        override fun onEncode(encoder: CompositeValue.Encoder) = arrayOf(
            encoder(ITEM_ID, itemId),
            encoder(ITEM_IMAGE, itemImage)
        )

        @Keep
        companion object : CompositeValue.Description<ItemInfo>(ItemInfo::class) {
            // These keys share names with `Review`'s `ITEM_ID` and `ITEM_IMAGE` but are declared
            // separately, so changing one companion leaves the other untouched.
            private val ITEM_ID = Attribute.of(ItemId, "itemId")
            private val ITEM_IMAGE = Attribute.of(Image, "itemImage")

            override fun onDecode(decoder: CompositeValue.Decoder): ItemInfo =
                ItemInfo(
                    itemId = decoder(ITEM_ID),
                    itemImage = decoder(ITEM_IMAGE)
                )
        }
    }

    /** アイテムレビュー-class */
    data class Review(
        val reviewId: ItemReviewId,
        val itemId: ItemId,
        val itemImage: Image,
        val rating: Int,
        val title: String,
        val content: String,
        val helpfulCount: Int
    ) : CompositeValue {
        /**
         * Writes all seven properties in constructor order, each under the key its companion reads
         * in `onDecode`.
         */
        override fun onEncode(encoder: CompositeValue.Encoder) = arrayOf(
            encoder(REVIEW_ID, reviewId),
            encoder(ITEM_ID, itemId),
            encoder(ITEM_IMAGE, itemImage),
            encoder(RATING, rating),
            encoder(TITLE, title),
            encoder(CONTENT, content),
            encoder(HELPFUL_COUNT, helpfulCount)
        )

        @Keep
        companion object : CompositeValue.Description<Review>(Review::class) {
            private val REVIEW_ID = Attribute.of(ItemReviewId, "reviewId")
            private val ITEM_ID = Attribute.of(ItemId, "itemId")
            private val ITEM_IMAGE = Attribute.of(Image, "itemImage")
            // `rating` and `helpfulCount` are read as plain `Int`s, and no range check is made
            // here, so any decoded integer is accepted as it stands.
            private val RATING = Attribute.of(Int.Companion, "rating")
            private val TITLE = Attribute.of(String.Companion, "title")
            private val CONTENT = Attribute.of(String.Companion, "content")
            private val HELPFUL_COUNT = Attribute.of(Int.Companion, "helpfulCount")

            override fun onDecode(decoder: CompositeValue.Decoder): Review =
                Review(
                    reviewId = decoder(REVIEW_ID),
                    itemId = decoder(ITEM_ID),
                    itemImage = decoder(ITEM_IMAGE),
                    rating = decoder(RATING),
                    title = decoder(TITLE),
                    content = decoder(CONTENT),
                    helpfulCount = decoder(HELPFUL_COUNT)
                )
        }
    }
}
