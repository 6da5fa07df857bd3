/*
 * Sends an item conversion log to the server as a POST through an ApiService. request wraps its
 * arguments in a Param and passes it, with the companion endpoint description and the Response
 * descriptor, to client.request, then returns that call's result. Param's companion declares one
 * attribute per field: onDecode reads those attributes and onEncode pairs them with the field
 * values. Response has no attributes and always decodes to the same singleton.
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
 * 商品のconversion logをサーバに送信する。
 */
class ItemConversionLogging(private val client: ApiService) {
    /**
     * userId and itemId must be non-null, while each of the three location arguments may be null
     * and is passed into Param unchanged.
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

    /**
     * The {item_id} path placeholder has the same name as Param's item_id attribute.
     */
    companion object : ApiDescription("POST", "/items/{item_id}/conversion_log", true)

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
             * All three optional attributes here pass false as the third argument, whereas
             * ItemReferralLogging passes true for location_id and location_type.
             */
            private val LOCATION_ID = Attribute.ofOptional(String, "location_id", false)

            private val LOCATION_TYPE = Attribute.ofOptional(ItemLoggingLocationType, "location_type", false)

            override fun onDecode(decoder: CompositeValue.Decoder) = Param(
                userId = decoder(USER_ID),
                itemId = decoder(ITEM_ID),
                actionLocation = decoder(ACTION_LOCATION),
                locationId = decoder(LOCATION_ID),
                locationType = decoder(LOCATION_TYPE),
            )
        }

        // Encodes in the order the attributes are declared, so a new Param field needs an
        // attribute, an entry here, a read in onDecode and a constructor parameter.
        override fun onEncode(encoder: Encoder) = arrayOf(encoder(USER_ID, userId), encoder(ITEM_ID, itemId), encoder(ACTION_LOCATION, actionLocation), encoder(LOCATION_ID, locationId), encoder(LOCATION_TYPE, locationType))
    }

    object Response : CompositeValue.Description<Response>(Response::class), CompositeValue.NoAttribute {
        override fun onDecode(decoder: CompositeValue.Decoder) = Response
    }
}
