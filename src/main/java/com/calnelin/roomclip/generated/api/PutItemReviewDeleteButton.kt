/*
 * Sends a PUT to the item-review delete-button endpoint with only a review id, and yields the
 * Response singleton. request wraps the id in Param. It then hands the ApiService the companion's
 * method and path, that Param, and Response as the decoder for the reply. Param's encode and
 * decode both go through the single REVIEW_ID attribute, so the field keeps the wire name
 * "reviewId" in both directions.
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
 * レビュー削除ボタン
 */
class PutItemReviewDeleteButton(private val client: ApiService) {
    suspend fun request(id: ItemReviewId) =
        client.request(Companion, Param(id), false, Response)

    class Param(private val reviewId: ItemReviewId): CompositeValue {
        @Keep
        companion object : CompositeValue.Description<Param>(Param::class) {
            override fun onDecode(decoder: Decoder) =
                Param(
                    reviewId = decoder(REVIEW_ID),
                )

            private val REVIEW_ID = Attribute.of(ItemReviewId, "reviewId")
        }

        override fun onEncode(encoder: Encoder) = arrayOf(
            encoder(REVIEW_ID, reviewId),
        )

        override fun toString() = "Param(" +
            "reviewId=${reviewId}" +
            ")"

        // Hash and equality depend only on reviewId, so two Params for the same review count as
        // the same key in maps and sets.
        override fun hashCode() = reviewId.hashCode()

        override fun equals(other: Any?) = when {
            this === other -> true
            other !is Param -> false
            reviewId != other.reviewId -> false
            else -> true
        }
    }

    object Response: CompositeValue.Description<Response>(Response::class), CompositeValue.NoAttribute {
        /**
         * The reply's contents are not read: decoding always returns this same object.
         */
        override fun onDecode(decoder: Decoder) = Response
    }

    companion object : ApiDescription(
        "PUT",
        "/v2/2302/components/item_review_delete_button",
        false,
    )
}
