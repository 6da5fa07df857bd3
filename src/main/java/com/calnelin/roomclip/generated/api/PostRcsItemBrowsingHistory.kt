/*
 * Describes a POST call that sends a single item id. request wraps the id in Param, whose
 * companion maps it to the item_id attribute. It then passes that Param to ApiService with this
 * class's endpoint description and the attribute-free Response, which decodes to one singleton.
 */
package com.calnelin.roomclip.generated.api

import androidx.annotation.Keep

import com.calnelin.roomclip.common.api.ApiService
import com.calnelin.roomclip.infrastructure.apiref.ApiDescription
import com.calnelin.roomclip.infrastructure.apiref.Attribute
import com.calnelin.roomclip.infrastructure.apiref.CompositeValue

class PostRcsItemBrowsingHistory constructor(
    private val client: ApiService
) {

    
    /**
     * Holds only itemId, so encoding yields a one-entry array and decoding reads item_id alone.
     */
    data class Param constructor(
        val itemId: ItemId
        
    ): CompositeValue {
        @Keep companion object: CompositeValue.Description<Param>(Param::class) {
            
            private val ITEM_ID: Attribute.NullSupported<ItemId, ItemId> = Attribute.of(
                description = ItemId,
                name = "item_id"
            )
            override fun onDecode(decoder: CompositeValue.Decoder): Param =
                Param(
                    itemId = decoder(ITEM_ID)
                )
        }

        override fun onEncode(encoder: CompositeValue.Encoder) = arrayOf(
            encoder(ITEM_ID, itemId)
        )
    }

    object Response: CompositeValue.Description<Response>(Response::class), CompositeValue.NoAttribute {
        override fun onDecode(decoder: CompositeValue.Decoder): Response = Response
    }

    suspend fun request(
        itemId: ItemId
    ): Response =
        client.request(Companion, Param(
            itemId =itemId
        ),  false, Response)

    /**
     * Supplies the method and path that request passes as Companion; here the third constructor
     * argument is false.
     */
    companion object: ApiDescription( "POST",  "/v2/2205/utilities/rcs_item_browsing_history",  false) {
        
    }
}
