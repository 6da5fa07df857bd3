/*
 * Describes one GET endpoint along with its typed request and reply. `request` wraps an `ItemId`
 * in `Param` and hands it to `ApiService.request`, together with this endpoint's descriptor and
 * `Response`'s descriptor. `Param` and `Response` each pair an `onEncode` array of attribute/value
 * pairs with a companion `onDecode` that reads the same `Attribute` objects. A key renamed in one
 * of those companions therefore changes both encoding and decoding.
 */
package com.calnelin.roomclip.generated.api

import androidx.annotation.Keep
import com.calnelin.roomclip.common.api.ApiService
import com.calnelin.roomclip.infrastructure.apiref.ApiDescription
import com.calnelin.roomclip.infrastructure.apiref.Attribute
import com.calnelin.roomclip.infrastructure.apiref.CompositeValue

class GetMessageUtilitiesChannelUrl(private val client: ApiService) {
    /**
     * `Companion` refers to the endpoint's own companion, not the class instance.
     * `Response.Companion` is the `Description` whose `onDecode` builds a `Response`.
     */
    suspend fun request(id: ItemId) =
        client.request(Companion, Param(id), false, Response.Companion)

    data class Param(
        private val itemId: ItemId
    ) : CompositeValue {

        // `@Keep` stops code shrinking from removing or renaming this companion, which is
        // referenced as a `Description` object.
        @Keep
        companion object : CompositeValue.Description<Param>(Param::class) {
            private val ITEM_ID: Attribute.NullSupported<ItemId, ItemId> = Attribute.of(ItemId, "item_id")
            override fun onDecode(decoder: CompositeValue.Decoder): Param = Param(
                itemId = decoder.invoke(ITEM_ID)
            )
        }

        override fun onEncode(encoder: CompositeValue.Encoder) = arrayOf(
            encoder.invoke(ITEM_ID, itemId)
        )
    }

    data class Response(
        val channelUrl: String,
        val sessionToken: String
    ) : CompositeValue {

        @Keep
        companion object : CompositeValue.Description<Response>(Response::class) {
            private val CHANNEL_URL: Attribute.NullSupported<String, String> = Attribute.of(String, "channel_url")
            private val SESSION_TOKEN: Attribute.NullSupported<String, String> = Attribute.of(String, "session_token")
            override fun onDecode(decoder: CompositeValue.Decoder): Response = Response(
                channelUrl = decoder.invoke(CHANNEL_URL),
                sessionToken = decoder.invoke(SESSION_TOKEN)
            )
        }

        override fun onEncode(encoder: CompositeValue.Encoder) = arrayOf(
            encoder.invoke(CHANNEL_URL, channelUrl),
            encoder.invoke(SESSION_TOKEN, sessionToken)
        )
    }

    companion object : ApiDescription("GET", "/v2/2012/utilities/message_utilities/channel_url", false)
}
