/*
 * Wraps a POST endpoint that submits an item review and returns a response with no data. The
 * review is made of an item id, an integer rating, a title, a body and an anonymity flag. request
 * packs its five arguments into a Param in the same order. It passes that Param, with this class's
 * ApiDescription companion and the Response singleton, to ApiService. Param encodes and decodes
 * the five attributes in one fixed order through shared Attribute constants. Response is an object
 * that decodes to itself.
 */
package com.calnelin.roomclip.generated.api

import androidx.annotation.Keep
import com.calnelin.roomclip.common.api.ApiService
import com.calnelin.roomclip.infrastructure.apiref.ApiDescription
import com.calnelin.roomclip.infrastructure.apiref.Attribute
import com.calnelin.roomclip.infrastructure.apiref.CompositeValue

class PostItemReviewForm (private val client: ApiService) {
    /**
     * Values are stored exactly as given. No range check is made here, so any Int rating is
     * encoded unchanged.
     */
    class Param(
            private val itemId: ItemId,
            private val rating: Int,
            private val title: String,
            private val content: String,
            private val isAnonymous: Boolean
    ) : CompositeValue {

        override fun onEncode(encoder: CompositeValue.Encoder): Array<Pair<Attribute.NullSupported<out Any, *>, Any?>> {
            return arrayOf(
                    encoder.invoke(ITEM_ID, itemId),
                    encoder.invoke(RATING, rating),
                    encoder.invoke(TITLE, title),
                    encoder.invoke(CONTENT, content),
                    encoder.invoke(IS_ANONYMOUS, isAnonymous)
            )
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Param) return false
            if (itemId != other.itemId) return false
            if (rating != other.rating) return false
            if (title != other.title) return false
            if (content != other.content) return false
            if (isAnonymous != other.isAnonymous) return false

            return true
        }

        /**
         * Folds the five field hashes with multiplier 31 in declaration order. Swapping title and
         * content therefore usually changes the hash, which agrees with equals comparing each
         * field separately.
         */
        override fun hashCode(): Int {
            var result = itemId.hashCode()
            result = 31 * result + rating.hashCode()
            result = 31 * result + title.hashCode()
            result = 31 * result + content.hashCode()
            result = 31 * result + isAnonymous.hashCode()
            return result
        }

        override fun toString(): String {
            return "Param(itemId=$itemId, rating=$rating, title=$title, content=$content, isAnonymous=$isAnonymous)"
        }

        @Keep
        companion object : CompositeValue.Description<Param>(
                Param::class
        ) {
            /**
             * Each decoder.invoke result fills the constructor argument at the same position, so
             * the calls must follow itemId, rating, title, content, isAnonymous. Swapping TITLE
             * and CONTENT would still compile, because both are String, yet it would swap the
             * decoded values.
             */
            override fun onDecode(decoder: CompositeValue.Decoder): Param {
                return Param(
                        decoder.invoke(ITEM_ID),
                        decoder.invoke(RATING),
                        decoder.invoke(TITLE),
                        decoder.invoke(CONTENT),
                        decoder.invoke(IS_ANONYMOUS)
                )
            }

            private val ITEM_ID = Attribute.of(ItemId, "itemId")
            private val RATING = Attribute.of(Int, "rating")
            private val TITLE = Attribute.of(String, "title")
            private val CONTENT = Attribute.of(String, "content")
            private val IS_ANONYMOUS = Attribute.of(Boolean, "isAnonymous")
        }
    }

    /**
     * Response is marked NoAttribute and onDecode returns the singleton, so a returned Response
     * carries no data.
     */
    object Response : CompositeValue.Description<Response>(
            Response::class
    ), CompositeValue.NoAttribute {
        override fun onDecode(decoder: CompositeValue.Decoder): Response {
            return Response
        }
    }

    companion object : ApiDescription(
            "POST",
            "/v2/2302/components/item_review_form",
            false
    )

    /**
     * The arguments go into Param in the order received, and the Response singleton is returned.
     */
    suspend fun request(
            itemId: ItemId,
            rating: Int,
            title: String,
            content: String,
            isAnonymous: Boolean
    ):
            Response {
        return client.request(Companion, Param(itemId, rating, title, content, isAnonymous), false, Response)
    }
}
