/*
 * Sends an item referral log to the server as a POST through an ApiService, built the same way as
 * ItemConversionLogging but aimed at the referral_log path. request packs the user, the item and
 * the optional location details into a Param and hands it to client.request, together with the
 * endpoint description and the Response descriptor. Param's companion attributes drive both
 * decoding in onDecode and the encoder calls in onEncode. The reply carries no fields and decodes
 * to the Response object.
 */
package com.calnelin.roomclip.generated.api

import androidx.annotation.Keep
import com.calnelin.roomclip.common.api.ApiService
import com.calnelin.roomclip.infrastructure.apiref.ApiDescription
import com.calnelin.roomclip.infrastructure.apiref.Attribute
import com.calnelin.roomclip.infrastructure.apiref.CompositeValue
import com.calnelin.roomclip.infrastructure.apiref.CompositeValue.Description
import com.calnelin.roomclip.infrastructure.apiref.CompositeValue.Encoder

/**
 * 商品のreferral logをサーバに送信する。
 */
class ItemReferralLogging(private val client: ApiService) {
    /**
     * Only userId and itemId are required, and each nullable location argument is forwarded
     * unchanged.
     */
    suspend fun request(
        userId: UserId,
        itemId: ItemId,
        actionLocation: ItemLoggingActionLocation?,
        locationId: String?,
        locationType: ItemLoggingLocationType?
    ) = client.request(
        Companion, Param(userId,
            itemId,
            actionLocation,
            locationId,
            locationType),
        false,
        Response
    )

    companion object : ApiDescription("POST", "/items/{item_id}/referral_log", true)

    data class Param(private val userId: UserId,
                private val itemId: ItemId,
                private val actionLocation: ItemLoggingActionLocation?,
                private val locationId: String?,
                private val locationType: ItemLoggingLocationType?) : CompositeValue {
        @Keep
        companion object : Description<Param>(Param::class) {
            private val USER_ID = Attribute.of(UserId, "user_id")

            private val ITEM_ID = Attribute.of(ItemId, "item_id")

            private val ACTION_LOCATION = Attribute.ofOptional(ItemLoggingActionLocation, "action_location", false)

            /**
             * Unlike ItemConversionLogging, location_id and location_type pass true as the third
             * ofOptional argument, while action_location keeps false.
             */
            private val LOCATION_ID = Attribute.ofOptional(String, "location_id", true)

            private val LOCATION_TYPE = Attribute.ofOptional(ItemLoggingLocationType, "location_type", true)

            override fun onDecode(decoder: CompositeValue.Decoder) = Param(
                userId = decoder(USER_ID),
                itemId = decoder(ITEM_ID),
                actionLocation = decoder(ACTION_LOCATION),
                locationId = decoder(LOCATION_ID),
                locationType = decoder(LOCATION_TYPE),
            )
        }

        // This array, onDecode and the constructor must all list the same five attributes, so that
        // a round trip restores every field.
        override fun onEncode(encoder: Encoder) = arrayOf(encoder(USER_ID, userId), encoder(ITEM_ID, itemId), encoder(ACTION_LOCATION, actionLocation), encoder(LOCATION_ID, locationId), encoder(LOCATION_TYPE, locationType))
    }

    object Response : CompositeValue.Description<Response>(Response::class), CompositeValue.NoAttribute {
        /**
         * Reads nothing from the decoder and simply returns the singleton.
         */
        override fun onDecode(decoder: CompositeValue.Decoder) = Response
    }
}
