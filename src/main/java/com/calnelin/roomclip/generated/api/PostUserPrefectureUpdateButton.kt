/*
 * Posts an optional prefecture id to a component endpoint through ApiService and decodes an empty
 * reply. request wraps the id in a Param, whose onEncode writes it under prefecture_id and whose
 * companion reads it back with the same attribute constant. Response has no attributes and decodes
 * to its singleton object, which request returns directly.
 */
package com.calnelin.roomclip.generated.api

import androidx.annotation.Keep

import com.calnelin.roomclip.common.api.ApiService
import com.calnelin.roomclip.infrastructure.apiref.ApiDescription
import com.calnelin.roomclip.infrastructure.apiref.Attribute
import com.calnelin.roomclip.infrastructure.apiref.CompositeValue
import com.calnelin.roomclip.infrastructure.apiref.CompositeValue.Decoder
import com.calnelin.roomclip.infrastructure.apiref.CompositeValue.Description
import com.calnelin.roomclip.infrastructure.apiref.CompositeValue.Encoder

public class PostUserPrefectureUpdateButton(private val client: ApiService) {

    public suspend fun request(prefectureId: PrefectureId?): Response = client.request(Companion, Param(prefectureId), false, Response)

    public companion object : ApiDescription("POST", "/v2/2111/components/user_prefecture_update_button", false)

    public class Param(private val prefectureId: PrefectureId?) : CompositeValue {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Param) return false

            if (prefectureId != other.prefectureId) return false

            return true
        }

        override fun hashCode(): Int {
            // A null prefectureId hashes to 0, and equals treats two null ids as equal, so
            // Param(null) instances are equal and hash alike.
            return prefectureId?.hashCode() ?: 0
        }

        override fun onEncode(encoder: Encoder): Array<Pair<Attribute<*>, Any?>> = arrayOf(
            encoder(PREFECTURE_ID, prefectureId),
        )

        override fun toString(): String {
            return "Param(prefectureId=$prefectureId)"
        }

        @Keep
        public companion object : Description<Param>(Param::class) {

            /**
             * Declared optional, matching the nullable prefectureId field that it encodes and
             * decodes.
             */
            private val PREFECTURE_ID = Attribute.ofOptional(PrefectureId, "prefecture_id", false)

            override fun onDecode(decoder: Decoder): Param = Param(
                prefectureId = decoder(PREFECTURE_ID),
            )
        }
    }

    public object Response : CompositeValue.Description<Response>(Response::class), CompositeValue.NoAttribute {

        /**
         * Yields the singleton, so all decoded replies are the identical object.
         */
        override fun onDecode(decoder: Decoder): Response {
            return this
        }
    }
}
