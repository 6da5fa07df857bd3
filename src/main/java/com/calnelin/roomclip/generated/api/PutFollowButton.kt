/*
 * Sends a PUT to a follow-button component endpoint through ApiService with a user id and a follow
 * flag, then decodes an empty reply. request builds a Param from the two values. onEncode writes
 * them under followed_id and is_followed, and the companion reads them back with the same
 * constants. Response has no attributes and decodes to its singleton.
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

public class PutFollowButton(private val client: ApiService) {

    /**
     * The id argument is stored as followedId and sent under the followed_id key.
     */
    public suspend fun request(id: UserId, isFollowed: Boolean): Response = client.request(Companion, Param(id, isFollowed), false, Response)

    public companion object : ApiDescription("PUT", "/v2/2006/components/follow_button", false)

    public class Param(private val followedId: UserId, private val isFollowed: Boolean) : CompositeValue {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Param) return false

            if (followedId != other.followedId) return false
            if (isFollowed != other.isFollowed) return false

            return true
        }

        // Combines the id hash with Boolean.hashCode, which is 1231 for true and 1237 for false.
        // With an id hash of h, Param(id, true) hashes to 31 * h + 1231.
        override fun hashCode(): Int {
            var result = followedId.hashCode()
            result = 31 * result + isFollowed.hashCode()
            return result
        }

        override fun onEncode(encoder: Encoder): Array<Pair<Attribute<*>, Any?>> = arrayOf(
            encoder(FOLLOWED_ID, followedId),
            encoder(IS_FOLLOWED, isFollowed),
        )

        override fun toString(): String {
            return "Param(followedId=$followedId, isFollowed=$isFollowed)"
        }

        @Keep
        public companion object : Description<Param>(Param::class) {

            private val FOLLOWED_ID = Attribute.of(UserId, "followed_id")

            private val IS_FOLLOWED = Attribute.of(Boolean.Companion, "is_followed")

            override fun onDecode(decoder: Decoder): Param = Param(
                followedId = decoder(FOLLOWED_ID),
                isFollowed = decoder(IS_FOLLOWED),
            )
        }
    }

    public object Response : CompositeValue.Description<Response>(Response::class), CompositeValue.NoAttribute {

        /**
         * Returns the singleton, so each decoded reply is the same object.
         */
        override fun onDecode(decoder: Decoder): Response {
            return this
        }
    }
}
