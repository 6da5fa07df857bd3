/*
 * Sends a PUT to the item-review report-button endpoint with only a review id, and yields the
 * Response singleton. request wraps the id in Param. It then passes the ApiService the companion's
 * method and path, that Param, and Response to decode the reply. Encoding and decoding both use
 * the one REVIEW_ID attribute, so the id always travels under the name "reviewId".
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
 * 通報ボタン
 */
class PutItemReviewReportButton(private val client: ApiService) {
    suspend fun request(id: ItemReviewId) =
        client.request(Companion, Param(id), false, Response)

    /**
     * The constructor argument is named reviewId while request takes it as id; onDecode rebuilds
     * Param by that named argument.
     */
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

        // Only reviewId feeds the hash, matching equals, which compares nothing else.
        override fun hashCode() = reviewId.hashCode()

        override fun equals(other: Any?) = when {
            this === other -> true
            other !is Param -> false
            reviewId != other.reviewId -> false
            else -> true
        }
    }

    object Response: CompositeValue.Description<Response>(Response::class), CompositeValue.NoAttribute {
        override fun onDecode(decoder: Decoder) = Response
    }

    companion object : ApiDescription(
        "PUT",
        "/v2/2304/components/item_review_report_button",
        false,
    )
}
