/*
 * Sends a PUT to the item-review helpful-button endpoint with a Boolean helpful flag and a review
 * id, and yields the Response singleton. request builds Param in the same argument order. The
 * ApiService receives the companion's method and path, plus Response to decode the reply. Param's
 * encode and decode share the IS_HELPFUL and REVIEW_ID attributes, so both directions use the wire
 * names "isHelpful" and "reviewId".
 */
package com.calnelin.roomclip.generated.api

import androidx.annotation.Keep
import com.calnelin.roomclip.common.api.ApiService
import com.calnelin.roomclip.infrastructure.apiref.ApiDescription
import com.calnelin.roomclip.infrastructure.apiref.Attribute
import com.calnelin.roomclip.infrastructure.apiref.CompositeValue
import com.calnelin.roomclip.infrastructure.apiref.CompositeValue.Decoder
import com.calnelin.roomclip.infrastructure.apiref.CompositeValue.Encoder

/**
 * レビューの「役に立った」ボタン
 */
class PutItemReviewHelpfulButton(private val client: ApiService) {
    suspend fun request(isHelpful: Boolean, id: ItemReviewId) =
        client.request(Companion, Param(isHelpful, id), false, Response)

    class Param(private val isHelpful: Boolean, private val reviewId: ItemReviewId): CompositeValue {
        @Keep
        companion object : CompositeValue.Description<Param>(Param::class) {
            override fun onDecode(decoder: Decoder) =
                Param(
                    isHelpful = decoder(IS_HELPFUL),
                    reviewId = decoder(REVIEW_ID),
                )

            private val IS_HELPFUL = Attribute.of(Boolean.Companion, "isHelpful")
            private val REVIEW_ID = Attribute.of(ItemReviewId, "reviewId")
        }

        override fun onEncode(encoder: Encoder) = arrayOf(
            encoder(IS_HELPFUL, isHelpful),
            encoder(REVIEW_ID, reviewId),
        )

        override fun toString() = "Param(" +
            "isHelpful=${isHelpful}, " +
            "reviewId=${reviewId}" +
            ")"

        // Fields are combined in declaration order with the multiplier 31. With isHelpful true,
        // whose hash is 1231, the next step gives 31 * 1231 = 38161 plus the review id's hash.
        override fun hashCode(): Int {
            var result = isHelpful.hashCode()
            result = 31 * result + reviewId.hashCode()
            return result
        }

        // The first field that differs returns false, and the checks cover the same two fields
        // that hashCode uses, so equal Params always hash alike.
        override fun equals(other: Any?) = when {
            this === other -> true
            other !is Param -> false
            isHelpful != other.isHelpful -> false
            reviewId != other.reviewId -> false
            else -> true
        }
    }

    object Response: CompositeValue.Description<Response>(Response::class), CompositeValue.NoAttribute {
        override fun onDecode(decoder: Decoder) = Response
    }

    companion object : ApiDescription(
        "PUT",
        "/v2/2304/components/item_review_helpful_button",
        false,
    )
}
