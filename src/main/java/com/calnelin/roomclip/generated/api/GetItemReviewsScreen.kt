/*
 * Fetches the reviews screen for one item and maps its payload into typed values. request wraps
 * the item id in Param, passes it to the ApiService with the endpoint description and the Response
 * description, and returns the Response. Each nested type pairs a data class with a companion
 * Description: private Attribute keys name the wire fields, onDecode builds the object from a
 * decoder, and onEncode writes each field under the same key, so the two must stay in step.
 * Response holds Reviews, and each Review holds a ReviewUser and Photos.
 */
package com.calnelin.roomclip.generated.api

import androidx.annotation.Keep
import com.calnelin.roomclip.common.api.ApiService
import com.calnelin.roomclip.common.apiref.Image
import com.calnelin.roomclip.infrastructure.apiref.ApiDescription
import com.calnelin.roomclip.infrastructure.apiref.Attribute
import com.calnelin.roomclip.infrastructure.apiref.CompositeValue

class GetItemReviewsScreen(
    private val client: ApiService,
) {
    /**
     * Passes this class's companion as the endpoint, a new Param built from itemId, and the
     * Response companion as the description of the result; the false argument is forwarded as
     * given.
     */
    suspend fun request(
        itemId: ItemId,
    ): Response {
        return client.request(Companion, Param(itemId), false, Response)
    }


    data class Param(
        val itemId: ItemId,
    ) : CompositeValue {

        @Keep
        companion object : CompositeValue.Description<Param>(
            Param::class,
        ) {
            /**
             * The wire key "itemId" is shared by onDecode and onEncode, so renaming it changes
             * both directions of the mapping.
             */
            private val ITEM_ID = Attribute.of(ItemId, "itemId")
            override fun onDecode(decoder: CompositeValue.Decoder) = Param(
                itemId = decoder(ITEM_ID),
            )
        }

        override fun onEncode(encoder: CompositeValue.Encoder) = arrayOf(
            encoder(ITEM_ID, itemId),
        )
    }

    /**
     * reviews is nullable because its attribute uses ofOptionalList, so callers must handle null
     * as well as an empty list.
     */
    data class Response(
        val reviews: List<Review>?,
    ) : CompositeValue {

        @Keep
        companion object : CompositeValue.Description<Response>(
            Response::class,
        ) {
            private val REVIEWS = Attribute.ofOptionalList(Review, "reviews", true)
            override fun onDecode(decoder: CompositeValue.Decoder) = Response(
                reviews = decoder(REVIEWS),
            )
        }

        override fun onEncode(encoder: CompositeValue.Encoder) = arrayOf(
            encoder(REVIEWS, reviews),
        )
    }

    data class Review(
        val reviewId: ItemReviewId,
        val rating: Int,
        val title: String,
        val content: String,
        val helpfulCount: Int,
        val wasHelpful: Boolean,
        val reviewUser: ReviewUser?,
        val photos: List<Photo>?,
    ) : CompositeValue {

        @Keep
        companion object : CompositeValue.Description<Review>(
            Review::class,
        ) {
            /**
             * Keys are declared in a different order from the constructor parameters, but onDecode
             * uses named arguments, so each value still lands in the right property.
             */
            private val REVIEW_ID = Attribute.of(ItemReviewId, "reviewId")
            /**
             * reviewUser is optional, so a Review can carry no user; the scalar fields use
             * Attribute.of and map to non-null properties.
             */
            private val REVIEW_USER = Attribute.ofOptional(ReviewUser, "reviewUser", false)
            private val RATING = Attribute.of(Int.Companion, "rating")
            private val TITLE = Attribute.of(String.Companion, "title")
            private val CONTENT = Attribute.of(String.Companion, "content")
            private val HELPFUL_COUNT = Attribute.of(Int.Companion, "helpfulCount")
            private val WAS_HELPFUL = Attribute.of(Boolean.Companion, "wasHelpful")
            private val PHOTOS = Attribute.ofOptionalList(Photo, "photos", true)
            override fun onDecode(decoder: CompositeValue.Decoder) = Review(
                reviewId = decoder(REVIEW_ID),
                reviewUser = decoder(REVIEW_USER),
                rating = decoder(RATING),
                title = decoder(TITLE),
                content = decoder(CONTENT),
                helpfulCount = decoder(HELPFUL_COUNT),
                wasHelpful = decoder(WAS_HELPFUL),
                photos = decoder(PHOTOS),
            )
        }

        /**
         * Entries follow the key order of onDecode, with reviewUser second rather than in
         * constructor order; each value is written under the Attribute used to read it.
         */
        override fun onEncode(encoder: CompositeValue.Encoder) = arrayOf(
            encoder(REVIEW_ID, reviewId),
            encoder(REVIEW_USER, reviewUser),
            encoder(RATING, rating),
            encoder(TITLE, title),
            encoder(CONTENT, content),
            encoder(HELPFUL_COUNT, helpfulCount),
            encoder(WAS_HELPFUL, wasHelpful),
            encoder(PHOTOS, photos),
        )
    }

    data class Photo(
        val photoId: PhotoId,
        val image: Image,
    ) : CompositeValue {

        @Keep
        companion object : CompositeValue.Description<Photo>(
            Photo::class,
        ) {
            private val PHOTO_ID = Attribute.of(PhotoId, "photoId")
            private val IMAGE = Attribute.of(Image, "image")
            override fun onDecode(decoder: CompositeValue.Decoder) = Photo(
                photoId = decoder(PHOTO_ID),
                image = decoder(IMAGE),
            )
        }

        override fun onEncode(encoder: CompositeValue.Encoder) = arrayOf(
            encoder(PHOTO_ID, photoId),
            encoder(IMAGE, image),
        )
    }

    /**
     * All three fields are required; userIcon uses the same Image type as Photo.image.
     */
    data class ReviewUser(
        val userId: UserId,
        val userName: String,
        val userIcon: Image,
    ) : CompositeValue {

        @Keep
        companion object : CompositeValue.Description<ReviewUser>(
            ReviewUser::class,
        ) {
            private val USER_ID = Attribute.of(UserId, "userId")
            private val USER_NAME = Attribute.of(String.Companion, "userName")
            private val USER_ICON = Attribute.of(Image, "userIcon")
            override fun onDecode(decoder: CompositeValue.Decoder) = ReviewUser(
                userId = decoder(USER_ID),
                userName = decoder(USER_NAME),
                userIcon = decoder(USER_ICON),
            )
        }

        override fun onEncode(encoder: CompositeValue.Encoder) = arrayOf(
            encoder(USER_ID, userId),
            encoder(USER_NAME, userName),
            encoder(USER_ICON, userIcon),
        )
    }

    /**
     * Endpoint for request: method GET and the item reviews screen path; the third argument is
     * passed to ApiDescription as given.
     */
    companion object : ApiDescription(
        "GET",
        "/v2/2304/screens/item_reviews_screen",
        false,
    )
}
